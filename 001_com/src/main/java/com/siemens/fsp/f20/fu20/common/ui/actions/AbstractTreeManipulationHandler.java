package com.siemens.fsp.f20.fu20.common.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Base of the handlers working on the tree of a view (expand, collapse, sorting, grouping). The view is named by
 * the command parameter {@value #VIEW_ID_PARAMETER}; without it the tree view of the active perspective is used.
 */
public abstract class AbstractTreeManipulationHandler extends BaseAbstractHandler
{
    /** Command parameter naming the view. */
    public static final String VIEW_ID_PARAMETER = "viewID"; //$NON-NLS-1$

    /**
     * @param event the execution event
     * @return the id of the view to work on
     */
    protected String getViewId(final ExecutionEvent event)
    {
        final String viewId = event.getParameter(VIEW_ID_PARAMETER);
        // The fallback is the active perspective id followed by the tree view suffix.
        return viewId != null ? viewId : CoreUIUtils.getActivePerspectiveId() + UIUtils.TREE_VIEW_SUFFIX;
    }

    /**
     * @return the secondary id of the view to work on; null for a view without one
     */
    protected String getSecondaryViewId()
    {
        // A null secondary id matches only a view opened without one. Subclasses working on a view
        // opened with a secondary id must override this.
        return null;
    }

    /**
     * @param event the execution event
     * @return the tree viewer of the view to work on, or null if the view is not open or has none
     */
    protected TreeViewer getViewer(final ExecutionEvent event)
    {
        final IWorkbenchPage page = CoreUIUtils.getActivePage();
        final IViewReference reference = page == null ? null
            : page.findViewReference(getViewId(event), getSecondaryViewId());
        // A view whose part has not been created yet is not restored here. The abstract method
        // then gets null and must accept it.
        return reference == null ? null : getViewer(reference.getView(false));
    }

    /**
     * @param part the view (may be null)
     * @return the tree viewer of the view, or null if it has none
     */
    protected abstract TreeViewer getViewer(IViewPart part);
}
