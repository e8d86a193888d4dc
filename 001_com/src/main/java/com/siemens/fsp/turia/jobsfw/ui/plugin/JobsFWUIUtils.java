/*
 * Finds the progress view of the active perspective and either clears it or toggles it between
 * shown and hidden. Both methods do nothing when there is no active page, and both build the view
 * id from the active perspective id plus a fixed suffix.
 */
package com.siemens.fsp.turia.jobsfw.ui.plugin;

import com.siemens.fsp.turia.core.ui.utils.TuriaCoreUIUtils;
import com.siemens.fsp.turia.jobsfw.ui.perspective.ProgressView;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Provides utility methods for the Jobs FW UI plugin.
 * 
 */
public final class JobsFWUIUtils {

    /**
     * Private constructor for utilities class.
     */
    private JobsFWUIUtils() {
        // Do nothing
    }

    /**
     * Clear the progress viewer.
     */
    public static void clearProgressView() {

        IWorkbenchPage workbenchPage;
        workbenchPage = TuriaCoreUIUtils.getActivePage();

        if (workbenchPage != null) {

            // Each perspective has its own progress view, so perspective "p" gives the id
            // "pProgressViewID".
            String viewID = TuriaCoreUIUtils.getActivePerspectiveId() + "ProgressViewID";
            IViewReference viewReference = workbenchPage.findViewReference(viewID);
            if (viewReference != null) {

                // Passing false does not restore a view that was never created, so the part may be
                // null, and the instanceof check then skips it.
                IWorkbenchPart workbenchPart = viewReference.getPart(false);

                if (workbenchPart instanceof ProgressView) {
                    ProgressView progressViewer = (ProgressView)workbenchPart;
                    progressViewer.clear();
                }
            }
        }
    }

    /**
     * Toggles the progress viewer.
     */
    public static void toggleProgressView() {
        IWorkbenchPage workbenchPage = TuriaCoreUIUtils.getActivePage();

        if (workbenchPage != null) {

            String viewID = TuriaCoreUIUtils.getActivePerspectiveId() + "ProgressViewID";

            // Returns early when the workbench is missing or no view is registered under the
            // derived id, so showView is never asked for an unknown id.
            if ((PlatformUI.getWorkbench() == null)
                    || (PlatformUI.getWorkbench().getViewRegistry().find(viewID) == null)) {
                return;
            }

            try {
                IViewPart viewPartFound = null;
                IViewReference[] viewReferences;

                viewReferences = workbenchPage.getViewReferences();

                for (IViewReference viewReference : viewReferences) {

                    if (viewReference.getId().equals(viewID)) {
                        // getView(false) returns null for an uncreated part, so such a reference
                        // falls through to showView.
                        viewPartFound = viewReference.getView(false);
                        break;
                    }
                }

                if (viewPartFound != null) {
                    workbenchPage.hideView(viewPartFound);
                } else {
                    workbenchPage.showView(viewID);
                }

            } catch (PartInitException e) {
                // Opening failures are rethrown unchecked, so callers such as the status line
                // mouse handler need no checked exception.
                throw new RuntimeException(e);
            }

        }

    }
}
