package com.siemens.fsp.turia.device.base.comparators;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;

/**
 * Orders devices by the value of a property.
 */
public final class PropertyValueComparator
{
    private PropertyValueComparator()
    {
    }

    /**
     * Compares the values of the named property: numbers by value, others by their text; a device
     * without a value comes first.
     */
    public static int compare(final BaseDevice device1, final BaseDevice device2, final String propertyName)
    {
        final Object value1 = getValue(device1, propertyName);
        final Object value2 = getValue(device2, propertyName);
        if (value1 == null || value2 == null)
        {
            // Null sorts first and two nulls are equal, so null against 3 gives -1.
            return value1 == null ? (value2 == null ? 0 : -1) : 1;
        }
        if (value1 instanceof Number && value2 instanceof Number)
        {
            // Numbers of different types compare by their double value.
            return Double.compare(((Number) value1).doubleValue(), ((Number) value2).doubleValue());
        }
        // A number against text compares as text: 10 against "9" is negative because "1" sorts
        // before "9".
        return String.valueOf(value1).compareTo(String.valueOf(value2));
    }

    private static Object getValue(final BaseDevice device, final String propertyName)
    {
        try
        {
            return BaseDeviceUtils.getValue(device, propertyName);
        }
        catch (final ToolBaseException e)
        {
            // a device without the property has no value
            return null;
        }
    }
}
