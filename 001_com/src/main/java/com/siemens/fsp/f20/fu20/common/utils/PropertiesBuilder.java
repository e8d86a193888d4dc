package com.siemens.fsp.f20.fu20.common.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects named values, e.g. the parameters of a localized message, and hands them on as a map.
 */
public final class PropertiesBuilder
{
    /**
     * Insertion order is kept. Replacing a value keeps the name at its first position.
     */
    private final Map<String, Object> _properties = new LinkedHashMap<String, Object>();

    private PropertiesBuilder()
    {
    }

    /**
     * Starts a builder with its first value.
     * @param name the name of the value
     * @param value the value
     * @return the new builder
     */
    public static PropertiesBuilder create(final String name, final Object value)
    {
        return new PropertiesBuilder().add(name, value);
    }

    /**
     * Adds a value; a value of the same name is replaced.
     * @param name the name of the value
     * @param value the value
     * @return this builder
     */
    public PropertiesBuilder add(final String name, final Object value)
    {
        _properties.put(name, value);
        return this;
    }

    /**
     * @return the values by name, in the order they were added
     */
    public Map<String, Object> toMap()
    {
        // A copy is returned, so adding to the builder later does not change a map already handed
        // out.
        return new LinkedHashMap<String, Object>(_properties);
    }
}
