package com.siemens.fsp.turia.devicemodel.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A device state in a tree of states. A state is compared by identity; its path from the top
 * state (e.g. "OPERATIONAL/NETWORK/A") is its string form, and {@link #createState(String)} finds
 * the state again from that form.
 */
public class State
{
    private static final String SEPARATOR = "/";

    /** All states created so far, by path. */
    private static final Map<String, State> STATES = new ConcurrentHashMap<String, State>();

    /** A device without a known state. */
    public static final State UNDEFINED = new State("UNDEFINED", null);

    /** A device with a device model that is not yet operational. */
    public static final State INITIALIZED = new State("INITIALIZED", null);

    /** A device that can be used. */
    public static final State OPERATIONAL = new State("OPERATIONAL", null);

    /** A device that was disposed. */
    public static final State DISPOSED = new State("DISPOSED", null);

    private final String _name;

    private final State _parent;

    private final String _path;

    public State(final String name, final State parent)
    {
        _name = name;
        _parent = parent;
        // E.g. "A" under "NETWORK" under "OPERATIONAL" has the path "OPERATIONAL/NETWORK/A".
        _path = parent == null ? name : parent._path + SEPARATOR + name;
        STATES.put(_path, this);
    }

    public String getName()
    {
        return _name;
    }

    public State getParent()
    {
        return _parent;
    }

    /**
     * @return true if the given state is this state or lies below it
     */
    public boolean isParentOf(final State state)
    {
        // Walks upwards from the given state, so a state is parent of itself; a null state gives
        // false.
        for (State s = state; s != null; s = s._parent)
        {
            if (s == this)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true if one of the given parents is parent of (or equal to) the state
     */
    public static boolean hasParents(final State state, final State... parents)
    {
        // With no parents given the result is false.
        for (final State parent : parents)
        {
            if (parent.isParentOf(state))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the state of the given path, creating the missing states of the path.
     */
    public static State createState(final String path)
    {
        State state = STATES.get(path);
        if (state == null)
        {
            // Creates the missing parents first by recursion: "X/Y/Z" makes "X", then "X/Y", then
            // "X/Y/Z".
            final int index = path.lastIndexOf(SEPARATOR);
            state = index < 0 ? new State(path, null) : new State(path.substring(index + 1), createState(path.substring(0, index)));
        }
        return state;
    }

    @Override
    public String toString()
    {
        return _path;
    }
}
