/*
 * Describes one device state change, giving the device and its state before and after. It is the
 * value passed to state monitors, and its fields are final and set once in the constructor.
 */
package com.siemens.fsp.turia.device.monitoring;

import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.State;

/**
 * A state change of a device.
 */
public class StateEvent
{
    private final BaseDevice _device;

    private final State _oldState;

    private final State _newState;

    public StateEvent(final BaseDevice device, final State oldState, final State newState)
    {
        _device = device;
        _oldState = oldState;
        _newState = newState;
    }

    public BaseDevice getDevice()
    {
        return _device;
    }

    public State getOldState()
    {
        return _oldState;
    }

    public State getNewState()
    {
        return _newState;
    }
}
