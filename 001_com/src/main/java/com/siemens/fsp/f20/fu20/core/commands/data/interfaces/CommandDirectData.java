package com.siemens.fsp.f20.fu20.core.commands.data.interfaces;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

import java.util.Collection;

/**
 * Interface for implementation of a strategy object, which is used for the direct strategy of command
 * {@link CommandStrategyDirect}.<br>
 */
public interface CommandDirectData
{
    /**
     * Returns whether the command can be undone. Defaults to false if not implemented.
     * @return whether the command can be undone
     */
    public boolean canUndo();

    /**
     * Is called by the dispose method of the {@link CommandStrategyDirect}<br>
     *
     */
    public void dispose();

    /**
     * Implement what is necessary to be executed for the command with all the necessary changes of your own. A "roll
     * back" is expected in case of an exception, which occurs while executing this command.
     * @throws ToolBaseException
     *             The exception to be handled by the {@link ToolBaseException} concept.
     */
    public void execute() throws ToolBaseException;

    /**
     * Return a collection with affected objects before and/or after the execution of the command. <DL>
     * <DT><b>Note:</b></DT>
     * <DD>For the record these are not ment to represent the parameters of the command.</DD>
     * </DL>
     * @return A collection of affected result objects of this command
     */
    public Collection<?> getAffectedObjects();

    /**
     * This may be created result objects that could be used as parameter for the following chained commands<br>
     * Return an empty list when not implemented and not needed.<br>
     * @return A collection of affected result objects of this command
     */
    public Collection<?> getResult();

    /**
     * Checks whether the command can be executed. If the result is true, there needs to be a valid state to execute
     * the command, otherwise there is nothing to do.<br>
     * @return True, if there is something to do. False, if there ist nothing to do.
     * @throws ToolBaseException
     *             The exception to be handled by the {@link ToolBaseException} concept.
     */
    public boolean prepare() throws ToolBaseException;

    /**
     * Redo the command execution, if it can be undone<br>
     * This will be called by {@link CommandStrategyDirect#redo()}.<br>
     */
    public void redo();

    /**
     * Undo the command execution, if it can be undone<br>
     * This will be called by {@link CommandStrategyDirect#undo()}.<br>
     */
    public void undo();
}
