package com.siemens.fsp.f20.fu20.commands.factory;

import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.ConvertHostElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.PasteElementsCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.datastructures.NetworkConfigurationType;
import com.siemens.fsp.f20.fu20.commands.interfaces.Allocator;
import com.siemens.fsp.f20.fu20.commands.interfaces.HistoryEntriesProvider;
import com.siemens.fsp.f20.fu20.commands.interfaces.ResetNetworkConfigurationService;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Interface for creation of commands that can be used by a CommandProxy implementation.<br>
 * <br>
 * The Java Interface based abstraction of the CoreCommandsFactory offers an easier exchange of the
 * factory implementation by changing one place only.
 */
public interface CoreCommandsFactory
{
	/**
	 * Creates an Allocator implementation that can be used to calculate the addresses of an
	 * uninitialized instance. Metadata boundaries are not ignored.
	 *
	 * @param rootElementsToHandle
	 *            a map relating a {@link ConfigElement} (the roots of the substructure to
	 *            calculate) with the corresponding {@link CommandContext}.
	 * @return the initialized {@link Allocator} strategy.
	 */
	Allocator getAllocator(Map<ConfigElement, CommandContext> rootElementsToHandle);

	/**
	 * Creates an Allocator implementation that can be used to calculate the addresses of an
	 * uninitialized instance. Thereby the metadata boundaries can be specified to be ignored.
	 *
	 * @param rootElementsToHandle
	 *            a map relating a {@link ConfigElement} (the roots of the substructure to
	 *            calculate) with the corresponding {@link CommandContext}.
	 * @param ignoreMetadataBoundaries
	 *            if <code>true</code>, the metadata boundaries will be ignored.
	 * @return the initialized {@link Allocator} implementation.
	 */
	Allocator getAllocator(Map<ConfigElement, CommandContext> rootElementsToHandle, boolean ignoreMetadataBoundaries);

	/**
	 * Creates an (executable) Allocator Command that can be used to calculate some values for an
	 * uninitialized instance.
	 *
	 * @param rootElementsToHandle
	 *            a map relating a {@link ConfigElement} (the roots of the substructure to
	 *            calculate) with the corresponding {@link CommandContext}.
	 * @param templateID
	 *            turn on Allocator functionality to handle TemplateIDs.
	 * @param ipAddress
	 *            turn on Allocator functionality to handle IPAddresses.
	 * @param address
	 *            turn on Allocator functionality to handle Addresses.
	 * @param elementToRequiredAddress
	 *            a map relating a {@link ConfigElement} (the element for which a new address need
	 *            to be allocated) with an Integer representing the required address.
	 * @return the initialized Allocator {@link Command}.
	 */
	Command getAllocatorCommand(Map<ConfigElement, CommandContext> rootElementsToHandle, boolean templateID,
		boolean ipAddress, boolean address, Map<ConfigElement, Integer> elementToRequiredAddress);

	/**
	 * Creates the {@link Command} to assign an element.
	 *
	 * @param assignElement
	 *            the data representing an assignment realized by an element.
	 * @param commandContext
	 *            the commandContext to be used in the performance of the {@link Command}.
	 * @return The {@link Command} representing the assignment.
	 */
	Command getAssignElementCommand(AssignElementCommand.AssignElementMember assignElement, CommandContext commandContext);

	/**
	 * @return the {@link Command} passed 'as it is'.
	 */
	Command getCommonCommand(Command command);

	/**
	 * Creates a compound {@link Command} that can be used to execute several other commands with
	 * one result.
	 *
	 * @param commandsToAdd
	 *            the commands that should be executed by the new compound command.
	 * @param commandContext
	 *            the {@link CommandContext} to use for the new created compound command.
	 * @return the created compound command.
	 */
	Command getCompoundCommand(List<Command> commandsToAdd, CommandContext commandContext);

	/**
	 * Creates a compound {@link Command} that can be used to execute several other commands with
	 * one result.
	 *
	 * @param commandsToAdd
	 *            the commands that should be executed by the new compound command.
	 * @param index
	 *            the index of the command determining the return value after execution, or one of
	 *            the values of {@link ResultIndex}.
	 * @param commandContext
	 *            the {@link CommandContext} to use for the new created compound command.
	 * @return the created compound command.
	 */
	Command getCompoundCommand(List<Command> commandsToAdd, int index, CommandContext commandContext);

	/**
	 * Creates a {@link Command} to convert a host element.
	 *
	 * @param hostElem
	 *            the host {@link ConfigElement} to convert.
	 * @param hostConvertType
	 *            the convert type.
	 * @param commandContext
	 *            the {@link CommandContext} to use for the new created command.
	 * @return the created {@link Command}.
	 */
	Command getConvertHostElementCommand(ConfigElement hostElem, ConvertHostElementCommand.HostConvertType hostConvertType,
		CommandContext commandContext);

	/**
	 * Creates an (executable) Command that can be used to copy elements to a clipboard.
	 *
	 * @param elements
	 *            a Collection of {@link ConfigElement} objects to copy to clipboard.
	 * @param commandContext
	 *            the {@link CommandContext} to use for the new created {@link Command}.
	 * @return the {@link Command}.
	 */
	Command getCopyToClipboardCommand(Collection<ConfigElement> elements, CommandContext commandContext);

	/**
	 * Command to create an element for a given owner.
	 *
	 * @param owner
	 *            the container of the element to create.
	 * @param template
	 *            the instance to use as the element's template.
	 * @param childGroup
	 *            where to store the new element.
	 * @param address
	 *            the address to set.
	 * @param customerText
	 *            the customer text of the new element.
	 * @param panelCreation
	 *            specifies whether a panel (station) is created.
	 * @param initializeElementIDs
	 *            <code>true</code>, when element's unique ID should be initialized.
	 * @param commandContext
	 *            the {@link CommandContext} to use for the new created Command.
	 * @return the {@link Command}.
	 */
	Command getCreateElementCommand(ConfigElement owner, ConfigElement template, ChildGroup childGroup,
		Integer address, String customerText, boolean panelCreation, boolean initializeElementIDs, CommandContext commandContext);

	/**
	 * Returns a Command to create a reference to the given targetElement using the given reference.
	 *
	 * @param item
	 *            the item the reference is created for.
	 * @param sourceElement
	 *            the {@link ConfigElement}.
	 * @param targetElement
	 *            the {@link ConfigElement}.
	 * @param xPath
	 *            the local identifying path to create a defined reference.
	 * @param reference
	 *            the {@link Reference}.
	 * @return the {@link Command}.
	 */
	Command getCreateReferenceCommand(BaseItem item, ConfigElement sourceElement, ConfigElement targetElement, String xPath,
		Reference reference);

	/**
	 * Creates a delete command to delete an element within a feature.
	 *
	 * @param elementUTest
	 *            the element owning the feature.
	 * @param feature
	 *            the feature, in which the element is included.
	 * @param element
	 *            the element to remove from the given feature.
	 * @param explicitDeleteConstraintCheck
	 *            <code>true</code> indicates that an additional delete constraint check has to be
	 *            done. <code>false</code> disables the additional check.
	 * @param commandContext
	 *            the {@link CommandContext} to use for the new created {@link Command}.
	 * @return the delete {@link Command}.
	 */
	Command getDeleteElementCommand(ConfigElement elementUTest, Feature feature, ConfigElement element,
		boolean explicitDeleteConstraintCheck, CommandContext commandContext);

	/**
	 * Creates a delete reference {@link Command} using the given <code>reference</code>. The
	 * <code>sourceElement</code> keeps the reference, the <code>targetElement</code> is to whom the
	 * reference points.
	 *
	 * @param sourceElement
	 *            the {@link ConfigElement} which keeps the reference.
	 * @param targetElement
	 *            the {@link ConfigElement} referenced by the sourceElement.
	 * @param reference
	 *            the reference describing the relationship between the elements.
	 * @return the {@link Command}.
	 */
	Command getDeleteReferenceCommand(ConfigElement sourceElement, ConfigElement targetElement, Reference reference);

	/**
	 * Creates a dirty command for the given root elements.
	 *
	 * @param rootElementsToHandle
	 *            the elements to handle.
	 * @param setLastTimeChanged
	 *            if <code>true</code>, sets the lastTimeChanged value.
	 * @return the {@link Command}.
	 */
	Command getDirtyCommand(Map<ConfigElement, CommandContext> rootElementsToHandle, boolean setLastTimeChanged);

	/**
	 * Creates a {@link Command} that handles the derived customer texts.
	 *
	 * @param rootElementsToHandle
	 *            {@link ConfigElement} to handle.
	 * @param commandToEnhance
	 *            the {@link Command} that will be enhanced by a customerText command.
	 * @return the customer text {@link Command}.
	 */
	Command getCustomerTextCommand(Map<ConfigElement, CommandContext> rootElementsToHandle,
		Command commandToEnhance);

	/**
	 * Creates a {@link Command} that will filter the result of the given create command.
	 *
	 * @param command
	 *            the {@link Command} to be filtered.
	 * @param commandContext
	 *            the {@link CommandContext} to use for the new created {@link Command}.
	 * @return the {@link Command} with filtered result.
	 */
	Command getFilteredCreateElementCommand(Command command, CommandContext commandContext);

	/**
	 * Creates a Formula Command to evaluate a formula on a given configElement.
	 *
	 * @param formulaParent
	 *            the {@link ConfigElement} who contains the formula.
	 * @param formula
	 *            the formula itself.
	 * @param commandContext
	 *            the {@link CommandContext} to use for the new created {@link Command}.
	 * @return the command, which calculates the formula.
	 */
	Command getFormulaCommand(ConfigElement formulaParent, String formula, CommandContext commandContext);

	/**
	 * Creates a {@link Command} that evaluates the hostIDs of the given elements.
	 *
	 * @param rootElementsToHandle
	 *            a map relating a {@link ConfigElement} (the roots of substructure to handle) with
	 *            the corresponding {@link CommandContext}.
	 * @param historyEntriesProvider
	 *            the {@link HistoryEntriesProvider} implementation to use in this Command.
	 * @return the created Command.
	 */
	Command getHostIDCommand(Map<ConfigElement, CommandContext> rootElementsToHandle,
		HistoryEntriesProvider historyEntriesProvider);

	/**
	 * Creates the log command for the given substructure.
	 *
	 * @param rootElementsToHandle
	 *            a map relating a {@link ConfigElement} (the roots of substructure to handle) with
	 *            the corresponding {@link CommandContext}.
	 * @param entriesToLog
	 *            the entries to log.
	 * @param sessionID
	 *            the sessionID.
	 * @param bdvID
	 *            the BDV ID.
	 * @return a {@link LogCommandFactoryResult} used to return both, the {@link Command} and the
	 *         {@link HistoryEntriesProvider}.
	 */
	LogCommandFactoryResult getLogCommand(Map<ConfigElement, CommandContext> rootElementsToHandle,
		List<LogEntry> entriesToLog, String sessionID, String bdvID);

	/**
	 * Creates a {@link Command} that changes the value of the address.
	 *
	 * @param element
	 *            the {@link ConfigElement} to apply this address change to.
	 * @param delta
	 *            the delta in which the address should change.
	 * @param commandContext
	 *            the {@link CommandContext} to use for the new created {@link Command}.
	 * @return the {@link Command}.
	 */
	Command getMoveAddressCommand(ConfigElement element, int delta, CommandContext commandContext);

	/**
	 * Creates an (executable) Command that can be used to <b>move</b> elements to the clipboard.
	 *
	 * @param elements
	 *            a Collection of {@link ConfigElement} objects to move to clipboard.
	 * @param commandContext
	 *            the {@link CommandContext} to use for the new created {@link Command}.
	 * @return the {@link Command}.
	 */
	Command getMoveToClipboardCommand(Collection<ConfigElement> elements, CommandContext commandContext);

	/**
	 * Creates a Network Configuration command
	 *
	 * @param stations
	 *            the stations on which the operation will be executed
	 * @param networkConfigurationType
	 *            the type of the operation
	 * @param networkElement
	 *            the network {@link ConfigElement}, used for hierarchic network configurations
	 * @param commandContext
	 *            the command context
	 * @return the Command, or <code>null</code> if the network configuration is neither flat nor
	 *         hierarchic
	 */
	Command getNetworkConfigurationCommand(Set<ConfigElement> stations,
		NetworkConfigurationType networkConfigurationType, ConfigElement networkElement,
		CommandContext commandContext);

	/**
	 * Creates a command to paste elements.
	 *
	 * @param selectedElements
	 *            element's which are selected.
	 * @param manipulationWay
	 *            the way in which the selected elements should be pasted.
	 * @param elementsToManipulate
	 *            the elements to manipulate.
	 * @param childGroup
	 *            the position where to insert the pasted elements.
	 * @param excludeChildren
	 *            whether the children are excluded.
	 * @param referencesToResolve
	 *            a map of {@link Reference}s to resolve.
	 * @param commandContext
	 *            the commandContext to use for the command.
	 * @param pasteOptions
	 *            set of options, which the paste command needs to be executed with.
	 * @return the created Command (inside a strategy).
	 */
	Command getPasteElementsCommand(Collection<ConfigElement> selectedElements, PasteElementsCommand.ManipulationWay manipulationWay,
		Collection<ConfigElement> elementsToManipulate, ChildGroup childGroup, boolean excludeChildren,
		Map<ConfigElement, Map<Reference, Set<ConfigElement>>> referencesToResolve, CommandContext commandContext,
		PasteElementsCommand.PasteOptions... pasteOptions);

	/**
	 * Replaces an elementToReplace structure by a new element using the template.
	 *
	 * @param elementToReplace
	 *            {@link ConfigElement} that should be replaced.
	 * @param template
	 *            the element to be used for replacing.
	 * @param commandContext
	 *            the {@link CommandContext} to use for the new created {@link Command}.
	 * @return the Command.
	 */
	Command getReplaceElementCommand(ConfigElement elementToReplace, ConfigElement template,
		CommandContext commandContext);

	/**
	 * Creates a command that resets the network configuration data of a subnet.
	 *
	 * @param subnet
	 *            the subnet from where the network configuration data shall be reset.
	 * @param commandContext
	 *            the command context.
	 * @return the Command.
	 */
	Command getResetNetworkConfigurationCommand(ConfigElement subnet, CommandContext commandContext);

	/**
	 * Creates a service that resets the network configuration data.
	 *
	 * @param modelManager
	 *            the modelManager to be used.
	 * @param root
	 *            the root element.
	 * @return the {@link ResetNetworkConfigurationService}.
	 */
	ResetNetworkConfigurationService getResetNetworkConfigurationService(ModelManager modelManager,
		ConfigElement root);

	/**
	 * Creates a compound command of the transparent commands of the given substructure, without IP
	 * address allocation.
	 *
	 * @param rootElementsToHandle
	 *            a map relating a {@link ConfigElement} (the roots of substructure to handle) with
	 *            the corresponding {@link CommandContext}.
	 * @param entriesToLog
	 *            the entries to log.
	 * @param sessionID
	 *            the sessionID.
	 * @param bdvID
	 *            the BDV ID.
	 * @param lastTimeChanged
	 *            if <code>true</code>, sets the lastTimeChanged value.
	 * @return the compound {@link Command}.
	 */
	Command getServiceLogCommand(Map<ConfigElement, CommandContext> rootElementsToHandle,
		List<LogEntry> entriesToLog, String sessionID, String bdvID, boolean lastTimeChanged);

	/**
	 * Creates the {@link Command} to unassign an element from a given element.
	 *
	 * @param sourceElement
	 *            the container of the elements referenced through the given reference.
	 * @param reference
	 *            the {@link Reference} used to assign the element.
	 * @param targetElement
	 *            the element that shall be unassigned.
	 * @param commandContext
	 *            the commandContext to be used in the performance of the {@link Command}.
	 * @return The {@link Command} representing the unassignment.
	 */
	Command getUnassignElementCommand(ConfigElement sourceElement, Reference reference,
		ConfigElement targetElement, CommandContext commandContext);

	/**
	 * Holds the {@link Command} and the {@link HistoryEntriesProvider} returned by
	 * {@link CoreCommandsFactory#getLogCommand(Map, List, String, String)}.
	 */
	public final class LogCommandFactoryResult {
		/**
		 * Both fields are set once in the constructor and never reassigned, so the result is
		 * effectively immutable after construction.
		 */
		private Command _command = null;
		private HistoryEntriesProvider _historyEntriesProvider = null;

		/**
		 * Constructs a constant {@link LogCommandFactoryResult}.
		 *
		 * @param historyEntriesProvider
		 *            the historyEntriesProvider
		 * @param command
		 *            the command
		 */
		public LogCommandFactoryResult(HistoryEntriesProvider historyEntriesProvider, Command command) {
			// Both arguments are required; a null provider or command fails here with an assertion
			// instead of surfacing later when a caller dereferences the getters.
			Assert.isNotNull(historyEntriesProvider);
			Assert.isNotNull(command);

			// Assignment happens only after both assertions pass, so a half-filled result can
			// never be created.
			_historyEntriesProvider = historyEntriesProvider;
			_command = command;
		}

		/**
		 * @return the {@link Command}.
		 */
		public final Command getCommand() {
			// Never null, because the constructor rejects a null command.
			return _command;
		}

		/**
		 * @return the {@link HistoryEntriesProvider}.
		 */
		public final HistoryEntriesProvider getHistoryEntriesProvider() {
			// Never null, because the constructor rejects a null provider.
			return _historyEntriesProvider;
		}
	}

	/**
	 * Special values for the index argument of the indexed compound command factory, placed at the
	 * extreme ends of the int range so they cannot collide with a real list position.
	 */
	public interface ResultIndex
	{
		/**
		 * Integer.MIN_VALUE, a negative sentinel outside any valid list index.
		 */
		int LAST_COMMAND_ALL = Integer.MIN_VALUE;
		/**
		 * Integer.MAX_VALUE, a sentinel no real list of commands can reach as an index.
		 */
		int MERGE_COMMAND_ALL = Integer.MAX_VALUE;
	}
}
