/*
 * Builds one create-reference command through the core commands factory, runs it at once inside a
 * CommandHolder, and returns what was executed wrapped as a compound command carrying the context
 * given to the constructor. If building or running the command throws a ToolBaseException or a
 * runtime exception, the holder is undone before the exception leaves the method, so a failed call
 * leaves no partial change in the model.
 */
package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import org.eclipse.emf.common.command.Command;

/**
 * Use case command class to handle the creation of a reference.
 */
public class CreateReferenceUseCaseCommand extends CommandDelegationDataImpl {

    private ConfigElement _destinationElement = null;
    private ConfigElement _sourceElement = null;
    private BaseItem _item = null;
    private Reference _reference = null;
    private CommandContext _commandContext = null;
    private String _xPath = null;

    /**
     * Constructor
     */
    public CreateReferenceUseCaseCommand(BaseItem item, ConfigElement sourceElement, ConfigElement destinationElement,
            String xPath, Reference reference, CommandContext commandContext) {
        _item = item;
        _sourceElement = sourceElement;
        _destinationElement = destinationElement;
        _xPath = xPath;
        _reference = reference;
        _commandContext = commandContext;
    }

    /**
     * {@inheritDoc}
     */
    public Command getCommand() throws ToolBaseException {
        CommandHolder commandHolder = new CommandHolder();
        // Set only in the catch blocks, so the finally block can tell a failing path from a normal
        // return and undo only on failure.
        Exception exceptionContext = null;

        try {
            // Create the reference
            Command actualCommand = AbstractCoreCommandsFactory.getFactory().getCreateReferenceCommand(_item,
                    _sourceElement, _destinationElement, _xPath, _reference);
            // Executed as it is appended, so the reference already exists in the model before the
            // compound command is returned.
            commandHolder.appendAndExecute(actualCommand);
        } catch (ToolBaseException noReferenceConstraint) {
            exceptionContext = noReferenceConstraint;
            throw noReferenceConstraint;
        } catch (RuntimeException exception) {
            exceptionContext = exception;
            throw exception;

        } finally {
            if (exceptionContext != null) {
                commandHolder.undo();
            }
        }
        // Reached only when no exception was thrown; the list holds the executed reference
        // command.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(),
                _commandContext);
    }
}
