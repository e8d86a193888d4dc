/*
 * Feeds a JFace table with VisStationInfo rows and supplies the text for each cell. The viewer
 * gets the rows from a List input through getElements and asks getColumnText for each column
 * index. It can order the rows with the cached sorter from getTableSorter. The column constants
 * fix which index shows the host ID, the station type, the customer text and the reachability.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.providers;

import com.siemens.fsp.f20.fu20.visualizer.VisStationInfo;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.graphics.Image;

/**
 * Content provider for the station Table.
 */
public class StationTableProvider extends LabelProvider implements
	ITableLabelProvider, IStructuredContentProvider {

    private static final String MESSAGE_OFFLINE = "OFFLINE";

    protected static final String EMPTY_STRING = "";

    /**
     * Column 0 is the selection column; getColumnText has no case for it and returns the empty
     * string.
     */
    public final static int SELECTION_COLUMN_INDEX = 0;
    public final static int HOST_ID_COLUMN_INDEX = 1;
    public final static int STATION_TYPE_COLUMN_INDEX = 2;
    public final static int CUSTOMER_TEXT_COLUMN_INDEX = 3;
    public final static int STATUS_COLUMN_INDEX = 4;

    private ViewerSorter _sorter = null;

    public Object[] getElements(Object inputElement) {
	// Any input that is not a List, including null, yields an empty array, so the table shows no
	// rows.
	if (inputElement instanceof List) {
	    // currently all elements are visible
	    List<VisStationInfo> stationInfoList = (List) inputElement;

	    Object[] array = new Object[stationInfoList.size()];
	    int i = 0;

	    Iterator<VisStationInfo> it = stationInfoList.iterator();
	    while (it.hasNext()) {
		array[i] = it.next();
		++i;
	    }
	    return array;
	}
	return new Object[0];
    }

    public void dispose() {
	// nothing todo
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	// nothing todo
    }

    public Image getColumnImage(Object element, int columnIndex) {
	return null;
    }

    public String getColumnText(Object element, int columnIndex) {
	if (element instanceof VisStationInfo) {
	    VisStationInfo stationInfo = (VisStationInfo) element;

	    if (columnIndex == HOST_ID_COLUMN_INDEX) {
		return Integer.toString(stationInfo.getHostId());
	    } else if (columnIndex == STATION_TYPE_COLUMN_INDEX) {
		return stationInfo.getStationType().toUpperCase();
	    } else if (columnIndex == CUSTOMER_TEXT_COLUMN_INDEX) {
		return stationInfo.getCustomerText();
	    } else if (columnIndex == STATUS_COLUMN_INDEX) {
		// Status text is only set for unreachable stations; a reachable one shows an empty cell.
		if (!stationInfo.reachable()) {
		    return MESSAGE_OFFLINE;
		} else {
		    return EMPTY_STRING;
		}
	    }
	}
	return EMPTY_STRING;
    }

    public ViewerSorter getTableSorter() {
	// Built once on first request and reused, so every caller gets the same sorter instance.
	if (_sorter == null) {
	    _sorter = new ViewerSorter() {
		public int compare(Viewer viewer, Object e1, Object e2) {
		    if ((e1 instanceof VisStationInfo)
			    && (e2 instanceof VisStationInfo)) {
			VisStationInfo station1 = (VisStationInfo) e1;
			VisStationInfo station2 = (VisStationInfo) e2;
			// Ascending by host ID: hosts 3 and 7 give 3 - 7 = -4, so host 3 sorts first.
			return station1.getHostId() - station2.getHostId();
		    }
		    // Elements that are not both stations fall back to the default ViewerSorter
		    // comparison.
		    return super.compare(viewer, e1, e2);
		}
	    };
	}
	return _sorter;
    }

}
