package com.siemens.fsp.turia.device.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Creates devices for a strategy (e.g. a kind of discovery). Contributed to extension point
 * "com.siemens.fsp.turia.device.device" as "class", with "strategy" naming the strategy it serves
 * (a factory without one is asked for every strategy).
 */
public abstract class DeviceFactory
{
    /**
     * @param existingDevices
     *            the devices the manager has now
     * @return the created devices, or {@link FactoryResult#UNPROCESSED_RESULT}
     */
    public abstract FactoryResult createDevices(String strategyID, Collection<BaseDevice> existingDevices, Map<String, Object> parameters) throws ToolBaseException;

    /**
     * Called with the created devices after they got their models; may remove devices from the
     * list. Nothing is done by default.
     */
    public void postprocess(final List<BaseDevice> devices) throws ToolBaseException
    {
        // devices need no postprocessing by default
    }

    /**
     * Called when no device model matches the hash of a created device.
     * 
     * @return true if the device was changed (e.g. got another hash) and the model lookup shall
     *         be repeated; false by default
     */
    public boolean repair(final BaseDevice device) throws ToolBaseException
    {
        // An override returning true must have changed what the lookup uses, such as the hash, or
        // the same lookup fails again.
        return false;
    }

    /**
     * Releases what the factory keeps; called when the manager disposes its devices.
     */
    public void dispose()
    {
        // nothing kept by default
    }
}
