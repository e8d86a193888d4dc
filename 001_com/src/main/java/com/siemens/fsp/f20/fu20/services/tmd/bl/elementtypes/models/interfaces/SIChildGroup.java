package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces;

import com.siemens.fsp.f20.fu20.models.toolmetadata.ChildGroupDisplayMode;

/**
 * A child group of an element type of the tool metadata.
 */
public interface SIChildGroup extends SIFeature
{
    /** @return how the children of the group are shown */
    ChildGroupDisplayMode getDisplayMode();

    /** @return the priority the group is sorted by */
    int getSortPriority();
}
