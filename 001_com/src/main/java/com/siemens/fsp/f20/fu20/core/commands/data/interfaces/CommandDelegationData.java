package com.siemens.fsp.f20.fu20.core.commands.data.interfaces;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * Interface for an implementation of a strategy object, which is used for the delegation strategy of command
 * {@link CommandStrategyDelegation}.<br>
 */
public interface CommandDelegationData
{
    /**
     * Override this if you want to change the affected objects of the command. It will be {@code commandAffectedObjects}
     * if not implemented at all<br>
     * @param commandAffectedObjects
     *            A collection of objects which are affected by this command, and perhaps by other command objects of the
     *            same command
     * @return A collection of objects which are affected by your changed command.<br>
     *         {@code commandAffectedObjects} if not implemented at all
     */
    public Collection<?> getAffectedObjects(Collection<?> commandAffectedObjects);

    /**
     * Needs to return the EMF command with your changes. Needs to implement at least this method, therefore this is not
     * done per default.<br>
     * If a command can be undone (canUndo() == true) you have to restore your changes, in case you need a rest during a
     * chain, for example.
     * @return An EMF charged command, e.g. {@link Command}.
     * @throws ToolBaseException
     *             Possibly the exception to be handled by the {@link ToolBaseException} concept.
     */
    public Command getCommand() throws ToolBaseException;

    /**
     * Returns the result for your command, after this command has been generated using {@link #getCommand()} and has
     * been executed.<br>
     * @param commandResult
     *            A collection of objects which are the result of this command, and perhaps of other command objects of
     *            the same command.
     * @return A collection of objects which should be the result of your command.<br>
     *         {@code commandResult} if not implemented at all.
     */
    public Collection<?> getResult(Collection<?> commandResult);

    /**
     * Override this if you want to enhance canUndo() from your provided {@link #getCommand()}.<br>
     * @return true if you want the command to be able to undo.<br>
     *         false if not implemented at all.
     */
    public boolean isUndoable();

    /**
     * Is called after command execution directly in the context of the command execution. You can restore your changes
     * that might exist, if a chained command depends on the original situation.<br>
     * <em>This method is called only once.</em><br>
     * Does nothing if not implemented at all and will be returning just to it.
     */
    public void postExecute();

    /**
     * Is called after command redo command execution directly in the context of the command execution. You can restore
     * your changes that might exist, if a chained command depends on the original situation.<br>
     * Does nothing if not implemented at all and will be returning just to it.
     */
    public void postRedo();

    /**
     * Is called after command undo command execution directly in the context of the command execution. You can restore
     * your changes that might exist, if a chained command depends on the original situation.<br>
     * Does nothing if not implemented at all and will be returning just to it.
     */
    public void postUndo();

    /**
     * This method is called after the command has been created, or when the command is disposed before it has been
     * created. Override this, if you want to dispose something. To keep the state, possible changes or to reflect the
     * changes, is up to the implementation of the StrategyObject.<br>
     * Does nothing if not implemented at all and will be doing a return only.
     */
    public void release();
}
