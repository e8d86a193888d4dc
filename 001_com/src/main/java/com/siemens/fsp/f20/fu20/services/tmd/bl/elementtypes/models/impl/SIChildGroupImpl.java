package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.ChildGroupDisplayMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIChildGroup;

/**
 * A child group of an element type of the tool metadata.
 */
public class SIChildGroupImpl extends SIFeatureImpl implements SIChildGroup
{
    /**
     * @param childGroup the child group of the tool metadata
     */
    public SIChildGroupImpl(final TmdChildGroup childGroup)
    {
        super(childGroup);
    }

    @Override
    public ChildGroupDisplayMode getDisplayMode()
    {
        // The cast holds because the only constructor takes a TmdChildGroup. Both getters read the
        // wrapped object on each call, so they reflect later changes to it.
        return ((TmdChildGroup) getTmdFeature()).getDisplayMode();
    }

    @Override
    public int getSortPriority()
    {
        return ((TmdChildGroup) getTmdFeature()).getSortPriority();
    }
}
