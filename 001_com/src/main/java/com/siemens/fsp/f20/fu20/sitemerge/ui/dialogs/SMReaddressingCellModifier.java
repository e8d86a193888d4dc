/*
 * Lets a JFace table edit the new-station-address column of readdressing rows, but only for rows
 * not from the primary site. getValue gives the cell editor the current address as text; modify
 * parses the edited text back into an Integer, stores it on the row, then refreshes the viewer so
 * the labels redraw.
 */
package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

import com.siemens.fsp.f20.fu20.sitemerge.utils.ReaddressingInfo;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Item;

/**
 * Custom cell modifier.
 * 
 */
public class SMReaddressingCellModifier implements ICellModifier {
	// The table viewer variable.
	private TableViewer _tableViewer;

	/**
	 * Constructor.
	 * 
	 * @param tableViewer
	 *            table viewer.
	 */
	public SMReaddressingCellModifier(final TableViewer tableViewer) {
		_tableViewer = tableViewer;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
	 * java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		if (("stationnewaddress.id").equals(property)) {
			ReaddressingInfo info = (ReaddressingInfo) element;
			// Primary-site rows and every other column stay read-only.
			if (!info.isFromPrimarySite()) {
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object,
	 * java.lang.String)
	 */
	public Object getValue(Object element, String property) {
		if (element instanceof ReaddressingInfo) {
			ReaddressingInfo info = (ReaddressingInfo) element;
			if (("stationnewaddress.id").equals(property)) {
				// The address is passed as a string for a text editor, so 12 becomes "12".
				return info.getNewStationAddress().toString();
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object,
	 * java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		ReaddressingInfo info = getInfo(element);
		// The element may be a table Item rather than the row, so getInfo unwraps it. Unknown
		// elements give null and nothing changes.
		if (("stationnewaddress.id").equals(property) && (null != info)) {
			try {
				// "15" stores 15, while "abc" throws and the old address stays.
				info.setNewStationAddress(Integer.valueOf((String) value));
			} catch (NumberFormatException ex) {
				// Non-numeric input keeps the previous address.
			}
			// The refresh runs even when parsing failed, redrawing the unchanged value.
			_tableViewer.refresh();
		}
	}

	// @return ReaddressingInfo element.
	private ReaddressingInfo getInfo(final Object element) {
		ReaddressingInfo info = null;
		if (element instanceof Item && ((Item) element).getData() instanceof ReaddressingInfo) {
			info = (ReaddressingInfo) ((Item) element).getData();
		} else if (element instanceof ReaddressingInfo) {
			info = (ReaddressingInfo) element;
		}
		return info;
	}

}
