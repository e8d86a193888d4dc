package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces;

import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

import java.util.List;

/**
 * The categories (perspectives) an element type is shown in.
 */
public interface CategoryFilter
{
    /** @return the categories */
    List<SECategory> getCategories();
}
