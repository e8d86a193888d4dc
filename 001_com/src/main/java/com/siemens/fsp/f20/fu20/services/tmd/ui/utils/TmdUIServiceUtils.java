package com.siemens.fsp.f20.fu20.services.tmd.ui.utils;

import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIFeature;
import com.siemens.fsp.f20.fu20.services.tmd.ui.elementtypes.PropertyInfo;

/**
 * Helpers handing features of the tool metadata to the user interface.
 */
public final class TmdUIServiceUtils
{
    private TmdUIServiceUtils()
    {
    }

    /**
     * @param feature a feature (property, reference or child group), may be <code>null</code>
     * @return the information the user interface builds editors from, <code>null</code> for <code>null</code>
     */
    public static PropertyInfo createPropertyInfo(final SIFeature feature)
    {
        // Null passes through, so callers can hand over an optional lookup result directly and
        // test the PropertyInfo for null.
        return feature == null ? null : new PropertyInfo(feature);
    }
}
