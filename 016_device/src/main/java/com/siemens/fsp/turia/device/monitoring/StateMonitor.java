package com.siemens.fsp.turia.device.monitoring;

/**
 * Told about every state change of the device it was added to.
 */
public interface StateMonitor
{
    /**
     * Called once per state change with both the old and the new state.
     */
    void stateUpdate(StateEvent stateEvent);
}
