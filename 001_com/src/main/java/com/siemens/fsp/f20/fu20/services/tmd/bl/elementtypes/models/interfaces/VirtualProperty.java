package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces;

import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;

/**
 * A property whose value is computed from a path expression over the model.
 */
public interface VirtualProperty extends SIProperty
{
    /** @return the expression computing the value */
    String getExpression();
}
