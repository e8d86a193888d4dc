package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces;

import java.util.List;

/**
 * A list of names of element types of the configuration metadata.
 */
public interface ElementTypesFromCMDList
{
    /** @return the names of the element types */
    List<String> getElementTypes();
}
