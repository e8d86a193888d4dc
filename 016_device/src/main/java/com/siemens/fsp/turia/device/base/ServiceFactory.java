package com.siemens.fsp.turia.device.base;

import com.siemens.fsp.turia.device.base.interfaces.Device;

/**
 * Creates a service for a device (contributed to extension point
 * "com.siemens.fsp.turia.device.service" as "factory" with the service "name").
 */
public interface ServiceFactory
{
    /**
     * @return the service or null if the device cannot offer it
     */
    Service createService(Device device);
}
