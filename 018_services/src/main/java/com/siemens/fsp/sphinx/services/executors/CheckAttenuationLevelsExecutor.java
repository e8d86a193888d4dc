package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Retrieves the attenuation levels from the given device or platform.
 * 
 */
public class CheckAttenuationLevelsExecutor extends CheckAttenuationLevelsFromDeviceExecutor
{
    
    private static final String DEFAULT_IDENTIFICATION = "checkAttenuationLevels";
    
    /**
     * Creates an instance.
     * 
     * @param swingDevice
     *            a SwingDevice to get parameter value(s) from
     */
    public CheckAttenuationLevelsExecutor(final SwingDevice swingDevice)
    {
        super(swingDevice);
        // Both flags are cleared, so no connection is made; the data comes from the platform for
        // all devices.
        _connect = _disconnect = false;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Collection<SwingDevice> getDevices()
    {
        // Covers the device and, with the true flag, the related devices instead of the single
        // device from the base class.
        return SwingDeviceUtils.getDevices(super._swingDevice, true);
    }
    
    /**
     * {@inheritDoc} parameters for the "neighborsForDevice" strategy
     */
    @Override
    protected Map<String, Object> getParameters(final SwingDevice singleDevice)
    {
        // Omits "fromDeviceParameter", unlike the superclass, so the strategy does not read from
        // the device.
        return Collections.singletonMap("sourceDevice", (Object) singleDevice);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDefaultIdentification()
    {
        return DEFAULT_IDENTIFICATION;
    }
}
