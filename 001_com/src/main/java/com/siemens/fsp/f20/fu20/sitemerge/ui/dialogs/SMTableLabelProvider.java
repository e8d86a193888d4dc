package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIPlugin;
import com.siemens.fsp.f20.fu20.sitemerge.utils.ReaddressingInfo;

import java.util.List;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * Label provider for the sitemerge wizard table. Provides text and colors for cells.
 * 
 */
public class SMTableLabelProvider implements ITableLabelProvider, ITableColorProvider {
    /** id of the last column */
    private static final int LAST_COLUMN = 4;
    /** The initialize station key */
    private static final String ACTION_REQUIRED_INITIALIZE_STATION_KEY = "smtablelabelprovider.actionreq.initializestation";
    /** The download site configuration key */
    private static final String ACTION_REQUIRED_DOWNLOAD_SITE_CONFIGURATION_KEY = "smtablelabelprovider.actionreq.downloadsiteconfiguration";

    /** Flag for result page table */
    private boolean _isResultTable = false;
    /** List of all columns of the siteadmin wizard table */
    private List<SiteMergeTableColumnDescriptor> _columnDescriptors;

    /**
     * @param columnDescriptors
     *            List of table column descriptors
     * @param isResultTable
     *            flag for result page table
     */
    public SMTableLabelProvider(List<SiteMergeTableColumnDescriptor> columnDescriptors, boolean isResultTable) {
        this._columnDescriptors = columnDescriptors;
        this._isResultTable = isResultTable;
    }

    /**
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    @Override
    public Image getColumnImage(Object element, int index) {
        // no images in this table
        return null;
    }

    /**
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    @Override
    public String getColumnText(Object element, int selectedColumn) {
        String result = "";
        // Non-ReaddressingInfo rows, such as the placeholder empty-string row, get empty text in
        // every column.
        if (element instanceof ReaddressingInfo) {
        	ReaddressingInfo rowInfoElement = (ReaddressingInfo) element;
            // The column index must be within the descriptor list, or get throws an
            // IndexOutOfBoundsException.
            SiteMergeTableColumnDescriptor currentColumn =
                            _columnDescriptors.get(selectedColumn);

            // result page data
            if (currentColumn.getKey().compareTo("stations.id") == 0) {
            	// station
            	result = rowInfoElement.getStationExtendedText();
            } else if (currentColumn.getKey().compareTo("siteindicator.id") == 0) {
            	// site
            	result = rowInfoElement.getSiteName();
            } else if (currentColumn.getKey().compareTo("stationoldaddress.id") == 0) {
            	result = rowInfoElement.getStationAddress().toString();
            } else if (currentColumn.getKey().compareTo("stationnewaddress.id") == 0) {
            	// station new address
                result = rowInfoElement.getNewStationAddress().toString();
            } else if (currentColumn.getKey().compareTo("requiredaction.id") == 0) {
            	//required action
                result = SiteMergeUIPlugin
								.getDefault()
								.getResourceString(
												(rowInfoElement.getStationAddress().intValue() == rowInfoElement.getNewStationAddress()
														.intValue()) ? ACTION_REQUIRED_DOWNLOAD_SITE_CONFIGURATION_KEY
														: ACTION_REQUIRED_INITIALIZE_STATION_KEY);
            }
        }

        return result;
    }

    /**
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    @Override
    public void addListener(ILabelProviderListener listener) {
        // not implemented
    }

    /**
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
     */
    @Override
    public void dispose() {
        // not implemented
    }

    /**
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
     */
    @Override
    public boolean isLabelProperty(Object element, String property) {
        return false;
    }

    /**
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    @Override
    public void removeListener(ILabelProviderListener listener) {
        // not implemented
    }

    /**
     * @see org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang.Object, int)
     */
    @Override
    public Color getBackground(Object element, int columnIndex) {
        Color retVal = null;
        // LAST_COLUMN - 1 = 3, so in a non-result table only columns 3 and 4 get state coloring.
        // Primary-site rows are gray, conflicts are red, and all others get the default
        // background.
        if (!_isResultTable && (columnIndex >= LAST_COLUMN - 1)) {
            // only the address columns of the non-result table get a state color
        	ReaddressingInfo rowInfoElement;
            if (element instanceof ReaddressingInfo) {
            	rowInfoElement = (ReaddressingInfo) element;
                if (rowInfoElement.isFromPrimarySite()) {
                    retVal = PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_GRAY);
                } else if (rowInfoElement.isAddressConflict()) {
                    retVal = PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_RED);
                }
            }
        } else {
            // gray background for all other cells
            retVal = PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_GRAY);
        }
        return retVal;
    }

    /**
     * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
     */
    @Override
    public Color getForeground(Object element, int columnIndex) {
        Color retVal = null;
        // Only the required-action column of the result table is colored. It turns red when the
        // address changed, matching the initialize-station action text.
        if (_isResultTable && columnIndex == LAST_COLUMN && element instanceof ReaddressingInfo) {
        	ReaddressingInfo rowInfoElement = (ReaddressingInfo) element;
            if (rowInfoElement.getStationAddress().intValue() != rowInfoElement.getNewStationAddress()
							.intValue()) {
                // set action required font color
                retVal = PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_RED);
            }
        }
        return retVal;
    }
}
