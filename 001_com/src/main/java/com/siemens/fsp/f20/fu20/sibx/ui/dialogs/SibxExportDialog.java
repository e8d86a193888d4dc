package com.siemens.fsp.f20.fu20.sibx.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.SaveAsDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.sibx.executors.SibxExport;
import com.siemens.fsp.f20.fu20.sibx.executors.factory.AbstractSibxExecutorFactory;
import com.siemens.fsp.f20.fu20.sibx.ui.plugin.SibxUIPlugin;
import com.siemens.fsp.f20.fu20.sibx.ui.plugin.SibxUIResourceKeys;
import com.siemens.fsp.f20.fu20.sibx.utils.SibxUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.exporter.XMLExporter;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This class is responsible for displaying the dialog that enables the user to
 * run the SIBX.xml export.
 *
 */
@SuppressWarnings("PMD.ExcessiveClassLength")
public final class SibxExportDialog extends BaseDialog {

    /**
     * Defines the column number for the dialog area.
     */
    private static final int DIALOG_AREA_COL_NUM = 2;

    /**
     * Defines the default span for the dialog.
     */
    private static final int DEFAULT_SPAN = 1;

    /**
     * The span of the station area.
     */
    private static final int STATION_AREA_SPAN = 3;

    /**
     * Columns for the select/deselect button area.
     */
    private static final int BUTTON_AREA_COLUMNS = 2;

    /**
     * Columns for the file information area.
     */
    private static final int FILE_INFO_AREA_COLUMNS = 3;

    /**
     * Column span for the file name text field.
     */
    private static final int FILE_NAME_COLUMNS = 3;

    /**
     * Assertion message for the field dialogArea.
     */
    private static final String ASSERT_MSG_DIALOG_AREA_NULL = "dialogArea == null"; //$NON-NLS-1$

    /**
     * Assertion message for the field stationInfo.
     */
    private static final String ASSERT_MSG_STATION_INFO_LIST_NULL = "stationInfoList == null"; //$NON-NLS-1$

    /**
     * Assertion message for the field site.
     */
    private static final String ASSERT_MSG_SITE_NULL = "site == null";

    /**
     * Setting Id for the SibxExportDialog.
     */
    private static final String SIBX_EXPORT_DIALOG_SETTING_ID = "SibxExportDialogSettingId"; //$NON-NLS-1$

    /**
     * This content provider returns all elements of a List as an array.
     */
    private static class TableContentProvider implements IStructuredContentProvider {
        /**
         * Copies the list into a new array in list order; the input must be a non-null List of
         * StationInfo or the cast and size call fail.
         */
        @Override
        public Object[] getElements(Object input) {
            @SuppressWarnings("unchecked")
            List<StationInfo> stationInfoList = (List<StationInfo>) input;
            int count = 0;
            Object[] result = new Object[stationInfoList.size()];
            for (StationInfo stationInfo : stationInfoList) {
                result[count] = stationInfo;
                count++;
            }
            return result;
        }
        @Override
        public void dispose() {
        }
        @Override
        public void inputChanged(Viewer viewerParam, Object oldInput, Object newInput) {
        }
    }

    /**
     * Column 0 holds only the checkbox, so it gets an empty string; columns 1 and 2 match
     * ADDRESS_COLUMN_INX and CUST_TEXT_COLUMN_INX.
     */
    private static class TableLabelProvider extends LabelProvider implements ITableLabelProvider {
        @Override
        public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }
        @Override
        public String getColumnText(Object element, int columnIndex) {
            StationInfo stationInfo = (StationInfo) element;
            if (columnIndex == ADDRESS_COLUMN_INX) {
                // Appending an empty string turns the int address into text, for example 12
                // becomes "12".
                return stationInfo.getAddress() + "";
            } else if (columnIndex == CUST_TEXT_COLUMN_INX) {
                return stationInfo.getCustomerText();
            } else {
                return ""; //$NON-NLS-1$
            }
        }
    }

    /**
     * Title of the SIBX Export dialog.
     */
    private final String _dialogTitle = SibxUIPlugin.getDefault().getResourceString(
            SibxUIResourceKeys.SIBX_EXPORT_DIALOG_TITLE);

    /**
     * Index of the selection column.
     */
    private static final int SELECTION_COLUMN_INX = 0;

    /**
     * Index of the address column.
     */
    private static final int ADDRESS_COLUMN_INX = 1;

    /**
     * Index of the customer text column.
     */
    private static final int CUST_TEXT_COLUMN_INX = 2;

    /**
    * Identifier for the button to open the file selection dialog.
    */
    private static final int BROWSE_BUTTON_ID = IDialogConstants.CLIENT_ID + 1;

    /**
     * Column for the selection checkboxes.
     */
    private TableColumn _selectionColumn = null;

    /**
     * Column for the address info.
     */
    private TableColumn _addressColumn = null;

    /**
     * Column for the cust text info.
     */
    private TableColumn _custTextColumn = null;

    /**
     * Composite for the select/deselect-all buttons.
     */
    private Composite _selectButtonArea = null;

    /**
     * Composite for the file name text field and the browse-button.
     */
    private Composite _fileNameArea = null;

    /**
     * Text field for display/editing of the file name.
     */
    private Text _fileNameTextField = null;

    /**
     * Current name of the target file.
     */
    private String _targetFileName = null;

    /**
     * Composite for the dialog area.
     */
    private Composite _dialogArea = null;

    /**
     * SWT table control.
     */
    private Table _table = null;

    /**
     * This executor handles SIBX export.
     */
    private Executor _executor = null;

    /**
     * SWT table viewer control.
     */
    private CheckboxTableViewer _viewer = null;

    /**
     * List containing the panel information.
     */
    private List<StationInfo> _stationInfoList = null;

    /**
     * File extension of the generated target file: ".xml".
     */
    private static final String TARGET_FILE_EXTENSION = ".xml"; //$NON-NLS-1$

    /**
     * Extension of the generated target file: "_sibx".
     */
    private static final String TARGET_FILE_IDENTIFIER = "_sibx"; //$NON-NLS-1$

    /**
     * All file-extension, which should be filtered.
     */
    private static final String TARGET_FILE_EXTENSION_FILTER = "*" + TARGET_FILE_EXTENSION;

    /**
     * Path of the BDV resource, if set.
     */
    @SuppressWarnings("PMD.ImmutableField")
    private String _bdvResourcePath = null;

    /**
     * Creates an instance of this class.
     * @param parentShell The parent shell.
     */
    public SibxExportDialog(final Shell parentShell) {
        // Modal, resizable and without close or minimise trim, so the dialog is left through the
        // Start or Cancel buttons.
        super(parentShell);
        setShellStyle(SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE | SWT.RESIZE);
    }

    /**
     * Cancels a running export before the dialog goes away; when no export was started the
     * executor is still null and nothing is cancelled.
     */
    @Override
    public boolean close() {
        if (_executor != null) {
            _executor.cancel();
        }
        return super.close();
    }

    /**
     * Adds the station table area with the viewer.
     */
    private void addStationTableArea() {

        // The dialog area must be created first; createDialogArea builds it before calling this
        // method.
        Assert.isNotNull(_dialogArea, ASSERT_MSG_DIALOG_AREA_NULL);

        Composite tableArea = new Composite(_dialogArea, SWT.NONE);

        GridLayoutFactory.swtDefaults().applyTo(tableArea);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).span(
                STATION_AREA_SPAN, DEFAULT_SPAN).applyTo(tableArea);

        // ==========================
        // create table
        // ==========================
        _table = new Table(tableArea, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL
                | SWT.V_SCROLL);
        _table.setHeaderVisible(true);
        _table.setLinesVisible(true);

        // ==========================
        // create viewer
        // ==========================
        _viewer = new CheckboxTableViewer(_table);

        // grid data
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(
                _viewer.getControl());

        // ==========================
        // create column (selection)
        // ==========================
        _selectionColumn = new TableColumn(_table, SWT.CENTER, SELECTION_COLUMN_INX);
        // The checkbox column is fixed in width and has no header text; pack sizes it to the
        // checkbox alone.
        _selectionColumn.setResizable(false);
        _selectionColumn.pack();

        // ==========================
        // create column (address)
        // ==========================
        _addressColumn = new TableColumn(_table, SWT.LEFT, ADDRESS_COLUMN_INX);
        _addressColumn.setText(SibxUIPlugin.getDefault().getResourceString(
                SibxUIResourceKeys.ADDRESS_COLUMN_TEXT));
        _addressColumn.setResizable(true);
        _addressColumn.pack();

        // ==========================
        // create column (customerText)
        // ==========================
        _custTextColumn = new TableColumn(_table, SWT.LEFT, CUST_TEXT_COLUMN_INX);
        _custTextColumn.setText(SibxUIPlugin.getDefault().getResourceString(
                SibxUIResourceKeys.CUST_TEXT_COLUMN_TEXT));
        _custTextColumn.setResizable(true);
        _custTextColumn.pack();

        // ==========================
        // change listener
        // ==========================
        _viewer.addCheckStateListener(new ICheckStateListener() {
            @Override
            public void checkStateChanged(final CheckStateChangedEvent event) {
                // Keeps the StationInfo flag and the Start button in step with each single
                // checkbox click.
                changeSelection(event);
            }
        });

        // ==========================
        // label provider
        // ==========================
        _viewer.setLabelProvider(new TableLabelProvider());

        // ==========================
        // content provider
        // ==========================
        _viewer.setContentProvider(new TableContentProvider());

    }

    /**
     * Adds the select all and deselect all buttons to the dialog.
     */
    protected void addSelectButtons() {
        // The two buttons sit side by side in a two-column grid inside the dialog area.
        Assert.isNotNull(_dialogArea, ASSERT_MSG_DIALOG_AREA_NULL);

        _selectButtonArea = new Composite(_dialogArea, SWT.NONE);

        GridLayoutFactory.swtDefaults().numColumns(BUTTON_AREA_COLUMNS).applyTo(
                _selectButtonArea);

        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).grab(true, false).applyTo(
                _selectButtonArea);

        createButton(_selectButtonArea, IDialogConstants.SELECT_ALL_ID, SibxUIPlugin.getDefault()
                .getResourceString(GlobalResourceKeys.BUTTON_SELECT_ALL_RESOURCE_KEY), false);

        createButton(_selectButtonArea, IDialogConstants.DESELECT_ALL_ID, SibxUIPlugin.getDefault()
                .getResourceString(GlobalResourceKeys.BUTTON_DESELECT_ALL_RESOURCE_KEY), false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void buttonPressed(final int buttonId) {

        // Handles the dialog's own button ids before passing every id on to the base class, which
        // still handles OK and Cancel.
        if (buttonId == IDialogConstants.DESELECT_ALL_ID) {
            deselectAll();
        } else if (buttonId == IDialogConstants.SELECT_ALL_ID) {
            selectAll();
        } else if (buttonId == BROWSE_BUTTON_ID) {
            callSaveAsDialog();
        }

        super.buttonPressed(buttonId);
    }

    /**
     * Creates the file information area.
     */
    private void addFileInformationArea() {

        // The area spans three columns and holds the label, the text field and the browse button
        // on one row.
        Assert.isNotNull(_dialogArea, ASSERT_MSG_DIALOG_AREA_NULL);

        // ==========================
        // create file information area
        // ==========================
        _fileNameArea = new Composite(_dialogArea, SWT.NONE);

        GridLayoutFactory.swtDefaults().numColumns(FILE_INFO_AREA_COLUMNS).applyTo(_fileNameArea);

        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).span(FILE_NAME_COLUMNS,
                DEFAULT_SPAN).grab(true, false).applyTo(_fileNameArea);

        // ==========================
        // create label for file name text
        // ==========================
        Label fileNameTextLabel = new Label(_fileNameArea, SWT.NONE);
        String labelText = SibxUIPlugin.getDefault().getResourceString(
                SibxUIResourceKeys.FILE_NAME_LABEL);
        fileNameTextLabel.setText(labelText);

        GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).applyTo(fileNameTextLabel);

        // ==========================
        // create text field for file name
        // ==========================
        _fileNameTextField = new Text(_fileNameArea, SWT.BORDER);

        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).applyTo(
                _fileNameTextField);

        // The default name is derived from the site file, so this requires a site to be loaded.
        _targetFileName = getDefaultTargetFileName();
        _fileNameTextField.setText(_targetFileName);

        // ==========================
        // modify listener for text field receives current target file name
        // ==========================
        _fileNameTextField.addModifyListener(new ModifyListener() {
            public void modifyText(final ModifyEvent e) {
                // Keeps _targetFileName equal to the field on every keystroke, including changes
                // made by setText after browsing.
                _targetFileName = ((Text) e.widget).getText();
            }
        });

        // ==========================
        // create button for browse dialog
        // ==========================
        createButton(_fileNameArea, BROWSE_BUTTON_ID, SibxUIPlugin.getDefault()
                .getResourceString(GlobalResourceKeys.BUTTON_BROWSE_RESOURCE_KEY), false);
    }

    /**
     * Displays a save file dialog that is used to select the target file name.
     */
    private void callSaveAsDialog() {

        // ==========================
        // create save file dialog
        // ==========================
        SaveAsDialog saveAsDialog = new SaveAsDialog(getShell());

        // ==========================
        // set filter extensions
        // ==========================
        saveAsDialog.setFilterExtensions(new String[] {TARGET_FILE_EXTENSION_FILTER});

        // ==========================
        // set file path
        // ==========================
        saveAsDialog.setFilterPath(new File(SiteManager.getDefault().getStorageLocation()
                .getPath()).getAbsolutePath());

        // ==========================
        // set file name
        // ==========================
        saveAsDialog.setFileName(_targetFileName);

        // get selected file name
        String fileName = saveAsDialog.open();
        // A null result means the user cancelled the save dialog, so the current name is kept.
        if (fileName != null) {
            _targetFileName = fileName;
            _fileNameTextField.setText(_targetFileName);
        }
    }

    /**
     * Lets the user select all panels.
     */
    private void selectAll() {

        // ==========================
        // asserts
        // ==========================
        Assert.isNotNull(_stationInfoList, ASSERT_MSG_STATION_INFO_LIST_NULL);
        // The buttons and viewer must exist, which holds only once createDialogArea and the button
        // bar have run.
        Assert.isNotNull(getButton(IDialogConstants.OK_ID), "startButton == null"); //$NON-NLS-1$
        Assert.isNotNull(_viewer, "viewer == null"); //$NON-NLS-1$

        // enable all entries for selection / set selection to true
        for (StationInfo stationInfo : _stationInfoList) {
            stationInfo.setSelection(true);
            _viewer.setChecked(stationInfo, true);
        }
        // At least one panel is now selected, so a start is possible; an empty list still enables
        // the button.
        getButton(IDialogConstants.OK_ID).setEnabled(true);
        _viewer.refresh();
    }

    /**
     * Deselects all panels. No task is started without any selected panels.
     */
    private void deselectAll() {
        // ==========================
        // asserts
        // ==========================
        Assert.isNotNull(_stationInfoList, ASSERT_MSG_STATION_INFO_LIST_NULL);
        Assert.isNotNull(getButton(IDialogConstants.OK_ID), "startButton == null"); //$NON-NLS-1$
        Assert.isNotNull(_viewer, "viewer == null"); //$NON-NLS-1$
        // disable all entries for selection / set selection to false
        for (StationInfo stationInfo : _stationInfoList) {
            stationInfo.setSelection(false);
            _viewer.setChecked(stationInfo, false);
        }
        // With no panel selected the export cannot be started.
        getButton(IDialogConstants.OK_ID).setEnabled(false);
        _viewer.refresh();
    }

    /**
     * Adjusts the "Start"-Button according to the panels selection status.
     *
     * @param event
     *            Checkbox checked/unchecked.
     */
    private void changeSelection(final CheckStateChangedEvent event) {
        // The button is first disabled and then enabled again if any panel remains selected, so it
        // is enabled only when at least one is checked.
        boolean sel = event.getChecked();
        StationInfo stationInfo = (StationInfo) event.getElement();
        stationInfo.setSelection(sel);

        getButton(IDialogConstants.OK_ID).setEnabled(false);
        for (StationInfo si : _stationInfoList) {
            if (si.isSelection()) {
                getButton(IDialogConstants.OK_ID).setEnabled(true);
            }
        }
    }

    /**
     * Mark the panels, which are selected, with checkboxes.
     *
     * @param viewer
     *            Current viewer.
     * @param stationInfoList
     *            Current list of panels.
     */
    private void setCheckboxes(final CheckboxTableViewer viewer, final List<StationInfo> stationInfoList) {
        // Does nothing when either argument is null; otherwise mirrors each panel's stored flag
        // onto its checkbox.
        if ((viewer != null) && (stationInfoList != null)) {
            for (StationInfo stationInfo : stationInfoList) {
                viewer.setChecked(stationInfo, stationInfo.isSelection());
            }
            viewer.refresh();
        }
    }

    /**
     * Replace the "Ok"-Button by a "Start"-Button.
     *
     * @param parent
     *            Parent composite.
     */
    @Override
    protected void createButtonsForButtonBar(final Composite parent) {
        // The OK button exists only after the base class builds the bar, so the relabel must
        // follow that call.
        super.createButtonsForButtonBar(parent);
        getButton(IDialogConstants.OK_ID).setText(
                SibxUIPlugin.getDefault().getResourceString(
                        GlobalResourceKeys.BUTTON_START_RESOURCE_KEY));
        changeSize();
    }

    /**
     * Executes the SIBX export when start button was pressed.
     */
    @Override
    protected void okPressed() {
        // Does not call super, so the dialog stays open while the export runs; it is closed by the
        // finisher or on user refusal.
        start();
    }

    /**
     * Called when the 'Cancel' button is pressed.
     */
    @Override
    protected void cancelPressed() {
        close();
    }

    /**
     * Specifies the icon and title of the dialog.
     *
     * {@inheritDoc}
     *
     * @param shell
     *            the shell on which the dialog is configured.
     */
    @Override
    protected void configureShell(final Shell shell) {
        super.configureShell(shell);
        // Borrows the icon of the active workbench window; this requires an active window.
        shell.setImage(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage());
        shell.setText(_dialogTitle);
    }

    /**
     * Adds all controls to the dialog area.
     *
     * {@inheritDoc}
     *
     * @param parent
     *            - the parent container.
     * @return the control representing the dialog area.
     */
    protected Control createDialogArea(final Composite parent) {

        // The order matters: the table and viewer must exist before the list is loaded, set as
        // input and checked, and columns are packed again after content arrives so they fit the
        // data.
        _dialogArea = new Composite(parent, SWT.NONE);

        GridLayoutFactory.swtDefaults().numColumns(DIALOG_AREA_COL_NUM).applyTo(_dialogArea);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(
                _dialogArea);

        // add widgets to dialog area
        addStationTableArea();
        addSelectButtons();
        addFileInformationArea();

        // fill viewer
        createStationInfoList();
        sortStationInfoList();
        _viewer.setInput(_stationInfoList);
        setCheckboxes(_viewer, _stationInfoList);

        // pack columns
        _selectionColumn.pack();
        _addressColumn.pack();
        _custTextColumn.pack();

        return _dialogArea;
    }

    /**
     * Disables the active widgets after the SIBX export has been started.
     */
    private void disableActiveWidgets() {
        // Each control is checked for null and disposal, since this can run while the dialog is
        // being torn down.
        if ((getButton(IDialogConstants.SELECT_ALL_ID) != null)
                && !getButton(IDialogConstants.SELECT_ALL_ID).isDisposed()) {
            getButton(IDialogConstants.SELECT_ALL_ID).setEnabled(false);
        }
        if ((getButton(IDialogConstants.DESELECT_ALL_ID) != null)
                && !getButton(IDialogConstants.DESELECT_ALL_ID).isDisposed()) {
            getButton(IDialogConstants.DESELECT_ALL_ID).setEnabled(false);
        }
        if ((getButton(IDialogConstants.OK_ID) != null)
                && !getButton(IDialogConstants.OK_ID).isDisposed()) {
            getButton(IDialogConstants.OK_ID).setEnabled(false);
        }
        if ((getButton(BROWSE_BUTTON_ID) != null) && !getButton(BROWSE_BUTTON_ID).isDisposed()) {
            getButton(BROWSE_BUTTON_ID).setEnabled(false);
        }
        if ((getButton(IDialogConstants.CANCEL_ID) != null)
                && !getButton(IDialogConstants.CANCEL_ID).isDisposed()) {
            getButton(IDialogConstants.CANCEL_ID).setEnabled(false);
        }
        if ((_fileNameTextField != null) && !_fileNameTextField.isDisposed()) {
            _fileNameTextField.setEnabled(false);
        }
        if ((_viewer != null) && (_stationInfoList != null)) {
            // Graying the checkboxes shows the selection as locked once the export has started.
            _viewer.setAllGrayed(true);
            _viewer.refresh();
        }
    }

    /**
     * Gets the file name of the SIBX target file from the active site.
     *
     * @return The file name of the SIBX target file: {site_name}.xml => {site_name}_sibx.xml
     */
    private String getDefaultTargetFileName() {

        // Requires a loaded site; the assertion fails otherwise.
        final ModelHolder modelHolder = ModelHolder.getInstance();

        Site site = modelHolder.getSite();
        Assert.isNotNull(site, ASSERT_MSG_SITE_NULL);

        String path = site.getSiteInfo().getStorageLocation().getAbsolutePath();
        // Replaces the site file extension, for example /data/plant.site becomes
        // /data/plant_sibx.xml. The path must contain a dot, or lastIndexOf returns -1 and
        // subSequence throws.
        return path.subSequence(0, path.lastIndexOf('.')) + TARGET_FILE_IDENTIFIER
                + TARGET_FILE_EXTENSION;
    }

    /**
     * Retrieves the panel information from the site element and creates the list.
     */
    private void createStationInfoList() {

        // ==========================
        // create station info list
        // ==========================
        _stationInfoList = new ArrayList<StationInfo>();

        // ==========================
        // retrieve site
        // ==========================
        final ModelHolder modelHolder = ModelHolder.getInstance();
        Site site = modelHolder.getSite();
        Assert.isNotNull(site, ASSERT_MSG_SITE_NULL);

        // ==========================
        // get panels
        // ==========================
        List<ConfigElement> panelElements = SiteElementUtils.getStations(site.getRootElement(),
                false);

        for (ConfigElement panelElement : panelElements) {
            // ==========================
            // get relevant panel data
            // ==========================
            StationInfo stationInfo = new StationInfo();
            // The address attribute is unboxed in setAddress, so a missing value throws a
            // NullPointerException.
            Integer address = (Integer) panelElement.get("address");
            stationInfo.setAddress(address);
            stationInfo.setCustomerText((String) panelElement.get("customerText"));
            stationInfo.setPanelElement(panelElement);

            // ==========================
            // set selection to checked
            // ==========================
            stationInfo.setSelection(true);
            _stationInfoList.add(stationInfo);
        }
    }

    /**
     * Sorts the list in the order of increasing panel addresses.
     */
    private void sortStationInfoList() {

        Assert.isNotNull(_stationInfoList, ASSERT_MSG_STATION_INFO_LIST_NULL);

        Comparator<StationInfo> comparator = new Comparator<StationInfo>() {
            @Override
            public int compare(StationInfo stationInfo0, StationInfo stationInfo1) {
                // Sorts by ascending address; subtraction is exact while both addresses stay far
                // from the int limits.
                return stationInfo0.getAddress()
                        - stationInfo1.getAddress();
            }
        };

        Collections.sort(_stationInfoList, comparator);
    }

    /**
     * Retrieves a first object from a collection.
     *
     * @param result
     *            The result of a task, maybe a collection.
     * @return The first object of this collection, respectivly null, if it is empty.
     */
    @SuppressWarnings("unchecked")
    protected XMLExporter.EXPORT_STATUS getFirstObjectFromCollection(final Collection<?> result) {
        // Returns null for a null or empty collection; otherwise the first element in iteration
        // order, cast to EXPORT_STATUS.
        XMLExporter.EXPORT_STATUS firstObjectFromResult = null;
        if ((result != null) && !result.isEmpty()) {
            firstObjectFromResult = (XMLExporter.EXPORT_STATUS) result.toArray()[0];
        }
        return firstObjectFromResult;
    }

    /**
     * Starts the SIBX.xml creation.
     */
    private void start() {

        // Widgets are disabled before any prompt, so the selection cannot change while the
        // questions are open.
        Assert.isNotNull(_stationInfoList, ASSERT_MSG_STATION_INFO_LIST_NULL);
        final ModelHolder modelHolder = ModelHolder.getInstance();

        Site site = modelHolder.getSite();
        Assert.isNotNull(site, ASSERT_MSG_SITE_NULL);

        // disable widgets (so the user can't change attributes)
        disableActiveWidgets();

        // determine the selected panels
        List<ConfigElement> panelElements = new ArrayList<ConfigElement>();
        // Only checked panels are exported, in the sorted address order of the list.
        for (StationInfo stationInfo : _stationInfoList) {
            if (stationInfo.isSelection()) {
                panelElements.add(stationInfo.getPanelElement());
            }
        }

        // check if site is incomplete; the user may still continue the export
        ConfigElement globalConfigElement = SiteElementUtils.getGlobalConfigElement(site
                .getRootElement());

        // A declined warning closes the whole dialog instead of returning to it.
        if (SibxUtils.hasProblems(globalConfigElement, panelElements, site)) {
            if (!UserInteractionDialog.question(null, SibxUIPlugin
                    .getDefault()
                    .getResourceString(SibxUIResourceKeys.SITE_INCONSISTENT))) {

                close();
                return;
            }
        }

        // prompt for overwriting an existing file with an appropriate warning message
        Map<String, String> replaceMap = new HashMap<String, String>();
        // Inserts the chosen file name into the overwrite warning text.
        replaceMap.put("CONFIGURATION_RESOURCE", _targetFileName);
        String messageText = SibxUIPlugin.getDefault().getResourceString(
                SibxUIResourceKeys.FILE_EXISTS, replaceMap);

        if (!UserInteractionDialog.canContinueWithExistingFile(_targetFileName, null, messageText)) {

            close();
            return;
        }

        // Closes the dialog once the export finishes, whatever its status.
        PostWorkRunnable sibxExportWorkFinisher = new PostWorkRunnable() {
            @Override
            public void run(final IStatus status) {
                close();
            }
        };

        // The executor is stored in the field so that close can cancel it.
        _executor = AbstractSibxExecutorFactory.getFactory().getSibxExport(site, panelElements,
                _targetFileName);

        // set resource path for system bus device
        if (_bdvResourcePath != null) {
            // Assumes the factory returns a SibxExport; any other executor type fails the cast.
            SibxExport sibxExportExecutor = (SibxExport) _executor;
            sibxExportExecutor.setBDVResourcePath(_bdvResourcePath);
        }

        // start executor
        try {
            UIUtils.asyncPerformMonitoredExecutor(_executor, sibxExportWorkFinisher, true, false);
        } catch (ExecutorException e) {
            // If starting fails, the error is passed to the handler and the dialog stays open with
            // its widgets disabled.
            ExceptionHandlerService.getInstance().handleException(e);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getExtendedCycleViewHandlerId() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDialogSettingsSectionId() {
        return SIBX_EXPORT_DIALOG_SETTING_ID;
    }

    /**
     * Sets the path of the BDV resource passed to the SIBX export executor.
     *
     * @param bdvResourcePath
     *            Path of the BDV file.
     */
    public void setBDVResourcePath(final String bdvResourcePath) {
        // Must be called before Start is pressed to take effect, since start reads the value only
        // once.
        _bdvResourcePath = bdvResourcePath;
    }
}
