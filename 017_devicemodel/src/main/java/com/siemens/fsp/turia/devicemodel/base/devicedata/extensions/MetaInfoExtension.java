package com.siemens.fsp.turia.devicemodel.base.devicedata.extensions;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A named group of meta info elements, e.g. extension "rpc" with one element per operation.
 */
public class MetaInfoExtension
{
    private final String _name;

    /**
     * Insertion order keeps the elements in document order. An element whose name is already
     * present replaces the older value but keeps its position.
     */
    private final Map<String, MetaInfoElement> _elements = new LinkedHashMap<String, MetaInfoElement>();

    public MetaInfoExtension(final Properties attributes)
    {
        // This is null when the attribute is missing.
        _name = attributes.getProperty("name");
    }

    public String getName()
    {
        return _name;
    }

    /**
     * @return the element of the given name or null
     */
    public MetaInfoElement getMetaInfoElement(final String name)
    {
        return _elements.get(name);
    }

    public Collection<MetaInfoElement> getMetaInfoElements()
    {
        // This is a view of the map, so it shows elements added later.
        return _elements.values();
    }

    public void addMetaInfoElement(final MetaInfoElement element)
    {
        _elements.put(element.getName(), element);
    }
}
