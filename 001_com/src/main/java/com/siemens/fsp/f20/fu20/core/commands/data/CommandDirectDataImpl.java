package com.siemens.fsp.f20.fu20.core.commands.data;

import com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDirectData;

import java.util.Collection;
import java.util.Collections;

/**
 * @category impl.
 * @category direct (strategy)
 */
public abstract class CommandDirectDataImpl
        implements
            CommandDirectData
{
    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDirectData#canUndo()
     */
    public boolean canUndo()
    {
        // False by default, so the command is not offered for undo and the empty undo() and redo()
        // below stay unused.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDirectData#dispose()
     */
    public void dispose()
    {
        // Do nothing.
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDirectData#getAffectedObjects()
     */
    public Collection<?> getAffectedObjects()
    {
        // Collections.emptyList() is immutable and shared, so callers must not add to the returned
        // collection.
        return Collections.emptyList();
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDirectData#getResult()
     */
    public Collection<?> getResult()
    {
        // Same immutable empty list; override when chained commands need result objects.
        return Collections.emptyList();
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDirectData#redo()
     */
    public void redo()
    {
        // Do nothing.
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.core.commands.data.interfaces.CommandDirectData#undo()
     */
    public void undo()
    {
        // Do nothing.
    }
}
