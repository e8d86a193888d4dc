package com.siemens.fsp.f20.fu20.services.tmd.bl.caa;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

/**
 * Decides whether elements of a type may be created.
 */
public interface Creatable
{
    /**
     * @param elementType the type
     * @return <code>true</code> if elements of the type may be created
     */
    boolean isCreateAllowed(ElementType elementType);
}
