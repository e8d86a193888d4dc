package com.siemens.fsp.f20.fu20.sibx.utils;

import com.siemens.fsp.f20.fu20.models.configmetadata.impl.FeatureImpl;

/**
 * A feature standing for a BACnet property that has no feature of its own in the
 * element type (e.g. Number_Of_States, State_Text), so it can be exported through the feature templates.
 */
public class BACnetFeatureImpl extends FeatureImpl
{
    /**
     * Creates the feature.
     * @param name the BACnet property name
     */
    public BACnetFeatureImpl(String name)
    {
        super();
        // Only the name is set; every other attribute keeps the FeatureImpl default.
        setName(name);
    }
}
