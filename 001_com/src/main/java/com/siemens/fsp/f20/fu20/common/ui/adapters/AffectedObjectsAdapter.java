package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.core.executor.ExecutorContext;

import java.util.Collection;
import java.util.Collections;

/**
 * Provides the objects affected by an executor (read after it has run).
 */
public class AffectedObjectsAdapter implements CollectionProvider
{
    private final ExecutorContext _executor;

    /**
     * @param executor the executor whose affected objects are provided
     */
    public AffectedObjectsAdapter(final ExecutorContext executor)
    {
        _executor = executor;
    }

    @Override
    public Collection<?> getCollection()
    {
        // Read on each call, so the caller sees the affected objects as they are at that moment. A
        // null executor gives an empty list.
        return _executor == null ? Collections.emptyList() : _executor.getAffectedObjects();
    }
}
