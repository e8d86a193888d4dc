package com.siemens.fsp.f20.fu20.services.tmd.bl.caa;

import java.util.List;

/**
 * A zone type of the create-and-assign dialog with the device types that must not be created in it.
 */
public interface CreateAndAssignMapping
{
    /** @return the name of the zone type */
    String getSourceChildElementType();

    /** @return the names of the device types excluded from the zone */
    List<String> getExcludedDestinationChildElementTypes();
}
