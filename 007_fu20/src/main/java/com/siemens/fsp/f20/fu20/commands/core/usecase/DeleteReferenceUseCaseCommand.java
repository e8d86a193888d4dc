/*
 * Builds a command that deletes one reference between a source and a destination element.
 * getCommand creates the delete-reference command through the core commands factory, runs it at
 * once and returns it wrapped in a compound command with the stored context; if creating or
 * running it fails, whatever the holder ran is undone before the exception propagates.
 */
package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import org.eclipse.emf.common.command.Command;

public class DeleteReferenceUseCaseCommand extends CommandDelegationDataImpl
{
    private ConfigElement _destinationElement = null;

    private ConfigElement _sourceElement = null;

    private Reference _reference = null;

    private CommandContext _commandContext = null;

    /**
     * Stores the values as given; they are read only when getCommand runs.
     */
    public DeleteReferenceUseCaseCommand(ConfigElement sourceElement, ConfigElement destinationElement,
        Reference reference, CommandContext commandContext)
    {
        _sourceElement = sourceElement;

        _destinationElement = destinationElement;

        _reference = reference;

        _commandContext = commandContext;
    }

    public Command getCommand() throws ToolBaseException
    {
        CommandHolder commandHolder = new CommandHolder();

        // The recorded exception is what tells the finally block to undo; on success the executed
        // command is kept for the compound command.
        Exception exceptionContext = null;

        try
        {
            Command actualCommand = AbstractCoreCommandsFactory.getFactory().getDeleteReferenceCommand(_sourceElement,
                _destinationElement, _reference);

            commandHolder.appendAndExecute(actualCommand);
        }
        catch (ToolBaseException toolBaseException)
        {
            exceptionContext = toolBaseException;

            throw toolBaseException;
        }
        catch (RuntimeException runtimeException)
        {
            exceptionContext = runtimeException;

            throw runtimeException;
        }
        finally
        {
            if (exceptionContext != null)
            {
                commandHolder.undo();
            }
        }

        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(),
            _commandContext);
    }
}
