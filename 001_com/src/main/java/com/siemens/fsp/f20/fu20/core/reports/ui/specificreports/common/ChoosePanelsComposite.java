/*
 * Renders the panel chooser: a status line with the selected-count text, followed by a
 * three-column checkbox table whose CheckboxTableViewer shows PanelInfo objects. The composite
 * keeps no selection logic. bindController forwards each user check change, with the PanelInfo
 * already updated, to the ActionController under ACTION_PANEL_CHOOSER_PANEL_SELECT.
 * initializeValues reloads the table and count from a ChoosePanelCompositeDynamicValues, with a
 * flag that mutes the listener while checks are set in code. The nested PanelInfo and
 * ChoosePanelCompositeDynamicValues classes are the model that ChoosePanelHelper edits.
 */
package com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common;

import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIPlugin;
import com.siemens.fsp.f20.fu20.core.reports.ui.plugin.CoreReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * SWT composite with a panel selection checkbox table. It displays a selection column, the panel id and the panel text.
 */
public class ChoosePanelsComposite extends Composite implements ActionUI {

    // columns
    private static final int SELECTION_COLUMN_INDX = 0;
    /**
     * These indices must match both the order in which the columns are created and the switch in
     * TableLabelProvider.
     */
    private static final int ID_COLUMN_INDX = 1;
    private static final int PANEL_TEXT_COLUMN_INDX = 2;

    private static final String EMPTY_STRING = "";
    
    // UI
    private static final double VISIBLE_LINE_COUNT = 8.5;
    private static final int MINIMUM_HEIGHT = 300;
    
    private CheckboxTableViewer _viewer = null;
    private Composite _tableComposite = null;
    private Label _selectedPanelsCountLabel = null;
    private Table _panelTable = null;

    /**
     * True only while initializeValues runs, so checks set there are not sent back to the
     * controller as user actions.
     */
    private boolean _disableListener;

    public ChoosePanelsComposite(Composite parent, int style) {
        super(parent, style);

        createUI();
    }

    private void createUI() {
        createSelectStatusLine(this);

        createPanelTable(this);

    }

    private void createPanelTable(Composite parent) {

        _tableComposite = new Composite(parent, SWT.NONE);
        GridLayout gl = new GridLayout(1, false);
        _tableComposite.setLayout(gl);

        // check and uncheck table
        int tableStyle = SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.CHECK;
        _panelTable = new Table(_tableComposite, tableStyle);

        _panelTable.setHeaderVisible(true);
        _panelTable.setLinesVisible(true);

        GridData gd = GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).create();

        _panelTable.setLayoutData(gd);

        // Height for 8.5 rows: header height plus 8.5 times the row height and border width. For
        // example, a header of 20, rows of 18 and a border of 1 give 20 + 8.5 * 19 = 181.5,
        // truncated to 181 pixels.
        int heightHint = (int) (_panelTable.getHeaderHeight() + VISIBLE_LINE_COUNT
                * (_panelTable.getItemHeight() + _panelTable.getBorderWidth()));

        // The height hint goes on the wrapper composite, and the table fills it through FILL
        // alignment and grab.
        gd = GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).hint(-1, heightHint).create();
        _tableComposite.setLayoutData(gd);

        // Created at explicit indices that match the column constants; this column carries only
        // the SWT.CHECK box, so its header stays empty.
        TableColumn selectionColumn = new TableColumn(_panelTable, SWT.CENTER, SELECTION_COLUMN_INDX);
        selectionColumn.setText(EMPTY_STRING);
        selectionColumn.setResizable(false);

        TableColumn idColumn = new TableColumn(_panelTable, SWT.LEFT, ID_COLUMN_INDX);
        idColumn.setText(CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.ID_COLUMN_TEXT));
        idColumn.setResizable(true);

        TableColumn stationTextColumn = new TableColumn(_panelTable, SWT.LEFT, PANEL_TEXT_COLUMN_INDX);
        stationTextColumn.setText(CoreReportsUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.CUST_TEXT_COLUMN_TEXT));
        stationTextColumn.setResizable(true);

        // Wraps the table created above, which already has SWT.CHECK, so the viewer reads and sets
        // the row checkboxes.
        _viewer = new CheckboxTableViewer(_panelTable);
        _viewer.setLabelProvider(new TableLabelProvider());
        _viewer.setContentProvider(new TableContentProvider());

        // Packed before any input is set, so the initial widths come from the header texts alone.
        for (TableColumn tableColumn : _panelTable.getColumns()) {
            tableColumn.pack();
        }
    }

    private void createSelectStatusLine(Composite parent) {

        Composite statusLineComposite = new Composite(parent, SWT.NONE);
        GridData gd = GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).create();
        statusLineComposite.setLayoutData(gd);

        // Two equal-width columns: the fixed label on the left and the count label on the right.
        GridLayout gl = new GridLayout(2, true);
        statusLineComposite.setLayout(gl);

        Label choosePanelsLabel = new Label(statusLineComposite, SWT.NONE);
        choosePanelsLabel.setText(CoreReportsUIPlugin.getDefault().getResourceString(
                CoreReportsUIResourceKeys.SITE_EXPORT_CHOOSE_STATION_LABEL));

        // Its text and color are set only in initializeValues.
        _selectedPanelsCountLabel = new Label(statusLineComposite, SWT.NONE);

        gd = GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.BEGINNING).grab(true, true).create();

        _selectedPanelsCountLabel.setLayoutData(gd);
    }

    @Override
    public void bindController(final ActionController controller) {
        // Each call registers one more listener.
        _viewer.addCheckStateListener(new ICheckStateListener() {

            @Override
            public void checkStateChanged(CheckStateChangedEvent event) {
                if (!_disableListener) {
                    // The element is the very PanelInfo from the viewer input; its flag is set to
                    // the new check state before the controller sees it.
                    PanelInfo panelInfo = (PanelInfo) event.getElement();
                    panelInfo.setSelected(event.getChecked());

                    controller.action(ActionController.ACTION_PANEL_CHOOSER_PANEL_SELECT, panelInfo);
                }
            }
        });
    }

    public void initializeValues(ChoosePanelCompositeDynamicValues panelValues) {

        _disableListener = true;

        // The viewer keeps this list as its input, so a later setPanels on the model shows only
        // when this method runs again.
        _viewer.setInput(panelValues._panels);

        for (PanelInfo panelInfo : panelValues._panels) {
            // Checks must be set explicitly because the content provider supplies only elements,
            // not their state; setChecked finds rows by object identity, since PanelInfo does not
            // override equals.
            _viewer.setChecked(panelInfo, panelInfo.isSelected());
        }

        _viewer.refresh();

        // Fills the SELECT_COUNT and MAX_COUNT placeholders of the resource string, for example 12
        // and 10.
        Map<String, String> replaceMap = new HashMap<String, String>(2);
        replaceMap.put("SELECT_COUNT", Integer.toString(panelValues._selectedPanelsCount));
        replaceMap.put("MAX_COUNT", Integer.toString(panelValues._maxPanelCount));

        final String text = CoreUIPlugin.getDefault().getResourceString(CoreReportsUIResourceKeys.SITE_EXPORT_STATION_COUNT_LABEL,
                replaceMap);
        _selectedPanelsCountLabel.setText(text);

        // Red when the preselection left more panels checked than the cap, for example 12 of 10;
        // otherwise the default widget foreground.
        if (panelValues.getSelectedPanelsCount() > panelValues.getMaxPanelCount()) {
            _selectedPanelsCountLabel.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_RED));
        } else {
            _selectedPanelsCountLabel.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
        }

        if (panelValues.getSelectedPanelsCount() > panelValues.getMaxPanelCount()) {
            _selectedPanelsCountLabel.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_RED));
        } else {
            _selectedPanelsCountLabel.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
        }

        // Lays the composite out again because the count text can change length.
        layout();
        _disableListener = false;

    }

    /**
     * Mutable model for the chooser: the PanelInfo list, the cap and a selected count. The count
     * is stored, not recomputed from the list, so callers such as ChoosePanelHelper keep the two
     * in step.
     */
    public static class ChoosePanelCompositeDynamicValues {

        private List<PanelInfo> _panels;
        private int _maxPanelCount;
        private int _selectedPanelsCount; // number of selected panels, may be bigger

        public ChoosePanelCompositeDynamicValues(final List<PanelInfo> panels, final int maxPanelCount, final int selectedPanelsCount) {
            // A null list or a negative cap or count fails these assertions; zero is allowed for
            // both numbers.
            Assert.isNotNull(panels);
            Assert.isLegal(maxPanelCount >= 0);
            Assert.isLegal(selectedPanelsCount >= 0);

            _panels = panels;
            _maxPanelCount = maxPanelCount;
            _selectedPanelsCount = selectedPanelsCount;
        }

        public List<PanelInfo> getPanels() {
            return _panels;
        }

        /**
         * Replaces the list reference as given, without copying it.
         */
        public void setPanels(List<PanelInfo> panels) {
            _panels = panels;
        }

        public int getMaxPanelCount() {
            return _maxPanelCount;
        }

        public void setMaxPanelCount(int maxPanelCount) {
            _maxPanelCount = maxPanelCount;
        }

        // shown amount of selected panels
        public int getSelectedPanelsCount() {
            return _selectedPanelsCount;
        }

        public void setSelectedPanelsCount(int selectedPanelsCount) {
            _selectedPanelsCount = selectedPanelsCount;
        }

    }

    /*
     * Data class that defines what UI should show: a set of panels with a state "isSelected"
     */
    public static class PanelInfo {

        /**
         * Only the selected flag is mutable, while the name and id are final; the viewer and the
         * helper's lookups rely on the id and object identity.
         */
        private boolean _isSelected;
        private final String _panelName;
        private final int _panelId;

        public PanelInfo(final boolean isSelected, final String panelName, final int panelId) {
            _isSelected = isSelected;
            _panelName = panelName;
            _panelId = panelId;
        }

        public String getPanelName() {
            return _panelName;
        }

        public int getPanelId() {
            return _panelId;
        }

        public boolean isSelected() {
            return _isSelected;
        }

        public void setSelected(boolean isSelected) {
            _isSelected = isSelected;
        }
    }

    /*
     * Label Provider
     */
    private static class TableLabelProvider extends LabelProvider implements ITableLabelProvider {

        @Override
        public Image getColumnImage(Object element, int index) {

            // No column shows an image.
            return null;
        }

        @Override
        public String getColumnText(Object element, int index) {

            PanelInfo panelInfo = (PanelInfo) element;

            String text = EMPTY_STRING;

            switch (index) {

            // The selection column shows only the SWT checkbox, so its text stays empty.
            case SELECTION_COLUMN_INDX:
                break;

            case ID_COLUMN_INDX:
                text = Integer.toString(panelInfo.getPanelId());
                break;

            case PANEL_TEXT_COLUMN_INDX:
                text = panelInfo.getPanelName();
                break;

            default:
                // Any index outside 0 to 2 means the table and the column constants disagree, and
                // it throws.
                throw new IllegalArgumentException("Received an unknown table colum index: " + index);

            }
            return text;
        }
    }

    private static class TableContentProvider implements IStructuredContentProvider {

        @Override
        public void dispose() {

        }

        @SuppressWarnings("unchecked")
        @Override
        public Object[] getElements(Object element) {

            // The input must be a List of PanelInfo; toArray returns a new array, so later list
            // changes show only after a refresh or a new input.
            List<PanelInfo> panels = (List<PanelInfo>) element;
            return panels.toArray();
        }

        @Override
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

        }
    }

    @Override
    public Point computeSize(int wHint, int hHint, boolean changed) {
        // Ignores the caller's height hint and always requests MINIMUM_HEIGHT, while the width
        // hint passes through unchanged.
        return super.computeSize(wHint, MINIMUM_HEIGHT, changed);
    }

}
