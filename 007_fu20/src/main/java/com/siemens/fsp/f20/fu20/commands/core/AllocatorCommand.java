package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.interfaces.Allocator;
import com.siemens.fsp.f20.fu20.commands.interfaces.IPAddressService;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsResourceKeys;
import com.siemens.fsp.f20.fu20.commands.service.ipaddressservice.factory.IPAddressServiceFactory;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDirectDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.manager.ModelAdapterManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.AddressService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.core.TemplateIdService;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementSet;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.ModificationProvider;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.allocation.AllocationUtils;
import com.siemens.fsp.f20.fu20.services.utils.allocation.SetPropertyHandler;
import com.siemens.fsp.f20.fu20.services.utils.allocation.ToolElementIDAllocator;
import com.siemens.fsp.f20.fu20.services.utils.allocation.ToolElementIDService;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;

/**
 * Allocates element IDs, sequence numbers, addresses, template IDs and IP addresses for the given
 * roots, recording the changes in a compound command so they can be undone and redone.
 */
public class AllocatorCommand extends CommandDirectDataImpl implements Allocator {

	private class AllocationProcessor extends MonitoredSiteProcessor {

		private boolean _processorCheckElement;

		/**
		 * @param pTaskName
		 * @param pTaskDescription
		 * @param pModelManager
		 */
		public AllocationProcessor(String pTaskName, String pTaskDescription, ModelManager pModelManager) {
			super(pTaskName, pTaskDescription, pModelManager);
		}

		/**
		 * @param pTaskName
		 * @param pTaskDescription
		 * @param pModelManager
		 * @param pComparator
		 */
		public AllocationProcessor(String pTaskName, String pTaskDescription, ModelManager pModelManager, Comparator<Object> pComparator) {
			super(pTaskName, pTaskDescription, pModelManager, pComparator);
		}

		/**
		 * @param processorCheckElement
		 */
		public void setProcessorCheckElement(boolean processorCheckElement) {
			_processorCheckElement = processorCheckElement;
		}

		private boolean isProcessorCheckElement() {
			return _processorCheckElement;
		}

		/**
		 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#postProcess(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
		 */
		@Override
		protected void postProcess(ConfigElement site) throws ToolBaseException {
			// nothing to do
		}

		/**
		 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor#preProcess(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
		 */
		@Override
		protected void preProcess(ConfigElement site) throws ToolBaseException {
			// The site processor reallocates every visited site, template, global configuration
			// and panel with no excluded categories.
			AllocatorCommand.this.allocate(site, isProcessorCheckElement(), getModelManager(), Collections.<EnumValue>emptyList());
		}

		/**
		 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.AbstractConfigElementProcessor#processElementTemplate(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
		 */
		@Override
		protected void processElementTemplate(ConfigElement elementTemplate) throws ToolBaseException {
			AllocatorCommand.this.allocate(elementTemplate, isProcessorCheckElement(), getModelManager(), Collections.<EnumValue>emptyList());
		}

		/**
		 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.AbstractConfigElementProcessor#processGlobalConfiguration(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
		 */
		@Override
		protected void processGlobalConfiguration(ConfigElement globalConfig) throws ToolBaseException {
			AllocatorCommand.this.allocate(globalConfig, isProcessorCheckElement(), getModelManager(), Collections.<EnumValue>emptyList());
		}

		/**
		 * @see com.siemens.fsp.f20.fu20.modelmanager.utils.AbstractConfigElementProcessor#processPanel(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
		 */
		@Override
		protected void processPanel(ConfigElement panel) throws ToolBaseException {
			AllocatorCommand.this.allocate(panel, isProcessorCheckElement(), getModelManager(), Collections.<EnumValue>emptyList());
		}
	}

	/** logger */
	private static final	Log		LOGGER										=
																							LogFactory.getLog(CommandsPlugin.getDefault(),
																												AllocatorCommand.class);

	/**
	 * Null on purpose: setProperty writes directly to the element when the context is null.
	 */
	private static final	CommandContext EMPTY_COMMAND_CONTEXT				= null;

	private					Map<ConfigElement, Integer>						_elementToRequiredAddress					= null;

	private					CompoundCommand									_internalCommand							= null;

	/**
	 * property shows that we have to perform the IP address allocation for hardware components
	 */
	private					boolean											_ipAddressAllocation						= false;

	/** whether the address allocation shall be done or not */
	private					boolean											_addressAllocation							= false;

	/**
	 * property shows that we have to ignore the acceptable address value range defined by (engineering) meta data
	 */
	private					boolean											_ignoreMetadataBoundaries					= false;

	/** property containing all the root {@link ConfigElement}s this command shall work on, each with its {@link CommandContext}
	 */
	private					Map<ConfigElement, CommandContext>				_rootElementsToHandle						= null;

	/**
	 * property shows that we have to perform the templateID allocation for all site elements
	 */
	private					boolean											_templateIDAllocation						= false;

	/**
	 * The constructor
	 *
	 * @param	rootElementsToHandle
	 * 			{@link Map} containing all the root {@link ConfigElement}s the command must handle and their {@link CommandContext}s
	 */
	public AllocatorCommand(Map<ConfigElement, CommandContext> rootElementsToHandle) {
		initialize(rootElementsToHandle);
	}

	/**
	 * method calculates and sets all element IDs of the passed in root elements and also all contained elements inclusive sequence numbers if  any
	 *
	 *
	 * @throws ToolBaseException
	 * 		if allocation cannot be accomplished
	 *
	 * @see com.siemens.fsp.f20.fu20.commands.interfaces.Allocator#allocate(boolean)
	 */
	@Override
	public void allocate(boolean checkElement) throws ToolBaseException {
		// Each root is walked with its own processor and that root's model manager.
		for (CommandContext context : getRootElementsToHandle().values()) {
			AllocationProcessor allocationProcessor =
					new AllocationProcessor(CommandsPlugin.getDefault().getResourceString(
							CommandsResourceKeys.ALLOCATOR_TASK_NAME.getLocalizationKey()),
							CommandsPlugin.getDefault().getResourceString(
									CommandsResourceKeys.ALLOCATOR_TASK_DESCRIPTION.getLocalizationKey()),
							context.getModelManager());
			allocationProcessor.setProcessorCheckElement(checkElement);
			allocationProcessor.startProcessing();
			IStatus processingStatus = allocationProcessor.getStatus();
			if (!processingStatus.isOK()) {
				// A cancelled run stops the remaining roots without throwing; any other failure is
				// rethrown wrapped.
				if (IStatus.CANCEL != processingStatus.getSeverity()) {
					throw new CommandException(processingStatus.getException());
				}
				break;
			}
		}
	}

	/**
	 * @throws ToolBaseException
	 * 			shall be thrown when
	 * 			<ul>
	 * 			<li>passed in {@link ConfigElement} cannot be manipulated anymore
	 * 			<li>address pool exhausted
	 * 			</ul>
	 * @see com.siemens.fsp.f20.fu20.commands.interfaces.Allocator#allocate(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, boolean, com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager, java.util.Collection)
	 */
	@Override
	public Collection<ConfigElement> allocate(ConfigElement configurationPartRoot, boolean checkElement, ModelManager modelManager,
			Collection<EnumValue> excludedAddressRelevantCategories) throws ToolBaseException {
		Collection<ConfigElement> elementsExcludedFromAddressAllocation = new LinkedList<>();
		Collection<ConfigElement> elementsForAllocation = null;
		Collection<ConfigElement> sequenceNumberElements = new LinkedList<>();
		// A site element is handled on its own; its contents are handled by the site processor
		// callbacks.
		if (configurationPartRoot.isInstanceOf("SiteElem")) { //$NON-NLS-1$
			elementsForAllocation = Collections.singleton(configurationPartRoot);
		} else {
			if (!checkElement) {
				elementsForAllocation = new HashSet<>();
				elementsForAllocation.add(configurationPartRoot);
				for (Iterator<ConfigElement> contentIterator = configurationPartRoot.getAllContents(); contentIterator.hasNext();) {
					ConfigElement element = contentIterator.next();
					elementsForAllocation.add(element);
				}
			} else {
				// With checkElement set, only elements whose element ID is invalid are allocated
				// again.
				elementsForAllocation = ToolElementIDService.findElementsWithInvalidElementId(configurationPartRoot, modelManager);
			}
		}
		// containers must be handled separately for getting next sequence number attribute
		if (configurationPartRoot.getElementType().getProperty("nextSequenceNbrTool") != null) { //$NON-NLS-1$
			sequenceNumberElements.add(configurationPartRoot);
		}
		allocateAttributes(elementsForAllocation, sequenceNumberElements, excludedAddressRelevantCategories,
				elementsExcludedFromAddressAllocation, EMPTY_COMMAND_CONTEXT, modelManager);
		return elementsExcludedFromAddressAllocation;
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commands.interfaces.Allocator#allocateAddress(java.util.Collection)
	 */
	@Override
	public void allocateAddress(Collection<ConfigElement> elements) throws ToolBaseException {
		for (ConfigElement addressElement : elements) {
			ConfigElement rootElement = ConfigDataUtils.getRootElement(addressElement);
			// Every element must belong to one of the roots given to the constructor, or there
			// would be no context to take its ModelManager from.
			Assert.isTrue(getRootElementsToHandle().keySet().contains(rootElement));
			CommandContext context = getRootElementsToHandle().get(rootElement);
			ModelManager modelManager =  context.getModelManager();
			AddressService addressService = modelManager.getAddressService();
			boolean allocateNewAddress = false;
			try {
				// A non-empty result from checkAddress means the current address is not
				// acceptable; an empty result leaves the element untouched.
				if (!addressService.checkAddress(addressElement).isEmpty()) {
					allocateNewAddress = true;
				}
			} catch (ModelManagerException mme) {
				// if the address check fails, try an address using hints; if there is none, a new address must be allocated
				Integer addressProposal = getAddress(addressService, addressElement, getElementToRequiredAddress().get(addressElement), true);
				if (addressProposal != null) {
					allocateAddress(addressElement, addressProposal, EMPTY_COMMAND_CONTEXT);
				} else {
					allocateNewAddress = true;
				}
			}
			if (allocateNewAddress) {
				Integer addressProposal = getAddress(addressService, addressElement, getElementToRequiredAddress().get(addressElement), false);
				// Passes no context, so the address is written straight to the element and is not
				// recorded in the internal compound command; undo and redo do not cover it.
				allocateAddress(addressElement, addressProposal, EMPTY_COMMAND_CONTEXT);
			}
		}
	}

	/**
	 * method checks if a undo operation is possible
	 *
	 * @return	<code>true<code> if an undo operation is possible
	 * 			<code>false<code> otherwise
	 */
	@Override
	public boolean canUndo() {
		return getInternalCommand().canUndo();
	}

	/**
	 * method disposes all used resources to avoid memory leaks.
	 */
	@Override
	public void dispose() {
		_rootElementsToHandle = null;
		disposeInternalCommand();
	}

	/**
	 * method executes the allocate operation.
	 *
	 * @throws ToolBaseException
	 * 			if <ul>
	 * 				<li>passed in {@link ConfigElement} cannot be manipulated anymore
	 * 				<li>address pool exhausted
	 * 				</ul>
	 *
	 * @see org.eclipse.emf.common.command.Command#execute()
	 */
	@Override
	public void execute() throws ToolBaseException {
		// Each execute starts with a fresh compound command, so undo reverts only the last
		// execution.
		disposeInternalCommand();
		try {
			for (Map.Entry<ConfigElement, CommandContext> entry: getRootElementsToHandle().entrySet()) {
				ConfigElement rootElement = entry.getKey();
				CommandContext context = entry.getValue();
				ModificationProvider modificationProvider =
					ModelAdapterManager.getInstance().getModelAdapters(rootElement).getModificationProvider();
				ModelManager modelManager = context.getModelManager();
				@SuppressWarnings("unchecked")
				Collection<ConfigElement> addedElements = new LinkedConfigElementSet(
						modelManager,
						modificationProvider.getAddedElements());
				LinkedConfigElementList allSequenceNumberElements = new LinkedConfigElementList(modelManager,
						SiteElementUtils.getStations(rootElement));
				allSequenceNumberElements.add(SiteElementUtils.getGlobalConfigElement(rootElement));
				// Set after the global config element is added; elements are loaded on demand
				// later, in setLastSequenceNumber, and only where a value is actually written.
				allSequenceNumberElements.setForceLoading(false);
				allocateAttributes(
						addedElements,
						allSequenceNumberElements,
						Collections.<EnumValue>emptyList(),
						null,
						context, modelManager);
			}
		} catch (ToolBaseException | RuntimeException exception) {
			// Rolls back every command appended so far, across all roots, and then drops the
			// command. A failure on a later root therefore also reverts the earlier roots before
			// the exception is rethrown.
			getInternalCommand().undo();
			disposeInternalCommand();
			throw exception;
		}
	}

	/**
	 * @see org.eclipse.emf.common.command.Command#prepare()
	 */
	@Override
	public boolean prepare() throws ToolBaseException {
		return true;
	}

	/**
	 * the compound command redo operation is called
	 *
	 * @see org.eclipse.emf.common.command.Command#redo()
	 */
	@Override
	public void redo() {
		getInternalCommand().redo();
	}

	/**
	 * method sets the map containing a mapping from passed in {@link ConfigElement} to the required address
	 *
	 * @param	elementToRequiredAddress
	 * 			{@link Map} containing a mapping from passed in {@link ConfigElement} to the required address
	 */
	public void setElementToRequiredAddress(Map<ConfigElement, Integer> elementToRequiredAddress) {
		_elementToRequiredAddress = elementToRequiredAddress;
	}

	/**
	 *	set whether the IP address allocation for hardware components shall be done or not
	 *
	 *	@param	ipAddressAllocation
	 *			<code>true<code> if the IP address allocation for hardware components must be done
	 */
	public void setIPAddressAllocation(boolean ipAddressAllocation) {
		_ipAddressAllocation = ipAddressAllocation;
	}

	/**
	 *	set whether the address allocation shall be done or not
	 *
	 *	@param	addressAllocation
	 *			<code>true<code> if the address allocation must be done
	 */
	public void setAddressAllocation(boolean addressAllocation) {
		_addressAllocation = addressAllocation;
	}

	/**
	 * method sets whether any acceptable value ranges shall be ignored or not
	 *
	 * @param	ignoreMetadataBoundaries
	 * 			<code>true<code> if any acceptable address boundaries shall be ignored
	 * 			<code>false<code> otherwise
	 */
	public void setIgnoreMetadataBoundaries(boolean ignoreMetadataBoundaries) {
		_ignoreMetadataBoundaries = ignoreMetadataBoundaries;
	}

	/**
	 *	set whether the templateID allocation for site elements shall be done or not
	 *
	 *	@param	templateIDAllocation
	 *			<code>true<code> if the templateID allocation for site elements must be done
	 */
	public void setTemplateIDAllocation(boolean templateIDAllocation) {
		_templateIDAllocation = templateIDAllocation;
	}

	/**
	 * method returns a string with the internal state (attribute values) of this command instance
	 *
	 * @return	string with the internal state of this command instance
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder stringResult = new StringBuilder(super.toString());
		stringResult.append(String.format(" (rootElementsToHandle:%s)", getRootElementsToHandle())); //$NON-NLS-1$
		stringResult.append(String.format(" (templateIDAllocation:%b)", isTemplateIDAllocation())); //$NON-NLS-1$
		stringResult.append(String.format(" (elementToRequiredAddress:%s)", getElementToRequiredAddress())); //$NON-NLS-1$
		stringResult.append(String.format(" (internalCommand:%s)", getInternalCommand())); //$NON-NLS-1$
		return (stringResult.toString());
	}

	/**
	 * the compound command undo operation is called
	 *
	 * @see org.eclipse.emf.common.command.Command#undo()
	 */
	@Override
	public void undo() {
		getInternalCommand().undo();
	}

	/**
	 * method sets the passed in address to the passed in ConfigElement
	 *
	 * @param	element
	 * 			the ConfigElement to assign the passed in address
	 * @param	address
	 * 			the address to assign to the passed in element
	 * @param	context
	 * 			the {@link CommandContext} containing all transistent data to perform command operations
	 *
	 * @throws	CommandException
	 * 			if the appropriate command cannot be created
	 */
	private void allocateAddress(ConfigElement element, Integer address, CommandContext context) throws CommandException {
		if (AllocationUtils.isSetPropertyAllowed(element, "address", address)) { //$NON-NLS-1$
			setProperty(element, "address", address, context); //$NON-NLS-1$
		}
	}

	/**
	 * method allocates all attributes (triggers the property set operation) and at the end, the sequence numbers
	 *
	 * @param	elements
	 *			{@link Collection} containing all those elements that have at least one of the attributes (elementID, address, nextSequenceNbrTool) set to null
	 * @param	sequenceNumberElements
	 * 			{@link Collection} containing all those elements that can contain {@link Stations} instances and therefore attribute nextSequenceNbrTool.
	 * 			non elements without the nextSequenceNbrTool property should be contained in this list.
	 * @param	excludedAddressRelevantCategories
	 * 			{@link Collection} containing {@link EnumValue}s which shall not be handled.
	 * 			all other address relevant categories which are not contained in this collection shall be handled
	 * @param	elementsExcludedFromAddressAllocation
	 * 			collection that shall be filled with all {@link ConfigElement}s that shall not have the address set
	 * @param	context
	 * 			the {@link CommandContext} containing all transistent data necessary to perform command operations
	 * @param	modelManager
	 * 			the {@link ModelManager} for handling of all elements
	 *
	 * @throws	ToolBaseException
	 * 			shall be thrown when
	 * 			<ul>
	 * 			<li>passed in {@link ConfigElement} cannot be manipulated anymore
	 * 			<li>address pool exhausted
	 *			</ul>
	 */
	private void allocateAttributes(Collection<ConfigElement> elements, Collection<ConfigElement> sequenceNumberElements,
			Collection<EnumValue> excludedAddressRelevantCategories, Collection<ConfigElement> elementsExcludedFromAddressAllocation,
			CommandContext context, ModelManager modelManager) throws ToolBaseException {
		Assert.isNotNull(modelManager);
		AddressService addressService = modelManager.getAddressService();
		TemplateIdService templateIDService = modelManager.getTemplateIdService();
		// Without a context a fresh allocator is used, so sequence-number state is not shared with
		// other calls. With a context, the allocator held by the context is reused.
		ToolElementIDAllocator toolElementIDAllocator = context != null ? context.getToolElementIDAllocator() : new ToolElementIDAllocator();
		IPAddressService ipAddressService =
				isIPAddressAllocation() ? IPAddressServiceFactory.getIPAddressService(modelManager.getModelRoot()) : null;
		DateTimeType creationTimestamp = AllocationUtils.getCreationTimestamp();
		SetPropertyHandler setPropertyHandler = new SetPropertyHandler() {

			@Override
			public void setProperty(ConfigElement element, String propertyName, Object value) throws ToolBaseException {
				AllocatorCommand.this.setProperty(element, propertyName, value, context);
			}
		};
		LinkedConfigElementList sortedElements = new LinkedConfigElementList(modelManager, elements);
		// Elements are handled in the order the comparator defines, which decides which element
		// receives the earlier element IDs and addresses.
		sortedElements.setConfigElementIDComparator(BaseUtils.ALLOCATOR_ELEMENT_TYPE_COMPARATOR);
		LinkedConfigElementList newAddressAllocation = new LinkedConfigElementList(modelManager);
		newAddressAllocation.setConfigElementIDComparator(CollectionUtils.INSERTION_ORDER_CONFIG_ELEMENT_ID_COMPARATOR);

		List<ConfigElement> newTemplateIDAllocation = new LinkedList<ConfigElement>();
		List<ConfigElement> newIPAddressAllocation = new LinkedList<ConfigElement>();
		for (ConfigElement allocationElement : sortedElements) {
			allocateAttributesForElements(allocationElement, toolElementIDAllocator, modelManager, creationTimestamp, setPropertyHandler,
					excludedAddressRelevantCategories, addressService, newAddressAllocation,
					elementsExcludedFromAddressAllocation, context, templateIDService, newTemplateIDAllocation,
					ipAddressService, newIPAddressAllocation);
		}
		// Sequence numbers are written only when at least one element ID was allocated in this
		// pass, which is what fills getLastSequenceNumbers.
		if (!sequenceNumberElements.isEmpty() && !toolElementIDAllocator.getLastSequenceNumbers().isEmpty()) {
			setLastSequenceNumber(sequenceNumberElements, context, modelManager, toolElementIDAllocator);
		}
		// Second pass: elements whose hinted reservation returned null now get a forced
		// reservation (useHints false). It runs after every hinted reservation so that hinted
		// addresses are claimed first.
		if (isAddressAllocation()) {
			// Insertion-order comparator, so forced addresses are handed out in the order the
			// elements were collected during the sorted first pass.
			for (ConfigElement allocationElement : newAddressAllocation) {
				Integer addressProposal = getAddress(addressService, allocationElement, getElementToRequiredAddress().get(allocationElement), false);
				allocateAddress(allocationElement, addressProposal, context);
			}
		}
		for (ConfigElement allocationElement : newTemplateIDAllocation) {
			// Retry with the one-argument proposal for elements whose first proposal, which passed
			// the current template ID, returned null.
			Integer templateIDProposal = templateIDService.proposeTemplateID(allocationElement);
			if (AllocationUtils.isSetPropertyAllowed(allocationElement, "templateId", templateIDProposal)) { //$NON-NLS-1$
				setProperty(allocationElement, "templateId", templateIDProposal, context); //$NON-NLS-1$
			}
		}

		for(ConfigElement allocationElement : newIPAddressAllocation) {
			// Cannot be null here, because elements are added to this list only when the service
			// exists. One element can yield proposals for other elements and several properties.
			Collection<IPAddressService.IPAddressProposal> ipAddressProposals = CommonUtils.assertIsNotNull(ipAddressService).proposeIPAddresses(allocationElement, false);
			for(IPAddressService.IPAddressProposal addressProposal : ipAddressProposals) {
				ConfigElement elementToBeChanged = addressProposal.getElement();
				String propertyName = addressProposal.getPropertyName();
				IpAddress ipAddress = addressProposal.getIPAddress();
				if(AllocationUtils.isSetPropertyAllowed(elementToBeChanged, propertyName, ipAddress)) {
					setProperty(elementToBeChanged, propertyName, ipAddress, context);
				}
			}
		}

		for (ConfigElement allocationElement : sortedElements) {
			// Runs last, after every address pass, so the bacnetDeviceInstanceNbr copy reads the
			// address just set.
			Property property = allocationElement.getElementType().getProperty("bacnetDeviceInstanceNbr"); //$NON-NLS-1$
			if (property != null
					&& allocationElement.getElementType().getProperty("address") != null //$NON-NLS-1$
					&& allocationElement.isInstanceOf("BACnetDeviceElem")) { //$NON-NLS-1$
				setProperty(allocationElement, property.getName(), allocationElement.get("address"), context); //$NON-NLS-1$
			}
		}
	}

	/**
	 * method sets the nextSequenceNbrTool attribute for those elements where a nextSequenceNbrTool attribute is present
	 *
	 * @param	sequenceNumberElements
	 * 			{@link Collection} containing all {@link ConfigElement}s that can contain {@link Stations} instances and therefore attribute
	 * 			nextSequenceNbrTool
	 * @param	context
	 * 			context containing the transient data for performing command operations
	 * @param	modelManager
	 * 			{@link ModelManager} the model manager for handling all {@link ConfigElement}s
	 * @param	pToolElementIDAllocator
	 * 			{@link ToolElementIDAllocator} the tool element ID allocator for remembering the last used sequence numbers
	 *
	 * @throws	CommandException
	 * 			if some error occurs during command creation
	 */
	protected void setLastSequenceNumber(Collection<ConfigElement> sequenceNumberElements, CommandContext context, ModelManager modelManager,
			ToolElementIDAllocator pToolElementIDAllocator) throws CommandException {
		for(ConfigElement sequenceNumberCandidateElement : sequenceNumberElements) {
			// Assumes every candidate has a non-null elementId; the last sequence number is looked
			// up by that element's panel ID and may be null when the panel had no allocation.
			Integer elementPanelID = ((ElementId) sequenceNumberCandidateElement.get("elementId")).getPanelId(); //$NON-NLS-1$
			Integer sequenceNumber = pToolElementIDAllocator.getLastSequenceNumbers().get(elementPanelID);
			if (AllocationUtils.isSetPropertyAllowed(
					sequenceNumberCandidateElement,
					"nextSequenceNbrTool", //$NON-NLS-1$
					sequenceNumber))
			{
				// always load those elements that can carry the nextSequenceNbrTool attribute for getting the last used sequence number in dependency to an panelID
				ConfigElement sequenceNumberLoadedElement =
					modelManager.getElementForId(sequenceNumberCandidateElement.getID(), true);
				setProperty(sequenceNumberLoadedElement, "nextSequenceNbrTool", sequenceNumber, context); //$NON-NLS-1$
			}
		}
	}

	/**
	 * method allocates all attributes (triggers the property set operation).
	 *
	 * @param	allocationElement
	 *			{@link ConfigElement} element where the elementID, the address or the templateID shall be set
	 * @param	toolElementIDAllocator
	 * 			{@link ToolElementIDAllocator} tool element ID allocator to use for setting the elementID
	 * @param	modelManager
	 * 			the {@link  ModelManager} instance
	 * @param	creationTimestamp
	 * 			the {@link DateTimeType} which shall be used as creation timestamp (tool creation)
	 * @param	setPropertyHandler
	 * 			the {@link SetPropertyHandler} to delegate set operations to the calling class
	 * @param	excludedAddressRelevantCategories
	 * 			{@link Collection} containing the address relevant categories which shall not be handled
	 * @param	addressService
	 * 			{@link AddressService} the address service for performing the address allocation
	 * @param	newAddressAllocation
	 * 			receives all element that need an address
	 * @param	elementsExcludedFromAddressAllocation
	 * 			collection that has to be filled with all {@link ConfigElement}s that shall not have the address set
	 * @param	context
	 * 			the {@link CommandContext} containing all transistent data to perform command operations
	 * @param	templateIDService
	 * 			the {@link TemplateIdService} the service to perform the templateID allocation
	 * @param	newTemplateIDAllocation
	 * 			receives all elements that need a template ID
	 * @param	ipAddressService
	 * 			the {@link IPAddressService} the service to perform the IPAddress allocation
	 * @param	newIPAddressAllocation
	 * 			receives all elements that need a ip address allocation for their hardware component attributes
	 *
	 * @throws	ToolBaseException
	 * 			shall be thrown when
	 * 			<ul>
	 * 			<li>passed in {@link ConfigElement} cannot be manipulated anymore
	 * 			<li>address pool exhausted
	 *			</ul>
	 */
	private void allocateAttributesForElements(ConfigElement allocationElement, ToolElementIDAllocator toolElementIDAllocator,
			ModelManager modelManager,DateTimeType creationTimestamp, SetPropertyHandler setPropertyHandler,
			Collection<EnumValue> excludedAddressRelevantCategories, AddressService addressService,
			LinkedConfigElementList newAddressAllocation, Collection<ConfigElement> elementsExcludedFromAddressAllocation,
			CommandContext context, TemplateIdService templateIDService, List<ConfigElement> newTemplateIDAllocation,
			IPAddressService ipAddressService, List<ConfigElement> newIPAddressAllocation)
					throws ToolBaseException {

		if (allocationElement.getElementType().getProperty("elementId") != null) { //$NON-NLS-1$
			ElementId elementIDProposal = ToolElementIDService.proposeElementID(allocationElement, null,
					getElementToRequiredAddress().get(allocationElement), modelManager);
			ElementId actualElementID = (ElementId) allocationElement.get("elementId"); //$NON-NLS-1$
			boolean isSetAllowed = toolElementIDAllocator.setElementID(allocationElement, elementIDProposal, creationTimestamp,
					setPropertyHandler);
			// warn if we changed a valid elementID
			if (isSetAllowed && actualElementID != null && LOGGER.isWarnEnabled() && ToolElementIDService.isElementIdValid(actualElementID, actualElementID.getPanelId(), false,
					modelManager))
			{
				String msg =
					String.format(
							".allocateAttributes: Changed valid element ID. oldValue >>%s<< new value >>%s<<", actualElementID.toString(), elementIDProposal.toString()); //$NON-NLS-1$
				LOGGER.warn(msg);
			}
		}
		if (isAddressAllocation() && allocationElement.getElementType().getProperty("address") != null) { //$NON-NLS-1$
			// Assumes every element type with an address property has an address relevant
			// category.
			if (!excludedAddressRelevantCategories.contains(allocationElement.getElementType().getAddressRelevantCategory().getAddressType())) {
				Integer addressProposal = getAddress(addressService, allocationElement,
						getElementToRequiredAddress().get(allocationElement), true);
				if (addressProposal != null) {
					allocateAddress(allocationElement, addressProposal, context);
				} else {
					// A null hinted proposal defers the element to the forced reservation pass in
					// allocateAttributes.
					newAddressAllocation.add(allocationElement);
				}
			} else {
				// Null when called from execute, where excluded elements are not reported back.
				if (elementsExcludedFromAddressAllocation != null) {
					elementsExcludedFromAddressAllocation.add(allocationElement);
				}
			}
		}
		if (isTemplateIDAllocation() && allocationElement.getElementType().getProperty("templateId") != null) { //$NON-NLS-1$
			Integer templateIDProposal = templateIDService.proposeTemplateID(allocationElement,
					allocationElement.getTemplateId() );
			if (AllocationUtils.isSetPropertyAllowed(allocationElement, "templateId", //$NON-NLS-1$
					templateIDProposal))
			{
				setProperty(allocationElement, "templateId", templateIDProposal, context); //$NON-NLS-1$
			} else if (templateIDProposal == null) {
				newTemplateIDAllocation.add(allocationElement);
			}
		}

		if(ipAddressService != null && allocationElement.isInstanceOf("NetworkConnectionElem")) { //$NON-NLS-1$
			newIPAddressAllocation.add(allocationElement);
		}
	}

	/**
	 * method disposes the internal {@link CompoundCommand}
	 */
	private void disposeInternalCommand() {
		if (_internalCommand != null) {
			_internalCommand.dispose();
			_internalCommand = null;
		}
	}

	/**
	 * @param addressService
	 *            the service to compute the address
	 * @param elt
	 *            the element to compute the address for
	 * @param desiredAddress
	 *            an optional desired address to take
	 * @param useHints
	 * 			  if <code>true<code> then the desired address must be treated as hint otherwise the desired address must be allocated
	 * @return the allocated address, if the allocation was successful. <code>null</code> if no address was reserved
	 * @throws ModelManagerException
	 *             if allocation not possible and {@link #canIgnoreMetadataBoundaries() canIgnoreMetadataBoundaries() == false}
	 */
	private Integer getAddress(AddressService addressService, ConfigElement elt, Integer desiredAddress, boolean useHints) throws ModelManagerException {
		try {
			ModelAddress address = addressService.reserveAddress(elt, desiredAddress, useHints);
			// Only the last address part is kept, so the result is a single Integer and not the
			// full model address.
			return address != null ? Integer.valueOf(address.getLastAddressPart()) : null;
		} catch (ModelManagerException e) {
			// may we ignore the metadata boundaries and return a valid address nevertheless
			if (canIgnoreMetadataBoundaries()) {

				// Reached only when reservation failed and boundaries may be ignored. A desired
				// address that was passed in is returned unchanged, without any reservation.
				if (desiredAddress == null) {
					// we take the desired address from the current element
					// if it is negative, we have to take the negated value as result
					// otherwise no address is returned
					Integer tempdesiredAddress = (Integer) elt.get("address"); //$NON-NLS-1$
					if(tempdesiredAddress != null && tempdesiredAddress < 0) {
						// A negative stored address is taken as a marker for the wanted address,
						// so -7 yields 7 here; zero or a positive stored value yields null.
						desiredAddress = -tempdesiredAddress;
					}
				}
				return desiredAddress;
			}
			// With boundaries enforced, the reservation failure goes to the caller; in
			// allocateAttributes it aborts the pass, and in execute it triggers the undo of
			// everything done so far.
			throw e;
		}
	}

	/**
	 * return overall mapping ConfigElement <-> Address
	 *
	 * @return the element map
	 */
	private Map<ConfigElement, Integer> getElementToRequiredAddress() {
		if (_elementToRequiredAddress == null) {
			// Lazily replaced by an immutable empty map, so lookups return null rather than
			// failing.
			_elementToRequiredAddress = Collections.emptyMap();
		}
		return _elementToRequiredAddress;
	}

	/**
	 * method returns the internal {@link CompoundCommand} instance
	 *
	 * @return	the internal compound command
	 */
	private CompoundCommand getInternalCommand() {
		if (_internalCommand == null) {
			_internalCommand = new CompoundCommand();
		}
		return _internalCommand;
	}

	/**
	 * method returns the root {@link ConfigElement}s the command shall handle, each with its {@link CommandContext}
	 *
	 * @return	the {@link Map} of the root {@link ConfigElement}s this command shall handle
	 */
	private Map<ConfigElement, CommandContext> getRootElementsToHandle() {
		return _rootElementsToHandle;
	}

	/**
	 * method initializes the command with the attribute values
	 *
	 * @param	rootElementsToHandle
	 * 			{@link Map} containing all the root {@link ConfigElement}s the command must handle and their {@link CommandContext}s
	 */
	private void initialize(Map<ConfigElement, CommandContext> rootElementsToHandle) {
		_rootElementsToHandle = rootElementsToHandle;
	}

	/**
	 *	returns whether the IP address allocation for hardware components shall be done or not
	 *
	 *	@return	<code>true<code> if the IP address allocation for hardware components must be done
	 */
	private boolean isIPAddressAllocation() {
		return _ipAddressAllocation;
	}

	/**
	 * method checks, whether any address boundaries may be ignored, so that addresses may be allocated outside
	 * any pre defined value ranges
	 *
	 * @return whether a allocated address may be outside any predefined boundaries for an address
	 */
	private boolean canIgnoreMetadataBoundaries() {
		return _ignoreMetadataBoundaries;
	}

	/**
	 *	returns whether the templateID allocation for site elements shall be done or not
	 *
	 * @return	<code>true<code> if the templateID allocation for site elements must be done
	 */
	private boolean isTemplateIDAllocation() {
		return _templateIDAllocation;
	}

	/**
	 * method returns whether the address allocation shall be done or not
	 *
	 * @return	<code>true<code> if the address allocation must be done
	 */
	private boolean isAddressAllocation() {
		return _addressAllocation;
	}

	/**
	 * method sets the value of the passed in {@link Property} to the passed in {@link ConfigElement}
	 *
	 * @param	element
	 * 			the {@link  ConfigElement} which attribute value must be set
	 * @param	propertyName
	 * 			the name of the {@link Property} to set the passen in value
	 * @param	value
	 * 			object containing the value to set
	 * @param	context
	 * 			context containing transient data necessary to perform command operation
	 *
	 * @throws	CommandException
	 * 			if appropriate command cannot be created
	 */
	private void setProperty(ConfigElement element, String propertyName, Object value, CommandContext context) throws CommandException {
		// With a context the change goes through an undoable command; without one the element is
		// modified directly.
		if(context != null) {
			Command command =
				DomainService.getAddOrSetCommand(element, element.getElementType().getProperty(propertyName), value, context);
			getInternalCommand().appendAndExecute(command);
		} else {
			element.set(propertyName, value);
		}
	}
}
