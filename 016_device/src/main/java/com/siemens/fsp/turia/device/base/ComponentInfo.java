/*
 * Carries the firmware data of one device component, all set once by the constructor and returned
 * unchanged by the getters; DeviceInfo holds a collection of these.
 */
package com.siemens.fsp.turia.device.base;

/**
 * Firmware information of one component of a device.
 */
public class ComponentInfo
{
    private final String _hwType;

    private final String _fwVersion;

    private final String _name;

    private final String _fwName;

    /**
     * Stored as given, with no range check.
     */
    private final int _compatibility;

    public ComponentInfo(final String hwType, final String fwVersion, final String name, final String fwName, final int compatibility)
    {
        _hwType = hwType;
        _fwVersion = fwVersion;
        _name = name;
        _fwName = fwName;
        _compatibility = compatibility;
    }

    public String getHWType()
    {
        return _hwType;
    }

    public String getFWVersion()
    {
        return _fwVersion;
    }

    public String getName()
    {
        return _name;
    }

    public String getFWName()
    {
        return _fwName;
    }

    public int getCompatibility()
    {
        return _compatibility;
    }
}
