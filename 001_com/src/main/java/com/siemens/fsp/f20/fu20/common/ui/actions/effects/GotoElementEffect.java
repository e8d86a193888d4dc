package com.siemens.fsp.f20.fu20.common.ui.actions.effects;

import com.siemens.fsp.f20.fu20.common.ui.adapters.CollectionProvider;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.ViewerProvider;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

/**
 * Shows the provided elements: brings the tree view of the active perspective to the front and selects them.
 */
public class GotoElementEffect implements Runnable
{
    private final CollectionProvider _provider;

    /**
     * @param provider provides the elements to go to
     */
    public GotoElementEffect(final CollectionProvider provider)
    {
        _provider = provider;
    }

    @Override
    public void run()
    {
        // Copied into a list because a selection is built from a list. Each run reads the provider
        // again.
        gotoElement(CoreUIUtils.getActivePerspectiveId(), new ArrayList<Object>(_provider.getCollection()));
    }

    /**
     * Shows the perspective, brings its tree view to the front and selects the elements there.
     *
     * @param perspectiveId the perspective
     * @param elements the elements to select
     */
    public static void gotoElement(final String perspectiveId, final List<?> elements)
    {
        final StructuredViewer viewer = getTreeViewer(perspectiveId, true);
        if (viewer != null)
        {
            gotoElement(viewer, elements);
        }
    }

    /**
     * Selects the elements in the viewer and scrolls to them.
     *
     * @param viewer the viewer
     * @param elements the elements to select
     */
    public static void gotoElement(final StructuredViewer viewer, final List<?> elements)
    {
        // An empty list leaves the current selection unchanged instead of clearing it. True
        // scrolls to the selected elements.
        if (CoreUIUtils.isWidgetAvailable(viewer.getControl()) && !elements.isEmpty())
        {
            viewer.setSelection(new StructuredSelection(elements), true);
        }
    }

    /**
     * Finds the tree viewer of a perspective.
     *
     * @param perspectiveId the perspective, or null for the active one
     * @param isActivating true to switch to the perspective and bring its tree view to the front
     * @return the viewer of the tree view, or null if it is not available
     */
    static StructuredViewer getTreeViewer(final String perspectiveId, final boolean isActivating)
    {
        // The id is resolved once, so a later perspective switch does not change the view id built
        // from it.
        final String id = perspectiveId == null ? CoreUIUtils.getActivePerspectiveId() : perspectiveId;
        IViewPart view = null;
        try
        {
            final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            // Without an active window, which is the case off the UI thread, or without a
            // perspective, there is no viewer.
            if (window == null || id == null)
            {
                return null;
            }
            IWorkbenchPage page = window.getActivePage();
            if (isActivating)
            {
                // Switches the perspective only when it is not already active or when there is no
                // page; the returned page belongs to that perspective.
                if (page == null || !id.equals(CoreUIUtils.getActivePerspectiveId()))
                {
                    page = PlatformUI.getWorkbench().showPerspective(id, window);
                }
                // The tree view id is the perspective id followed by the suffix. Showing it opens
                // the view if needed and brings it to the front.
                view = page.showView(id + UIUtils.TREE_VIEW_SUFFIX);
            }
            else if (page != null)
            {
                // Without activation a closed view stays closed, and null is returned.
                view = page.findView(id + UIUtils.TREE_VIEW_SUFFIX);
            }
        }
        catch (final PartInitException exception)
        {
            // A view or perspective that fails to open is reported, and the method returns null.
            ExceptionHandlerService.getInstance().handleException(exception);
        }
        catch (final WorkbenchException exception)
        {
            ExceptionHandlerService.getInstance().handleException(exception);
        }
        return view instanceof ViewerProvider ? ((ViewerProvider)view).getViewer() : null;
    }
}
