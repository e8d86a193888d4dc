package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.CreateElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.ResultCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CreateAndAssignUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.constraints.util.usecase.UseCaseUtils;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.AddressService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Command for creating an element and segregated assignment of its HWChannels in
 * a single command. If this command is executed, an undo will reverse every
 * single step.
 * 
 * <p>
 * This command depends on TURIA JobServices.
 * 
 */

public class CreateAndAssignUseCaseCommand extends CommandDelegationDataImpl {

	/**
	 * Wraps the given cause into a create and assign failure.
	 */
	private static void processCreateAndAssignFailed(Throwable e)
			throws CommandException {
		// Always throws, so callers in catch blocks never fall through; the original cause is kept
		// as the exception's cause under the create-and-assign-failed key.
		throw new CommandException(e,
				CommandExceptionResourceKeys.CREATE_AND_ASSIGN_FAILED
						.getLocalizationKey());
	}

	/**
	 * Index used on getResult().toArray(); assumes the create command's result holds the
	 * CreatePair first and is non-empty, otherwise an ArrayIndexOutOfBoundsException is thrown.
	 */
	private static final int FIRST_ENTRY = 0;

	private CommandContext _commandContext = null;
	/**
	 * Defaults to one device; the value is not checked here, so zero or a negative count runs no
	 * loop iterations and yields only the ResultCommand.
	 */
	private int _count = 1;
	private ConfigElementStore _destinationElement = null;
	private ConfigElement _deviceTemplate = null;
	/**
	 * When a starting address is set, this map must have been supplied through
	 * setElementToRequiredAddress, because getCommand writes into it without a null check.
	 */
	private Map<ConfigElement, Integer> _elementToRequiredAddress = null; // can
																			// be
																			// null
																			// if
																			// no
																			// address
																			// for
																			// specific
																			// element
																			// is
																			// required
	private ConfigElementStore _sourceElement = null;
	/**
	 * Null means no address range check and no address recording; a non-null value makes the
	 * devices take consecutive addresses starting here.
	 */
	private Integer _startingDeviceAddress = null;
	/**
	 * Keyed by hardware channel template; the null key acts as the fallback entry for channel
	 * templates that have no own key.
	 */
	private Map<ConfigElement, Map<ConfigElement, Collection<AssignElementCommand.InitialValue>>> _templateMapping = null;

	/**
	 * Construct a new command to assign a list of element to a source using a
	 * mapping and simultaneously create multiple instances of a given device
	 * template and connect them to the specified destination element with the
	 * specified count. The attributes for the created elements can be set with
	 * the mapping and the device will be placed at the specified location. The
	 * mapping is indexed by the template of the given element, whose instances
	 * are to be created after their creation, the attributes are set to the
	 * this element.
	 * 
	 * For templates that have a null in the Map, the setting of the additional
	 * channels is omitted.
	 * 
	 * @param sourceElement
	 *            The {@link ConfigElement} that defines sites and locations
	 *            where devices are to be assigned.
	 * @param templateMapping
	 *            The {@link Map} that is indexed by the template to be created.
	 *            The values are {@link AssignElementCommand.InitialValue} that
	 *            contains properties of the element.
	 * @param destinationElement
	 *            The {@link ConfigElement} to that will be used as assign
	 *            destination for the various channels.
	 * @param deviceTemplate
	 *            The {@link ConfigElement} indicating the template of the
	 *            device to created.
	 * @param commandContext
	 *            The usual {@link CommandContext}
	 * 
	 * @throws IllegalArgumentException
	 *             If the validation of input failed.
	 * @throws NullPointerException
	 *             If the input parameters are null
	 */
	public CreateAndAssignUseCaseCommand(
			ConfigElement sourceElement,
			Map<ConfigElement, Map<ConfigElement, Collection<AssignElementCommand.InitialValue>>> templateMapping,
			ConfigElement destinationElement, ConfigElement deviceTemplate,
			CommandContext commandContext) {
		initialize(sourceElement, templateMapping, destinationElement,
				deviceTemplate, commandContext);
	}

	/**
	 * Executes this {@link CreateAndAssignUseCaseCommand}.
	 * 
	 * @returns {@link Command} representing one create command for each element
	 *          to be created simultaneously assign their channels.
	 * @throws ToolBaseException
	 *             If the assignment should not be possible or some other error
	 *             occurred during command creation.
	 */

	public Command getCommand() throws ToolBaseException {
		CommandHolder commandHolder = new CommandHolder();
		Command resultCommand = null;
		LockItem sourceElementLock = null;
		LockItem destinationElementLock = null;

		// Set only when an exception escapes the try, so the finally block undoes the executed
		// commands on failure and leaves them in place on success.
		Exception exceptionContext = null;
		// indicates, if "finishSubWork" must be called before executing in
		// final exception branch
		boolean finishSubwork = false;

		try {
			// the whole create and assign chunk is divided into count
			// command sets, one per device to be created
			JobService.wantTicks(_count);
			ModelManager modelManager = getCommandContext().getModelManager();
			Assert.isNotNull(modelManager);
			ConfigElement sourceConfigurationElement = getSourceElement()
					.getElement();
			// Both locks are taken before any command executes; if acquiring the destination lock
			// throws, the finally block still releases the source lock already held.
			sourceElementLock = SiteManager.getDefault().getPanelsLoader()
					.acquireLock(sourceConfigurationElement);
			ConfigElement destinationConfigurationElement = getDestinationElement()
					.getElement();
			destinationElementLock = SiteManager.getDefault()
					.getPanelsLoader()
					.acquireLock(destinationConfigurationElement);

			// prepare a result to see what containment assignments were made
			// (required in ResultCommand)
			resultCommand = new ResultCommand(CollectionUtils.singleton(
					modelManager, sourceConfigurationElement));
			// Executed first so its position in the holder can be passed to the compound command
			// as the result index at the end.
			commandHolder.appendAndExecute(resultCommand);

			AddressService addressService = modelManager.getAddressService();
			// Check all address range if necessary
			if (_startingDeviceAddress != null
					&& !addressService.isAddressRangeAvailable(
							getDeviceTemplate(), _startingDeviceAddress,
							_count, destinationConfigurationElement)) {
				// something went wrong
				Map<String, String> exceptionProperties = new HashMap<String, String>();
				// Example: start 10 and count 4 report the range 10 to 13, the last address being
				// start + count - 1.
				exceptionProperties.put("START_ADDRESS",
						String.valueOf(_startingDeviceAddress));
				exceptionProperties.put("STOP_ADDRESS",
						String.valueOf(_startingDeviceAddress + _count - 1));
				throw new CommandException(
						CommandExceptionResourceKeys.CREATE_AND_ASSIGN_ADDRESS_RANGE_CHECK_FAILED
								.getLocalizationKey(), exceptionProperties);

			}

			Map<String, String> properties = new HashMap<String, String>();
			properties.put("TOTAL", Integer.toString(_count));
			// Each iteration creates one device and connects its channels; a failure in any
			// iteration rolls back all earlier iterations as well.
			for (int i = 0; i < _count; i++) {
				// set the counter for this element to be created
				properties.put("COUNT", Integer.toString(i + 1));

				// create the subtasks for logging purposes
				JobService
						.startSubWork(
								1,
								CommandsPlugin
										.getDefault()
										.getResourceString(
												CommandsResourceKeys.CREATE_AND_ASSIGN_SUBTASK_COUNTED_DEVICE_PROCESSING
														.getLocalizationKeyPostfix(),
												properties));
				// Marks an open subwork so the finally block can close it if this iteration fails
				// before reaching finishSubWork.
				finishSubwork = true;

				// assign the creation of the element
				Command actualCommand = AbstractCoreUseCaseFactory.getFactory()
						.getCreateElementUseCaseFactory()
						.createBaseCommand(destinationConfigurationElement,
								getDeviceTemplate(), getCommandContext());

				// execute the actual command
				commandHolder.appendAndExecute(actualCommand);

				// extract the recently created element
				CreateElementCommand.CreatePair deviceElementPair = (CreateElementCommand.CreatePair) actualCommand
						.getResult().toArray()[FIRST_ENTRY];

				// fetch the device created from the device template
				ConfigElement deviceElement = deviceElementPair
						.getTemplate2ElementMap().get(getDeviceTemplate());

				// record the address assigned, if any
				if (_startingDeviceAddress != null) {
					// Device i gets start + i, so with start 10 the third device (i = 2) is
					// recorded with 12.
					int deviceAdddresss = _startingDeviceAddress + i;
					getElementToRequiredAddress().put(deviceElement,
							deviceAdddresss);
				}

				// elements are created with their properties (if any) now
				// connect them
				connectHWChannels(sourceConfigurationElement, actualCommand,
						commandHolder, destinationConfigurationElement,
						deviceElementPair);

				// fnish track of the work done
				JobService.finishSubWork();
				// Cleared right after finishSubWork so the finally block does not finish the same
				// subwork twice.
				finishSubwork = false;
			} // for
		} catch (ToolBaseException e) {
			exceptionContext = e;
			throw e;
		} catch (RuntimeException e) {
			exceptionContext = e;
			throw e;
		} finally {
			if (exceptionContext != null) {
				// something went horribly wrong undo everything done
				commandHolder.undo();
			}

			// A failure releasing the source lock throws here, which skips the destination lock
			// release and the JobService cleanup below and replaces any exception already in
			// flight.
			try {
				SiteManager.getDefault().getPanelsLoader()
						.releaseLock(sourceElementLock);
			} catch (ItemException ex) {
				throw new CommandException(ex);
			}

			try {
				SiteManager.getDefault().getPanelsLoader()
						.releaseLock(destinationElementLock);
			} catch (ItemException ex) {
				throw new CommandException(ex);
			}

			if (finishSubwork) {
				JobService.finishSubWork();
			}
			// Always called, balancing the wantTicks call made at the start of the try block.
			JobService.finishWantTicks();
		}
		// Here we have everything executed successfully
		return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(
				commandHolder.getCommandList(),
				commandHolder.getCommandList().indexOf(resultCommand),
				getCommandContext());
	}

	/**
	 * Overridden from superclass to release functional relevant attributes
	 * avoiding memory leaks.
	 */
	@Override
	public void release() {
		_sourceElement = null;
		_templateMapping = null;
		_destinationElement = null;
		_deviceTemplate = null;
		_startingDeviceAddress = null;
		_elementToRequiredAddress = null;
		_commandContext = null;
		// Fields are cleared before the superclass release; the command cannot produce a command
		// again after this.
		super.release();
	}

	/**
	 * Specify the number of elements to be created.
	 * 
	 * 
	 * @param count
	 *            The {@link Integer} 1-based.
	 */
	public void setCount(int count) {
		// Must be set before getCommand, since it fixes the loop bound, the tick count and the
		// checked address range.
		_count = count;
	}

	/**
	 * Specify a {@link Map} of {@link ConfigElement} pointers to the given
	 * address.
	 * 
	 * @param elementToRequiredAddress
	 *            The {@link Map} in addr [{@link ConfigElement}] ->
	 *            Address[{@link Integer} ]. If a starting device address is
	 *            set, every created device is recorded in this map together
	 *            with the address required for it.
	 * 
	 * <p>
	 * If the count is larger than one, this map can be used to obtain the
	 * addresses used for better tracking.
	 * 
	 * 
	 */
	public void setElementToRequiredAddress(
			Map<ConfigElement, Integer> elementToRequiredAddress) {
		// Required whenever a starting device address is set; entries are added for each created
		// device, not replaced.
		_elementToRequiredAddress = elementToRequiredAddress;
	}

	/**
	 * Primarily intended for bulk creation and assignment of elements. This
	 * address is used to create the elements within the given block. Commands
	 * creating more than one element MUST ensure that the
	 * <strong>complete range is not exceeded or available</strong>.
	 * 
	 * @param startingDeviceAddress
	 *            The {@link Integer} to be used as start for the address range.
	 */
	public void setStartingDeviceAddress(Integer startingDeviceAddress) {
		// Drives both the range availability check for start .. start + count - 1 and the
		// per-device address recording.
		_startingDeviceAddress = startingDeviceAddress;
	}

	// Getters
	/**
	 * @return The {@link CommandContext}, set for the execution of this
	 *         command.
	 */
	private CommandContext getCommandContext() {
		return _commandContext;
	}

	/**
	 * The {@link ConfigElement}, to which the {@link ConfigElement} to-be
	 * created get children assigned.
	 * 
	 * @return The {@link ConfigElementStore} of the destination element.
	 */
	private ConfigElementStore getDestinationElement() {
		return _destinationElement;
	}

	/**
	 * Get the template of the device to be created.
	 * 
	 * @return The {@link ConfigElement} representing the device to created.
	 */
	private ConfigElement getDeviceTemplate() {
		return _deviceTemplate;
	}

	/**
	 * Get the {@link Map} of created device elements to their required
	 * addresses.
	 * 
	 * @return The {@link Map} or null, if none was set.
	 */
	private Map<ConfigElement, Integer> getElementToRequiredAddress() {
		return _elementToRequiredAddress;
	}

	/**
	 * The {@link ConfigElement} that acts as the source iterating elements and
	 * supplying assignable elements to create from the children of the
	 * elements.
	 * 
	 * @return The {@link ConfigElementStore} of the element passed in at
	 *         construction time.
	 */
	private ConfigElementStore getSourceElement() {
		return _sourceElement;
	}

	/**
	 * The templates and their values.
	 * 
	 * @return The mapping that can be set at construction time.
	 */
	private Map<ConfigElement, Map<ConfigElement, Collection<AssignElementCommand.InitialValue>>> getTemplateMapping() {
		return _templateMapping;
	}

	/**
	 * Initializes the {@link CreateAndAssignUseCaseCommand}.
	 * 
	 * @param sourceElement
	 *            The {@link ConfigElement} that defines sites and locations
	 *            where devices are to be assigned.
	 * @param templateMapping
	 *            The {@link Map} that is indexed by the template to be created.
	 *            The values are {@link AssignElementCommand.InitialValue} that
	 *            contains properties of the element.
	 * @param destinationElement
	 *            The {@link ConfigElement} to that will be used as assign
	 *            destination for the various channels.
	 * @param deviceTemplate
	 *            The {@link ConfigElement} indicating the template of the
	 *            device to created.
	 * @param commandContext
	 *            The usual {@link CommandContext}
	 * 
	 * @throws IllegalArgumentException
	 *             If the validation of input failed.
	 * @throws NullPointerException
	 *             If the input parameters are null
	 */
	private void initialize(
			ConfigElement sourceElement,
			Map<ConfigElement, Map<ConfigElement, Collection<AssignElementCommand.InitialValue>>> templateMapping,
			ConfigElement destinationElement, ConfigElement deviceTemplate,
			CommandContext commandContext) {
		// Check your parameters for null and validity
		CreateAndAssignUseCaseUtils.checkParameters(sourceElement,
				templateMapping, destinationElement, deviceTemplate);

		// store the elements and the mapping
		_sourceElement = ConfigElementStore.getConfigElementStore(sourceElement,
				commandContext.getModelManager());
		// Stored as given, not copied; changes made by the caller to the map later are seen by
		// getCommand.
		_templateMapping = templateMapping;
		// Source and destination are held as ConfigElementStore and re-resolved to elements only
		// when getCommand runs.
		_destinationElement = ConfigElementStore.getConfigElementStore(
				destinationElement, commandContext.getModelManager());
		_deviceTemplate = deviceTemplate;

		// prepare the context
		_commandContext = commandContext;

	}

	/**
	 * Connect the HWChannels to the given channels
	 * 
	 * @throws CommandException
	 */
	private void connectHWChannels(ConfigElement sourceConfigurationElement,
			Command actualCommand, CommandHolder commandHolder,
			ConfigElement destinationConfigurationElement,
			CreateElementCommand.CreatePair deviceElementPair) throws CommandException {
		Command actualCmd = actualCommand;

		// extract the hardware channels
		for (ConfigElement hwChannelTemplateNode : UseCaseUtils
				.getCreateAndAssignAssignableElements(getDeviceTemplate())) {
			// check how this template should be created
			Map<ConfigElement, Collection<AssignElementCommand.InitialValue>> zoneTemplate = null;

			// containsKey is checked before get so that a channel template mapped explicitly to
			// null skips channel setup instead of falling back to the null key entry.
			if (getTemplateMapping().containsKey(hwChannelTemplateNode)) {
				zoneTemplate = getTemplateMapping().get(hwChannelTemplateNode);
			} else {
				zoneTemplate = getTemplateMapping().get(null);
			}

			// A null mapping means no zones are created and no assignment is made for this
			// channel.
			if (zoneTemplate != null) {
				// Starts at the source element; each created zone becomes the parent of the next
				// entry, so the map's iteration order decides the nesting.
				ConfigElement sourceIterationElement = sourceConfigurationElement;

				for (Map.Entry<ConfigElement, Collection<AssignElementCommand.InitialValue>> entry : zoneTemplate
						.entrySet()) {
					ConfigElement zoneNode = entry.getKey();
					// A key that already lies below a site element is not created; it becomes the
					// parent for the following entries instead.
					if (zoneNode.getAncestor("SiteElem") != null) {
						sourceIterationElement = zoneNode;
						continue;
					}
					Collection<AssignElementCommand.InitialValue> initialValues = entry.getValue();

					actualCmd = AbstractCoreUseCaseFactory
							.getFactory()
							.getCreateElementUseCaseFactory()
							.createBaseCommand(sourceIterationElement, zoneNode,
									getCommandContext());

					commandHolder.appendAndExecute(actualCmd);

					CreateElementCommand.CreatePair zoneElementPair = (CreateElementCommand.CreatePair) actualCmd
							.getResult().toArray()[FIRST_ENTRY];
					// The newly created zone becomes both the target of its initial values and the
					// parent for the next zone.
					sourceIterationElement = zoneElementPair
							.getTemplate2ElementMap().get(zoneNode);

					// Each initial value is applied as its own set-feature command, so undo
					// reverts them one at a time.
					for (AssignElementCommand.InitialValue initializationValue : initialValues) {
						// set the current attributes
						actualCmd = AbstractCoreUseCaseFactory
								.getFactory()
								.getSetFeatureUseCaseFactory()
								.createBaseCommand(sourceIterationElement,
										initializationValue.getProperty(),
										initializationValue.getValue(),
										getCommandContext());
						commandHolder.appendAndExecute(actualCmd);
					}
				}

				// fetch the hwChannel
				ConfigElement hwChannel = deviceElementPair
						.getTemplate2ElementMap().get(hwChannelTemplateNode);
				// fetch the logical channel primitive

				ConfigElement logicalChannelTemplate = null;
				// The first template that the constraints allow for this channel and destination
				// is used; later matches are ignored.
				for (ConfigElement channelTemplate : getCommandContext()
						.getConfigurationTemplates().getElementTemplates(
								sourceIterationElement)) {
					if (getCommandContext()
							.getConstraints()
							.getCoreConstraints()
							.isCreateAndAssignForDestinationAllowed(
									sourceIterationElement, channelTemplate,
									null,
									destinationConfigurationElement,
									hwChannel)) {
						logicalChannelTemplate = channelTemplate;
						break;
					}
				}
				// No allowed logical channel template means the channel cannot be linked, and the
				// whole create and assign is rolled back by the caller.
				if (logicalChannelTemplate == null) {
					// something went wrong
					Map<String, Object> exceptionProperties = new HashMap<String, Object>();
					exceptionProperties.put(
							"SOURCE_ELEMENT",
							LocalizationUtils.getElementIdentification(hwChannel,
									getCommandContext().getBDVResourceManager()));
					throw new CommandException(
							CommandExceptionResourceKeys.CREATE_AND_ASSIGN_DESTINATION_NOT_FOUND
									.getLocalizationKey(),
							exceptionProperties);
				}
				// Maps the chosen logical channel template to the hardware channel on the
				// destination, which the assign command links to the source.
				Map<ConfigElement, Object> nodeMap = new HashMap<ConfigElement, Object>();
				nodeMap.put(logicalChannelTemplate,
						new AssignElementCommand.DestinationMember(hwChannel, ConfigElementStore
								.getConfigElementStore(
										destinationConfigurationElement,
										getCommandContext().getModelManager()),
								getCommandContext().getModelManager()));
				// Link the assign to the new element at the source
				AssignElementCommand.LinkElement sourceLinkElement = new AssignElementCommand.LinkElement(
						sourceIterationElement, getCommandContext()
								.getModelManager());
				sourceLinkElement.setTemplate(logicalChannelTemplate);

				// Get the command and try to assign it
				try {
					actualCmd = AbstractCoreUseCaseFactory.getFactory()
							.getAssignUseCaseFactory()
							.createBaseCommand(sourceLinkElement, nodeMap,
									getCommandContext());
					commandHolder.appendAndExecute(actualCmd);
				} catch (CommandException e) {
					// Assign failures of either kind are rewrapped under the
					// create-and-assign-failed key; other create failures above propagate
					// unchanged.
					processCreateAndAssignFailed(e);
				}
				catch (RuntimeException e) {
					processCreateAndAssignFailed(e);
				}
			}
		}
	}
}
