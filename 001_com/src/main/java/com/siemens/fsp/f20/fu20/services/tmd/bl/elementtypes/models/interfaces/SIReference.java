package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces;

/**
 * A reference of the tool metadata.
 */
public interface SIReference extends SIFeature
{
    /** @return the name of the element type the reference is defined for */
    String getElementTypeName();
}
