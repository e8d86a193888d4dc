package com.siemens.fsp.turia.device.base.providers;

import com.siemens.fsp.turia.device.base.BaseDevice;

/**
 * Reads and writes device values by value identifier (a property name).
 */
public interface DataProvider
{
    /**
     * Identifies this provider; values go in and out as device strings, null meaning none.
     */
    String getProviderID();

    /**
     * @return the device string of the value or null
     */
    String getValue(BaseDevice device, String valueID);

    /**
     * @return the device string the device returned or null
     */
    String setValue(BaseDevice device, String valueID, String value);
}
