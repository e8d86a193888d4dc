package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdVirtualProperty;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.VirtualProperty;

/**
 * A virtual property of the tool metadata.
 */
public class VirtualPropertyImpl extends SIPropertyImpl implements VirtualProperty
{
    /**
     * @param property the virtual property of the tool metadata
     * @param elementType the element type it is defined for, may be <code>null</code>
     */
    public VirtualPropertyImpl(final TmdVirtualProperty property, final ElementType elementType)
    {
        super(property, elementType);
    }

    @Override
    public String getExpression()
    {
        // The cast holds because the constructor takes only a TmdVirtualProperty. The expression
        // is returned as stored, without parsing or checking.
        return ((TmdVirtualProperty) getTmdFeature()).getExpression();
    }
}
