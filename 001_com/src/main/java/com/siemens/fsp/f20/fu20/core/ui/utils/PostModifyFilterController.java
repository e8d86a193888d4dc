package com.siemens.fsp.f20.fu20.core.ui.utils;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.Modifiable;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.VisibilityController;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Text;

/**
 * Controller class for Modifications that imply creation and use of filter functionality.
 */
public abstract class PostModifyFilterController implements Modifiable {

    private ViewerFilter _filter = null;

    private StructuredViewer _viewer = null;

    /**
     * This event is fired if a Table Filter Text is Modified.
     *
     * @param e
     *        the event of the modified filter text.
     * @param visibilityController
     *        the visibility controller receiving the filter event.
     * @param selectedTab
     *        The number of the currently displayed tab.
     */
    @Override
    public void textModified(final ModifyEvent e, final VisibilityController visibilityController, final int selectedTab) {

        // Edits made before setViewer is called are ignored completely, including the visibility
        // update.
        if (_viewer != null) {
            // The event source must be a Text widget.
            final Text txtArea = (Text) e.getSource();
            final String filterMessage = txtArea.getText();
            final ViewerFilter patternFilter = createPatternFilter(selectedTab, filterMessage, null);

            // The current filters are copied so that filters set by other code stay in place; only
            // the filter this controller created last is swapped.
            final List<ViewerFilter> filters = new LinkedList<ViewerFilter>(Arrays.asList(_viewer.getFilters()));

            // remove the old filter
            if (_filter != null) {
                filters.remove(_filter);
            }
            // Only the newest filter is remembered, so exactly one filter per controller is active
            // on the viewer.
            _filter = patternFilter;
            // A null filter from createPatternFilter removes nothing from the viewer, because
            // setFilters is only called when the filter is not null.
            if (_filter != null) {
                filters.add(_filter);

                // assign the filter to the viewer
                _viewer.setFilters(filters.toArray(_viewer.getFilters()));
            }
            // Set the visibility of the list
            visibilityController.setControlVisibile(filterMessage.length() > 0);
        }

    }

    /**
     * Create a new pattern filter for the selected tab by using the specified filter message.
     *
     * @param selectedTab
     *        The number of the currently displayed tab.
     * @param filterMessage
     *        New Pattern to filter
     * @param perspectiveId
     *        to use for the filter transformation.
     * @return new PatternFilter to use for the selected Tab
     */
    protected abstract ViewerFilter createPatternFilter(final int selectedTab, final String filterMessage, final String perspectiveId);

    /**
     * Sets the viewer that will be filtered.
     *
     * @param viewer
     *        The viewer to be filtered.
     */
    @Override
    public void setViewer(final StructuredViewer viewer) {
        _viewer = viewer;
    }

    /**
     * @return viewer The viewer that will be filtered.
     */
    @Override
    public StructuredViewer getViewer() {
        return _viewer;
    }

    /**
     * Refreshes the filtered viewer.
     */
    @Override
    public void refreshViewer() {
        if (_viewer != null) {
            _viewer.refresh();
        }
    }

}
