package com.siemens.fsp.turia.device.base;

import com.siemens.fsp.turia.communication.plugin.CommunicationPlugin;

/**
 * The configuration shared by all devices.
 */
public final class DeviceConfiguration
{
    private DeviceConfiguration()
    {
    }

    /**
     * @return the serial port devices are reached over (preference
     *         {@value CommunicationPlugin#SERIAL_CONNECTOR_COM_PORT_NAME}), or null if none is set
     */
    public static String getPort()
    {
        final CommunicationPlugin plugin = CommunicationPlugin.getDefault();
        // With no plugin instance, the result is null, the same as when no port is set.
        return plugin != null ? plugin.getString(CommunicationPlugin.SERIAL_CONNECTOR_COM_PORT_NAME, null) : null;
    }
}
