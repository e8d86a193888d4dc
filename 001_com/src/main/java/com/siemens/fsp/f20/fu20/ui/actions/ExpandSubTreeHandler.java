/*
 * Command handler that fully expands the subtrees of the elements selected in a tree view named by
 * the command's "viewID" parameter. It finds that view's reference on the active page, using the
 * id from getPerspectiveId as the second argument. It takes the view's TreeViewer through
 * ViewerProvider and expands each selected element to all levels. No active page, no parameter, a
 * view that is not found, no tree viewer or no selection each make the command do nothing.
 * getViewId, getPerspectiveId and getViewer are protected and can be overridden.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.ViewerProvider;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;

/**
 * This action represents an expand all action.
 */
public class ExpandSubTreeHandler extends BaseAbstractHandler {

    private static final String VIEW_ID = "viewID";

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {

        final String treeViewId = getViewId(executionEvent);
        final String perspectivId = getPerspectiveId();
        final IWorkbenchPage page = CoreUIUtils.getActivePage();

        if ((page != null) && (treeViewId != null)) {

            IViewReference treeViewRef = null;
            // Eclipse's findViewReference takes a secondary view id as its second argument; with
            // the default null it finds the view that has no secondary id.
            treeViewRef = page.findViewReference(treeViewId, perspectivId);
            if (treeViewRef != null) {
                // getView(false) does not restore the view, so a view that is not yet created
                // gives null here, and getViewer turns that into a null viewer.
                final TreeViewer viewer = getViewer(treeViewRef.getView(false));

                List<?> selectedItems = null;

                selectedItems = UIUtils.getSelectedViewElements(treeViewId, perspectivId);

                if ((viewer != null) && (selectedItems != null)) {
                    for (Object selectedItem : selectedItems) {
                        // ALL_LEVELS expands every descendant of each selected element, not just
                        // one level.
                        viewer.expandToLevel(selectedItem, TreeViewer.ALL_LEVELS);
                    }
                }
            }
        }
    }

    /**
     *
     * @param executionEvent
     * @return view id
     */
    protected String getViewId(final ExecutionEvent executionEvent) {
        // Null when the command has no "viewID" parameter, which stops doExecute.
        return executionEvent.getParameter(VIEW_ID);
    }

    /**
     *
     * @return perspective id, if register, else null
     */
    protected String getPerspectiveId() {
        // The base handler always returns null.
        return null;
    }

    /**
     * @param treeView the view
     * @return the tree viewer of the view, or null if it has none
     */
    protected TreeViewer getViewer(final IViewPart treeView) {
        StructuredViewer viewer =  null;
        if (treeView instanceof ViewerProvider) {
            viewer = ((ViewerProvider) treeView).getViewer();
        }
        return viewer instanceof TreeViewer ? (TreeViewer) viewer : null;
    }
}
