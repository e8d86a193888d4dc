/*
 * Builds each command of the core command set by constructing the concrete command, applying the
 * caller's arguments through setters, and usually wrapping it in either a CommandStrategyDirect or
 * a CommandStrategyDelegation before returning it as an EMF Command. A few methods return the raw
 * object instead, because the caller needs an Allocator or a ResetNetworkConfigurationService
 * rather than a Command. The compound helpers copy the caller's list into a BaseCompoundCommand
 * and return its unwrap() result. getServiceLogCommand reuses the compound helper through
 * AbstractCoreCommandsFactory, which hands back this same singleton. The only shared state is the
 * lazily created singleton held in a static field.
 */
package com.siemens.fsp.f20.fu20.commands.factory;

import com.siemens.fsp.f20.fu20.commands.core.AllocatorCommand;
import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.ConvertHostElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.CopyToClipboardCommand;
import com.siemens.fsp.f20.fu20.commands.core.CreateElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.CreateReferenceCommand;
import com.siemens.fsp.f20.fu20.commands.core.DeleteElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.DeleteReferenceCommand;
import com.siemens.fsp.f20.fu20.commands.core.DerivedCustomerTextCommand;
import com.siemens.fsp.f20.fu20.commands.core.DirtyCommand;
import com.siemens.fsp.f20.fu20.commands.core.FormulaCommand;
import com.siemens.fsp.f20.fu20.commands.core.HierarchicNetworkConfigurationCommand;
import com.siemens.fsp.f20.fu20.commands.core.HostIDCommand;
import com.siemens.fsp.f20.fu20.commands.core.LogCommand;
import com.siemens.fsp.f20.fu20.commands.core.MoveAddressCommand;
import com.siemens.fsp.f20.fu20.commands.core.MoveToClipboardCommand;
import com.siemens.fsp.f20.fu20.commands.core.NetworkConfigurationCommand;
import com.siemens.fsp.f20.fu20.commands.core.PasteElementsCommand;
import com.siemens.fsp.f20.fu20.commands.core.ReplaceElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.ResetNetworkConfigurationCommand;
import com.siemens.fsp.f20.fu20.commands.core.UnassignElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.base.BaseCompoundCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.datastructures.NetworkConfigurationType;
import com.siemens.fsp.f20.fu20.commands.filters.CreateCommandResultFilter;
import com.siemens.fsp.f20.fu20.commands.interfaces.Allocator;
import com.siemens.fsp.f20.fu20.commands.interfaces.HistoryEntriesProvider;
import com.siemens.fsp.f20.fu20.commands.interfaces.ResetNetworkConfigurationService;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.commands.utils.NetworkConfigurationUtils;
import com.siemens.fsp.f20.fu20.commands.utils.TransparentCommandProperties;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDelegation;
import com.siemens.fsp.f20.fu20.core.commands.strategies.CommandStrategyDirect;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Implementation of the singleton CoreCommandsFactory and interface {@link Command} creation.<br>
 * <br>
 * This instance of the factory will offer Commands, that can be used by CommandProxy
 * implementations.
 */
public final class CoreCommandsFactoryImpl implements CoreCommandsFactory
{
	/**
	 * Holds the singleton; it stays null until the first getInstance call creates it.
	 */
	private static CoreCommandsFactory _commandsFactory = null;

	/**
	 * @return the only instance of the CoreCommandsFactory implementation.
	 */
	public static CoreCommandsFactory getInstance() {
		// The first call creates the instance, and every later call returns that same object, so
		// callers never construct the factory themselves.
		if (_commandsFactory == null) {
			_commandsFactory = new CoreCommandsFactoryImpl();
		}

		return _commandsFactory;
	}

	/**
	 * The constructor is private, so getInstance is the only way to obtain the factory.
	 */
	private CoreCommandsFactoryImpl() {
		super();
	}

	@Override
	public Allocator getAllocator(Map<ConfigElement, CommandContext> rootElementsToHandle) {
		// Metadata boundaries are respected by default, because this passes false for
		// ignoreMetadataBoundaries.
		return getAllocator(rootElementsToHandle, false);
	}

	@Override
	public Allocator getAllocator(Map<ConfigElement, CommandContext> rootElementsToHandle,
		boolean ignoreMetadataBoundaries)
	{
		// Only address allocation is enabled here; template ID and IP address allocation are off.
		// The AllocatorCommand is returned unwrapped, because callers use it through the Allocator
		// interface rather than executing it as a strategy.
		AllocatorCommand allocatorCommand = createAllocatorCommand(rootElementsToHandle, false, false, true);

		allocatorCommand.setIgnoreMetadataBoundaries(ignoreMetadataBoundaries);

		return allocatorCommand;
	}

	@Override
	public Command getAllocatorCommand(Map<ConfigElement, CommandContext> rootElementsToHandle,
		boolean templateIDAllocation, boolean ipAddressAllocation, boolean addressAllocation,
		Map<ConfigElement, Integer> elementToRequiredAddress)
	{
		// Unlike getAllocator, the caller picks each allocation kind, and the result is wrapped in
		// a direct strategy so it can be executed as a Command.
		final AllocatorCommand allocator = createAllocatorCommand(rootElementsToHandle, templateIDAllocation,
			ipAddressAllocation, addressAllocation);

		// The map of required addresses is set after construction, and it can only be supplied
		// through this method, not through getAllocator.
		allocator.setElementToRequiredAddress(elementToRequiredAddress);

		return new CommandStrategyDirect(allocator);
	}

	@Override
	public Command getAssignElementCommand(AssignElementCommand.AssignElementMember assignElement, CommandContext commandContext) {
		final AssignElementCommand command = new AssignElementCommand(assignElement, commandContext);

		return new CommandStrategyDelegation(command);
	}

	@Override
	public Command getCommonCommand(Command command) {
		// The same instance is returned with no wrapping or copying.
		return command;
	}

	@Override
	public Command getCompoundCommand(List<Command> commandsToAdd, CommandContext commandContext) {
		// A null list fails the assertion at once instead of failing later inside the compound
		// command.
		Assert.isNotNull(commandsToAdd);

		// The list is copied defensively, so adding to or removing from the caller's list
		// afterwards does not change the commands in the compound.
		final List<Command> copy = new ArrayList<Command>(commandsToAdd);
		final BaseCompoundCommand command = new BaseCompoundCommand(copy);

		command.setCommandContext(commandContext);

		// Callers receive the result of unwrap(), not necessarily the BaseCompoundCommand object
		// itself.
		return command.unwrap();
	}

	@Override
	public Command getCompoundCommand(List<Command> commandsToAdd, int index, CommandContext commandContext) {
		Assert.isNotNull(commandsToAdd);

		final List<Command> copy = new ArrayList<Command>(commandsToAdd);
		// The index chooses which command supplies the result. ResultIndex.LAST_COMMAND_ALL is
		// Integer.MIN_VALUE and MERGE_COMMAND_ALL is Integer.MAX_VALUE, so these values cannot
		// clash with a real list position.
		final BaseCompoundCommand command = new BaseCompoundCommand(index, copy);

		command.setCommandContext(commandContext);

		return command.unwrap();
	}

	@Override
	public Command getConvertHostElementCommand(ConfigElement hostElem,
		ConvertHostElementCommand.HostConvertType convertType, CommandContext commandContext)
	{
		final ConvertHostElementCommand command = new ConvertHostElementCommand(hostElem, convertType, commandContext);

		return new CommandStrategyDelegation(command);
	}

	@Override
	public Command getCopyToClipboardCommand(Collection<ConfigElement> elements, CommandContext commandContext) {
		final CopyToClipboardCommand command = new CopyToClipboardCommand(elements, commandContext);

		return new CommandStrategyDirect(command);
	}

	@Override
	public Command getCreateElementCommand(ConfigElement owner, ConfigElement template, ChildGroup childGroup,
		Integer address, String customerText, boolean stationCreation, boolean initializeElementIDs, CommandContext commandContext)
	{
		// Owner, template and context go to the constructor, and every other option is applied
		// through setters before wrapping. The stationCreation flag is passed on as the
		// panel-creation setting.
		final CreateElementCommand command = new CreateElementCommand(owner, template, commandContext);

		command.setChildGroup(childGroup);
		command.setCustomerText(customerText);
		command.setPanelCreation(stationCreation);
		command.setAddress(address);
		command.setInitializeElementIDs(initializeElementIDs);

		return new CommandStrategyDelegation(command);
	}

	@Override
	public Command getCreateReferenceCommand(BaseItem item, ConfigElement sourceElement,
		ConfigElement destinationElement, String xPath, Reference reference)
	{
		final CreateReferenceCommand command = new CreateReferenceCommand(item, sourceElement,
			destinationElement, xPath, reference);

		// Reference creation takes no CommandContext and is wrapped in a direct strategy, unlike
		// element creation.
		return new CommandStrategyDirect(command);
	}

	@Override
	public Command getDeleteElementCommand(ConfigElement owner, Feature feature, ConfigElement elementUTest,
		boolean requiresConstraintCheck, CommandContext commandContext)
	{
		// The first argument is the owning element and the third is the element removed from the
		// feature. The explicit constraint check is off unless the caller passes true.
		final DeleteElementCommand command = new DeleteElementCommand(owner, feature, elementUTest, commandContext);

		command.setUseExplicitDeleteConstraintCheck(requiresConstraintCheck);

		return new CommandStrategyDelegation(command);
	}

	@Override
	public Command getDeleteReferenceCommand(ConfigElement sourceElement, ConfigElement destinationElement,
		Reference reference)
	{
		// The reference is described by source, destination and Reference alone, so no
		// CommandContext is involved.
		DeleteReferenceCommand command = new DeleteReferenceCommand(sourceElement, destinationElement, reference);

		return new CommandStrategyDirect(command);
	}

	@Override
	public Command getDirtyCommand(Map<ConfigElement, CommandContext> rootElementsToHandle,
		boolean setLastTimeChanged)
	{
		// All root elements share one DirtyCommand, and setLastTimeChanged decides whether the
		// lastTimeChanged value is also set.
		final DirtyCommand command = new DirtyCommand(rootElementsToHandle, setLastTimeChanged);

		return new CommandStrategyDirect(command);
	}

	@Override
	public Command getCustomerTextCommand(Map<ConfigElement, CommandContext> rootElementsToHandle, Command commandToEnhance)
	{
		// The given command is handed to the DerivedCustomerTextCommand to be enhanced, and the
		// combination is wrapped in one direct strategy.
		final DerivedCustomerTextCommand command = new DerivedCustomerTextCommand(rootElementsToHandle, commandToEnhance);

		return new CommandStrategyDirect(command);
	}

	@Override
	public Command getFilteredCreateElementCommand(Command command, CommandContext commandContext) {
		// The command is asserted non-null here and again in getCreateCommandResultFilter, so a
		// null argument fails before any filter is built.
		Assert.isNotNull(command);

		return getCreateCommandResultFilter(command, commandContext);
	}

	@Override
	public Command getFormulaCommand(ConfigElement formulaParent, String formula, CommandContext commandContext) {
		final FormulaCommand command = new FormulaCommand(formulaParent, formula, commandContext);

		return new CommandStrategyDelegation(command);
	}

	@Override
	public Command getHostIDCommand(Map<ConfigElement, CommandContext> rootElementsToHandle,
		HistoryEntriesProvider historyEntriesProvider)
	{
		// The history entries provider is usually the one obtained from getLogCommand, which lets
		// the host ID command work with the entries that the log command provides.
		final HostIDCommand command = new HostIDCommand(rootElementsToHandle, historyEntriesProvider);

		return new CommandStrategyDirect(command);
	}

	@Override
	public LogCommandFactoryResult getLogCommand(Map<ConfigElement, CommandContext> rootElementsToHandle,
		List<LogEntry> entriesToLog, String sessionID, String bdvID)
	{
		// One LogCommand covers all root elements together with the given log entries, session ID
		// and BDV ID.
		final LogCommand command = new LogCommand(rootElementsToHandle, entriesToLog, sessionID, bdvID);
		final Command strategy = new CommandStrategyDirect(command);

		// the log command itself serves as the history entries provider
		return new LogCommandFactoryResult(command, strategy);
	}

	@Override
	public Command getMoveAddressCommand(ConfigElement element, int delta, CommandContext commandContext) {
		// A negative delta gives a lower address and a positive delta a higher one. For example, a
		// delta of 0 still produces a command object.
		final MoveAddressCommand command = new MoveAddressCommand(element, delta, commandContext);

		return new CommandStrategyDelegation(command);
	}

	@Override
	public Command getMoveToClipboardCommand(Collection<ConfigElement> elements, CommandContext commandContext) {
		final MoveToClipboardCommand command = new MoveToClipboardCommand(elements, commandContext);

		return new CommandStrategyDirect(command);
	}

	@Override
	public Command getNetworkConfigurationCommand(Set<ConfigElement> stations,
		NetworkConfigurationType networkConfigurationType, ConfigElement networkElement, CommandContext commandContext)
	{
		Command strategy = null;

		// The configuration metadata is read only from the first station the set's iterator
		// returns, so all stations are expected to share the same metadata. A null or empty set
		// yields null metadata.
		final ConfigMetadata configurationMetadata =
				(stations == null) || stations.isEmpty() ? null : stations.iterator().next().getConfigMetadata();

		// Null metadata takes the flat branch. For example, an empty station set produces a
		// NetworkConfigurationCommand with an empty set. Flat is also checked before hierarchic,
		// so metadata matching both is treated as flat.
		if ((configurationMetadata == null)
				|| NetworkConfigurationUtils.isFlatNetworkConfiguration(configurationMetadata)) {
			final NetworkConfigurationCommand command =
					new NetworkConfigurationCommand(stations, networkConfigurationType, commandContext);

			strategy = new CommandStrategyDelegation(command);
		} else if (NetworkConfigurationUtils.isHierarchicNetworkConfiguration(configurationMetadata)) {
			// Only the hierarchic variant receives networkElement, and the flat command ignores
			// it.
			final HierarchicNetworkConfigurationCommand command =
					new HierarchicNetworkConfigurationCommand(stations, networkConfigurationType, networkElement,
						commandContext);

			strategy = new CommandStrategyDelegation(command);
		}

		// This is still null when the metadata is neither flat nor hierarchic, so callers must
		// check for null before executing.
		return strategy;
	}

	@Override
	public Command getPasteElementsCommand(Collection<ConfigElement> selectedElements, PasteElementsCommand.ManipulationWay manipulationWay,
		Collection<ConfigElement> elementsToManipulate, ChildGroup childGroup, boolean excludeChildren,
		Map<ConfigElement, Map<Reference, Set<ConfigElement>>> referencesToResolve, CommandContext commandContext, PasteElementsCommand.PasteOptions... pasteOptions)
	{
		final PasteElementsCommand command =
				new PasteElementsCommand(selectedElements, manipulationWay, elementsToManipulate, childGroup,
					excludeChildren, referencesToResolve, commandContext);

		// The varargs options are applied after construction. With no options passed, an empty
		// array is set.
		command.setPasteOptions(pasteOptions);

		return new CommandStrategyDelegation(command);
	}

	@Override
	public Command getReplaceElementCommand(ConfigElement elementToReplace, ConfigElement template,
		CommandContext commandContext)
	{
		final ReplaceElementCommand command = new ReplaceElementCommand(elementToReplace, template, commandContext);

		return new CommandStrategyDelegation(command);
	}

	@Override
	public Command getResetNetworkConfigurationCommand(ConfigElement subnet, CommandContext commandContext) {
		// The no-argument constructor is used, so the subnet and context must be set through
		// setters before the command is wrapped.
		final ResetNetworkConfigurationCommand command =
				new ResetNetworkConfigurationCommand();

		command.setSubnet(subnet);
		command.setCommandContext(commandContext);

		return new CommandStrategyDelegation(command);
	}

	@Override
	public ResetNetworkConfigurationService getResetNetworkConfigurationService(ModelManager modelManager,
		ConfigElement root)
	{
		// The same command class serves as the service. Here it is configured with a model manager
		// and root element instead of a subnet and context, and it is returned unwrapped.
		final ResetNetworkConfigurationCommand command = new ResetNetworkConfigurationCommand();

		command.setModelManager(modelManager);
		command.setRootElement(root);

		return command;
	}

	@Override
	public Command getServiceLogCommand(Map<ConfigElement, CommandContext> rootElementsToHandle,
		List<LogEntry> entriesToLog, String sessionID, String bdvID,
		boolean lastTimeChanged)
	{
		/*
		 * Properties for the transparent commands, without IP address allocation:
		 */
		final TransparentCommandProperties commandProperties = new TransparentCommandProperties();

		// IP address allocation is switched off for the service log, while lastTimeChanged follows
		// the caller.
		commandProperties.setIPAddressAllocation(false);
		commandProperties.setLastTimeChanged(lastTimeChanged);
		// An empty map means no element requests a specific address.
		commandProperties.setElementToRequiredAddress(Collections.<ConfigElement,Integer>emptyMap());

		/*
		 * Create the transparent commands for all the elements to handle:
		 */
		final List<Command> transparentLogCommands = new ArrayList<Command>(
			CommandUtils.getTransparentCommands(rootElementsToHandle,
				null,
				entriesToLog,
				sessionID,
				bdvID,
				false,
				commandProperties));

		/*
		 * Combine the transparent commands into one compound command:
		 */
		final Command mapLogCommand = AbstractCoreCommandsFactory.getFactory()
			.getCompoundCommand(transparentLogCommands, null);

		return mapLogCommand;
	}

	@Override
	public Command getUnassignElementCommand(ConfigElement sourceElement, Reference reference,
		ConfigElement destinationElement, CommandContext commandContext)
	{
		final UnassignElementCommand command = new UnassignElementCommand(sourceElement, reference, destinationElement, commandContext);

		return new CommandStrategyDelegation(command);
	}

	private AllocatorCommand createAllocatorCommand(Map<ConfigElement, CommandContext> rootElementsToHandle,
		boolean templateIDAllocation, boolean ipAddressAllocation, boolean addressAllocation)
	{
		// The root map is passed to the AllocatorCommand, and the three allocation flags are
		// applied one by one. Both public allocator methods share this helper, so the flags must
		// be set here and nowhere else.
		final AllocatorCommand command = new AllocatorCommand(rootElementsToHandle);

		command.setTemplateIDAllocation(templateIDAllocation);
		command.setIPAddressAllocation(ipAddressAllocation);
		command.setAddressAllocation(addressAllocation);

		return command;
	}

	private CreateCommandResultFilter getCreateCommandResultFilter(Command command, CommandContext commandContext) {
		Assert.isNotNull(command);

		// The filter wraps the given command together with the context, and is returned as a plain
		// Command by getFilteredCreateElementCommand.
		return new CreateCommandResultFilter(command, commandContext);
	}
}
