/*
 * Builds an undoable EMF command for a drag-and-drop of configuration elements, either as a copy
 * or as a move into a child group of the destination elements. The constructor validates and
 * stores the inputs, and setCommandContext must then supply the context. getCommand checks every
 * source element against proxy and copy/cut constraints, makes copies when copying, and hands the
 * result to the factory's paste command. That paste command is executed inside a CommandHolder and
 * wrapped into a compound command; if it fails, the executed part is undone before the exception
 * propagates.
 */
package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.core.PasteElementsCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.DragAndDropUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.configtemplates.utils.CreateElementHelper;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.Command;

/**
 * Handles the paste operation
 * 
 * @see PasteElementsCommand
 */
public class DragAndDropUseCaseCommand extends CommandDelegationDataImpl {

    /**
     * Only set through setCommandContext, not by the constructor; getCommand reads constraints,
     * the model manager and the resource manager from it, so it must be set before getCommand
     * runs.
     */
    private CommandContext          _commandContext     = null;
    private boolean                 _copy;
    private Collection<ConfigElement>         _destinationElements = null;
    private boolean                 _excludeChildren;
    private ChildGroup              _childGroup         = null;
    private Collection<ConfigElement> _sourceElements     = null;

    /**
     * Initializes this {@link DragAndDropUseCaseCommand} object with the
     * specified parameters.
     * 
     * @param sourceElements
     *            A collection of {@link ConfigElement}s
     * @param copy
     *            Set to <code>true</code> if the action was classified as copy
     *            operation
     * @param childGroup
     *            The {@link ChildGroup} to which the given
     *            <code>sourceElements</code> shall be copied /moved
     * @param excludeChildren
     *            Set to <code>true</code> if only the
     *            <code>sourceElements</code> shall be copied /moved into the
     *            given destination
     * @param destinationElements
     *            A collection of {@link ConfigElement}s which specifies
     *            the target elements
     * @pre All parameters are valid.
     */
    public DragAndDropUseCaseCommand(final Collection<ConfigElement> sourceElements, final boolean copy, final ChildGroup childGroup, final boolean excludeChildren,
            final Collection<ConfigElement> destinationElements) {

        initialize(sourceElements, copy, childGroup, excludeChildren, destinationElements);
    }

    /**
     * Validates every source element before any command runs, so a proxy or a disallowed copy/move
     * throws a CommandException while nothing has been executed yet; only the paste step sits in
     * the try block that undoes on failure.
     */
    public Command getCommand() throws ToolBaseException {
        // create a command stack to build up the compound command, it must be
        // undoable
        final boolean useJobService = _sourceElements.size() > 1;
        // Progress is reported only for more than one source element: for three elements
        // wantTicks(3) is announced and each loop pass below reports worked(1); a single element
        // triggers no job-service calls at all.
        if (useJobService) {
            JobService.wantTicks(_sourceElements.size());
        }
        Collection<ConfigElement> manipulationElements = null;
        // Filled by CreateElementHelper while copies are made and then handed to the paste
        // command; in the move branch nothing writes to it, so the paste command receives an empty
        // map.
        final Map<ConfigElement,Map<Reference,Set<ConfigElement>>> referenceInformation = new HashMap<ConfigElement,Map<Reference,Set<ConfigElement>>>();
        final PasteElementsCommand.ManipulationWay manipulationWay;

        if (_copy) {
            manipulationWay = PasteElementsCommand.ManipulationWay.MANIPULATION_COPY;
            final List<ConfigElement> copies = new ArrayList<ConfigElement>();
            // copies the instances
            for (final ConfigElement orgElement : _sourceElements) {
                if (useJobService) {
                    JobService.worked(1);

                }
                // A proxy element aborts the whole operation at its first occurrence, and the
                // message carries no element identification.
                if (!BaseUtils.checkProxy(orgElement)) {
                    // The core constraints decide per element whether copying is allowed; a
                    // refusal throws with the element's localized identification under the ELEMENT
                    // argument.
                    if (_commandContext.getConstraints().getCoreConstraints().isCopyElementAllowed(orgElement)) {
                        // Each copy gets a fresh empty map, while referenceInformation is one map
                        // shared by all copies made in this call.
                        final ConfigElement copy = CreateElementHelper.createElement(orgElement, new HashMap<>(), referenceInformation, _commandContext.getModelManager());
                        copies.add(copy);
                    } else {
                        final Map<String, Object> messageStringArguments = new HashMap<String, Object>();
                        messageStringArguments.put("ELEMENT",
                                LocalizationUtils.getElementIdentification(orgElement, _commandContext.getBDVResourceManager()));
                        throw new CommandException(CommandExceptionResourceKeys.CANNOT_COPY_ELEMENT.getLocalizationKey(), messageStringArguments);
                    }
                } else {
                    throw new CommandException(CommandExceptionResourceKeys.PROXY_ELEMENT_FOUND.getLocalizationKey());
                }
            }

            // Runs once over the complete list after every copy exists, before the copies become
            // the elements to paste.
            BaseUtils.resetElement(copies, false);
            manipulationElements = copies;
        } else { // move
            manipulationWay = PasteElementsCommand.ManipulationWay.MANIPULATION_MOVE;
            // Moving only validates: the original elements are checked for proxies first and then
            // for the cut constraint, and are passed on unchanged.
            for (final ConfigElement movedElement : _sourceElements) {
                if (useJobService) {
                    JobService.worked(1);
                }
                if (BaseUtils.checkProxy(movedElement)) {
                    throw new CommandException(CommandExceptionResourceKeys.PROXY_ELEMENT_FOUND.getLocalizationKey());
                }
                if (!_commandContext.getConstraints().getCoreConstraints().isCutElementAllowed(movedElement)) {
                    final Map<String, Object> messageStringArguments = new HashMap<String, Object>();
                    messageStringArguments.put("ELEMENT",
                            LocalizationUtils.getElementIdentification(movedElement, _commandContext.getBDVResourceManager()));
                    throw new CommandException(CommandExceptionResourceKeys.CANNOT_MOVE_ELEMENT.getLocalizationKey(), messageStringArguments);
                }
            }
            manipulationElements = _sourceElements;
        }
        final CommandHolder compoundCommandArgument = new CommandHolder();
        // Set in both catch branches so the finally block can tell a failure from a normal return
        // and undo whatever the holder has already executed; the exception itself is rethrown
        // unchanged.
        Throwable pendingException = null;
        try {
            // The factory builds one paste command for all manipulation elements, carrying the
            // copy/move mode, child group, excludeChildren flag and the collected reference
            // information.
            final Command childrenCommand = AbstractCoreCommandsFactory
                    .getFactory()
                    .getPasteElementsCommand(_destinationElements, manipulationWay, manipulationElements, _childGroup, _excludeChildren,
                            referenceInformation, _commandContext);
            compoundCommandArgument.appendAndExecute(childrenCommand);
        } catch (final ToolBaseException toolBaseException) {
            pendingException = toolBaseException;
            throw toolBaseException;
        } catch (final RuntimeException runTimeException) {
            pendingException = runTimeException;
            throw runTimeException;
        } finally {
            if (pendingException != null) {
                compoundCommandArgument.undo();
            }
        }
        // The compound command is built from the commands the holder has already executed, so the
        // returned command stands for work that is already done.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(compoundCommandArgument.getCommandList(), _commandContext);
    }

    @Override
    public void release() {
        // Drops references to the inputs and the context before the inherited release; getCommand
        // cannot be used afterwards because it dereferences these fields.
        _sourceElements = null;
        _childGroup = null;
        _destinationElements = null;
        _commandContext = null;
        super.release();
    }

    /**
     * Must be called before getCommand, since the constructor leaves the context null.
     */
    public void setCommandContext(CommandContext commandContext) {
        _commandContext = commandContext;
    }

    /**
     * Checks all meanings of input data and takes them over to member attributes.
     * 
     * @param sourceElements
     * @param copy
     * @param childGroup
     * @param excludeChildren
     * @param destinationElements
     */
    private void initialize(final Collection<ConfigElement> sourceElements, final boolean copy, final ChildGroup childGroup, final boolean excludeChildren,
            final Collection<ConfigElement> destinationElements) {

        // The parameter check runs before any field is assigned and receives both flags along with
        // the collections and the child group.
        DragAndDropUseCaseUtils.checkParameters(sourceElements,
                copy,
                childGroup,
                excludeChildren,
                destinationElements);

        // checking done, takes data over to member attributes
        this._sourceElements = sourceElements;
        this._copy = copy;
        this._childGroup = childGroup;
        this._excludeChildren = excludeChildren;
        this._destinationElements = destinationElements;
    }
}
