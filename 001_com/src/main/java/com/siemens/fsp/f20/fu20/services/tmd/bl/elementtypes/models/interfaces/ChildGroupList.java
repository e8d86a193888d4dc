package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces;

import java.util.List;

/**
 * The child groups of an element type.
 */
public interface ChildGroupList
{
    /** @return the child groups */
    List<SIChildGroup> getChildGroups();
}
