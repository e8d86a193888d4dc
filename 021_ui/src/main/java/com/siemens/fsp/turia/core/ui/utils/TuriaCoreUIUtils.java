package com.siemens.fsp.turia.core.ui.utils;

import org.eclipse.swt.graphics.Resource;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * UI helpers of the core UI bundle.
 */
public final class TuriaCoreUIUtils
{
    private TuriaCoreUIUtils()
    {
    }
    
    /**
     * @return true if the widget is not null and not disposed
     */
    public static boolean isWidgetAvailable(final Widget widget)
    {
        return (widget != null) && !widget.isDisposed();
    }
    
    /**
     * @return true if the resource is not null and not disposed
     */
    public static boolean isResourceAvailable(final Resource resource)
    {
        return (resource != null) && !resource.isDisposed();
    }
    
    /**
     * The same as {@link IWorkbenchWindow#getActivePage()}, also callable off the UI thread (it then waits for
     * the UI thread).
     * 
     * @return the active page, or null if there is no active window or page
     */
    public static IWorkbenchPage getActivePage()
    {
        // The one-element array lets the Runnable hand out its result, since a captured local must
        // be effectively final.
        final IWorkbenchPage[] activePage = new IWorkbenchPage[1];
        final Runnable lookup = new Runnable()
        {
            @Override
            public void run()
            {
                final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
                // With no active window there is no page.
                activePage[0] = (window != null) ? window.getActivePage() : null;
            }
        };
        // A current Display means this is the UI thread, so the lookup runs directly.
        if (Display.getCurrent() != null)
        {
            lookup.run();
        }
        else
        {
            // syncExec blocks until the lookup has run on the UI thread, so activePage[0] is set
            // before it is read.
            PlatformUI.getWorkbench().getDisplay().syncExec(lookup);
        }
        return activePage[0];
    }
    
    public static boolean isActivePageAvailable()
    {
        return TuriaCoreUIUtils.getActivePage() != null;
    }
    
    /**
     * @return the id of the active page's perspective, or null if there is none
     */
    public static String getActivePerspectiveId()
    {
        final IWorkbenchPage page = TuriaCoreUIUtils.getActivePage();
        // Either a missing page or a page without a perspective gives null.
        return ((page != null) && (page.getPerspective() != null)) ? page.getPerspective().getId() : null;
    }
}
