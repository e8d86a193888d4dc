package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;

import java.util.Collections;
import java.util.List;

/**
 * A property of the tool metadata with its element type resolved in the configuration metadata.
 */
public class SIPropertyImpl extends SIFeatureImpl implements SIProperty
{
    /**
     * Null both for a global property and for a property whose type resolves to an interface
     * rather than an ElementType.
     */
    private final ElementType _elementType;

    /**
     * @param property the property of the tool metadata
     * @param elementType the element type it is defined for, <code>null</code> for a global property or a type
     *            the configuration metadata lacks
     */
    public SIPropertyImpl(final TmdProperty property, final ElementType elementType)
    {
        super(property);
        _elementType = elementType;
    }

    @Override
    public ElementType getElementType()
    {
        return _elementType;
    }

    @Override
    public List<String> getAllowedValues()
    {
        // A read-only view, not a copy: changes to the tool metadata list show through, but
        // callers cannot change it.
        return Collections.unmodifiableList(((TmdProperty) getTmdFeature()).getAllowedValues());
    }

    @Override
    public String getTextType()
    {
        return getTmdFeature().getTextType();
    }
}
