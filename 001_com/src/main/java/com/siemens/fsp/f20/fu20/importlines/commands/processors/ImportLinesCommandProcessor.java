package com.siemens.fsp.f20.fu20.importlines.commands.processors;

import com.siemens.fsp.f20.fu20.commands.core.PasteElementsCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.Allocator;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.importlines.commands.ImportLinesInformation;
import com.siemens.fsp.f20.fu20.importlines.commands.MissingLegacyInfoElementException;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesLogHelper;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.migration.model.MigrationModelUtils;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.workflow.ModelProviderRegistry;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Abstract command processor class
 */
public abstract class ImportLinesCommandProcessor {

	/**
	 * My logger
	 */
	private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(),
			ImportLinesCommandProcessor.class);

	/*
	 * COMMAND SPECIFIC
	 */
	/** Separator of the element type names listed in the entry "skipReAddressing.XXX" of the migration properties */
	protected static final String PROPERTY_ELEMENT_TYPE_SEPARATOR = ";";

	/**
	 * Key prefix of the migration property entry "skipReAddressing.XXX", which lists the
	 * element types that are not re-addressed after a migration
	 */
	protected static final String PROPERTY_READRESSING = "skipReAddressing";

	/**
	 * prefix of legacy ID
	 */
	protected static final String LEGACY_ID_PREFIX = "FU20_";

	/**
	 * Built lazily by getOmittedElementTypes and kept for the lifetime of the processor; a later
	 * change of configuration type does not rebuild it.
	 */
	private Set<ElementType> _omittedElementTypes;

	/*
	 * JAVA OOP SPECIFIC
	 */
	/**
	 * Holds commands. Initializing and filling of command holder is done by
	 * migration workflow.
	 */
	private CommandHolder _commandHolder;

	/**
	 * Command context
	 */
	private CommandContext _commandContext;

	/*
	 * FSE SPECIFIC
	 */
	/**
	 * Collection of operational elements, which have to be migrated
	 */
	private Collection<ConfigElement> _sourceElements;

	/**
	 * Panel target element
	 */
	private ConfigElement _targetPanel;

	/**
	 * Root target element
	 */
	private ConfigElement _targetElement;

	/**
	 * List of collected log messages
	 */
	private List<ModelProblem> _logMessages;

	/**
	 * Item
	 */
	private BaseItem _item;

	/**
	 * List of all already imported legacy ids.
	 */
	private Collection<String> _legacyIDs;

	/**
	 * Contents a migration.properties
	 */
	private Properties _migrationProperties;

	/**
	 * Source configuration type
	 */
	private String _configurationType;

	/**
	 * The model provider registry, which is necessary to find model provider
	 */
	private ModelProviderRegistry _modelProviderRegistry;
	
	/**
	 * used to hold a collection of prior re-addressed elements, 
	 * which were in parent child relation to parameter element
	 */
	private Set<ConfigElement> _elementCacheForAddresses;

	/**
	 * Initialize abstract class
	 * 
	 * @param migrationInformation
	 *            Contains all information, which is necessary to initialize abstract
	 *            class
	 * @param commandHolder
	 *            Holds commands. Initializing and filling of command holder is done
	 *            by migration workflow
	 */
	public void initialize(
			ImportLinesInformation migrationInformation, 
			CommandHolder commandHolder, 
			Allocator allocator)
	{
		_commandHolder = commandHolder;
		_sourceElements = migrationInformation.getSourceElements();
		_targetElement = migrationInformation.getTargetElement();
		// Target elements outside a panel subtree leave this null, and the linked-element lookups
		// and the missing-element creation then start from null.
		_targetPanel = _targetElement.getAncestor("PanelElem"); //$NON-NLS-1$
		_item = migrationInformation.getItem();
		// Shared with createMissingElements, which adds each legacy ID it meets while building
		// linked paths, so later processors on the same item see them.
		_legacyIDs = ImportLinesModelUtils.getLegacyIDs(_item);
		_logMessages = migrationInformation.getLogMessages();
		_configurationType = migrationInformation.getConfigurationType();
		_migrationProperties = migrationInformation.getMigrationProperties();
		_modelProviderRegistry = migrationInformation.getModelProviderRegistry();
		// Starts a fresh cache per initialize call, so each run of a processor re-addresses an
		// element at most once.
		_elementCacheForAddresses = new HashSet<ConfigElement>();
	}

	/**
	 * Triggers the real migration
	 * 
	 * @throws ToolBaseException
	 */
	public abstract void migrate() throws ToolBaseException;

	/**
	 * Creates only the legacy info on the element and not replacing if one exists.
	 * @param element the element where the legacy info will be added
	 * @param legacyID the legacy id
	 * @throws ToolBaseException
	 */
	protected void createLegacyInfo(ConfigElement element, String legacyID) throws ToolBaseException {
		ChildGroup legacyInfoChildGroup = element.getElementType().getChildGroup("legacyInfo"); //$NON-NLS-1$
		// An existing legacy ID is never replaced, and element types without a "legacyInfo" child
		// group get nothing.
		if (legacyInfoChildGroup != null && ImportLinesModelUtils.getLegacyID(element, false) == null) {
			final List<?> templates = getCommandContext().getConfigurationTemplates()
					.getElementTemplates(element, legacyInfoChildGroup);
			// Assumes at least one template exists for the child group; an empty list throws
			// IndexOutOfBoundsException here.
			final ConfigElement template = (ConfigElement) templates.get(0);
			final ConfigElement legacyInfo = _commandContext.getConfigurationTemplates()
					.instantiateTemplate(template);

			// The legacy ID is filled on the new instance before it is attached, and both steps go
			// through the command holder so they can be undone together.
			final Command addOrSetLegacyIdCommand = DomainService.getAddOrSetCommand(legacyInfo,
					legacyInfo.getElementType().getProperty("legacyId"), LEGACY_ID_PREFIX + legacyID, //$NON-NLS-1$
					_commandContext);
			getCommandHolder().appendAndExecute(addOrSetLegacyIdCommand);
			final Command setLegacyInfoCommand = DomainService.getAddOrSetCommand(element, legacyInfoChildGroup,
					legacyInfo, _commandContext);
			getCommandHolder().appendAndExecute(setLegacyInfoCommand);
		}
	}
	
	/**
	 * Calls {@link MigrationModelUtils#fixAddresses(List, CommandHolder, CommandContext)} acquiring
	 * needed data in advance
	 * @param element - element to be re-addressed
	 * @param withAllChildren - if true element is traversed by {@link ConfigElement#getAllContents()} returning all its children element,
	 * otherwise only the passed element is re-addressed
	 * @throws ToolBaseException
	 */
	protected void fixAddresses(ConfigElement element, boolean withAllChildren) throws ToolBaseException {
		// The element itself is marked as handled even when its type is omitted, so a later call
		// for it does nothing even with withAllChildren set.
		if (!_elementCacheForAddresses.contains(element)) {
			_elementCacheForAddresses.add(element);
			final Set<ElementType> omittedElementTypes = getOmittedElementTypes();
			final List<ConfigElement> elements = new LinkedList<>();
			if (!isOmitted(element, omittedElementTypes)) {
				elements.add(element);
			}
			if (withAllChildren) {
				final Iterator<ConfigElement> iterator = element.getAllContents();
				while (iterator.hasNext()) {
					final ConfigElement child = iterator.next();
					// Children already re-addressed in an earlier call are skipped, so overlapping
					// subtrees are handed to MigrationModelUtils only once.
					if (!_elementCacheForAddresses.contains(child)
							&& !isOmitted(child, omittedElementTypes)) {
						_elementCacheForAddresses.add(child);
						elements.add(child);
					}
				}
			}
			// Called even when the list is empty, e.g. an omitted element without children.
			MigrationModelUtils.fixAddresses(elements, _commandHolder, _commandContext);
		}
	}

	/**
	 *  Returns element types, which will not be re-addressed
	 * @return out of {@link #PROPERTY_READRESSING} .{@link ImportLinesInformation#getConfigurationType()} of migration.properties,
	 *  maybe empty
	 */
	private Set<ElementType> getOmittedElementTypes() {
		// Without a configuration type no property key can be built, so nothing is omitted; the
		// empty set is not cached.
		if (_configurationType == null) {
			return Collections.emptySet();
		}
		if (_omittedElementTypes == null) {
			_omittedElementTypes = new HashSet<>();
			// Key is "skipReAddressing." plus the configuration type, e.g. "skipReAddressing.X"
			// with value "A;;B" yields types A and B, the empty part being ignored.
			final String typeStriing = (String) _migrationProperties
					.get(PROPERTY_READRESSING + '.' + _configurationType);
			if (typeStriing != null) {
				final ConfigMetadata metadata = _targetElement.getConfigMetadata();
				for (final String typeName : typeStriing.split(PROPERTY_ELEMENT_TYPE_SEPARATOR)) {
					if (!typeName.isEmpty()) {
						final ElementType type = metadata.getElementType(typeName);
						// Unknown type names are logged and dropped rather than failing the
						// migration.
						if (type == null) {
							LOGGER.error(".getOmittedElementTypes: Metadata doesn't contain element type <" //$NON-NLS-1$
									+ typeName + ">!"); //$NON-NLS-1$
						} else {
							_omittedElementTypes.add(type);
						}
					}
				}
			}
		}
		return _omittedElementTypes;
	}

	/**
	 * Verifies whether element type is contained in passed collection
	 * @param element - element to be tested
	 * @param typesToOmit- collection of omitted element types
	 * @return <code>true</code> if passed element type is contained in collection, <code>false</code> otherwise
	 */
	private boolean isOmitted(ConfigElement element, Set<ElementType> typesToOmit) {
		for (final ElementType elementType : typesToOmit) {
			// Matches by instance-of on the type name, so subtypes of an omitted type are omitted
			// as well.
			if (element.isInstanceOf(elementType.getTypeName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Connects AND creates linked elements of the given element and all its contents.
	 * You have to take care that already existing elements will not be created twice!
	 * 
	 * @param category
	 *            {@link ModelCategory} {@link #connectDetectionTree()}
	 * @param element
	 *            {@link ConfigElement} model element
	 * @param inDomain
	 *            if <code>true</code> the parent of a linked element is looked up in the
	 *            target panel instead of creating its missing ancestors
	 * @throws ToolBaseException
	 */
	protected void connectLinkedPart(ModelCategory category, ConfigElement element, boolean inDomain)
			throws ToolBaseException {
		final ModelProvider filter = _modelProviderRegistry.getModelProvider(category);
		// The element itself is handled first, then every descendant in the order returned by
		// getAllContents.
		connectLinkedElement(element, filter, inDomain);
		final Iterator<ConfigElement> iter = element.getAllContents();
		while (iter.hasNext()) {
			final ConfigElement elem = iter.next();
			connectLinkedElement(elem, filter, inDomain);
		}
	}

	/**
	 * Connects AND creates linked element
	 * 
	 * @param element
	 *            Element which should be connected
	 * @param filter
	 *            Filter
	 * @param inDomain
	 *            Option
	 * @throws ToolBaseException
	 *             Error exception
	 */
	private void connectLinkedElement(ConfigElement element, ModelProvider filter, boolean inDomain)
			throws ToolBaseException {
		ConfigElement migratedElement = null;
		try {
			// Only elements that already have a migrated counterpart below the target panel get
			// their links recreated.
			migratedElement = ImportLinesModelUtils.findElement(_targetPanel, element);
			if (migratedElement == null) {
				// element cant be created as source element is not predecessor of a migrated
				// element
				return;
			}
		} catch (final MissingLegacyInfoElementException e1) {
			// No legacy info available, so just skip
			return;
		}
		
		final Map<?, ?> objectReferenceMap = element.getLinkedElementsMap();
		for (final Map.Entry<?, ?> entry : objectReferenceMap.entrySet()) {
			final ConfigElement linkedObject = (ConfigElement) entry.getKey();
			final Reference containment = (Reference) entry.getValue();
			// Site and panel references are rewired to the target root and target panel directly;
			// these are never created or filtered.
			if (linkedObject.isInstanceOf("SiteElem")) { //$NON-NLS-1$
				// special case for detection elements that might directly reference the root
				// element.
				connectReference(migratedElement, _item.getRootElement(), containment);
				continue;
			} else if (linkedObject.isInstanceOf("PanelElem")) { //$NON-NLS-1$
				// special case for detection elements that might directly reference the panel
				// element, e.g. Detector
				connectReference(migratedElement, _targetPanel, containment);
				continue;
			}
			// The model provider of the category decides which linked objects are brought across;
			// the rest stay unconnected.
			if (filter.accept(linkedObject.getParent(), linkedObject)) {
				ConfigElement newLinkedObject = null;
				if (inDomain == false) {
					final List<ConfigElement> linkedTree = new LinkedList<>();
					// The walk below stops at the first panel ancestor, so a linked object outside
					// a panel would walk off the tree.
					Assert.isNotNull(linkedObject.getAncestor("PanelElem"), //$NON-NLS-1$
							"Migrated element can only reference an element that is in the panel's " //$NON-NLS-1$
									+ "subtree!"); //$NON-NLS-1$

					ConfigElement parent = linkedObject;
					// Collects the ancestors of the linked object up to, but not including, the
					// panel child; the linked object itself is created separately below.
					while (!parent.getParent().isInstanceOf("PanelElem")) { //$NON-NLS-1$
						parent = parent.getParent();
						linkedTree.add(parent);
					}
					// Reversed so the path runs from the panel downwards, letting each element be
					// created under its already created parent.
					Collections.reverse(linkedTree);
					parent = createMissingElements(linkedTree);
					newLinkedObject = createOrRetrieveElement(linkedObject, parent,
							linkedObject.getContainingChildGroup().getName());
				} else {
					// Here the parent must already be migrated; no missing ancestors are created.
					final ConfigElement parent = ImportLinesModelUtils.findElement(_targetPanel,
							linkedObject.getParent());
					newLinkedObject = createOrRetrieveElement(linkedObject, parent,
							linkedObject.getContainingChildGroup().getName());
				}
				connectReference(migratedElement, newLinkedObject, containment);
				// The new linked object and its whole subtree are re-addressed after being
				// connected.
				fixAddresses(newLinkedObject, true);
			}
		}
	}

	/**
	 * Creates or retrieves the elements of the given path below the target panel
	 * 
	 * @param linkedTree path of elements, ordered from the panel downwards
	 * @return last created or retrieved element of the path
	 * @throws ToolBaseException
	 */
	private ConfigElement createMissingElements(List<ConfigElement> linkedTree) throws ToolBaseException {
		ConfigElement parent = getTargetPanel();
		for (final ConfigElement node : linkedTree) {
			final String containingChildGroupName = node.getContainingChildGroup().getName();
			parent = createOrRetrieveElement(node, parent, containingChildGroupName);
			// Records the legacy ID of each path node so it counts as imported; null and empty IDs
			// are ignored.
			final String legacyID = ImportLinesModelUtils.getLegacyID(node, false);
			if (legacyID != null && !legacyID.isEmpty()) {
				_legacyIDs.add(legacyID);
			}
			// Only the node itself is re-addressed, since its children are handled by later path
			// steps.
			fixAddresses(parent, false);
		}
		return parent;
	}

	/**
	 * Returns the already migrated instance of {@code sourceElement}, or pastes a copy of it into
	 * {@code targetDomainElement} at child group {@code elementTypeChildGroupName}
	 * @param sourceElement element, which copy of should be pasted
	 * @param targetDomainElement object, which should contain new element
	 * @param elementTypeChildGroupName reference string between parent and child element
	 * @return retrieved or pasted {@link ConfigElement}
	 * @throws ToolBaseException
	 */
	protected ConfigElement createOrRetrieveElement(ConfigElement sourceElement, ConfigElement targetDomainElement,
			final String elementTypeChildGroupName) throws ToolBaseException {
		final ChildGroup childGroup = targetDomainElement.getElementType().getChildGroup(elementTypeChildGroupName);
		try {
			// Reuses a previously migrated copy when its legacy ID is known and it can still be
			// found below the panel; otherwise a new copy is pasted.
			if (ImportLinesModelUtils.areElementsMigrated(Collections.singletonList(sourceElement), _item, true)) {
				final ConfigElement existingElement = ImportLinesModelUtils.findElement(getTargetPanel(), sourceElement);
				if (existingElement != null) {
					return existingElement;
				}
			}
		} catch (final MissingLegacyInfoElementException e1) {
			// Without legacy info an existing element can only be identified when the child group
			// holds at most one child; in multi-valued groups the exception is passed on.
			if (childGroup.getUpperBound() != 1) {
				throw e1;
			}
			final ConfigElement subElement = (ConfigElement) targetDomainElement.get(elementTypeChildGroupName);
			if (subElement != null) {
				return subElement;
			}
		}
		// Pastes without children; children are expected to come through their own calls.
		final Command pasteElementsCmd = pasteElement(sourceElement, targetDomainElement, childGroup, true);
		final Object[] resultingElements = pasteElementsCmd.getResult().toArray();
		// The first pasted element is taken as the created one and reported as a creation log
		// message.
		Assert.isTrue(resultingElements.length > 0,
				"Unable to paste element <" + sourceElement + ">!"); //$NON-NLS-1$ //$NON-NLS-2$
		final ConfigElement createdElement = (ConfigElement) resultingElements[0];
		_logMessages.add(ImportLinesLogHelper.generateElementCreationLogMessage(createdElement,
				getCommandContext().getBDVResourceManager()));
		return createdElement;
	}

	/**
	 * Updates legacy elements
	 * 
	 * @param opElem
	 * @param newElement
	 * @throws ToolBaseException
	 */
	protected void updateLegacyInfo(ConfigElement opElem, ConfigElement newElement) throws ToolBaseException {
		// Any legacy info already on the new element is deleted first, so the copied one does not
		// sit next to a stale entry.
		final ConfigElement lois = ImportLinesModelUtils.getLegacyElement(opElem);
		final ConfigElement olois = ImportLinesModelUtils.getLegacyElement(newElement, false);
		// Delete old LegacyInfo element
		if (olois != null) {
			final Command remCmd = AbstractCoreUseCaseFactory.getFactory().getDeleteElementUseCaseFactory()
					.createBaseCommand(
							Collections.singletonList(olois),
							CommonUseCaseFactoryUtils.getDefaultCommandContainer(),
							CommonUseCaseFactoryUtils.getDefaultLogContainer(),
							_commandContext,
							DeleteElementUseCaseFactory.DeleteOptions.OMIT_EXPLICIT_DELETE_CONSTRAINT_CHECK);
			getCommandHolder().appendAndExecute(remCmd);
		}
		// Add new LegacyInfo element
		pasteElement(lois, newElement, null, false);
	}

	/**
	 * Connects source element and target element by reference
	 * 
	 * @param source
	 * @param target
	 * @param reference
	 * @throws ToolBaseException
	 */
	protected void connectReference(ConfigElement source, ConfigElement target, Reference reference)
			throws ToolBaseException {
		final Command command = DomainService.getAddOrSetCommand(source, reference, target, getCommandContext());
		getCommandHolder().appendAndExecute(command);
	}

	/**
	 * Pastes single element to target element
	 * @param sourceElement element for paste action
	 * @param targetElement display object, which should contain pasted {@code sourceElement}
	 * @param targetChildGroup child group to paste into
	 * @param excludeChildGroups if <code>true</code> the children of {@code sourceElement} are not pasted
	 * @return {@link PasteElementsCommand} for paste operation
	 * @throws ToolBaseException
	 */
	protected Command pasteElement(ConfigElement sourceElement, ConfigElement targetElement, ChildGroup targetChildGroup,
			boolean excludeChildGroups) throws ToolBaseException {
		return pasteElements(Collections.singletonList(sourceElement), targetElement, targetChildGroup,
				excludeChildGroups);
	}

	/**
	 * Pastes many elements to target element
	 * 
	 * @param sourceElements collection of elements, which should be pasted
	 * @param targetElement object, which should contain pasted {@link ConfigElement}s
	 * @param targetPasteChildGroup child group to paste into
	 * @param excludeChildGroups if <code>true</code> the children of the source elements are not pasted
	 * @return {@link PasteElementsCommand} for paste operation
	 * @throws ToolBaseException
	 */
	protected Command pasteElements(Collection<ConfigElement> sourceElements, ConfigElement targetElement,
			ChildGroup targetPasteChildGroup, boolean excludeChildGroups) throws ToolBaseException {
		// Always copies, never moves, and skips paste constraint and lock checks, so the source
		// model is left unchanged.
		final Command pasteCommand = AbstractCoreCommandsFactory.getFactory().getPasteElementsCommand(
				Collections.singleton(targetElement),
				PasteElementsCommand.ManipulationWay.MANIPULATION_COPY, sourceElements, targetPasteChildGroup,
				excludeChildGroups, getEmptyReferences(), _commandContext,
				PasteElementsCommand.PasteOptions.OMIT_EXPLICIT_PASTE_CONSTRAINT_CHECK,
				PasteElementsCommand.PasteOptions.OMIT_LOCKED_ELEMENTS_CHECK);
		// Executed through the command holder so the paste is recorded with the other migration
		// commands.
		getCommandHolder().appendAndExecute(pasteCommand);
		return pasteCommand;
	}

	/**
	 * Connects and creates child nodes from the detection branch <br>
	 * <BF>WARNING:</BF> You have to assume that existing element will exists before
	 * creating them. This have to be checked by external object
	 * 
	 * @throws ToolBaseException
	 */
	protected void connectDetectionTree() throws ToolBaseException {
		// Uses the panel of the first source element only; an empty source collection throws
		// NoSuchElementException.
		final ConfigElement opElement = getSourceElements().iterator().next();
		final ConfigElement panelElement = opElement.getAncestor("PanelElem"); //$NON-NLS-1$
		final List<ConfigElement> linkedAreaElements = panelElement.getChildren("area"); //$NON-NLS-1$
		for (final ConfigElement elem : linkedAreaElements) {
			connectLinkedPart(ModelCategory.DETECTION, elem, false);
		}
	}

	/**
	 * Deletes an element regardles of result.
	 *
	 * @param element
	 *            Element which should be deleted.
	 */
	public void deleteElement(ConfigElement element) {
		final DeleteElementUseCaseFactory deleteFactory = AbstractCoreUseCaseFactory.getFactory()
				.getDeleteElementUseCaseFactory();
		// Uses a context derived from the item rather than the processor's own context, and
		// executes directly instead of through the command holder, so it is not recorded there.
		final Command deleteCommand = deleteFactory.createBaseCommand(
				Collections.singletonList(element),
				CommonUseCaseFactoryUtils.getDefaultCommandContainer(),
				CommonUseCaseFactoryUtils.getDefaultLogContainer(),
				CommandContextUtils.getCommandContext(getItem()),
				DeleteElementUseCaseFactory.DeleteOptions.OMIT_EXPLICIT_DELETE_CONSTRAINT_CHECK);
		deleteCommand.execute();
	}

	/**
	 * Subclasses may override this to have references restored when elements are pasted.
	 */
	protected Map<ConfigElement, Map<Reference, Set<ConfigElement>>> getEmptyReferences() {
		return Collections.emptyMap();
	}
	
	/* Setters und Getters */
	
	public void setCommandContext(CommandContext context) {
		_commandContext = context;
	}
	
	public void dispose() {
		// nothing to release by default
	}

	/*  Setters und Getters - protected */
	
	/**
	 * Returns BaseItem
	 * 
	 * @return BaseItem
	 */
	protected BaseItem getItem() {
		return _item;
	}

	/**
	 * Returns Command holder
	 * 
	 * @return Command holder
	 */
	protected CommandHolder getCommandHolder() {
		return _commandHolder;
	}

	/**
	 * Returns command context
	 * 
	 * @return command context
	 */
	protected CommandContext getCommandContext() {
		return _commandContext;
	}

	/**
	 * Returns collection of source elements
	 * 
	 * @return collection of source elements
	 */
	protected Collection<ConfigElement> getSourceElements() {
		return _sourceElements;
	}

	/**
	 * Returns target parent
	 * 
	 * @return target parent
	 */
	protected ConfigElement getTargetPanel() {
		return _targetPanel;
	}

	/**
	 * Returns target element
	 * 
	 * @return target element
	 */
	protected ConfigElement getTargetElement() {
		return _targetElement;
	}

	/**
	 * Returns list of log messages
	 * 
	 * @return list of log messages
	 */
	protected List<ModelProblem> getLogMessages() {
		return _logMessages;
	}
}
