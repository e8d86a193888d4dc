package com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIFeature;

import java.util.List;

/**
 * A property of the tool metadata.
 */
public interface SIProperty extends SIFeature
{
    /**
     * @return the element type the property is defined for, <code>null</code> for a global property or one defined
     *         for an interface
     */
    ElementType getElementType();

    /** @return the values the property may take, empty if all values are allowed */
    List<String> getAllowedValues();

    /** @return the text type of the property */
    String getTextType();
}
