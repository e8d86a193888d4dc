package com.siemens.fsp.turia.devicemodel.utils;

import com.siemens.fsp.turia.devicemodel.base.devicedata.BaseType;

/**
 * Helpers for device model data.
 */
public final class DeviceModelUtils
{
    private DeviceModelUtils()
    {
    }

    /**
     * @return true if the type is an array type
     */
    public static boolean isArrayType(final BaseType type)
    {
        // A null type counts as not an array instead of throwing.
        return type != null && type.isArray();
    }
}
