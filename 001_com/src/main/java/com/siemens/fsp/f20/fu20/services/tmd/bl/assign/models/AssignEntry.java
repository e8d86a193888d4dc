package com.siemens.fsp.f20.fu20.services.tmd.bl.assign.models;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the assign dialog: a named set of filters choosing the elements that can be assigned.
 */
public class AssignEntry
{
    private final String _nameId;

    /**
     * getAssignFilter hands out this list itself. The service fills the entry through that getter
     * after construction.
     */
    private final List<AssignFilter> _filters = new ArrayList<AssignFilter>();

    /**
     * @param nameId the name (text id) of the entry
     */
    public AssignEntry(final String nameId)
    {
        _nameId = nameId;
    }

    /**
     * @return the name (text id) of the entry
     */
    public String getNameId()
    {
        return _nameId;
    }

    /**
     * @return the filters of the entry
     */
    public List<AssignFilter> getAssignFilter()
    {
        return _filters;
    }
}
