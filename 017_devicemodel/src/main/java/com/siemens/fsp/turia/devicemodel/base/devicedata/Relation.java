package com.siemens.fsp.turia.devicemodel.base.devicedata;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * The relation of a device model to other devices ("type" CHILD or NEIGHBOR) and the properties
 * each related entry has. Attribute "count" names the device property holding the number of
 * entries, attribute "first" the index of the first entry (default 0).
 */
public class Relation extends DataElement
{
    private final List<Property> _properties = new ArrayList<Property>();

    public Relation(final Properties attributes)
    {
        super(attributes);
    }

    public RelationType getRelationType()
    {
        // The attribute is trimmed and upper-cased, so " child " also gives CHILD. Locale.ENGLISH
        // keeps the case mapping the same on every default locale. A value other than CHILD or
        // NEIGHBOR makes valueOf throw IllegalArgumentException.
        return RelationType.valueOf(getAttribute("type").trim().toUpperCase(Locale.ENGLISH));
    }

    public List<Property> getProperties()
    {
        return _properties;
    }

    /**
     * @return the relation property of the given name or null
     */
    public Property getProperty(final String name)
    {
        for (final Property property : _properties)
        {
            // If several properties share the name, the first one added is returned.
            if (property.getName().equals(name))
            {
                return property;
            }
        }
        return null;
    }

    public void addProperty(final Property property)
    {
        _properties.add(property);
    }

    public int getFirstIndex()
    {
        final String first = getAttribute("first");
        // Without a "first" attribute the entries start at 0. A non-numeric value throws
        // NumberFormatException.
        return first == null ? 0 : Integer.parseInt(first.trim());
    }
}
