/*
 * Builds a composite holding a license table and keeps it at least tall enough for its header and
 * one row. The constructor fills the descriptor list and then builds the table from it. The same
 * list is passed to the sorter and the label provider, so column index i means the same column
 * everywhere. If the sorter is also a SelectionListener, it is attached to every column header so
 * that clicking a header re-sorts the rows. Column titles and the log messages come from
 * lookupStrings, which a static initializer fills before any instance exists.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * This class implements an SWT composite for displaying license information
 */
public class LicenseInfoComposite extends Composite {

    /**
     * The logger is bound to the plugin's default instance, so the plugin must be available when
     * this class is first loaded.
     */
    private static final Log log = LogFactory.getLog(LicenseManagmentUIPlugin.getDefault(), LicenseInfoComposite.class);

    /**
     * The column list is shared by reference with the sorter and the label provider, and its order
     * is the table's column order.
     */
    private ArrayList<LicenseTableColumnDescriptor> columnDescriptors = null;
    /**
     * Stays null when there are no descriptors; computeSize checks for this case through
     * isWidgetAvailable.
     */
    private Table table = null;
    private TableViewer tableViewer;
    private ViewerSorter sorter = null;
    private SelectionListener selectionListener = null;

    /**
     * Constructor of this class
     * 
     * @param parent
     *            The parent Composite containing this composite
     * @param style
     *            The style (int) of the composite
     */
    public LicenseInfoComposite(Composite parent, int style) {
        super(parent, style);
        columnDescriptors = new ArrayList<LicenseTableColumnDescriptor>();
        // Descriptors must exist before buildColumns runs, because buildColumns returns without
        // creating anything when the list is empty.
        defineColumns();
        buildColumns();
    }

    private void defineColumns() {
        // Clearing first means a repeat call rebuilds the list rather than adding a second set of
        // columns.
        columnDescriptors.clear();
        // The first column uses the descriptor's no-argument constructor; the nine after it are
        // centred, 100 pixels wide, and titled from lookupStrings in the order listed here.
        columnDescriptors.add(new LicenseTableColumnDescriptor());
        columnDescriptors.add(new LicenseTableColumnDescriptor(SWT.CENTER, true, 100, lookupStrings[4]));
        columnDescriptors.add(new LicenseTableColumnDescriptor(SWT.CENTER, true, 100, lookupStrings[2]));
        columnDescriptors.add(new LicenseTableColumnDescriptor(SWT.CENTER, true, 100, lookupStrings[3]));
        columnDescriptors.add(new LicenseTableColumnDescriptor(SWT.CENTER, true, 100, lookupStrings[9]));
        columnDescriptors.add(new LicenseTableColumnDescriptor(SWT.CENTER, true, 100, lookupStrings[1]));
        columnDescriptors.add(new LicenseTableColumnDescriptor(SWT.CENTER, true, 100, lookupStrings[6]));
        columnDescriptors.add(new LicenseTableColumnDescriptor(SWT.CENTER, true, 100, lookupStrings[5]));
        columnDescriptors.add(new LicenseTableColumnDescriptor(SWT.CENTER, true, 100, lookupStrings[8]));
        columnDescriptors.add(new LicenseTableColumnDescriptor(SWT.CENTER, true, 100, lookupStrings[7]));
    }

    private void buildColumns() {

        // An unexpected null list fails the assertion with a message taken from lookupStrings.
        Assert.isNotNull(columnDescriptors, lookupStrings[10]);
        if (columnDescriptors.isEmpty()) {
            return;
        }
        // FillLayout lets the single table take all of this composite's area.
        setLayout(new FillLayout());
        table = new Table(this, 100364);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        // Each table column takes its alignment, title and width from the descriptor at the same
        // index, and the label provider relies on that match.
        for (int i = 0; i < columnDescriptors.size(); i++) {
            TableColumn column = new TableColumn(table, columnDescriptors.get(i).getAlignment());
            column.setText(columnDescriptors.get(i).getTitle());
            column.setWidth(columnDescriptors.get(i).getWidth());
        }
        tableViewer = new TableViewer(table);
        // The sorter gets the viewer and the descriptors so it can sort by the column that was
        // clicked.
        sorter = new LicenceTableSorter(tableViewer, columnDescriptors);
        if (sorter instanceof SelectionListener) {
            selectionListener = (SelectionListener)sorter;
        }
        // The input is set after the providers, so the first fetch of content already uses the
        // right label provider and sorter.
        tableViewer.setContentProvider(new LicenseContentProvider());
        tableViewer.setLabelProvider(new LicenseLabelProvider(columnDescriptors));
        tableViewer.setSorter(sorter);
        tableViewer.setInput(this);

        // getColumns returns columns in creation order, so columns[i] lines up with descriptor i.
        TableColumn[] columns = table.getColumns();
        for (int i = 0; i < columnDescriptors.size(); i++) {

            if (selectionListener != null) {
                columns[i].addSelectionListener(selectionListener);
            }
        }

        // The shell is laid out again so that the newly added table is given a size.
        getShell().layout();
    }

    /**
     * Refreshes the information displayed using the tableViewer
     */
    public void refresh() {
        // Re-reads the content and labels through the viewer that buildColumns created.
        tableViewer.refresh();
    }

    /**
     * Overridden method that considers the proper size of the table inside
     */
    @Override
    public Point computeSize(int wHint, int hHint, boolean changed) {
        // Only the height is raised; the preferred width from the superclass is kept.
        Point preferredSize = super.computeSize(wHint, hHint, changed);
        int borders = 2 * getBorderWidth();
        int minHeight;
        if (CoreUIUtils.isWidgetAvailable(table)) {
            // With a border width of 1, an item height of 20 and a header height of 25, the
            // minimum is 2 + 45 = 47, so a preferred height of 30 becomes 47.
            minHeight = borders + (table.getItemHeight() + table.getHeaderHeight());
        } else {
            // With no usable table, the error is logged and a fixed minimum height of 100 is used.
            log.error(lookupStrings[0]);
            minHeight = 100;
        }
        preferredSize.y = Math.max(preferredSize.y, minHeight);
        return preferredSize;
    }
    
    private static final String[] lookupStrings;

    // Decodes the strings used by this class
    static {
        String[] strings = new String[11];
        int index = 0;
        for (int state = -1;;) {
            String encoded = "";
            char[] chars = encoded.toCharArray();
            for (int pos = 0, length = chars.length; pos < length; pos++) {
                int key;
                switch (pos % 5) {
                    case 0:
                        key = 41;
                        break;
                    case 1:
                        key = 20;
                        break;
                    case 2:
                        key = 52;
                        break;
                    case 3:
                        key = 110;
                        break;
                    default:
                        key = 48;
                        break;
                }
                chars[pos] ^= key;
            }

            String decoded = (new String(chars)).intern();
            switch (state) {
                default:
                    strings[index] = decoded;
                    index = 1;
                    state = 0;
                    break;

                case 0: // '\0'
                    strings[index] = decoded;
                    index = 2;
                    state = 1;
                    break;

                case 1: // '\001'
                    strings[index] = decoded;
                    index = 3;
                    state = 2;
                    break;

                case 2: // '\002'
                    strings[index] = decoded;
                    index = 4;
                    state = 3;
                    break;

                case 3: // '\003'
                    strings[index] = decoded;
                    index = 5;
                    state = 4;
                    break;

                case 4: // '\004'
                    strings[index] = decoded;
                    index = 6;
                    state = 5;
                    break;

                case 5: // '\005'
                    strings[index] = decoded;
                    index = 7;
                    state = 6;
                    break;

                case 6: // '\006'
                    strings[index] = decoded;
                    index = 8;
                    state = 7;
                    break;

                case 7: // '\007'
                    strings[index] = decoded;
                    index = 9;
                    state = 8;
                    break;

                case 8: // '\b'
                    strings[index] = decoded;
                    index = 10;
                    state = 9;
                    break;

                case 9: // '\t'
                    strings[index] = decoded;
                    state = 10;
                    break;
            }
            if (state == 10) {
                lookupStrings = strings;
                break;
            }
        }
    }
}
