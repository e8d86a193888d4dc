package com.siemens.fsp.f20.fu20.core.commands.strategies;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDirectData;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.AbstractCommand;

/**
 * Implementation of an EMF command that delegates its execution methods {@link CommandStrategyDirect#execute()},
 * {@link CommandStrategyDirect#undo()} and {@link CommandStrategyDirect#redo()} as well as disposing to an
 * implementation of the {@link CommandDirectData}.<br> The check whether the command can be executed is delegated to
 * {@link CommandDirectData#prepare()}.
 */
public class CommandStrategyDirect
        extends
            AbstractCommand
{
    private CommandDirectData _commandDirectData;

    // --------------------------------------------------------------------------------------
    // Constructors

    /**
     * Constructor.<br>
     * @param commandDirectData
     *            An object which implements the interface {@link CommandDirectData}
     */
    public CommandStrategyDirect(CommandDirectData commandDirectData)
    {
        // Rejected at construction, since every method delegates to this object without a null
        // check.
        Assert.isNotNull(commandDirectData);

        _commandDirectData = commandDirectData;
    }

    // --------------------------------------------------------------------------------------
    // Override methods

    public boolean canUndo()
    {
        return getCommandDirectData().canUndo();
    }

    public void dispose()
    {
        getCommandDirectData().dispose();
    }

    /**
     * EMF's Command.execute() declares no checked exceptions, so ToolBaseException is wrapped.
     * Rolling back on failure is left to the data object.
     */
    public void execute()
    {
        try
        {
            getCommandDirectData().execute();
        }
        catch (ToolBaseException toolBaseException)
        {
            throw wrapException(toolBaseException);
        }
    }

    public Collection<?> getAffectedObjects()
    {
        // Passes straight through. The data object's defaults return an immutable empty list.
        return getCommandDirectData().getAffectedObjects();
    }

    public Collection<?> getResult()
    {
        return getCommandDirectData().getResult();
    }

    public void redo()
    {
        getCommandDirectData().redo();
    }

    public void undo()
    {
        getCommandDirectData().undo();
    }

    // --------------------------------------------------------------------------------------
    // private methods

    /**
     * @return {@link #_commandDirectData}
     */
    private CommandDirectData getCommandDirectData()
    {
        return _commandDirectData;
    }

    /**
     * Wrapps a {@link ToolBaseException} to be a runtime exception.<br>
     * @param toolBaseException
     *            An exception of an exception hierarchy, based on {@link ToolBaseException}<br>
     * @return A runtime exception that has the encapsulated exception that it was originally.<br>
     */
    private RuntimeException wrapException(ToolBaseException toolBaseException)
    {
        return new RuntimeException(toolBaseException);
    }

    /**
     * Called from AbstractCommand.canExecute(), which prepares only once and keeps the result.
     * false means there is nothing to do.
     */
    protected boolean prepare()
    {
        try
        {
            return getCommandDirectData().prepare();
        }
        catch (ToolBaseException toolBaseException)
        {
            // Wrapped like in execute(), so canExecute() can fail with a RuntimeException.
            throw wrapException(toolBaseException);
        }
    }
}
