package com.siemens.fsp.turia.device.base;

import java.util.Collection;

/**
 * Firmware update features of a device and the information of its components.
 */
public class DeviceInfo
{
    /**
     * Not checked here; zero or negative block sizes pass through unchanged.
     */
    private final int _blockSize;

    private final boolean _verify;

    private final String _version;

    private final String _encoding;

    private final Collection<ComponentInfo> _components;

    public DeviceInfo(final int blockSize, final boolean verify, final String version, final String encoding, final Collection<ComponentInfo> components)
    {
        _blockSize = blockSize;
        _verify = verify;
        _version = version;
        _encoding = encoding;
        // The collection is stored as given, not copied, so later changes by the caller show in
        // getComponentInformation.
        _components = components;
    }

    /**
     * @return the number of bytes of a firmware block
     */
    public int getBlockSize()
    {
        return _blockSize;
    }

    public boolean isVerify()
    {
        return _verify;
    }

    public String getVersion()
    {
        return _version;
    }

    public String getEncoding()
    {
        return _encoding;
    }

    public Collection<ComponentInfo> getComponentInformation()
    {
        return _components;
    }
}
