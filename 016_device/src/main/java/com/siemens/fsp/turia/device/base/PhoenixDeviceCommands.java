package com.siemens.fsp.turia.device.base;

/**
 * Command names common to the devices; they correspond to the command names of the device models.
 */
public interface PhoenixDeviceCommands
{
    /** Restarts the device. */
    String SOFT_RESET = "soft.reset";
}
