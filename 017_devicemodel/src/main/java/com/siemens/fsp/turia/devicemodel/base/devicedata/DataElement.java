package com.siemens.fsp.turia.devicemodel.base.devicedata;

import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtendable;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtension;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Base of the device model elements: the attributes the element was defined with (its name is
 * attribute "name") and its meta info extensions.
 */
public abstract class DataElement implements MetaInfoExtendable
{
    /**
     * Held as given, not copied, so later changes to the caller's Properties show here.
     */
    private final Properties _attributes;

    /**
     * Keyed by extension name in insertion order; an extension of an existing name replaces the
     * old one and keeps its position.
     */
    private final Map<String, MetaInfoExtension> _extensions = new LinkedHashMap<String, MetaInfoExtension>();

    protected DataElement()
    {
        this(new Properties());
    }

    protected DataElement(final Properties attributes)
    {
        _attributes = attributes;
    }

    /**
     * Copies attributes and extensions of the given element.
     */
    protected DataElement(final DataElement element)
    {
        // The attributes are cloned, but the extensions are shared; only the map is new.
        this((Properties) element._attributes.clone());
        _extensions.putAll(element._extensions);
    }

    public String getName()
    {
        return _attributes.getProperty("name");
    }

    /**
     * @return the attribute value or null
     */
    public String getAttribute(final String name)
    {
        return _attributes.getProperty(name);
    }

    @Override
    public MetaInfoExtension getMetaInfoExtension(final String name)
    {
        return _extensions.get(name);
    }

    @Override
    public Collection<MetaInfoExtension> getMetaInfoExtensions()
    {
        return _extensions.values();
    }

    @Override
    public void addMetaInfoExtension(final MetaInfoExtension extension)
    {
        _extensions.put(extension.getName(), extension);
    }

    @Override
    public String toString()
    {
        // Null when there is no "name" attribute.
        return getName();
    }
}
