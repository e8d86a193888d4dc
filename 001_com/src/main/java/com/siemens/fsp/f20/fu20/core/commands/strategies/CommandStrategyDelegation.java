package com.siemens.fsp.f20.fu20.core.commands.strategies;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDelegationData;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Implementation of an EMF {@link Command} to be used for delegating to a command provided by an implementation of
 * {@link CommandDelegationData}, with interceptor methods like {@link CommandDelegationData#postRedo()} and
 * {@link CommandDelegationData#postUndo()}.<br>
 */
public class CommandStrategyDelegation
        implements
            Command
{
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$

    /**
     * The strategy object providing the delegation command.
     */
    private CommandDelegationData _commandDelegationData;
    /**
     * DO by default. The strategy must be set before canExecute() or execute() first create the
     * delegation command.
     */
    private CommandExecutionStrategy _commandExecutionStrategy = CommandExecutionStrategy.DO;
    /**
     * Null until first access creates it, and again after dispose(). isInitialized() rests on
     * this.
     */
    private Command _delegationCommand = null;

    // --------------------------------------------------------------------------------------
    // Constructors

    /**
     * Constructor.<br>
     * @param delegationCommandData
     *            An object which implements the interface {@link CommandDelegationData}.
     */
    public CommandStrategyDelegation(CommandDelegationData delegationCommandData)
    {
        // Rejected early because every later call goes through the data object. The protected
        // constructor leaves it null, so that object counts as already disposed.
        Assert.isNotNull(delegationCommandData);

        _commandDelegationData = delegationCommandData;
    }

    /**
     * Protected Constructor. <br>
     */
    protected CommandStrategyDelegation()
    {
    }

    // --------------------------------------------------------------------------------------
    // Override methods

    public boolean canExecute()
    {
        // Under DO_WITH_TEST, asking creates the command, which applies the changes, runs
        // postExecute() and undoes again when undoable. A failure there reaches the caller as a
        // RuntimeException.
        if (CommandExecutionStrategy.DO_WITH_TEST.equals(_commandExecutionStrategy))
        {
            getDelegationCommand();
        }

        // The delegation command's own canExecute() is never consulted.
        return true; // always executable
    }

    /**
     * If initialized, delegate to delegation command.
     */
    public boolean canUndo()
    {
        // Before the command exists this reports true, so undoability is only known after
        // creation.
        if ((isInitialized()) && (getDelegationCommand().canUndo() == false))
        {
            return false;
        }

        return true;
    }

    /**
     * If initialized, delegate to delegation command, release "getCommandDelegationData()" otherwise and sets some
     * references to null.
     */
    public void dispose()
    {
        // Null data marks a disposed object, so a second dispose() does nothing.
        if (isDisposed() == false)
        {
            if (isInitialized())
            {
                getDelegationCommand().dispose();
            }
            else
            {
                // release() only when the command was never created, because
                // getDelegationCommand() already released after creating it.
                getCommandDelegationData().release();
            }
            _delegationCommand = null;
            _commandDelegationData = null;
        }
    }

    /**
     * Prepares and executes this command, i.e. {@link getDelegationCommand()}.<br>
     */
    public void execute()
    {
        // Creating the command is what applies the changes. The delegation command's execute() is
        // never called here.
        Command command = getDelegationCommand();
        // This condition matches the test undo in getDelegationCommand(), so redo only follows an
        // undo done there.
        if (CommandExecutionStrategy.DO_WITH_TEST.equals(_commandExecutionStrategy)
                && (command.canUndo() || getCommandDelegationData().isUndoable()))
            doRedo(command);
    }

    /**
     * Delegates to delegation command if {@link #isInitialized()} returns true, an empty collection is returned
     * otherwise.
     */
    public Collection<?> getAffectedObjects()
    {
        // The data object may replace or filter the delegation command's affected objects.
        return isInitialized() ? getCommandDelegationData()
                .getAffectedObjects(getDelegationCommand().getAffectedObjects()) : Collections.emptyList();
    }

    /**
     * Delegates to delegation command if {@link #isInitialized()} returns true, an empty string is returned
     * otherwise.
     */
    public String getDescription()
    {
        return isInitialized() ? getDelegationCommand().getDescription() : EMPTY_STRING;
    }

    /**
     * Delegates to delegation command if {@link #isInitialized()} returns true, an empty string is returned
     * otherwise.
     */
    public String getLabel()
    {
        return isInitialized() ? getDelegationCommand().getLabel() : EMPTY_STRING;
    }

    /**
     * Delegates to delegation command if initialized, an empty collection is returned otherwise.
     */
    public Collection<?> getResult()
    {
        return isInitialized() ? getCommandDelegationData().getResult(getDelegationCommand().getResult()) : Collections
                .emptyList();
    }

    /**
     * Chains the given command to the delegation command.<br>
     * With the {@link CommandExecutionStrategy#DO} strategy this is only supported once the delegation command has
     * been created.
     *
     * @param nextCommand
     *            The {@link Command} that should be chained to this command.
     * @return The result of chaining {@code nextCommand} to the delegation command.
     */
    public Command chain(Command nextCommand)
    {
        // Under DO, creating the command just to chain would apply its changes early, so this is
        // refused. Under DO_WITH_TEST the call creates the command.
        if ((CommandExecutionStrategy.DO.equals(_commandExecutionStrategy)) && isInitialized() == false)
        {
            throw new UnsupportedOperationException();
        }

        return getDelegationCommand().chain(nextCommand);
    }

    /**
     * Redoes the delegation command, if it has been created.
     */
    public void redo()
    {
        if (isInitialized())
        {
            doRedo(getDelegationCommand());
        }
    }

    /**
     * Sets the strategy used for executing this command.
     *
     * @param commandExecutionStrategy
     */
    public void setCommandExecutionStrategy(CommandExecutionStrategy commandExecutionStrategy)
    {
        _commandExecutionStrategy = commandExecutionStrategy;
    }

    /**
     * Undoes this command, but only if the delegation command is not null, i.e. {@link isInitialized()}.
     */
    public void undo()
    {
        if (isInitialized() == true)
        {
            doUndo(getDelegationCommand());
        }
    }

    // --------------------------------------------------------------------------------------
    // private methods

    /**
     * Executes the redo of the {@code redoCommand} and the {@link CommandDelegationData#postRedo()}.
     *
     * @param redoCommand
     */
    private void doRedo(Command redoCommand)
    {
        // postRedo() runs after redo, so the data object sees the redone state.
        redoCommand.redo();
        getCommandDelegationData().postRedo();
    }

    /**
     * Executes the undo of the {@code commandToUndo} and the {@link CommandDelegationData#postUndo()}.
     *
     * @param commandToUndo
     */
    private void doUndo(Command commandToUndo)
    {
        // postUndo() runs after undo, so the data object sees the restored state.
        commandToUndo.undo();
        getCommandDelegationData().postUndo();
    }

    /**
     * @return {@link #_commandDelegationData}
     */
    private CommandDelegationData getCommandDelegationData()
    {
        return _commandDelegationData;
    }

    /**
     * Returns the delegation command, creating it from the {@link CommandDelegationData} on first access. A
     * {@link ToolBaseException} thrown while creating it is wrapped into a runtime exception.
     * @return the delegation command
     */
    private Command getDelegationCommand()
    {
        // Lazy creation. Once set, the command is reused until dispose().
        if (_delegationCommand == null)
        {
            try
            {
                _delegationCommand = getCommandDelegationData().getCommand();
                // Called before the test undo, so postExecute() runs once, right after creation.
                getCommandDelegationData().postExecute();

                /*
                 * With the strategy DO_WITH_TEST the command is undone again after the test, if it can be undone, so
                 * that execute() can redo it.
                 */
                if (CommandExecutionStrategy.DO_WITH_TEST.equals(_commandExecutionStrategy)
                        && (_delegationCommand.canUndo() || getCommandDelegationData().isUndoable()))
                {
                    // The test undo also triggers postUndo(), so a DO_WITH_TEST command gets
                    // postUndo() and then postRedo() when executed.
                    doUndo(_delegationCommand);
                }
            }
            catch (ToolBaseException toolBaseException)
            {
                // If getCommand() threw, the field stays null and the next access tries again.
                // release() is skipped on this path.
                throw wrapException(toolBaseException);
            }
            // Released once after creation. dispose() depends on this and releases only objects
            // that were never initialized.
            getCommandDelegationData().release();
        }

        return _delegationCommand;
    }

    /**
     * @return true - object is already disposed !!<br> {@link #_commandDelegationData} == null.<br>
     *         false - not yet disposed.
     */
    private boolean isDisposed()
    {
        if (_commandDelegationData == null)
        {
            return true;
        }
        return false;
    }

    /**
     * @return true - the delegation command has been created - {@link #_delegationCommand} != null.<br>
     *         false - not initialised so far.
     */
    private boolean isInitialized()
    {
        if (_delegationCommand != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Keeps the ToolBaseException as the cause so that CoreCommandUtils.getCommandException() can
     * recover it.
     */
    private RuntimeException wrapException(ToolBaseException toolBaseException)
    {
        return new RuntimeException(toolBaseException);
    }
}
