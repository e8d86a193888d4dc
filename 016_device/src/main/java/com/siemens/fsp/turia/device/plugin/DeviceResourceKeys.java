package com.siemens.fsp.turia.device.plugin;

/**
 * Keys of the messages of the device layer (full keys of plugin "com.siemens.fsp.turia.device").
 */
public interface DeviceResourceKeys
{
    /** A request to a device failed. */
    String EXCEPTION_REQUEST = "com.siemens.fsp.turia.device:exception.request";
}
