package com.siemens.fsp.f20.fu20.common.ui.actions.effects;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.ViewerProvider;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Expands a tree down to a level below an element.
 */
public final class ExpandToLevelEffect
{
    /**
     * Holds only static methods and is never instantiated.
     */
    private ExpandToLevelEffect()
    {
    }

    /**
     * Expands the tree of a view providing a tree viewer; other parts are left alone.
     *
     * @param part the view
     * @param element the element to expand
     * @param level the number of levels to expand
     */
    public static void expandToLevel(final IWorkbenchPart part, final Object element, final int level)
    {
        if (part instanceof ViewerProvider)
        {
            // Parts that do not provide a viewer are ignored without notice.
            expandToLevel(((ViewerProvider)part).getViewer(), element, level);
        }
    }

    /**
     * Expands a tree viewer; other viewers, a null element or a disposed tree are left alone.
     *
     * @param viewer the viewer
     * @param element the element to expand
     * @param level the number of levels to expand ({@link AbstractTreeViewer#ALL_LEVELS} for all)
     */
    public static void expandToLevel(final StructuredViewer viewer, final Object element, final int level)
    {
        // A disposed control is skipped, since working on a disposed widget throws. A level of 1
        // expands only the direct children.
        if (viewer instanceof AbstractTreeViewer && element != null && CoreUIUtils.isWidgetAvailable(viewer.getControl()))
        {
            ((AbstractTreeViewer)viewer).expandToLevel(element, level);
        }
    }
}
