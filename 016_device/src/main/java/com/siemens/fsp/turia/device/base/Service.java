package com.siemens.fsp.turia.device.base;

/**
 * A service a device offers, obtained by name through {@link BaseDevice#getService(String)}.
 */
public interface Service
{
}
