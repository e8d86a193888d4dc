package com.siemens.fsp.turia.devicemodel.base.devicedata;

import java.util.Properties;

/**
 * A value of a device, defined by attributes "name", "type" and "id" ("true" for the property
 * holding the device identifier).
 */
public class Property extends DataElement
{
    private final BaseType _type;

    public Property(final Properties attributes)
    {
        super(attributes);
        // The type is fixed at construction from the attributes given.
        _type = new BaseType(attributes.getProperty("type"));
    }

    public BaseType getType()
    {
        return _type;
    }

    public boolean isID()
    {
        // Only "true", in any case, marks the id; a missing or other value does not.
        return Boolean.parseBoolean(getAttribute("id"));
    }
}
