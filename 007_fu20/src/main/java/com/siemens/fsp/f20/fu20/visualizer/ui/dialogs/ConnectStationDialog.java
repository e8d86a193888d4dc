/*
 * Shows a checkbox table of stations that a background executor looks up when the dialog area is
 * built, lets the user check one reachable station and type a PIN, and then runs a second
 * background executor that connects to that station. GetStationInformationFinisher fills
 * _stationInfoList and the table. Selection is kept as a flag on each VisStationInfo, and
 * changeSelection and selectStation keep at most one flag set. While either job runs, one
 * ServiceStateUpdater turns task reports into progress steps or status text. Cancel stops both
 * jobs and disconnects the default site session. Every close path goes through closeDialog, so
 * super.close runs once.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.dialogs;

import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.communicator.ui.dialogs.CommunicatorUiUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.visualizer.VisAccessStationInfo;
import com.siemens.fsp.f20.fu20.visualizer.VisStationInfo;
import com.siemens.fsp.f20.fu20.visualizer.exceptions.VisualizerException;
import com.siemens.fsp.f20.fu20.visualizer.executors.GetStationInformation;
import com.siemens.fsp.f20.fu20.visualizer.executors.factory.AbstractVisualizerExecutorFactory;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerResourceKeys;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIResourceKeys;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.ui.providers.StationAddressProviderByConnectDialog;
import com.siemens.fsp.f20.fu20.visualizer.ui.providers.StationTableProvider;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.progress.Activity;
import com.siemens.fsp.turia.jobsfw.progress.ProgressListener;
import com.siemens.fsp.turia.jobsfw.progress.ProgressService;
import com.siemens.fsp.turia.jobsfw.progress.Task;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressIndicator;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

/**
 * Dialog for connecting clients with visualizer.
 * 
 */
public class ConnectStationDialog extends BaseDialog
{
    private static final int PIN_LABEL_FIELD_HORIZONTAL_INDENT = 1;

    private static final int PIN_AREA_HORIZONTAL_SPAN = 2;

    private static final int DEFAULT_VERTICAL_SPAN = 1;

    private static final int STATUS_TEXT_FIELD_HORIZONTAL_SPAN = 2;

    private static final int DEFAULT_VERTICAL_INDENT = 0;

    private static final int TABLE_AREA_GRID_DATA_MIN_WIDTH = 0;

    private static final int TABLE_AREA_GRID_DATA_HORIZONTAL_SPAN = 2;

    private static final int TABLE_AREA_GRID_DATA_VERTICAL_SPAN = 1;

    private static final int DIALOG_AREA_NUM_COLUMNS = 2;

    /**
     * Six-pixel indent: the progress indicator uses it as its horizontal indent, and the status
     * label passes it as the second (vertical) argument of indent.
     */
    private static final int HORIZONTAL_INDENT = 6;

    private static final int MINIMUM_HEIGHT = 120;

    private static final int COLUMN_WIDTH = 100;

    protected static final String EMPTY_STRING = "";

    private static final String CONNECT_STATION_DIALOG_SETTING_ID = "ConnectStationDialogSettingId";

    /**
     * The progress indicator is started with 100 units. Numeric task states are read as absolute
     * values on this scale, and a value of exactly 100 hides the indicator again.
     */
    private static final int MAX_PROGRESS = 100;

    /**
     * Maximum number of letters that can be typed in the PIN textbox.
     */
    private static final int PIN_LIMIT = 8;
    /**
     * Null means no context is active. setCanceled activates it while connect work is still
     * running, and ConnectVisualizerFinisher deactivates it and sets it back to null.
     */
    private IContextActivation _disconnectContext = null;

    /**
     * Created on first use. One instance serves as label provider, content provider and sorter
     * source for the viewer.
     */
    private StationTableProvider _tableProvider = null;

    /**
     * Created on first use so that every add and remove call on ProgressService passes the same
     * listener instance.
     */
    private ProgressListener _serviceStateUpdater = null;

    /**
     * Handle returned by asyncPerformMonitoredExecutor for the station lookup. cancelPressed
     * cancels it if it has not finished, and its status tells the finisher whether the lookup was
     * cancelled.
     */
    private BaseMonitoredWork _getStationInformationWork = null;

    /**
     * Handle of the connect job. It is null until the user starts a connection, and
     * isConnectingWorkRunning tests it.
     */
    private BaseMonitoredWork _connectWork = null;

    private CheckboxTableViewer _viewer = null;

    private Composite _dlgArea = null;

    /**
     * Null until GetStationInformationFinisher assigns it. The viewer gets input only when the
     * list is non-empty, so check events and the start path normally arrive after it is set.
     */
    private List<VisStationInfo> _stationInfoList = null;

    private Label _statusTextField = null;

    /**
     * Set by the caller of setSiteServiceState and read later by the posted UI runnable, so the
     * runnable shows whatever text was set last.
     */
    private String _statusText = null;

    private ProgressIndicator _progressIndicator = null;

    /**
     * Last absolute progress value received. setSiteServiceProgress keeps it to work out the next
     * increment.
     */
    private int _jobProgress = 0;

    /**
     * Difference between the newest and the previous progress value. It is passed to
     * ProgressIndicator.worked, which expects increments rather than totals.
     */
    private int _incProgress = 0;

    private Label _pinLabelField = null;
    private Text _pinEditField = null;
    private String _dialogTitle = null;
    /**
     * Latch that makes closeDialog call super.close only once, even though cancel, both finishers
     * and close() can all ask to close.
     */
    private boolean _hasDialogClosed = false;
    /**
     * Becomes true when a connection is started and goes back to false only after a
     * VisualizerException failure. While true, check changes are reverted and the Enter key in the
     * PIN field does nothing.
     */
    private boolean _connectingInProgress = false;

    /**
     * Read through isCanceled. getSelectedStation and startVisualizerConnectPressed stop when it
     * is set.
     */
    private boolean _cancel = false;

    private TableColumn _selectionColumn = null;

    private TableColumn _hostIdColumn = null;

    private TableColumn _stationTypeColumn = null;

    private TableColumn _customerTextColumn = null;

    private TableColumn statusColumn = null;

    /**
     * Copied from the PIN field when a connection starts, so callers can read it with
     * getVisualizerPin after the dialog closes. It is empty until then.
     */
    private String _visualizerPin = "";

    /**
     * Set only when the connect job ends with an OK status.
     */
    private boolean _connected = false;

    /**
     * Constructor.
     * 
     * @param shell shell
     */
    public ConnectStationDialog (final Shell shell) {
        super(shell);

        // With blocking open, open() returns only after the dialog closes, so the caller can then
        // read isConnected and getVisualizerPin.
        setBlockOnOpen(true);

        _dialogTitle = VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.CONNECT_STATION_DIALOG_CAPTION_TEXT_ID);
    }

    // ////////////////////////////////////////////////////////////
    // Overridden methods

    /**
     * {@inheritDoc}.
     */
    @Override
    protected void configureShell (final Shell shell) {
        super.configureShell(shell);
        // Uses the icon of the active workbench window's shell as the dialog icon.
        shell.setImage(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage());
        shell.setText(_dialogTitle);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected void handleShellCloseEvent () {
        // The window close button takes the same path as Cancel, so running jobs are cancelled and
        // the site session is disconnected.
        cancelPressed();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected boolean canHandleShellCloseEvent () {
        // The shell may be closed only while the Cancel button is enabled. If that button does not
        // exist or is not available, closing is allowed.
        boolean result = true;

        if (CoreUIUtils.isWidgetAvailable(getButton(IDialogConstants.CANCEL_ID))) {
            result = getButton(IDialogConstants.CANCEL_ID).isEnabled();
        }

        return (result);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected Control createDialogArea (final Composite parent) {
        _dlgArea = new Composite(parent, SWT.NONE);

        // Two columns: the table, PIN area and status label each span both, and the progress
        // indicator takes one.
        GridLayoutFactory.swtDefaults().numColumns(DIALOG_AREA_NUM_COLUMNS).applyTo(_dlgArea);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_dlgArea);

        /* Add controls in the dialog */
        // 1) Add area for station information table:
        addStationInformationArea(_dlgArea);

        // 2) Add the PIN fields:
        addPinFields(_dlgArea);

        addStatusTextField(_dlgArea);

        // 3) Add progress indicator
        addProgressIndicator(_dlgArea);

        // 4) Launch "getStationInfo" executor:
        Executor executor = AbstractVisualizerExecutorFactory.getFactory().getGetStationInformation(new StationAddressProviderByConnectDialog());
        // The listener is registered before the job starts so that its progress reaches the
        // dialog. GetStationInformationFinisher removes it again.
        ProgressService.getInstance().addProgressListener(getServiceStateUpdater());

        // The finisher needs GetStationInformation to read the station list. If the factory
        // returns another type, no lookup runs and the table stays empty.
        if (executor instanceof GetStationInformation) {
            PostWorkRunnable finisher = new GetStationInformationFinisher((GetStationInformation) executor);

            try {
                _getStationInformationWork = CoreUIUtils.asyncPerformMonitoredExecutor(executor, finisher, true);
            }
            catch (ExecutorException exception) {
                // The error is reported through VisualizerUIUtils and the dialog stays open with
                // OK disabled.
                VisualizerUIUtils.processExecutorException(exception);
            }
        }

        return (_dlgArea);
    }

    /**
     * Adds the table listing the stations.
     * 
     * @param parent parent
     */
    protected void addStationInformationArea (final Composite parent) {
        // Station information table:
        final Composite tableArea = new Composite(parent, SWT.NONE);

        GridLayoutFactory.swtDefaults().applyTo(tableArea);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).span(TABLE_AREA_GRID_DATA_HORIZONTAL_SPAN, TABLE_AREA_GRID_DATA_VERTICAL_SPAN)
                .minSize(TABLE_AREA_GRID_DATA_MIN_WIDTH, MINIMUM_HEIGHT).applyTo(tableArea);

        // SWT.CHECK puts a check box in the first column. CheckboxTableViewer maps those boxes to
        // VisStationInfo elements.
        final Table stationInfoTable = new Table(tableArea, SWT.CHECK | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        stationInfoTable.setHeaderVisible(true);
        stationInfoTable.setLinesVisible(true);
        _viewer = new CheckboxTableViewer(stationInfoTable);

        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_viewer.getControl());

        // Selection column:
        _selectionColumn = new TableColumn(stationInfoTable, SWT.NONE, 0);
        _selectionColumn.setText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.CONNECT_STATION_DIALOG_COLUMN_TEXT_DOWNLOAD));
        _selectionColumn.setResizable(false);
        // The selection and ID columns are packed and cannot be resized. They are packed again
        // once real rows arrive, while the other columns start 100 pixels wide.
        _selectionColumn.pack();

        // Id column:
        _hostIdColumn = new TableColumn(stationInfoTable, SWT.CENTER, 1);
        _hostIdColumn.setText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.CONNECT_STATION_DIALOG_COLUMN_TEXT_ID));
        _hostIdColumn.pack();
        _hostIdColumn.setResizable(false);

        // Station type column:
        _stationTypeColumn = new TableColumn(stationInfoTable, SWT.LEFT, 2);
        _stationTypeColumn.setText(VisualizerUIPlugin.getDefault().getResourceString(
                VisualizerUIResourceKeys.CONNECT_STATION_DIALOG_COLUMN_STATION_TYPE_TEXT));
        _stationTypeColumn.setResizable(true);
        _stationTypeColumn.setWidth(COLUMN_WIDTH);

        // Customer text column:
        _customerTextColumn = new TableColumn(stationInfoTable, SWT.LEFT, 3);
        _customerTextColumn.setText(VisualizerUIPlugin.getDefault().getResourceString(
                VisualizerUIResourceKeys.CONNECT_STATION_DIALOG_COLUMN_CUSTOMER_TEXT));
        _customerTextColumn.setResizable(true);
        _customerTextColumn.setWidth(COLUMN_WIDTH);

        // Empty column:
        statusColumn = new TableColumn(stationInfoTable, SWT.LEFT, 4);
        statusColumn.setText(EMPTY_STRING); // empty text
        statusColumn.setResizable(true);
        statusColumn.setWidth(COLUMN_WIDTH);

        // Every check-box change goes to changeSelection, which may revert it.
        _viewer.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged (final CheckStateChangedEvent event) {
                changeSelection(event);
            }
        });

        // getTableProvider caches its instance, so the label provider, content provider and sorter
        // all come from the same object.
        _viewer.setLabelProvider(getTableProvider());
        _viewer.setContentProvider(getTableProvider());
        _viewer.setSorter(getTableProvider().getTableSorter());
    }

    /**
     * Clears the selection, grays out unreachable stations and preselects a single reachable one.
     * 
     * @param chboxTableViewer the checkbox table viewer
     * @param listOfStationInfos the list of station information interfaces
     */
    private void updateCheckboxes (final CheckboxTableViewer chboxTableViewer, final List<VisStationInfo> listOfStationInfos) {
        // First pass clears every selection flag, grays unreachable stations and counts reachable
        // ones. Example: [A unreachable, B reachable] gives a count of 1, so B is checked and
        // selected. [B reachable, C reachable] gives 2 and nothing is preselected.
        VisStationInfo firstReachableStation = null;
        int reachableStationsCount = 0;

        if ((chboxTableViewer != null) && (listOfStationInfos != null)) {
            for (VisStationInfo stationInfo : listOfStationInfos) {
                stationInfo.setSelection(false);

                if (stationInfo.reachable()) {
                    reachableStationsCount++;

                    if (reachableStationsCount == 1) {
                        firstReachableStation = stationInfo;
                    }
                }
                else {
                    // A grayed box marks the station as not selectable. changeSelection reverts
                    // any check made on it.
                    chboxTableViewer.setGrayed(stationInfo, true);
                    chboxTableViewer.refresh();
                }
            }
        }

        // preselect the station if it is the only reachable one
        if ((reachableStationsCount == 1) && (firstReachableStation != null)) {
            if (chboxTableViewer != null) {
                chboxTableViewer.setChecked(firstReachableStation, true);
            }

            // selectStation also clears the status text and unchecks other stations, keeping the
            // single-selection rule.
            selectStation(firstReachableStation, true);
        }
    }

    /**
     * Checks whether exactly one reachable station is selected.
     * 
     * @param listOfStationInfos the list of station information interfaces
     * @return boolean
     */
    private boolean isReadyToStart (final List<VisStationInfo> listOfStationInfos) {
        // True only when exactly one station is both reachable and selected. A second match
        // returns false at once, and an empty list returns false. Example: A and B both reachable
        // and selected gives false.
        boolean oneSelected = false;

        for (VisStationInfo stationInfo : listOfStationInfos) {
            if (stationInfo.reachable() && stationInfo.getSelection()) {
                if (oneSelected) {
                    return (false);
                }
                else {
                    oneSelected = true;
                }
            }
        }
        return (oneSelected);
    }

    /**
     * Adds the status text field.
     * 
     * @param dialogAreaComposite the dialog area composite
     */
    protected void addStatusTextField (final Composite dialogAreaComposite) {
        _statusTextField = new Label(dialogAreaComposite, SWT.NONE);

        GridDataFactory.swtDefaults().grab(true, false).indent(DEFAULT_VERTICAL_INDENT, HORIZONTAL_INDENT).align(SWT.BEGINNING, SWT.CENTER)
                .span(STATUS_TEXT_FIELD_HORIZONTAL_SPAN, DEFAULT_VERTICAL_SPAN).applyTo(_statusTextField);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected void createButtonsForButtonBar (final Composite parent) {
        super.createButtonsForButtonBar(parent);

        getButton(IDialogConstants.OK_ID).setEnabled(false);
        getButton(IDialogConstants.CANCEL_ID).setEnabled(true);

        changeSize();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected void cancelPressed () {
        // The cancel flag is set first. setCanceled asks isConnectingWorkRunning whether to
        // activate the disconnect context, which needs the connect job still unfinished, and later
        // getSelectedStation returns null.
        setCanceled(true);

        if ((_getStationInformationWork != null) && !_getStationInformationWork.isFinished()) {
            _getStationInformationWork.cancel(true);
        }

        if ((_connectWork != null) && !_connectWork.isFinished()) {
            _connectWork.cancel(true);
        }

        // disconnect all channels because the user cancelled
        final SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();

        // The whole default site session is disconnected, not just the channels this dialog
        // touched.
        siteSession.disconnect();
        // closeDialog is guarded, so a finisher that later asks to close does nothing more.
        closeDialog();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected void okPressed () {
        // OK does not close the dialog here. ConnectVisualizerFinisher closes it once the connect
        // job ends, unless a VisualizerException keeps it open.
        startVisualizerConnectPressed();
    }

    // ////////////////////////////////////////////////////////////
    // Local methods:

    /**
     * Add PIN fields to dialog area.
     * 
     * @param dialogAreaComposite Composite
     */
    protected void addPinFields (final Composite dialogAreaComposite) {
        // the Composite for the PIN area - information table:
        final Composite pinArea = new Composite(dialogAreaComposite, SWT.NONE);

        // Two inner columns hold the label and the field. The whole area spans both columns of the
        // dialog.
        GridLayoutFactory.swtDefaults().numColumns(PIN_AREA_HORIZONTAL_SPAN).applyTo(pinArea);
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.BEGINNING).span(PIN_AREA_HORIZONTAL_SPAN, DEFAULT_VERTICAL_SPAN).applyTo(pinArea);

        // The pin label field
        _pinLabelField = new Label(pinArea, SWT.NONE);

        GridDataFactory.swtDefaults().align(SWT.END, SWT.CENTER).indent(PIN_LABEL_FIELD_HORIZONTAL_INDENT, DEFAULT_VERTICAL_INDENT).applyTo(_pinLabelField);
        _pinLabelField.setText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.CONNECT_STATION_DIALOG_COLUMN_PIN) + ": ");
        _pinLabelField.setEnabled(false);

        // The pin edit field
        _pinEditField = new Text(pinArea, SWT.PASSWORD | SWT.SINGLE);

        GridDataFactory.swtDefaults().align(SWT.END, SWT.CENTER).hint(COLUMN_WIDTH, SWT.DEFAULT).applyTo(_pinEditField);
        _pinEditField.setTextLimit(PIN_LIMIT);
        // Label and field stay disabled until exactly one reachable station is selected.
        _pinEditField.setEnabled(false);
        _pinEditField.addKeyListener(new KeyListener() {
            public void keyReleased (final KeyEvent e) {
                // nothing to do
            }

            public void keyPressed (final KeyEvent e) {
                // Enter in the PIN field starts the connection like OK does, but not while a
                // connection is already running.
                if (!_connectingInProgress && ((e.keyCode == SWT.CR) || (e.keyCode == SWT.KEYPAD_CR))) {
                    startVisualizerConnectPressed();
                }
            }
        });
    }

    /**
     * Adds the hidden progress indicator.
     * 
     * @param parent the parent.
     */
    protected void addProgressIndicator (final Composite parent) {
        _progressIndicator = new ProgressIndicator(parent);

        final GridData dataPi = new GridData();

        dataPi.grabExcessHorizontalSpace = true;
        dataPi.verticalIndent = DEFAULT_VERTICAL_INDENT;
        dataPi.horizontalIndent = HORIZONTAL_INDENT;
        dataPi.horizontalAlignment = SWT.BEGINNING;

        _progressIndicator.setLayoutData(dataPi);

        // The indicator starts at zero out of 100 and stays hidden until the first numeric
        // progress report.
        _progressIndicator.beginTask(MAX_PROGRESS);
        _progressIndicator.worked(0);
        _progressIndicator.setVisible(false);
    }

    // ////////////////////////////////////////////////////////////
    // Event handling methods:

    /**
     * Handles a change of a station's check box.
     * 
     * @param event check state event.
     */
    private void changeSelection (final CheckStateChangedEvent event) {
        final boolean selection = event.getChecked();
        final VisStationInfo stationInfo = (VisStationInfo) event.getElement();

        // Changes to grayed (unreachable) stations, and any change made during a connection, are
        // undone by restoring the box from the model flag.
        if (!_viewer.getGrayed(stationInfo) && !_connectingInProgress) {
            selectStation(stationInfo, selection);
        }
        else {
            final boolean currentSelection = stationInfo.getSelection();

            _viewer.setChecked(stationInfo, currentSelection);
        }

        // OK and the PIN fields follow isReadyToStart after each change. Example: checking B while
        // A is checked unchecks A in selectStation, one station remains and OK becomes enabled.
        // Unchecking B then leaves none and disables them again.
        if (isReadyToStart(_stationInfoList) && !_connectingInProgress) {
            getButton(IDialogConstants.OK_ID).setEnabled(true);

            _pinLabelField.setEnabled(true);
            _pinEditField.setEnabled(true);
            _pinEditField.setFocus();
        }
        else {
            getButton(IDialogConstants.OK_ID).setEnabled(false);

            _pinLabelField.setEnabled(false);
            _pinEditField.setEnabled(false);
        }
    }

    /**
     * Sets the selection of a station; selecting one deselects all others.
     * 
     * @param stationInfo station information.
     * @param selection the selection.
     */
    private void selectStation (final VisStationInfo stationInfo, final boolean selection) {
        // Unchecking affects only this station. Checking clears the flag and the box of every
        // other selected station, so at most one stays selected.
        stationInfo.setSelection(selection);

        // Any selection change clears old status text, such as an earlier error message.
        setSiteServiceState(EMPTY_STRING);

        if (selection) {
            for (VisStationInfo loopStationInfo : _stationInfoList) {
                if ((loopStationInfo != stationInfo) && loopStationInfo.getSelection()) {
                    loopStationInfo.setSelection(false);
                    _viewer.setChecked(loopStationInfo, loopStationInfo.getSelection());
                }
            }
        }
    }

    /**
     * Starts connecting the visualizer to the selected station.
     */
    protected void startVisualizerConnectPressed () {
        // Set before anything else so that check changes and the Enter key are blocked while the
        // connection starts.
        _connectingInProgress = true;
        getButton(IDialogConstants.OK_ID).setEnabled(false);

        // The PIN is read here on the UI thread, before the background executor starts.
        _visualizerPin = _pinEditField.getText();

        final VisStationInfo selectedStation = getSelectedStation();

        // If the dialog was cancelled or nothing is selected, the dialog closes instead of
        // connecting.
        if (!isCanceled() && (selectedStation != null)) {
            // Channels to other stations are closed before the new connection is made.
            disconnectOtherConnections(selectedStation);

            setSiteServiceState(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_VISUALIZER));
            // Registered again because GetStationInformationFinisher removed it.
            // ConnectVisualizerFinisher removes it when the connect job ends.
            ProgressService.getInstance().addProgressListener(getServiceStateUpdater());

            try {
                final Executor executor = AbstractVisualizerExecutorFactory.getFactory().getConnectVisualizer(selectedStation, _visualizerPin, true, false);

                _connectWork = CoreUIUtils.asyncPerformMonitoredExecutor(executor, new ConnectVisualizerFinisher(), true);
            }
            catch (ExecutorException exception) {
                VisualizerUIUtils.processExecutorException(exception);
            }
        }
        else {
            closeDialogByUiThread();
        }
    }

    /**
     * Disconnects the channels of all other stations except access stations.
     * 
     * @param selectedStation the station to keep connected
     */
    private void disconnectOtherConnections (final VisStationInfo selectedStation) {
        final SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();

        for (VisStationInfo stationInfo : _stationInfoList) {
            // Entries are skipped if they have no host address, are the selected station, or are
            // VisAccessStationInfo. Channels are closed by host address.
            if ((stationInfo.getHostAddress() != null) && !stationInfo.equals(selectedStation) && !(stationInfo instanceof VisAccessStationInfo)) {
                siteSession.disconnectChannel(stationInfo.getHostAddress());
            }
        }
    }

    /**
     * Returns the selected station.
     * 
     * @return the selected station, or null if none is selected or the dialog was canceled
     */
    private VisStationInfo getSelectedStation () {
        VisStationInfo selectedStation = null;

        for (VisStationInfo stationInfo : _stationInfoList) {
            // The cancel flag is checked on each entry, so a cancel during the loop returns null.
            if (isCanceled()) {
                return (null);
            }

            // ignore entries without a host address
            if (stationInfo.getHostAddress() != null) {
                // The first selected entry that has a host address is returned. The
                // single-selection rule makes it the only one.
                if (stationInfo.getSelection()) {
                    selectedStation = stationInfo;

                    break;
                }
            }
        }
        return (selectedStation);
    }

    /**
     * @return the entered visualizer PIN
     */
    public String getVisualizerPin () {
        return (_visualizerPin);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public boolean close () {
        // Routed through the closeDialog latch, so repeated close requests return true without
        // closing again.
        return (closeDialog());
    }

    /**
     * Closes the dialog once.
     * 
     * @return boolean
     */
    public boolean closeDialog () {
        boolean closed = true;

        // The latch is set before super.close, so a close request made during super.close does not
        // run super.close a second time.
        if (!_hasDialogClosed) {
            _hasDialogClosed = true;
            closed = super.close();
        }
        return (closed);
    }

    /**
     * Closes the dialog on the UI thread.
     */
    public void closeDialogByUiThread () {
        // Finishers may call this from a background job, so closeDialog is handed to
        // ensureExecOnUIThread.
        CoreUIUtils.ensureExecOnUIThread(new Runnable() {
            @Override
            public void run () {
                closeDialog();
            }
        });
    }

    /**
     * Turns the cancel button into an enabled close button on the UI thread.
     */
    public void activateCloseButtonByUiThread () {
        CoreUIUtils.ensureExecOnUIThread(new Runnable() {
            @Override
            public void run () {
                // The button may already be disposed when the runnable runs, so it is checked
                // first. It is then relabelled Close and enabled.
                if (CoreUIUtils.isWidgetAvailable(getButton(IDialogConstants.CANCEL_ID))) {
                    getButton(IDialogConstants.CANCEL_ID).setText(
                            VisualizerUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CLOSE_RESOURCE_KEY));
                    getButton(IDialogConstants.CANCEL_ID).setEnabled(true);
                }
            }
        });
    }

    /**
     * Enables the start button and the PIN fields on the UI thread.
     */
    public void activateStartButtonByUiThread () {
        // ConnectVisualizerFinisher calls this after a VisualizerException so the user can correct
        // the PIN and try again.
        CoreUIUtils.ensureExecOnUIThread(new Runnable() {
            @Override
            public void run () {
                if (CoreUIUtils.isWidgetAvailable(getButton(IDialogConstants.OK_ID))) {
                    getButton(IDialogConstants.OK_ID).setEnabled(true);

                    _pinLabelField.setEnabled(true);
                    _pinEditField.setEnabled(true);
                }
            }
        });
    }

    /**
     * Text to be displayed in the status text field.
     * 
     * @param pStatus station information table text field
     */
    protected final void setSiteServiceState (final String pStatus) {
        // The text is stored before the UI runnable is posted, and the runnable reads the field
        // when it runs.
        _statusText = pStatus;

        CoreUIUtils.ensureExecOnUIThread(new Runnable() {
            @Override
            public void run () {
                // Both widgets are checked because the dialog may be closed before the runnable
                // runs. layout() lets the label resize to the new text.
                if (CoreUIUtils.isWidgetAvailable(_statusTextField) && CoreUIUtils.isWidgetAvailable(_dlgArea)) {
                    _statusTextField.setText(_statusText);
                    _dlgArea.layout();
                }
            }
        });
    }

    /**
     * Internal runnable class to finish connection to station information.
     * 
     */
    private class GetStationInformationFinisher extends PostWorkRunnable
    {
        /**
         * Kept so run can read the station list and the close decision after the job ends.
         */
        private GetStationInformation _executor;

        /**
         * Constructor for GetStationInformationFinisher.
         * 
         * @param aExecutor aExecutor
         */
        public GetStationInformationFinisher (final GetStationInformation aExecutor) {
            super();
            _executor = aExecutor;
        }

        /**
         * {@inheritDoc}.
         */
        @Override
        public void run (final IStatus status) {
            // connection progress is over
            ProgressService.getInstance().removeProgressListener(getServiceStateUpdater());

            if (_getStationInformationWork != null) {
                // A cancelled lookup returns without touching the list or the widgets, since
                // cancelPressed already disconnects and closes.
                if ((_getStationInformationWork.getStatus() != null) && (_getStationInformationWork.getStatus().getSeverity() == IStatus.CANCEL)) {
                    return;
                }
            }

            _stationInfoList = _executor.getStationInfoList();

            // When the executor asks for it, the dialog closes without showing the list.
            if (_executor.shouldCloseDialog()) {
                closeDialogByUiThread();
            }
            else {
                CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                    @Override
                    public void run () {
                        // Both buttons still existing and not disposed means the dialog is still
                        // open.
                        if ((getButton(IDialogConstants.CANCEL_ID) != null) && !getButton(IDialogConstants.CANCEL_ID).isDisposed()) {
                            if ((getButton(IDialogConstants.OK_ID) != null) && !getButton(IDialogConstants.OK_ID).isDisposed()) {
                                // A null list shows the aborted status and disables OK and the PIN
                                // fields. Cancel keeps its label, so the user can still cancel.
                                if (_stationInfoList == null) {
                                    setSiteServiceState(VisualizerPlugin.getDefault().getResourceString(
                                            VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_ABORTED));
                                    getButton(IDialogConstants.OK_ID).setEnabled(false);

                                    _pinLabelField.setEnabled(false);
                                    _pinEditField.setEnabled(false);
                                }
                                else if (_stationInfoList.isEmpty()) {
                                    setSiteServiceState(VisualizerPlugin.getDefault().getResourceString(
                                            VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_ABORTED));

                                    getButton(IDialogConstants.CANCEL_ID).setText(
                                            VisualizerUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CLOSE_RESOURCE_KEY));
                                    getButton(IDialogConstants.OK_ID).setEnabled(false);

                                    _pinLabelField.setEnabled(false);
                                    _pinEditField.setEnabled(false);
                                }
                                else {
                                    if (_viewer != null) {
                                        // The columns are packed after setInput so they fit the
                                        // real row contents rather than only their headers.
                                        _viewer.setInput(_stationInfoList);
                                    }

                                    if (_selectionColumn != null) {
                                        _selectionColumn.pack();
                                    }

                                    if (_hostIdColumn != null) {
                                        _hostIdColumn.pack();
                                    }

                                    if (_stationTypeColumn != null) {
                                        _stationTypeColumn.pack();
                                    }

                                    if (_customerTextColumn != null) {
                                        _customerTextColumn.pack();
                                    }

                                    updateCheckboxes(_viewer, _stationInfoList);

                                    // True only when updateCheckboxes preselected the single
                                    // reachable station. Example: one reachable station out of
                                    // three gets checked here, OK is enabled and the PIN field
                                    // takes focus.
                                    if (isReadyToStart(_stationInfoList)) {
                                        _pinLabelField.setEnabled(true);
                                        _pinEditField.setEnabled(true);

                                        getButton(IDialogConstants.OK_ID).setEnabled(true);
                                        _pinEditField.setFocus();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Internal runnable class to finish connecting the visualizer.
     * 
     */
    private final class ConnectVisualizerFinisher extends PostWorkRunnable
    {
        /**
         * {@inheritDoc}.
         */
        @Override
        public void run (final IStatus status) {
            ProgressService.getInstance().removeProgressListener(getServiceStateUpdater());

            // OK status marks the dialog as connected, then falls through to close it.
            if (status.isOK()) {
                _connected = true;
            }
            else if (status.getSeverity() == IStatus.CANCEL) {
                // A cancelled connect also falls through to close the dialog, leaving _connected
                // false.
                setCanceled(true);
            }
            else {
                final Throwable exception = status.getException();

                // A VisualizerException cause is shown as status text, and the dialog stays open
                // for another try with _connectingInProgress reset.
                if ((exception != null) && (exception.getCause() instanceof VisualizerException)) {
                    setSiteServiceState(exception.getMessage());
                    _connectingInProgress = false;

                    activateStartButtonByUiThread();

                    return;
                }
                else if (exception instanceof ExecutorException) {
                    // An ExecutorException is reported and the dialog stays open. Any other
                    // failure falls through and closes the dialog with _connected false.
                    VisualizerUIUtils.processExecutorException((ExecutorException) exception);
                    return;
                }
            }

            CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                @Override
                public void run () {
                    // The disconnect context that setCanceled may have activated is deactivated
                    // before closing.
                    final IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);
                    if (_disconnectContext != null) {
                        contextService.deactivateContext(_disconnectContext);
                        _disconnectContext = null;
                    }
                }
            });

            closeDialogByUiThread();
        }
    }

    /**
     * Shows task progress numbers in the progress indicator and other task states as status text.
     * 
     */
    private class ServiceStateUpdater implements ProgressListener
    {
        /**
         * @param activity the activity
         * @see com.siemens.fsp.turia.jobsfw.progress.ProgressListener#update(com.siemens.fsp.turia.jobsfw.progress.Activity)
         */
        @Override
        public void update (final Activity activity) {
        }

        /**
         * @param task the task
         * @see com.siemens.fsp.turia.jobsfw.progress.ProgressListener#update(com.siemens.fsp.turia.jobsfw.progress.Task)
         */
        @Override
        public void update (final Task task) {
            // Every Task the service reports reaches this listener. A state that parses as an
            // integer is treated as progress, and any other state is shown as status text.
            // Example: "40" moves the indicator, while non-numeric text replaces the status label.
            final String state = task.getState();

            try {
                final int progress = Integer.parseInt(state);

                setSiteServiceProgress(progress);
            }
            catch (NumberFormatException e) {
                setSiteServiceState(state);
            }
        }
    }

    /**
     * Advances the progress indicator to the given progress.
     * 
     * @param aProgress int
     */
    private void setSiteServiceProgress (final int aProgress) {
        // Converts the absolute value into a step. Example: from 30 to 55, _incProgress is 25 and
        // worked(25) is called. Reaching exactly 100 hides the indicator.
        _incProgress = aProgress - _jobProgress;
        _jobProgress = aProgress;

        CoreUIUtils.ensureExecOnUIThread(new Runnable() {
            @Override
            public void run () {
                // The indicator is checked before use because the dialog may already be closed
                // when the runnable runs.
                if (CoreUIUtils.isWidgetAvailable(_progressIndicator)) {
                    _progressIndicator.setVisible(true);
                    _progressIndicator.worked(_incProgress);

                    if (_jobProgress == MAX_PROGRESS) {
                        _progressIndicator.setVisible(false);
                    }
                }
            }
        });
    }

    /**
     * @return connected
     */
    public boolean isConnected () {
        return (_connected);
    }

    /**
     * @see com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog#getExtendedCycleViewHandlerId()
     */
    @Override
    protected String getExtendedCycleViewHandlerId () {
        return (null);
    }

    /**
     * @see com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog#getDialogSettingsSectionId()
     */
    @Override
    protected String getDialogSettingsSectionId () {
        return (CONNECT_STATION_DIALOG_SETTING_ID);
    }

    /**
     * @return the cancel
     */
    protected boolean isCanceled () {
        return (_cancel);
    }

    /**
     * @param canceled the cancel to set
     */
    protected void setCanceled (final boolean canceled) {
        if (canceled) {
            // Each cancel aborts the host lookup. The disconnect context is activated only while
            // the connect job is unfinished, and only once, because it is guarded by the null
            // check.
            CommunicatorUiUtils.abortGetAllHosts();
            if (isConnectingWorkRunning()) {
                CoreUIUtils.ensureExecOnUIThread(new Runnable() {
                    @Override
                    public void run () {
                        final IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);
                        if (_disconnectContext == null) {
                            _disconnectContext = contextService.activateContext("isvisualizerdisconnecting");
                        }
                    }
                });
            }
        }
        // Assigned after the side effects above. Passing false only clears the flag.
        _cancel = canceled;
    }

    /**
     * @return the _tableProvider
     */
    protected StationTableProvider getTableProvider () {
        if (_tableProvider == null) {
            _tableProvider = new StationTableProvider();
        }
        return (_tableProvider);
    }

    /**
     * @return the _serviceStateUpdater
     */
    protected ProgressListener getServiceStateUpdater () {
        // Callers of add and remove rely on getting this one cached instance.
        if (_serviceStateUpdater == null) {
            _serviceStateUpdater = new ServiceStateUpdater();
        }
        return (_serviceStateUpdater);
    }

    /**
     * @return if a worker that does connecting is running or not.
     */
    protected boolean isConnectingWorkRunning () {
        // Running means a connect job was started and has not finished yet.
        if ((_connectWork != null) && !_connectWork.isFinished()) {
            return (true);
        }
        return (false);
    }

}
