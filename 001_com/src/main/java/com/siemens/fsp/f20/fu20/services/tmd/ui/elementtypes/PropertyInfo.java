package com.siemens.fsp.f20.fu20.services.tmd.ui.elementtypes;

import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIFeature;

/**
 * A feature of the tool metadata handed to the user interface, which builds its editors from it.
 */
public class PropertyInfo
{
    private final SIFeature _feature;

    /**
     * @param feature the feature of the tool metadata
     */
    public PropertyInfo(final SIFeature feature)
    {
        _feature = feature;
    }

    /** @return the name of the feature */
    public String getName()
    {
        // Delegates on each call rather than caching, so the name follows the feature's current
        // name.
        return _feature.getName();
    }

    /** @return the feature of the tool metadata */
    public SIFeature getFeature()
    {
        return _feature;
    }
}
