package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl;

import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.ElementTypesFromCMDList;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of names of element types; starts empty.
 */
public class ElementTypesFromCMDListImpl implements ElementTypesFromCMDList
{
    /**
     * Never null: it starts empty, and the setter turns null into a new empty list.
     */
    private List<String> _elementTypes = new ArrayList<String>();

    @Override
    public List<String> getElementTypes()
    {
        return _elementTypes;
    }

    /**
     * @param elementTypes the names of the element types, <code>null</code> for none
     */
    public void setElementTypes(final List<String> elementTypes)
    {
        // The given list is stored as is, not copied, and the getter hands out that same list.
        _elementTypes = elementTypes == null ? new ArrayList<String>() : elementTypes;
    }
}
