package com.siemens.fsp.f20.fu20.common.ui.utils;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.ViewerProvider;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Brings the views up to date after a use case changed the model (e.g. a migration): reloads the site into the
 * presentation, or refreshes the viewers of the open views.
 */
public class RefreshPresentationRunnable implements Runnable
{
    private final boolean _isReloadingSite;

    /**
     * @param isReloadingSite true to reload the loaded site into the presentation (for changes of its structure),
     *        false to refresh the open viewers only
     */
    public RefreshPresentationRunnable(final boolean isReloadingSite)
    {
        _isReloadingSite = isReloadingSite;
    }

    @Override
    public void run()
    {
        final Site site = ModelHolder.getInstance().getSite();
        // Reload only when a site is loaded. Otherwise this falls back to refreshing the open
        // viewers.
        if (_isReloadingSite && site != null)
        {
            ModelHolder.getInstance().loadSite(site, false, false);
            // A reload takes the place of the viewer refresh.
            return;
        }
        // Viewers may be touched only on the UI thread, and run() may be called from another
        // thread.
        CoreUIUtils.ensureExecOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                for (final IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows())
                {
                    for (final IWorkbenchPage page : window.getPages())
                    {
                        for (final IViewReference reference : page.getViewReferences())
                        {
                            // getPart(false) does not create parts that were never shown. Such
                            // views have no viewer yet and are skipped.
                            final IWorkbenchPart part = reference.getPart(false);
                            final StructuredViewer viewer = part instanceof ViewerProvider
                                ? ((ViewerProvider)part).getViewer() : null;
                            if (viewer != null && CoreUIUtils.isWidgetAvailable(viewer.getControl()))
                            {
                                viewer.refresh();
                            }
                        }
                    }
                }
            }
        });
    }
}
