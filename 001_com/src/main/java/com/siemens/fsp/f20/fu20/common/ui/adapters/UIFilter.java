package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.FilterMode;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.PresentationFilter;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Viewer filter showing the elements the presentation filter of a category lets through.
 */
public class UIFilter extends ViewerFilter
{
    private final PresentationFilter _filter;

    /**
     * @param filter the presentation filter of a category
     */
    public UIFilter(final PresentationFilter filter)
    {
        _filter = filter;
    }

    @Override
    public boolean select(final Viewer viewer, final Object parentElement, final Object element)
    {
        // Viewers always filter in standard mode; the viewer itself is not used.
        return select(parentElement, element, FilterMode.STANDARD);
    }

    /**
     * @param parentElement the parent
     * @param element the element
     * @param mode the filter mode
     * @return true if the element is shown in this mode
     */
    public boolean select(final Object parentElement, final Object element, final FilterMode mode)
    {
        // Callers needing another mode use this overload directly, without a viewer.
        return _filter.select(parentElement, element, mode);
    }
}
