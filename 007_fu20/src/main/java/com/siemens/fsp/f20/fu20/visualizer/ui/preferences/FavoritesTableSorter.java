/*
 * Orders favorites in the table by the selected column: name, IP address text or host ID. The
 * constructor selects the name column and passes the inherited column and direction to the viewer.
 * compare reads the inherited _column to choose which field to compare.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.preferences;

import com.siemens.fsp.f20.fu20.visualizer.VisualizerConnectionParameters;
import com.siemens.fsp.turia.core.ui.adapters.ColumnSorter;

import org.eclipse.jface.viewers.TableViewer;

/**
 * Defines the table sorter for the favorites panel.
 * 
 * 
 */
public class FavoritesTableSorter extends ColumnSorter {

    /**
     * The last column index (host ID).
     */
    private static final int LAST_COLUMN_INDEX = 3;

    /**
     * Constructor.
     * 
     * @param tableViewer
     *            The table viewer.
     */
    public FavoritesTableSorter(final TableViewer tableViewer) {
        super(tableViewer);
        // Index 0 is the hidden zero-width column of the favorites table, so sorting starts on the
        // name column.
        _column = 1;
        updateViewerSortParameters(_column, _direction);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int compare(final Object object1, final Object object2) {
        // Stays -1 when either object is not a favorite.
        int result = -1;
        if ((object1 instanceof VisualizerConnectionParameters)
                && (object2 instanceof VisualizerConnectionParameters)) {
            VisualizerConnectionParameters favorite1 = 
                    (VisualizerConnectionParameters) object1;
            VisualizerConnectionParameters favorite2 = 
                    (VisualizerConnectionParameters) object2;

            // Compare values.
            switch (_column) {
            case 1: // Name.
                result = compare(favorite1.getName(), favorite2.getName());
                break;
            // A favorite without an address yields null here, which is passed on to the inherited
            // string compare.
            case 2: // IP address.
                // Obtain host addresses.
                String address1 = favorite1.getToolAccessPointAddress() == null ? null
                        : favorite1.getToolAccessPointAddress().getHostAddress();
                String address2 = favorite2.getToolAccessPointAddress() == null ? null
                        : favorite2.getToolAccessPointAddress().getHostAddress();
                
                // Compare.
                result = compare(address1, address2);
                break;
            case LAST_COLUMN_INDEX: // Host Id.
                // Host IDs 7 and 3 give 4, so 7 sorts after 3.
                result = favorite1.getHostId() - favorite2.getHostId();
                break;
            default:
                // Any other index throws, including the hidden column 0.
                throw new UnsupportedOperationException(
                        "No another columns are allowed");
            }
        }
        return result;
    }
}
