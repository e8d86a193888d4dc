package com.siemens.fsp.f20.fu20.commands.utils;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.CoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.commands.utils.CoreCommandUtils;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.utils.ModelAdapterMonitor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.AdapterControl;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * CommandUtils provides utility methods for Commands.
 * 
 */
public final class CommandUtils {

    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), CommandUtils.class);

    /**
     * Hide the default constructor to prevent the instantiation of this class.
     */
    private CommandUtils() {
    }

    /**
     * Dispose the given command.
     * 
     * @param command
     *            Command to dispose
     */
    public static void disposeCommand(Command command) {
        try {
            if (command != null) {
                command.dispose();
            }
        } catch (RuntimeException runtimeException) {
            LOGGER.trace(".disposeCommand: >><<", runtimeException); //$NON-NLS-1$
        }
    }

    /**
     * Executes the given command within the given session.
     * <p>
     * NOTE: Any exception thrown by Core Commands will be handled and published with the Command Exception facility at
     * TRACE level, the command will be un-done (if possible) and disposed.
     * <p>
     * 
     * @param command
     * @param rootElements
     */
    public static void executeCommand(Command command, Collection<ConfigElement> rootElements) {
        executeCommand(command, rootElements, true);
    }

    /**
     * Executes the given command within the given session.
     * <p>
     * NOTE: Any exception thrown by Core Commands will be handled and published with the Command Exception facility at
     * TRACE level, the command will be un-done (if possible) and disposed.
     * <p>
     * 
     * @param command
     * @param rootElements
     * @param controlNotificationProcessing
     *            {@code True} to control notification processing of the given root elements during the processing of
     *            the given command. {@code False} otherwise.
     */
    public static void executeCommand(Command command, Collection<ConfigElement> rootElements,
            boolean controlNotificationProcessing) {
        Collection<AdapterControl> adapterControls = null;
        if (controlNotificationProcessing) {
            // Notification processing is suspended for the root elements while the command runs
            // and resumed below even when execution failed, because the exception is caught rather
            // than rethrown.
            adapterControls = ModelAdapterMonitor.startProcessing(rootElements);
        }
        try {
            // A null command or one that cannot execute is skipped silently; nothing is logged and
            // no exception is raised.
            if ((command != null) && (command.canExecute())) {
                command.execute();
            }
        } catch (RuntimeException runtimeException) {
            // The failure is only traced, never rethrown, so callers cannot tell from this method
            // whether the command succeeded.
            CommandException commandException = CoreCommandUtils.getCommandException(runtimeException);
            LOGGER.trace(".executeCommand", commandException); //$NON-NLS-1$

            // Undo comes before dispose, since a disposed command can no longer be undone; both
            // steps swallow their own runtime exceptions.
            undoCommand(command);
            disposeCommand(command);
        }
        if (controlNotificationProcessing) {
            ModelAdapterMonitor.endProcessing(adapterControls);
            // adapterControls is non-null here because it was assigned under the same flag above;
            // the assertion documents that rule.
            CommonUtils.assertIsNotNull(adapterControls).clear();
        }
    }

    /**
     * Provide a {@link java.util.List} containing the {@link org.eclipse.emf.common.command.Command}s that need to be
     * executed transparently.
     * 
     * @param originalCommand
     *            The {@link org.eclipse.emf.common.command.Command} to process.
     * @param entriesToLog
     *            The {@link java.util.List} of {@link LogEntry} relevant for log command.
     * @param loggingSessionID
     *            The session ID used to name the log extension.
     * @param allocationTemplateIDAllocation
     *            Whether allocation template ID allocation is to be done.
     * @param loggingBDVID
     *            The BDV ID to be used in the session log.
     * @param rootElementsToHandle
     *            collection of elements to handle
     * @param properties
     *            properties for execution
     * @return the list
     */
    public static final List<Command> getTransparentCommands(Map<ConfigElement, CommandContext> rootElementsToHandle,
            Command originalCommand, List<LogEntry> entriesToLog, String loggingSessionID, String loggingBDVID,
            boolean allocationTemplateIDAllocation, TransparentCommandProperties properties) {

        // The order of this list is the execution order: log, allocation, host ID, optional
        // customer text, then dirty marking.
        List<Command> transparentCommands = new ArrayList<Command>();

        // Crack data
        boolean setAddressAlocation = properties.isAddressAllocation();
        boolean setIPAddressAllocation = properties.isIPAddressAllocation();
        boolean setLastTimeChanged = properties.isSetLastTimeChanged();
        Map<ConfigElement, Integer> elementToRequiredAddress = properties.getElementToRequiredAddress();

        // Log command

        // Remember log factory result so that HostIDCommand can be based on the
        // result associated with the LogCommand creation.
        CoreCommandsFactory.LogCommandFactoryResult logCommandFactoryResult = AbstractCoreCommandsFactory.getFactory()
                .getLogCommand(rootElementsToHandle, entriesToLog, loggingSessionID, loggingBDVID);
        // The log result is kept rather than only its command because the host ID command below
        // reads history entries from it.
        transparentCommands.add(logCommandFactoryResult.getCommand());

        // Allocation commands
        Command allocatorCommand = AbstractCoreCommandsFactory.getFactory().getAllocatorCommand(rootElementsToHandle,
                allocationTemplateIDAllocation, setIPAddressAllocation, setAddressAlocation, elementToRequiredAddress);
        transparentCommands.add(allocatorCommand);

        // Host ID command
        // Must be constructed AFTER the allocator command so that the sub commands are created in the correct order.
        Command hostIDCommand = AbstractCoreCommandsFactory.getFactory().getHostIDCommand(rootElementsToHandle,
                logCommandFactoryResult.getHistoryEntriesProvider());
        // The host ID command must be created after the allocator command so its sub commands are
        // created in the right order.
        transparentCommands.add(hostIDCommand);

        // Customer Text command
        if (originalCommand != null) {
            Command customerTextCommand = AbstractCoreCommandsFactory.getFactory().getCustomerTextCommand(rootElementsToHandle,
                    originalCommand);
            transparentCommands.add(customerTextCommand);
        }

        // Dirty command
        // Always add this command
        Command dirtyCommand = AbstractCoreCommandsFactory.getFactory().getDirtyCommand(rootElementsToHandle,
                setLastTimeChanged);
        transparentCommands.add(dirtyCommand);

        return transparentCommands;
    }

    /**
     * Checks, whether the specified reference, if instantiated between the source element and the destination element,
     * would comply with the respective constraints or not.
     * 
     * @param sourceElement
     *            the source element, holding the reference to check
     * @param reference
     *            the reference to check
     * @param destinationElement
     *            the destination element the source element is linked (via opposite reference)
     * @param parentHelper
     *            element to serve as a pivot to path. Usually this is the parent. For cut parentHelper is destination
     *            element' parent.
     * @param destinationParentHelper
     *            element to serve as a pivot to destination path. Usually this is the destination element's parent. For
     *            cut parentHelper is destination element destinationParentHelper.
     * @param move
     *            for cut is true.
     * @param constraints
     *            the Constraints to get the scope of the reference to check
     * 
     * @return returns, whether the source element and the destination element holding the reference are considered as
     *         related on type level, which means they are located in an identical scope as compliance of a
     *         conditional-composite instantiates the same relations
     */
    public static boolean isReferenceScopeValid(ConfigElement sourceElement, Reference reference,
            ConfigElement destinationElement, ConfigElement parentHelper, ConfigElement destinationParentHelper, boolean move,
            Constraints constraints) {
        // Only these three arguments are asserted; constraints and both helpers may be null, and a
        // null constraints would fail when the scope is looked up.
        Assert.isNotNull(sourceElement);
        Assert.isNotNull(reference);
        Assert.isNotNull(destinationElement);

        // get the scope for this reference
        Reference eomReference = sourceElement.getElementType().getReference(reference.getName());
        String scope = null;
        // The scope is taken from the primary side of the reference: the source reference itself
        // if primary, otherwise the opposite reference on the destination.
        if (eomReference.isPrimary()) {
            scope = constraints.getConstraintsValueProvider().getScope(sourceElement, eomReference).getTypeName();
        } else {
            scope = constraints.getConstraintsValueProvider()
                    .getScope(destinationElement, destinationElement.getElementType().getReference(reference.getOppositeName()))
                    .getTypeName();
        }

        // prepare the list of valid scopes (there can be many, because
        // conditional composite delivers also types through non-containment
        // references)

        Set<ConfigElement> sourceParents = new HashSet<ConfigElement>();

        // traversal of all parent elements from source
        ConfigElement examinedElement = sourceElement;
        // For a non-move with a helper, the source itself counts as a parent but its own ancestors
        // do not; the walk continues from the helper instead.
        if (parentHelper != null && !move) {
            sourceParents.add(sourceElement);
            examinedElement = parentHelper;
        }

        while (examinedElement != null) {
            sourceParents.add(examinedElement);
            examinedElement = examinedElement.getParent();
        }
        // For a move the source keeps its current ancestors and additionally gains those of the
        // helper, so both old and new locations are accepted.
        if (move) {
            // traversal of all parent elements from the parent helper
            examinedElement = parentHelper;
            while (examinedElement != null) {
                sourceParents.add(examinedElement);
                examinedElement = examinedElement.getParent();
            }

        }
        Set<String> validScopeNames = new HashSet<String>();
        // traversal of all parent elements and connected elements from target
        prepareValidScopeNamesList(validScopeNames, destinationElement, sourceParents);
        // The destination helper is walked as well, so ancestors of the destination's intended
        // parent are also tried as scopes.
        prepareValidScopeNamesList(validScopeNames, destinationParentHelper, sourceParents);

        // both elements located below an application template container are accepted regardless of scope
        boolean referenceInAPT = sourceElement.getAncestor("ApplicationTemplateContainerElem") != null
                && destinationElement.getAncestor("ApplicationTemplateContainerElem") != null;

        // Elements both inside an application template container are accepted even if the scope
        // does not match.
        if (!validScopeNames.contains(scope) && !referenceInAPT) {
            return false;
        } 
        return true;

    }

    /**
     * Prepares the Valid Scope Names List.
     * 
     * @param validScopeNames
     *            the valid scope names
     * @param destinationElement
     *            the Destination Element
     * @param sourceParents
     *            the source Parents
     */
    private static void prepareValidScopeNamesList(Set<String> validScopeNames, ConfigElement destinationElement,
            Set<ConfigElement> sourceParents) {
        ConfigElement examinedElement = destinationElement;
        while (examinedElement != null) {
            // Only ancestors of the destination that are also ancestors of the source qualify, and
            // each contributes its type name, every supertype name and every implemented interface
            // name, so a scope declared with a general type still matches.
            if (sourceParents.contains(examinedElement)) {
                // if examined element is the the same or lower than source
                validScopeNames.add(examinedElement.getElementType().getTypeName());
                for (Iterator<EOIType> superTypesIterator = examinedElement.getElementType().getAllSuperTypes().iterator(); superTypesIterator
                        .hasNext();) {
                    validScopeNames.add(superTypesIterator.next().getTypeName());
                }
                for (Iterator<InterfaceType> implementsIterator = examinedElement.getElementType().getAllImplements()
                        .iterator(); implementsIterator.hasNext();) {
                    validScopeNames.add(implementsIterator.next().getTypeName());
                }
            }
            examinedElement = examinedElement.getParent();
        }
    }

    /**
     * Checks, whether the specified {@link Reference} of the specified {@link ConfigElement} is set accordingly to its
     * lower bound.
     * 
     * @param element
     *            the element, offering the reference to check
     * @param reference
     *            the {@link Reference} to check
     * 
     * @return returns, whether the specified {@link Reference} of the specified {@link ConfigElement} is set
     *         accordingly to its lower bound
     */
    public static boolean isReferenceStateValid(ConfigElement element, Reference reference) {
        Object value = element.get(reference.getName());
        int assignedElementsSize = 0;
        if (value != null) {
            // A many reference counts its collection entries, a single reference counts 1 when
            // set; for example lower bound 2 with a list of 1 element is invalid, while lower
            // bound 0 is always met.
            assignedElementsSize = reference.isMany() ? ((Collection<?>) value).size() : 1;
        }
        if (assignedElementsSize >= reference.getLowerBound()) {
            return true;
        }
        return false;

    }

    /**
     * Undo the given command.
     * 
     * @param command
     *            Command to undo
     */
    public static void undoCommand(Command command) {
        try {
            if ((command != null) && (command.canUndo())) {
                command.undo();
            }
        } catch (RuntimeException runtimeException) {
            LOGGER.trace(".undoCommand: >><<", runtimeException); //$NON-NLS-1$
        }
    }
}
