package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.FilterMode;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

import java.util.Comparator;

/**
 * The model provider whose category filter is asked in the soft mode ({@link FilterMode#SOFT_REMOVE}), as searching
 * the tree does.
 */
public class SoftModelProvider extends BaseModelProvider
{
    public SoftModelProvider(final SECategory category, final Comparator<Object> comparator)
    {
        super(category, comparator);
    }

    @Override
    protected FilterMode getFilterMode()
    {
        // Soft mode keeps elements of hidden types and instance-filtered ones so a search can
        // reach them; only suppressed elements are dropped.
        return FilterMode.SOFT_REMOVE;
    }
}
