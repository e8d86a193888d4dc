package com.siemens.fsp.turia.devicemodel.base.devicedata.extensions;

import java.util.Properties;

/**
 * A named meta info entry whose values are the attributes it was defined with.
 */
public class MetaInfoElement
{
    private final Properties _values;

    public MetaInfoElement(final Properties values)
    {
        // The given Properties object is kept as it is, so later changes to it show in getName and
        // getValue.
        _values = values;
    }

    public String getName()
    {
        // The name is one of the values itself.
        return _values.getProperty("name");
    }

    /**
     * @return the value of the given name or null
     */
    public String getValue(final String name)
    {
        return _values.getProperty(name);
    }
}
