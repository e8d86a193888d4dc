/*
 * Supplies the text for each column of a result tree row whose BaseNode carries a String array
 * with one entry per column. Column 1 holds a checker ID and is shown as its localized label. The
 * label is read from the resource key prefix checkers.label. followed by that ID. Every other
 * column shows its array entry unchanged. Any element that is not such a node gets an empty
 * string, and no column has an image.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.ui.adapters;

import com.siemens.fsp.f20.fu20.bdvchecker.ui.plugin.BDVCheckerUIPlugin;
import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * 
 * Label provider for table columns of BDV Check result dialog.
 *
 */
public class BDVCheckResultTreeColumnLabelProvider implements ITableLabelProvider {

	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	@Override
	public void addListener(ILabelProviderListener listener) {

	}

	@Override
	public void dispose() {

	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {

	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// there are no images
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {

		String result = EMPTY_STRING;

		if (element instanceof BaseNode) {

			final Object object = ((BaseNode) element).getObject();

			if (object instanceof String[]) {

				// the checker column shows the localized checker label
				if (columnIndex == 1) {
					final String checker = ((String[]) object)[columnIndex];
					// A null or empty checker ID skips the resource lookup and leaves the cell
					// blank.
					if (checker == null || EMPTY_STRING.equals(checker)) {
						result = EMPTY_STRING;
					} else {
						final String key = new StringBuilder("com.siemens.fsp.f20.fu20.bdvchecker.ui:checkers.label.") //$NON-NLS-1$
								.append(checker).toString();
						final String label = BDVCheckerUIPlugin.getDefault()
								.getResourceString(key);

						result = label;
					}
				} else {
					result = ((String[]) object)[columnIndex];
				}
			}
		}

		return result;
	}

}
