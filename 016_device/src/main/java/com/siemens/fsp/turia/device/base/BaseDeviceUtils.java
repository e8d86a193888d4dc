package com.siemens.fsp.turia.device.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers to reach device values by property name.
 */
public class BaseDeviceUtils
{
    /**
     * Protected so subclasses can add helpers; all members are static.
     */
    protected BaseDeviceUtils()
    {
    }

    private static Property getProperty(final BaseDevice device, final String propertyName)
    {
        final DeviceModel model = device.getDeviceModel();
        // A device without a model reports every property as missing.
        return model != null ? model.getProperty(propertyName) : null;
    }

    /**
     * @return true if the model of the device has the property
     */
    public static boolean hasProperty(final BaseDevice device, final String propertyName)
    {
        return getProperty(device, propertyName) != null;
    }

    /**
     * @param features
     *            property or command names and relation types
     * @return true if the model of the device has all features
     */
    public static boolean hasFeatures(final BaseDevice device, final Object... features)
    {
        final DeviceModel model = device.getDeviceModel();
        if (model == null)
        {
            return false;
        }
        for (final Object feature : features)
        {
            // RelationType features are checked against the model relations; any other feature is
            // matched by String.valueOf as a property or command name. With no features, this is
            // true whenever a model exists.
            final boolean present = feature instanceof RelationType ? model.getRelation((RelationType) feature) != null
                    : model.getProperty(String.valueOf(feature)) != null || model.getCommand(String.valueOf(feature)) != null;
            if (!present)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * @return true if the model has all properties and the device has values for them
     */
    public static boolean areValuesSet(final BaseDevice device, final String... propertyNames)
    {
        for (final String propertyName : propertyNames)
        {
            final Property property = getProperty(device, propertyName);
            // A property missing from the model counts as not set.
            if (property == null || !device.isValueSet(property))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * @return the cached value
     * @throws ToolBaseException
     *             if the model of the device has no such property
     */
    public static Object getValue(final BaseDevice device, final String propertyName) throws ToolBaseException
    {
        final Property property = getProperty(device, propertyName);
        if (property == null)
        {
            // Also thrown when the device has no model at all.
            throw new ToolBaseException("no property " + propertyName + " in the model of device " + device.getDeviceID())
            {
                private static final long serialVersionUID = 1L;
            };
        }
        // Null can mean either that no value is set or that null is stored; use isValueSet to tell
        // them apart.
        return device.getValue(property);
    }

    /**
     * Sets the value if the model has the property.
     */
    public static void setValue(final BaseDevice device, final String propertyName, final Object value) throws ToolBaseException
    {
        final Property property = getProperty(device, propertyName);
        if (property != null)
        {
            device.setValue(property, value);
        }
    }

    /**
     * Sets the value if the model has the property and the device has no value for it yet.
     */
    public static void setValueIfNotSet(final BaseDevice device, final String propertyName, final Object value) throws ToolBaseException
    {
        final Property property = getProperty(device, propertyName);
        if (property != null && !device.isValueSet(property))
        {
            device.setValue(property, value);
        }
    }

    /**
     * Sets the value of the identifier property of the model.
     */
    public static void setIdProperty(final BaseDevice device, final Long id) throws ToolBaseException
    {
        final DeviceModel model = device.getDeviceModel();
        final Property idProperty = model != null ? model.getIdProperty() : null;
        if (idProperty != null)
        {
            device.setValue(idProperty, id);
        }
    }

    /**
     * Reads the value from the device, converts it with the property type and keeps it.
     * 
     * @return the value or null if the device returned none
     */
    public static Object retrieveAndConvertFromDevice(final BaseDevice device, final Property property) throws ToolBaseException
    {
        // A null result is not cached, so an earlier cached value stays.
        final Object value = property.getType().convertFromDevice(device.retrieveValue(property));
        if (value != null)
        {
            device.setValue(property, value);
        }
        return value;
    }

    /**
     * Like {@link #retrieveAndConvertFromDevice(BaseDevice, Property)} by property name.
     * 
     * @return the value, or the default value if the model has no such property or the device
     *         returned none
     */
    public static Object retrieveAndConvertFromDevice(final BaseDevice device, final String propertyName, final Object defaultValue) throws ToolBaseException
    {
        final Property property = getProperty(device, propertyName);
        // When the model lacks the property, the device is not read at all.
        final Object value = property != null ? retrieveAndConvertFromDevice(device, property) : null;
        return value != null ? value : defaultValue;
    }

    public static Object retrieveAndConvertFromDevice(final BaseDevice device, final String propertyName) throws ToolBaseException
    {
        return retrieveAndConvertFromDevice(device, propertyName, null);
    }

    /**
     * Converts the value with the property type, writes it to the device and keeps it.
     */
    public static void convertAndWriteToDevice(final BaseDevice device, final Property property, final Object value) throws ToolBaseException
    {
        // The write comes first, so a failing write throws before the cache changes.
        device.writeValue(property, property.getType().convertToDevice(value));
        device.setValue(property, value);
    }

    /**
     * @return a modifiable map holding the one entry
     */
    public static Map<String, Object> singletonMap(final String key, final Object value)
    {
        // A HashMap rather than an immutable singleton, so callers can add entries; capacity 2
        // holds the one entry without a resize.
        final Map<String, Object> map = new HashMap<String, Object>(2);
        map.put(key, value);
        return map;
    }
}
