package com.siemens.fsp.f20.fu20.common.utils;

/**
 * A boolean state that a called method hands back to its caller besides its return value.
 */
public class ReturnState
{
    /**
     * This is mutable so that a method can report a second result through its parameter, as
     * NameURLResolver does with newlyCreated.
     */
    private boolean _state;

    /**
     * Constructor.
     * @param state the state before the call
     */
    public ReturnState(final boolean state)
    {
        _state = state;
    }

    /**
     * @return the state
     */
    public boolean isState()
    {
        return _state;
    }

    /**
     * @param state the new state
     */
    public void setState(final boolean state)
    {
        _state = state;
    }
}
