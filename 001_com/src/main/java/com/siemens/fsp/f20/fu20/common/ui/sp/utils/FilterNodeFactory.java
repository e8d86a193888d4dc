package com.siemens.fsp.f20.fu20.common.ui.sp.utils;

import com.siemens.fsp.f20.fu20.common.sp.model.FilterViewNode;
import com.siemens.fsp.turia.common.problem.Severity;

/**
 * Creates the filter nodes of a problems view.
 */
public final class FilterNodeFactory
{
    /** Key of the label text stored in a filter node. */
    public static final String LABEL_TEXT_KEY = "label.text"; //$NON-NLS-1$

    private FilterNodeFactory()
    {
    }

    /**
     * Creates the filter of a severity; its id is the severity key (the id of the problem nodes).
     *
     * @param severity the severity
     * @param order the order of the filter (higher first)
     * @param isActive true if the problems of this severity are shown at first
     * @param isVisible true if the filter is shown to the user
     * @return the filter node
     */
    public static FilterViewNode createFilterNode(final Severity severity, final int order, final boolean isActive,
        final boolean isVisible)
    {
        // The id is the severity key, so the dialog can map it back to a localized severity name.
        return createFilterNode(severity.getKey(), order, isActive, isVisible);
    }

    /**
     * Creates a filter with the given id.
     *
     * @param id the id
     * @param order the order of the filter (higher first)
     * @param isActive true if the filter is switched on at first
     * @param isVisible true if the filter is shown to the user
     * @return the filter node
     */
    public static FilterViewNode createFilterNode(final String id, final int order, final boolean isActive,
        final boolean isVisible)
    {
        // The active state is set after construction. Every filter made here passes true as the
        // third constructor argument.
        final FilterViewNode node = new FilterViewNode(id, order, true, isVisible);
        node.setActive(isActive);
        return node;
    }
}
