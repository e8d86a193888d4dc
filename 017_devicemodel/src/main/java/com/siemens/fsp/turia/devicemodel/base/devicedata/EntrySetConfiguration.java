package com.siemens.fsp.turia.devicemodel.base.devicedata;

import java.util.Properties;

/**
 * How an entry set (log) of a device is read, as defined by an "EntrySet" of the device model;
 * attribute "type" names the entry set.
 */
public class EntrySetConfiguration extends DataElement
{
    public EntrySetConfiguration(final Properties attributes)
    {
        super(attributes);
    }

    public EntrySetType getType()
    {
        // A new type on each call; it equals any other type of the same name, so it works as a map
        // key.
        return new EntrySetType(getAttribute("type"));
    }
}
