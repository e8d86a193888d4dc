package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.common.toolmodel.ModelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.FilterMode;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.PresentationFilter;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * The presentation tree of a category as a model provider: the children as the presentation traverses them, sorted
 * by a comparator, and accepted as the filter of the category shows them.
 */
public class BaseModelProvider implements ModelProvider
{
    private final PresentationFilter _filter;

    private final Comparator<Object> _comparator;

    /**
     * @param category the category whose filter decides which children are accepted
     * @param comparator the order of the children, <code>null</code> to keep the order of the presentation
     */
    public BaseModelProvider(final SECategory category, final Comparator<Object> comparator)
    {
        // The filter is looked up once, so this provider keeps the filter the category had when it
        // was built.
        _filter = ModelHolder.getInstance().getPresentationModelUtils().getFilter(category);
        _comparator = comparator;
    }

    @Override
    public Collection<?> getChildren(final Object parent)
    {
        // Copying into a new list means sorting never reorders the collection the traverser
        // returned, and each caller gets its own list.
        final List<Object> children = new ArrayList<Object>(PresentationModelTraversar.getInstance().getChildren(parent));
        if (_comparator != null)
        {
            // List.sort is stable, so children the comparator finds equal keep the order of the
            // presentation.
            children.sort(_comparator);
        }
        return children;
    }

    @Override
    public Object getParent(final Object object)
    {
        return PresentationModelTraversar.getInstance().getParent(object);
    }

    @Override
    public boolean accept(final Object parent, final Object child)
    {
        return _filter.select(parent, child, getFilterMode());
    }

    /**
     * @return the mode the filter of the category is asked in
     */
    protected FilterMode getFilterMode()
    {
        return FilterMode.STANDARD;
    }
}
