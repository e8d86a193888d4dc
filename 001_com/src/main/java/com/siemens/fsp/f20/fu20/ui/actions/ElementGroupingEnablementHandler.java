/*
 * Command handler that flips the no-element-grouping context and then rebuilds the main tree's
 * text filter. Each execution toggles the context first and then looks up the TreeViewer of the
 * MainTreeView. It scans the viewer's filters for a TreeViewerTextFilter with a non-empty message.
 * The first one found is replaced, in the same array slot, by a filter of the other kind that
 * carries the same pattern, and the command ends there. If no such filter exists, the viewer is
 * only refreshed.
 */
package com.siemens.fsp.f20.fu20.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.actions.AbstractTreeManipulationHandler;
import com.siemens.fsp.f20.fu20.common.ui.behaviors.TreeFilterBehaviorProvider;
import com.siemens.fsp.f20.fu20.core.ui.utils.ContextToggler;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.ui.perspectives.ETEditorTreeViewerFilter;
import com.siemens.fsp.f20.fu20.ui.perspectives.MainTreeView;
import com.siemens.fsp.f20.fu20.ui.perspectives.TreeViewerTextFilter;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.ui.IViewPart;

/**
 * Enables/disables tree element grouping.
 */
public class ElementGroupingEnablementHandler extends AbstractTreeManipulationHandler {

    /** Context ID for element grouping enablement. */
    public static final String NO_ELEMENT_GROUPING_CONTEXT =
        "com.siemens.fsp.f20.fu20.NoElementGroupingContext";

    private static final String EMPTY_STRING = "";

    private final ContextToggler _toggler;

    /**
     * Constructor
     */
    public ElementGroupingEnablementHandler() {
        // One toggler per handler instance, so the context changes state on every execution.
        this._toggler = new ContextToggler(NO_ELEMENT_GROUPING_CONTEXT);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected TreeViewer getViewer(final IViewPart view) {
        StructuredViewer viewer =  null;
        if (view instanceof MainTreeView) {
            viewer = ((MainTreeView) view).getViewer();
        }
        // Null for any view that is not a MainTreeView or whose viewer is not a TreeViewer;
        // doExecute then does nothing beyond the toggle.
        return viewer instanceof TreeViewer ? (TreeViewer) viewer : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {
        // The toggle comes before the viewer lookup, so the context flips even when no tree viewer
        // is found.
        this._toggler.toggle();

        final TreeViewer viewer = getViewer(executionEvent);
        if (viewer != null) {
            final ViewerFilter[] filters = viewer.getFilters();
            for (int i = 0; i < filters.length; i++) {
                final ViewerFilter viewerFilter = filters[i];
                if (viewerFilter instanceof TreeViewerTextFilter) {
                    final String filterMessage = ((TreeViewerTextFilter) viewerFilter).getFilterMessage();
                    // An empty message means the filter is not active, so it is left alone and the
                    // scan continues.
                    if (!EMPTY_STRING.equals(filterMessage)) {
                        final String activePerspectiveId = CoreUIUtils.getActivePerspectiveId();
                        final TreeViewerTextFilter patternFilter;
                        // ETEditorTreeViewerFilter is tested first because it is assignable to
                        // TreeViewerTextFilter; an ETEditor filter becomes a plain text filter and
                        // a plain one becomes an ETEditor filter.
                        if (viewerFilter instanceof ETEditorTreeViewerFilter) {
                            patternFilter = new TreeViewerTextFilter(activePerspectiveId, filterMessage,
                                    new TreeFilterBehaviorProvider());
                        } else {
                            patternFilter = new ETEditorTreeViewerFilter(activePerspectiveId, filterMessage);
                        }
                        patternFilter.setPattern(filterMessage);
                        // The array from getFilters is changed in place and passed back, and the
                        // return means only the first matching filter is swapped and the refresh
                        // below is skipped.
                        filters[i] = patternFilter;
                        viewer.setFilters(filters);
                        return;
                    }
                }
            }
            // Reached only when no filter was swapped.
            viewer.refresh();
        }
    }
}
