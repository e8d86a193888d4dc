package com.siemens.fsp.f20.fu20.common.ui.adapters;

import java.util.Collection;

/**
 * Provides the objects an effect works on, read when the effect runs.
 */
public interface CollectionProvider
{
    /**
     * @return the objects; never null
     */
    Collection<?> getCollection();
}
