/*
 * Gives implementers of CommandDelegationData neutral defaults, so a subclass only has to supply
 * getCommand. The affected objects and the result passed in come back unchanged, undoability stays
 * off, and the post-execute, post-redo, post-undo and release hooks do nothing.
 */
package com.siemens.fsp.f20.fu20.core.commands.data;

import com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDelegationData;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;

/**
 * @category impl.
 * @category delegation (strategy)
 */
public abstract class CommandDelegationDataImpl
        implements
            CommandDelegationData
{
    /**
     * Subclasses can return this EMF command in place of a real one; it reports that it cannot
     * execute.
     */
    protected static final Command NULL_COMMAND = UnexecutableCommand.INSTANCE;

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDelegationData#getAffectedObjects(java.util.Collection
     * <?>)
     */
    public Collection<?> getAffectedObjects(Collection<?> commandAffectedObjects)
    {
        // Returned as given, so the delegated command's own affected objects stand unless a
        // subclass changes them.
        return commandAffectedObjects;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDelegationData#getResult(java.util.Collection<?>)
     */
    public Collection<?> getResult(Collection<?> commandResult)
    {
        // The delegated command's result passes through unchanged, so chained commands see exactly
        // what it produced.
        return commandResult;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDelegationData#isUndoable()
     */
    public boolean isUndoable()
    {
        // With false, whether a DO_WITH_TEST run is undone and later redone depends only on the
        // delegated command's own canUndo.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDelegationData#postExecute()
     */
    public void postExecute()
    {
        // Do nothing.
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDelegationData#postRedo()
     */
    public void postRedo()
    {
        // Do nothing.
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDelegationData#postUndo()
     */
    public void postUndo()
    {
        // Do nothing.
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDelegationData#release()
     */
    public void release()
    {
        // Do nothing.
    }
}
