package com.siemens.fsp.turia.device.base.validators;

import com.siemens.fsp.turia.device.base.BaseDevice;

import java.util.Collection;

/**
 * Checks a device list before the device manager takes it over.
 */
public interface Validator
{
    /**
     * @return true if the devices may be used
     */
    boolean validate(Collection<BaseDevice> devices);
}
