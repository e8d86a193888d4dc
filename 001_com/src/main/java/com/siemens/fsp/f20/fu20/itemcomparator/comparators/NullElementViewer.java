/*
 * Element viewer that passes elements through without filtering or transforming them. The
 * comparable children of an element are just its own children. The values view maps each property
 * declared by the element's type to the element's value under that property's name. dispose holds
 * no resources, so it does nothing.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.comparators;

import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ElementViewer;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Pass-through implementation of an {@link com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ElementViewer}.
 * 
 */
public class NullElementViewer implements ElementViewer
{
	/**
	 * Constructor.
	 * 
	 */
	public NullElementViewer()
	{
		super();
	}

	/**
	 * Dispose method.
	 * 
	 * @see com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ElementViewer#dispose()
	 */
	@Override
	public void dispose()
	{
		// nothing to do
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ElementViewer#getComparableChildren(ConfigElement)
	 */
	@Override
	public Collection<ConfigElement> getComparableChildren(ConfigElement element)
	{
		return element.getChildren();
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ElementViewer#getElementValuesView(ConfigElement)
	 */
	@Override
	public Map<Feature, Object> getElementValuesView(ConfigElement element)
	{
		// A LinkedHashMap keeps the entries in the order getAllProperties returns them, so callers
		// iterating the view see the same sequence each time.
		Map<Feature, Object> propertyValues = new LinkedHashMap<Feature, Object>();
		for (Property property : element.getElementType().getAllProperties())
		{
			// Each declared property is stored as its own Feature key and gets an entry, whatever
			// get returns for its name.
			propertyValues.put(property, element.get(property.getName()));
		}
		return propertyValues;
	}
}
