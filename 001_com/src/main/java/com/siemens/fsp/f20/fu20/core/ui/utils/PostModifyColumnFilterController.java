package com.siemens.fsp.f20.fu20.core.ui.utils;

import com.siemens.fsp.f20.fu20.core.ui.widgets.ColumnPatternFilter;

import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Represents a specialization of the PostModifyFilterController creating a ColumnPatternFilter that uses the regular expression
 * representation of the filter string.
 */
public class PostModifyColumnFilterController extends PostModifyFilterController {

    /**
     * The perspective id is ignored, and the column index is passed as the filter column.
     */
    @Override
    protected ViewerFilter createPatternFilter(final int colIndex, final String filterMessage, final String perspectiveID) {
        return new ColumnPatternFilter(filterMessage, colIndex, false);
    }
}
