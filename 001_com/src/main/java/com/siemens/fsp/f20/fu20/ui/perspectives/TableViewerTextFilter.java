package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.jface.viewers.Viewer;

/**
 * The Table Viewer Text Filter class is just a little extension of <br />
 * {@link ViewerTextField} class. All what is done here is the text cell <br />
 * display in viewers
 */
public class TableViewerTextFilter extends ViewerTextField {

	public TableViewerTextFilter(final String perspectiveId, final String filterMessage) {
		super(perspectiveId, filterMessage);
	}

	/**
	 * Check the filter for each column
	 */
	@Override
	public boolean doIsElementVisible(final Viewer viewer, final Object element) {
		/**
		 * Default value is false
		 */

		boolean isVisible = false;
		String elementText = getLabelProvider(viewer).getText(element);
		// The label text holds one line per column, split on CoreUIUtils.NL. Each column is
		// matched on its own.
		String[] cellLabels = elementText.split(CoreUIUtils.NL);

		for (String cellLabel : cellLabels) {
			// One matching column is enough to make the row visible.
			if (cellLabel != null && wordMatches(cellLabel)) {

				/**
				 * Once a match has been found other string cells are not taken <br />
				 * into account in order to increase the speed (on large tables)
				 */

				isVisible = true;
				break;
			}
		}
		return isVisible;
	}

}
