package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs;

import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.behavior.EnablementChecker;
import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.behavior.PresentationChecker;
import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.behavior.StandardSelectionChecker;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIPlugin;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.ColumnParameters;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.CommissioningUiUtils;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.StationTextProvider;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.ui.dialogs.CommunicatorUiUtils;
import com.siemens.fsp.f20.fu20.communicator.ui.dialogs.ConnectDialog;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressIndicator;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Generic dialog to show progresses of up- and downloads.<br>
 * <br>
 * There are two concepts for the use of up- and downloads similar to the workflow collections.<br>
 * One is controlled by displaying an extended dialog, providing the user actions as button selection. Here the
 * dialog controls the work flow and is open only during the upload or download. The other is that of performing the
 * user actions in the dialog, but stopping the up- and download after each upload or download. It is possible to
 * distinguish between two cases:<br>
 * Automatic start is used to start any up- and download immediately and DOES NOT show the button "Start". So if
 * the dialog is open, an up- or download is started immediately and needs to be finished before other dialogs appear.
 * Otherwise, buttons "Start" and "Cancel" are provided at the bottom of the window and stations can be selected, as
 * well as file names, i.e. specific user actions. The dialog can be used for repeated up- or downloads, as long as it
 * is open.
 * 
 */
public abstract class UpDownloadDialog extends BaseDialog {
    protected static enum PrepareConnectionState {
        /** No connections or stations and thus also nothing selectable. */
        OFFLINE,
        /** Connection(s) or station(s) available, but still nothing selected. */
        STATIONS_SELECTABLE,
        /** At least one station is selected. */
        STATIONS_SELECTED,
    }

    protected static enum PrepareReadyState {
        READY,
        NOT_READY,
        ABORT,
    }

    private static final Log LOGGER = LogFactory.getLog(CommissioningUIPlugin.getDefault(), UpDownloadDialog.class);

    /** Number of columns for grid layouts */
    protected static final int GRID_LAYOUT_COLUMNS = 3;
    protected static final int GRID_LAYOUT_MARGIN_SIZE = 2;
    /** Number of margin pixels for progress and status field area */
    private static final int PROGRESS_AND_STATUS_AREA_GRID_LAYOUT_MARGIN_WIDTH = 1;
    private static final int PROGRESS_AND_STATUS_AREA_GRID_LAYOUT_MARGIN_HEIGHT = 2;
    private static final int PROGRESS_AND_STATUS_AREA_GRID_LAYOUT_COLUMNS = 2;
    private static final int TABLE_MINIMUM_HEIGHT = 120;

    protected static final int SELECT_ALL_BUTTON_ID = IDialogConstants.CLIENT_ID + 1;
    protected static final int DESELECT_ALL_BUTTON_ID = IDialogConstants.CLIENT_ID + 2;
    protected static final int BROWSE_BUTTON_ID = IDialogConstants.CLIENT_ID + 3;
    protected static final int LAST_USED_BUTTON_ID = IDialogConstants.CLIENT_ID + 4;

    /** empty String */
    protected static final String EMPTY_STRING = "";
    /** upper case letter "X" representing the boolean value "true" (coding the boolean initially into the "X"). */
    protected static final String X_CHAR = "X";
    /** a space character. */
    protected static final String SPACE_CHAR = " ";

    /** Maximum count for post condition checks */
    protected static final int MAXIMUM_COUNT_POSTCONDITION_CHECKS = 3;

    private static final int DEFAULT_SPAN = 1;
    private static final int PROGRESS_FINISHED = 100;

    /**
     * A single static chain shared by all instances; subclasses build their own with
     * prepareCheckersChain and return it from getPresentationCheckers.
     */
    private static final PresentationChecker CHECKERS = initCheckers();

    private static PresentationChecker initCheckers() {
        return prepareCheckersChain(new EnablementChecker(), new StandardSelectionChecker());
    }

    private boolean _startAutomatically = false;

    private CheckboxTableViewer _viewer = null;

    /** Text field which displays the file name and tool type. */
    private Text _fileNameTextField = null;
    private ProgressIndicator _progressIndicator = null;
    /** Progress indicator changes from determinate to indeterminate. */
    private boolean _indeterminated = false;
    /** Prepare communication executor */
    private Executor _prepareExecutor = null;
    /** Upload/Download (multi station, multi mode) executor */
    private Executor _uploadDownloadExecutor = null;
    /** Prepare communication worker */
    private BaseMonitoredWork _prepareWorker = null;
    /** Runnable performed by the prepare worker finished (e.g. prepare worker was canceled or exception occurred) */
    private PostWorkRunnable _prepareWorkFinisher = null;
    /** Upload/Download (multi station, multi mode) worker */
    private BaseMonitoredWork _uploadDownloadWorker = null;
    private int _jobProgress = 0;
    private int _incProgress = 0;
    private List<StationInfo> _stationInformationList = null;
    private Label _statusTextField = null;
    private ServiceState _siteServiceState = ServiceState.UNDEFINED;
    private String _dialogTitle = null;
    private boolean _isAborted = false;
    private boolean _isClosing = false;
    private volatile boolean _isClosed = false;
    /** hold the busy cursor for using it at setting/removing. */
    private Cursor _busyCursor = null;
    private boolean _isPreparing = false;
    private boolean _isUpDownloading = false;
    /** access station IP address */
    private InetAddress _accessStationIpAddress = null;
    /** MTU size flag */
    private boolean _isMTUSize = false;
    /** minimal size initialized flag */
    private boolean _isMinSizeSet = false;
    private int _postConditionFailedCounter = 0;
    /** Optional connection mode. In this mode not being able to setup a connection is not forcing the dialog to be closed. */
    private boolean _isConnectionMandatory = true;
    private int _maximumNumberOfStations = Integer.MAX_VALUE;
    private ArrayList<TableColumn> _tableColumns = new ArrayList<>();
    private boolean _hasUpDownloadFinishedSuccessfully = false;
    private AccessStationIpAddressCallbackHandler _accessStationIpAddressCallbackHandler = new AccessStationIpAddressCallbackHandler() {
        @Override
        public InetAddress getAccessStationIpAddress() {
            return UpDownloadDialog.this.getAccessStationIpAddressFromUser();
        }

        @Override
        public boolean isMTUSize() {
            return _isMTUSize;
        }
    };

    /**
     * Label provider for the table using the provided {@link StationTextProvider}s.
     */
    protected static class CommissioningTableLabelProvider extends LabelProvider implements ITableLabelProvider {
        private final List<StationTextProvider> _textProviders;

        /**
         * Constructor.
         * 
         * @param textProviders
         *            column providers to be used
         */
        public CommissioningTableLabelProvider(final List<StationTextProvider> textProviders) {
            _textProviders = textProviders;
        }

        @Override
        public Image getColumnImage(final Object element, final int columnIndex) {
            return null;
        }

        @Override
        public final String getColumnText(final Object element, final int columnIndex) {
            // Columns come from the non-null column parameters, so an index past the provider list
            // gets an empty text rather than an exception.
            if (columnIndex >= _textProviders.size()) {
                LOGGER.warn(".CommissioningTableLabelProvider.getColumnText: Index " + columnIndex
                        + " is out of bounds!");
                return EMPTY_STRING;
            } else {
                return _textProviders.get(columnIndex).getText((StationInfo) element);
            }
        }
    }

    private ServiceStateListener _serviceStateListener = new ServiceStateListener() {

        @Override
        public void siteProgress(final int progress) {
            UpDownloadDialog.this.setSiteServiceProgress(progress);
        }

        @Override
        public void stationProgress(final HostAddress hostAdr, final int progress) {
            // nothing to do
        }

        @Override
        public void stationState(final HostAddress hostAdr, final ServiceState state, final ToolBaseException exception) {
            UpDownloadDialog.this.setStationState(hostAdr, state, exception);
        }

        @Override
        public void siteState(final ServiceState state) {
            UpDownloadDialog.this.setSiteServiceState(state);
        }
    };

    /**
     * Creates the dialog.
     * 
     * @param shell
     *            the parent shell
     * @param title
     *            resource key of the dialog title
     */
    protected UpDownloadDialog(final Shell shell, final String title) {
        super(shell);
        setDialogTitle(CommissioningUIPlugin.getDefault().getResourceString(title));
        setBlockOnOpen(true);
        setShellStyle(SWT.APPLICATION_MODAL | SWT.BORDER | SWT.RESIZE | SWT.TITLE);

        LOGGER.debug(".UpDownloadDialog: dialog created: " + CommissioningUtils.getString(this));
    }

    /**
     * Configure the shell to use the workbench main window icon.
     * 
     * @param shell
     *            The shell to configure.
     */
    @Override
    protected final void configureShell(final Shell shell) {
        super.configureShell(shell);

        shell.setImage(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage());
        shell.setText(getDialogTitle());
    }

    /**
     * Used to change the default title of the dialog.
     * 
     * @param title
     *            title to be set || not null.
     */
    public void setTitle(final String title) {
        setDialogTitle(title);
    }

    /**
     * Should be called before opening the dialog to enable whether the process should start immediately after opening or
     * the user has to press a button.
     * 
     * @param isAutomaticStart
     *            flag: iff true then the process starts immediately using the result of the prepare phase,
     *            otherwise the user has to confirm, e.g. via pressing a button
     */
    public void setAutomaticStart(final boolean isAutomaticStart) {
        setStartAutomatically(isAutomaticStart);
        if (isStartAutomatically()) {
            // Automatic start selects from the prepare result without user choice, so it cannot be
            // combined with a station limit; the same rule is asserted from the other setter.
            Assert.isTrue(_maximumNumberOfStations == Integer.MAX_VALUE);
        }
    }

    /**
     * Get the columns names, the tool tip and their parameters, their style and the text provider.
     * 
     * @return the columns data
     */
    protected abstract ColumnParameters[] getColumnParameters();

    /**
     * Set number of selectable stations.
     * 
     * @param numberOfStations
     *            The maximum number of station which can be selected at the same time.
     */
    public void setMaxNumberOfStations(final int numberOfStations) {
        // The limit is stored before the assertion, so a failed assertion still leaves the new
        // value in place.
        _maximumNumberOfStations = numberOfStations;
        // Currently limitation to select all stations is not supported.
        Assert.isTrue(!isStartAutomatically());
    }

    /**
     * Creates the dialog's contents.
     * 
     * @param parent
     *            the parent composite
     * @return contents of the created dialog
     */
    @Override
    protected Control createDialogArea(final Composite parent) {
        final Composite dialogAreaComposite = new Composite(parent, SWT.NONE);

        GridLayoutFactory.swtDefaults().numColumns(GRID_LAYOUT_COLUMNS).margins(GRID_LAYOUT_MARGIN_SIZE, GRID_LAYOUT_MARGIN_SIZE)
                .applyTo(dialogAreaComposite);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(dialogAreaComposite);

        addStationInformationArea(dialogAreaComposite);
        addSelectButtons(dialogAreaComposite);
        addFileInformationArea(dialogAreaComposite);

        // Creates a runnable to be called when the prepare phase finished
        _prepareWorkFinisher = new PostWorkRunnable() {
            @Override
            public void run(final IStatus status) {
                setPreparing(false);

                // The finisher may run after the user closed or the dialog was disposed; every
                // widget access below is guarded by these four flags.
                if (!isClosed() && !isClosing() && !_isDisposed && !_isReleased) {
                    if (status != null && (status.getSeverity() == IStatus.CANCEL || status.getException() != null)) {
                        // In case optional connection mode is used no mandatory connection has been setup, then the dialog
                        // can still be used.
                        if (!isConnectionMandatory() && CommissioningUtils.isCausedByNotConnectedException(status.getException())) {
                            updateDialog();
                        } else {
                            closeDialog();
                        }
                    } else {
                        if (getPrepareExecutor() != null) {
                            setStationInformationList(CommissioningUtils.getStationInfoListFromCollection(getPrepareExecutor().getResult()));
                        }
                        // An empty result closes the dialog only when a connection is mandatory;
                        // otherwise the table stays empty and usable.
                        if ((getStationInformationList() == null || getStationInformationList().isEmpty())
                                && isConnectionMandatory()) {
                            // In case no connection is mandatory the dialog can be used without
                            // stations.
                            closeDialog();
                        } else {
                            // If the prepare result already selects more stations than allowed,
                            // all selections are cleared rather than trimming to the limit, so the
                            // user picks again.
                            if (StationInfoUtils.getNumberOfSelectedStations(getStationInformationList()) > _maximumNumberOfStations) {
                                // Switch off all stations in case too many are selected
                                for (StationInfo stationInfo : getStationInformationList()) {
                                    stationInfo.setSelection(false);
                                }
                            }

                            setStationInformationView(_viewer, getStationInformationList());
                            setCheckboxes(_viewer, getStationInformationList());
                            packColumns();

                            // updateDialog must run first: it also enables buttons and may close
                            // the dialog on ABORT; automatic start only follows a READY result.
                            if (updateDialog() && isStartAutomatically()) {
                                start();
                            }
                        }
                    }
                } else {
                    LOGGER.debug(".createDialogArea.run: The dialog has been already closed.");
                    /*
                     * don't access any widget as soon as isClosed returns true
                     * (to prevent from "widget is disposed" exceptions)
                     */
                }
            }
        };

        // Without a mandatory connection no prepare executor runs, so the finisher above is never
        // called and the table stays empty until a subclass fills it.
        if (isConnectionMandatory()) {
            prepare();
        } else {
            /*
             * In case connection is not mandatory, the prepare phase is skipped. Thus the preparing state is reset
             * explicitly.
             */
            setPreparing(false);
        }

        return dialogAreaComposite;
    }

    /**
     * Fills the station information area with the table showing the per station information.
     * 
     * @param parent
     *            Composite to be used as parent area.
     */
    protected void addStationInformationArea(final Composite parent) {
        /* Every TableColumn must have its own parent in SWT, therefore we need
         * to create the enclosing Control first, that in turn wraps the Table to be used by the CheckboxTableViewer.
         */
        final Composite tableArea = createTableArea(parent);
        final Table stationInfoTable = createCheckboxTableViewer(tableArea);
        createTableColumns(stationInfoTable);
    }

    /**
     * Creates a grid layouted composite to be used as parent and as "short" name of the composite.
     * 
     * @param parent
     *            Parent of the resulting composite.
     * @return the generated table area.
     */
    private Composite createTableArea(final Composite parent) {
        final Composite tableArea = new Composite(parent, SWT.NONE);

        GridLayoutFactory.swtDefaults().numColumns(GRID_LAYOUT_COLUMNS).margins(GRID_LAYOUT_MARGIN_SIZE, GRID_LAYOUT_MARGIN_SIZE)
                .applyTo(tableArea);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).span(GRID_LAYOUT_COLUMNS, 1).applyTo(tableArea);

        return tableArea;
    }

    /**
     * Creates a checkbox table viewer style table.
     * 
     * @param tableArea
     *            where the table should be placed.
     * @return the generated table.
     */
    private Table createCheckboxTableViewer(final Composite tableArea) {
        int style = SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL;
        // Automatic start just displays the result, the user has not to check any value.
        if (!isStartAutomatically()) {
            // Check boxes only when there is something to select.
            style |= SWT.CHECK;
        }
        final Table stationInfoTable = new Table(tableArea, style);

        stationInfoTable.setHeaderVisible(true);
        stationInfoTable.setLinesVisible(true);
        _viewer = new CheckboxTableViewer(stationInfoTable);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).minSize(0, TABLE_MINIMUM_HEIGHT)
                .applyTo(_viewer.getControl());
        _viewer.addCheckStateListener(new ICheckStateListener() {
            @Override
            public void checkStateChanged(final CheckStateChangedEvent event) {
                UpDownloadDialog.this.changeSelection(event);
            }
        });
        _viewer.setLabelProvider(new CommissioningTableLabelProvider(getTextProviders()));
        _viewer.setContentProvider(ArrayContentProvider.getInstance());

        // Initially disable the table, it will be enabled once information is known (see updateDialog)
        enable(_viewer.getControl(), false);
        return stationInfoTable;
    }

    /**
     * Returns the list of text providers for the current column definitions.
     * 
     * @return list of the column providers
     */
    private ArrayList<StationTextProvider> getTextProviders() {
        final ArrayList<StationTextProvider> textProviders = new ArrayList<StationTextProvider>();
        final ColumnParameters[] columnParameters = getColumnParameters();
        if (columnParameters != null) {
            for (ColumnParameters parameters : columnParameters) {
                if (parameters != null) {
                    textProviders.add(parameters.getTextProvider());
                }
            }
        }
        return textProviders;
    }

    /**
     * Creates the columns for the given table.
     * 
     * @param stationInfoTable
     *            table which has to get the columns
     */
    protected void createTableColumns(final Table stationInfoTable) {
        final ColumnParameters[] columnParameters = getColumnParameters();

        if (columnParameters != null) {
            int index = 0;
            for (final ColumnParameters parameters : columnParameters) {
                // Create, format, and add columns
                if (parameters != null) {
                    final TableColumn tableColumn = new TableColumn(stationInfoTable, parameters.getStyle(), index++);
                    tableColumn.setText(CommissioningUIPlugin.getDefault().getResourceString(parameters.getHeaderResourceKey()));
                    tableColumn.setResizable(false);
                    final String headerTooltipResourceKey = parameters.getHeaderTooltipResourceKey();
                    if (headerTooltipResourceKey != null) {
                        tableColumn.setToolTipText(CommissioningUIPlugin.getDefault().getResourceString(headerTooltipResourceKey));
                    }
                    tableColumn.pack();
                    getTableColumns().add(tableColumn);
                }
            }
        }
    }

    /**
     * Creates the button bar for the dialog.
     * 
     * @param parent
     *            The parent composite to contain the button bar.
     *            NOT NULL
     * @return the parent composite
     */
    @Override
    protected Control createButtonBar(final Composite parent) {
        Assert.isNotNull(parent);
        if (isClosed()) {
            return parent;
        }

        final Composite buttonArea = new Composite(parent, SWT.NONE);

        GridLayoutFactory.swtDefaults().numColumns(GRID_LAYOUT_COLUMNS).margins(GRID_LAYOUT_MARGIN_SIZE, GRID_LAYOUT_MARGIN_SIZE)
                .applyTo(buttonArea);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, false).applyTo(buttonArea);

        final Composite progressAndStatusArea = new Composite(buttonArea, SWT.NONE);

        GridLayoutFactory.swtDefaults().numColumns(PROGRESS_AND_STATUS_AREA_GRID_LAYOUT_COLUMNS)
                .margins(PROGRESS_AND_STATUS_AREA_GRID_LAYOUT_MARGIN_WIDTH, PROGRESS_AND_STATUS_AREA_GRID_LAYOUT_MARGIN_HEIGHT)
                .applyTo(progressAndStatusArea);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, false).applyTo(progressAndStatusArea);

        addProgressIndicator(progressAndStatusArea);
        addStatusTextField(progressAndStatusArea);

        createButtonsForButtonBar(buttonArea);

        // Initialize minimal size now, because changing content of status text field may change the size
        if (!_isMinSizeSet) {
            changeSize();
        }

        return parent;
    }

    /**
     * Creates the buttons for the button bar.
     * Here: only up- and download buttons are created.
     * 
     * @param composite
     *            the composite containing the buttons
     */
    @Override
    protected void createButtonsForButtonBar(final Composite composite) {
        final Button okButton = createButton(composite, IDialogConstants.OK_ID, CommissioningUIResourceKeys.BUTTON_START_TEXT, false);
        createButton(composite, IDialogConstants.CANCEL_ID, CommissioningUIResourceKeys.BUTTON_CANCEL_TEXT, true);
        // With automatic start the Start button exists but stays hidden and disabled, so the ID
        // lookups still find it.
        if (isStartAutomatically()) {
            okButton.setVisible(false);
        }
        // Initially disable start button, it will be enabled after preparation. Note: In case of 'isStartAutomatically()' it will stay
        // disabled as it is invisible.
        enable(okButton, false);
    }

    /**
     * Starts the up- or download; the widgets are disabled while it runs.
     */
    @Override
    protected void okPressed() {
        start();
    }

    /**
     * Button pressed handling for up- and down-download related buttons.
     */
    @Override
    protected void buttonPressed(final int buttonId) {
        if (buttonId == SELECT_ALL_BUTTON_ID) {
            selectAll(true);
        } else if (buttonId == DESELECT_ALL_BUTTON_ID) {
            selectAll(false);
        } else {
            super.buttonPressed(buttonId);
        }
    }

    private void selectAll(final boolean isSelected) {
        if (getStationInformationList() != null) {
            for (StationInfo stationInfo : getStationInformationList()) {
                changeSelection(stationInfo, isSelected);
            }
        }
    }

    /**
     * Additional buttons for the dialog.
     * 
     * @param parent
     *            The parent composite to contain the buttons.
     * @return The button bar control
     */
    protected Composite addSelectButtons(final Composite parent) {
        Assert.isNotNull(parent);

        final Composite selectButtonArea = new Composite(parent, SWT.NONE);

        GridLayoutFactory.swtDefaults().numColumns(GRID_LAYOUT_COLUMNS).margins(GRID_LAYOUT_MARGIN_SIZE, GRID_LAYOUT_MARGIN_SIZE)
                .applyTo(selectButtonArea);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, false).span(GRID_LAYOUT_COLUMNS, 1).applyTo(selectButtonArea);

        // BROWSE and LAST_USED buttons are not created here.
        createButton(selectButtonArea, SELECT_ALL_BUTTON_ID, CommissioningUIResourceKeys.BUTTON_SELECT_ALL_TEXT, false);
        createButton(selectButtonArea, DESELECT_ALL_BUTTON_ID, CommissioningUIResourceKeys.DESELECT_ALL_BUTTON_TEXT, false);
        // Select and deselect all is as long prohibited until a station is available
        enable(getButton(SELECT_ALL_BUTTON_ID), false);
        enable(getButton(DESELECT_ALL_BUTTON_ID), false);

        return selectButtonArea;
    }

    /**
     * Fills the file information area in the dialog.
     * 
     * @param parent
     *            Composite to be used as parent area.
     */
    protected void addFileInformationArea(final Composite parent) {
        // In case a file name has to be set, this has to be done in sub class.
    }

    // ---------------- Progress display during the up/download ------------------------------

    /**
     * Show a progress indicator in the status bar while a monitored executor is running.
     * 
     * @param parent
     *            a parent composite, which contains this component
     *            NOT NULL.
     */
    private void addProgressIndicator(final Composite parent) {
        Assert.isNotNull(parent);

        _progressIndicator = new ProgressIndicator(parent);
        _progressIndicator.beginTask(PROGRESS_FINISHED);
        _progressIndicator.worked(0);

        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).applyTo(_progressIndicator);
    }

    /**
     * Changes the progress indicator work to indeterminate since the startIo work can not provide
     * the progress information.
     * Attention: This sets only a flag. Changing the progress indicator itself later on is done in the UI thread.
     */
    protected final void setIndeterminatedUpDownloadProgressIndicator() {
        _indeterminated = true;
    }

    /**
     * Starts the progress indicator either in determinate or indeterminate mode by progress data.
     */
    private void startProgressIndicator() {
        if (CoreUIUtils.isWidgetAvailable(_progressIndicator)) {
            if (_indeterminated) {
                _progressIndicator.beginAnimatedTask();
            } else {
                _progressIndicator.beginTask(PROGRESS_FINISHED);
                _progressIndicator.worked(0);
            }
        }
    }

    /**
     * Stops the progress indicator and sets the work to determinate if necessary.
     */
    private void stopProgressIndicator() {
        // SWT cannot turn an animated bar back into a determinate one, so a new task is begun to
        // get an empty bar.
        if (CoreUIUtils.isWidgetAvailable(_progressIndicator) && _indeterminated) {
            /*
             * SWT provides no reset of progressbar from indeterminate to determinated,
             * therefore we set the progress indicator state to determinated (after set it to indeterminated).
             */
            _progressIndicator.beginTask(PROGRESS_FINISHED);
            _progressIndicator.worked(0);
        }
    }

    /**
     * Fills the status field in the dialog.
     * 
     * @param parent
     *            Composite to be used as parent area.
     */
    private void addStatusTextField(final Composite parent) {
        Assert.isNotNull(parent);

        _statusTextField = new Label(parent, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.CENTER).grab(true, false).applyTo(_statusTextField);
    }

    // ------------------------ End Progress display ------------------------------
    // ---------------------------- Event reactions, start/cancel ----------------------------

    /**
     * Handles the click event of the station selection check box.
     * Attention!!! This method is called implicitely by pressing a check box.
     */
    // CHECKSTYLE IGNORE DesignForExtension: rare use of call in sub class.
    protected final void changeSelection(final CheckStateChangedEvent event) {
        changeSelection((StationInfo) event.getElement(), event.getChecked());
    }

    /**
     * Manually changing the selection state of the given station information.
     * 
     * @param stationInfo
     *            The station information whose check box state should be changed
     * @param isSelected
     *            The target selection state
     */
    // CHECKSTYLE IGNORE DesignForExtension: rare use of call in sub class.
    protected final void changeSelection(final StationInfo stationInfo, final boolean isSelected) {
        if (getStationInformationList() == null || stationInfo == null) {
            return;
        }
        Assert.isNotNull(getButton(OK));
        Assert.isNotNull(_viewer);

        // Note: The OK button state is not changed here, but updateDialog() is called
        if (!isUpDownloading() && !isPreparing()
                && (!isSelected || (StationInfoUtils.getNumberOfSelectedStations(getStationInformationList()) < _maximumNumberOfStations))) {
            treatPresentationChange(stationInfo, isSelected);
        }

        // Always resynchronises the checkbox with the model, which undoes a click that was refused
        // above.
        _viewer.setChecked(stationInfo, stationInfo.isSelection());
        updateDialog();
    }

    /**
     * Call all further treatment in this change selection path.
     * 
     * @param stationInfo
     *            information about station affected by changing selection
     * @param isSelected
     *            whether selected or not
     */
    protected void treatPresentationChange(final StationInfo stationInfo, final boolean isSelected) {
        // The third argument tells the checker chain whether the row is not grayed, i.e. whether
        // it may be changed.
        getPresentationCheckers().treat(stationInfo, isSelected, !_viewer.getGrayed(stationInfo));
    }

    /**
     * Prepare phase (entry point).
     * If not done asynchronously, the UI would freeze during multiplexer ip address determination.
     */
    protected void prepare() {
        setPreparing(true);

        if (getPrepareExecutor() == null) {
            setPrepareExecutor(createPrepareExecutor(getAccessStationIpAddress(), _accessStationIpAddressCallbackHandler,
                    CommissioningUiUtils.getSiteConfiguration()));
        }

        setPrepareWorker(asyncExecute(getPrepareExecutor(), _prepareWorkFinisher));
    }

    /**
     * Disables all inactive widgets in preparing mode.
     */
    protected void disableActiveWidgets() {
        enable(getButton(SELECT_ALL_BUTTON_ID), false);
        enable(getButton(DESELECT_ALL_BUTTON_ID), false);
        enable(getButton(IDialogConstants.OK_ID), false);
        enable(getButton(BROWSE_BUTTON_ID), false);
        enable(getButton(SELECT_ALL_BUTTON_ID), false);
        enable(getFileNameTextField(), false);

        // Disable table viewer here
        final boolean isStationAvailable = getStationInformationList() != null && !getStationInformationList().isEmpty();
        // While the table holds stations it is left enabled but all rows are grayed, so the
        // entries stay readable while no checker accepts a change.
        if (isStationAvailable && _viewer != null && CoreUIUtils.isWidgetAvailable(_viewer.getControl())) {
            // Code is necessary in any case to gray the channels.
            enable(_viewer.getControl(), true);
            _viewer.setAllGrayed(true);
            _viewer.refresh();
        }
    }

    /**
     * Enable or disable the given control and refresh button bar if necessary.
     * 
     * @param control
     *            The control to be enabled/disabled
     * @param isEnabled
     *            The desired state
     */
    protected void enable(final Control control, final boolean isEnabled) {
        if (CoreUIUtils.isWidgetAvailable(control)) {
            control.setEnabled(isEnabled);

            // If we are interested in enabled states of the buttons, we also must reset the default button, because
            // re-enabling the button after previous disabling a button seems to require this to enable the button efficiently.
            if (control.equals(getButton(OK))) {
                if (isEnabled) {
                    // Now set old default (this was lost after disabling)
                    getShell().setDefaultButton(getButton(OK));
                } else if (CoreUIUtils.isWidgetAvailable(getButton(CANCEL))) {
                    // Set new default
                    getShell().setDefaultButton(getButton(CANCEL));
                }
            }
        }
    }

    /**
     * Start up or download phase. After the up- and download is finished
     * in error free cases, the dialog is closed.
     */
    protected void start() {
        boolean reduced = false;
        final int result;

        setUpDownloading(true);

        // Disable entire dialog
        disableActiveWidgets();

        result = checkPrecondition();
        // 1 closes the dialog, 3 requests a reduced (partial) up- or download
        switch (result) {
        // Return code 1 from the subclass precondition ends the dialog before any executor is
        // created; 3 selects the reduced variant; every other value runs the full up- or download.
        case 1:
            closeDialog();
            return;
        case 3:
            reduced = true;
            break;

        default:
            // Nothing to do
            break;
        }

        // The executor is created once and kept, so the reduced flag only counts on the first
        // start; later restarts run the same executor.
        if (getUploadDownloadExecutor() == null) {
            setUploadDownloadExecutor(createUploadDownloadExecutor(getStationInformationList(), getServiceStateListener(), reduced));
        }

        startProgressIndicator();

        PostWorkRunnable updateWorkFinisher = new PostWorkRunnable() {
            @Override
            public void run(final IStatus status) {
                if (!isClosed() && !isClosing() && !_isDisposed && !_isReleased) {
                    if (status != null && IStatus.CANCEL == status.getSeverity()) {
                        if (!isClosing()) {
                            closeDialog();
                        }
                    } else if (status != null && status.getException() != null) {
                        activateCloseButton();
                    } else if ((getStationInformationList() != null) && (ServiceStateListener.isFailureState(getSiteServiceState()) ||
                            CommissioningUtils.isFailure(getStationInformationList()))) {
                        doneWithErrors();
                    } else {
                        setHasUpDownloadFinishedSuccessfully(checkPostcondition());
                        if (isHasUpDownloadFinishedSuccessfully()) {
                            LOGGER.debug(".start.run: The use case has finished successfully.");
                            closeDialog();
                        } else {
                            setSiteServiceState(ServiceState.POSTCONDITION_FAILED);
                            // The setter returns the new value, so this both increments and
                            // compares: with a limit of 3, the first two post-condition failures
                            // restart the use case and the third gives up.
                            if (setPostConditionFailedCounter(getPostConditionFailedCounter() + 1) < MAXIMUM_COUNT_POSTCONDITION_CHECKS) {
                                LOGGER.warn(".start.run: Repeating use case because post condition #"
                                        + getPostConditionFailedCounter() + " failed...");
                                // try to start the workflow again
                                start();
                            } else {
                                LOGGER.error(".start.run: Use case failed because of post condition - giving up.");
                                doneWithErrors();
                            }
                        }
                    }
                } else {
                    LOGGER.debug(".start.run: The dialog has been already closed.");
                    /*
                     * don't access any widget as soon as isClosed returns true
                     * (to prevent from "widget is disposed" exceptions)
                     */
                }
            }
        };
        setUploadDownloadWorker(asyncExecute(getUploadDownloadExecutor(), updateWorkFinisher));
    }

    /**
     * Asynchronously performs the executor.
     * 
     * @param executor
     *            executor to be executed
     * @param postWorkRunnable
     *            postwork to be performed after execution
     * @return the worker performing the executor in asynchronous manner
     */
    protected BaseMonitoredWork asyncExecute(final Executor executor, final PostWorkRunnable postWorkRunnable) {
        try {
            // If scheduling fails the error is shown and the dialog closes; callers then store a
            // null worker.
            return UIUtils.asyncPerformMonitoredExecutor(executor, postWorkRunnable, false, true);
        } catch (ExecutorException ee) {
            ExceptionHandlerService.getInstance().handleException(ee);
            UserInteractionDialog.openError(ee);
            closeDialog();
            return null;
        }
    }

    /**
     * Creates the {@link Executor} for preparation phase.
     * 
     * @param accessStationIpAddress
     *            access station's IP address
     * @param accessStationIpAddressCallbackHandler
     *            callback handler used to acquire MTU and IP address
     * @param siteConfiguration
     *            the current site and its configuration, <code>null</code> if none available
     * @return the created {@link Executor}
     */
    protected abstract Executor createPrepareExecutor(final InetAddress accessStationIpAddress,
            final AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler,
            final Site siteConfiguration);

    /**
     * Creates the {@link Executor} for upload and download of the up and download dialog.
     * 
     * @param stationInformations
     *            the stations supposed to perform an up- or download
     * @param stateListener
     *            listener to be informed about any progress and state changes
     * @param isPartialUpDownload
     *            partial up or download activated flag
     * @return the executor which performs the up- or download actions
     */
    protected abstract Executor createUploadDownloadExecutor(final List<StationInfo> stationInformations, final ServiceStateListener stateListener,
            final boolean isPartialUpDownload);

    /**
     * Cancels the operation (prepare and/or up- or download) by the user.
     * For the dialog closing see {@link #close()}.
     */
    @Override
    protected void cancelPressed() {
        // Host determination runs outside the workers, so it is aborted separately before all
        // pending jobs are cancelled.
        if (isWorking(getPrepareWorker()) || isWorking(getUploadDownloadWorker())) {
            // Abort a running host determination.
            CommunicatorUiUtils.abortGetAllHosts();
        }
        // Cancel any pending JobsFw job.
        JobService.cancel(/* mayInterruptIfRunning= */true);

        // Perform the cancel behavior of the base dialog class and close the dialog
        super.cancelPressed();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean close() {
        // The closing flag is set first so that finishers running later leave the widgets alone
        // even if the close is refused below.
        setClosing(true);
        if (getSiteServiceState() == null) {
            // close() may be invoked on an already disposed dialog; this is only reported.
            LOGGER.warn(".close: Dialog has been already disposed: " + this);
        }
        // While data is being activated or stations are reset, closing is refused; the dialog
        // closes later through the normal finisher path.
        if (ServiceStateListener.isCancellingLocked(getSiteServiceState())) {
            LOGGER.warn(".close: Cancelling is locked (downloaded data is being activated or stations are resetted) " + this);
            // avoid further active close attempts (wait for the "normal" close later on)
            return false;
        }

        setBusyCursor(true);
        enable(getButton(CANCEL), false);

        // Busy cursor and disabled Cancel cover the cancellation of both workers, which may take a
        // while.
        cancelWorkers();

        setBusyCursor(false);
        closeDialog();

        return true;
    }

    /**
     * Cancels all running workers (prepare and up- or download).
     */
    protected void cancelWorkers() {
        if (getPrepareWorker() == null && getUploadDownloadWorker() == null) {
            return; // not initialized
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(".cancelWorkers: Cancelling workers: " + getWorkersStateDescription());
        }
        if (isWorking(getPrepareWorker())) {
            getPrepareWorker().cancel(true);
        }
        if (isWorking(getUploadDownloadWorker())) {
            getUploadDownloadWorker().cancel(true);
        }
    }

    private static boolean isWorking(final BaseMonitoredWork worker) {
        // A null or finished worker counts as idle, so only running work is cancelled.
        if (worker == null || worker.isFinished()) {
            return false;
        }
        return true;
    }

    /**
     * Getting the state of the prepare and up- or download workers as a String suitable for logging.
     * 
     * @return logable state of the workers
     */
    private String getWorkersStateDescription() {
        final StringBuilder workerDescription = getWorkersStateDescription(getPrepareWorker());
        final StringBuilder uploadWorkerDescription = getWorkersStateDescription(getUploadDownloadWorker());
        if (workerDescription.length() > 0 && uploadWorkerDescription.length() > 0) {
            workerDescription.append(", ");
        }

        return workerDescription.append(uploadWorkerDescription).toString();
    }

    /**
     * Getting the state of the given worker as a String suitable for logging.
     * 
     * @param work
     *            worker to be described
     * @return concatenation of the name and the states of the given worker
     */
    private static StringBuilder getWorkersStateDescription(final BaseMonitoredWork work) {
        final StringBuilder stringBuffer = new StringBuilder();
        if (work != null) {
            final StringBuilder finishedString = new StringBuilder("finished");
            // Each state is prefixed with "!" when false, e.g. "X is !finished and !canceled".
            if (!work.isFinished()) {
                finishedString.insert(0, "!");
            }
            final StringBuilder canceledString = new StringBuilder("canceled");
            if (!work.isCancelled()) {
                canceledString.insert(0, "!");
            }
            stringBuffer.append(work.getName() + " is " + finishedString + " and " + canceledString);
        }
        return stringBuffer;
    }

    /**
     * Calling the base class close() directly to be used
     * at OK- and Cancel-Button-Listener.
     * 
     * @return return of Dialog closing
     */
    protected boolean closeDialog() {
        // The closed flag is set before the base close so that the service callbacks and UI
        // runnables see it and stop touching widgets.
        setClosed(true);
        return super.close();
    }

    /**
     * Releases the executors, workers, station information and title of this dialog.
     */
    public void release() {
        // Release only drops references; a second call is ignored.
        if (_isReleased) {
            LOGGER.trace(".release: " + CommissioningUtils.getString(this) + " has been already released (ignored)");
            return;
        }
        LOGGER.debug(".release of " + CommissioningUtils.getString(this));
        setPrepareExecutor(null);
        setUploadDownloadExecutor(null);
        setPrepareWorker(null);
        setUploadDownloadWorker(null);
        setStationInformationList(null);
        setDialogTitle(null);
        _isReleased = true;
    }

    private boolean _isDisposed = false;
    private boolean _isReleased = false;

    /** {@inheritDoc} */
    @Override
    public void dispose() {
        if (_isDisposed) {
            LOGGER.trace(".dispose: " + CommissioningUtils.getString(this) + " has been already disposed (ignored)");
            return;
        }

        LOGGER.debug(".dispose of " + CommissioningUtils.getString(this));
        _isDisposed = true;
        // The base dispose runs first; the widgets below are then disposed only if they still
        // exist, so a second call is ignored by the flag.
        super.dispose();

        // Additional clean-up
        if (_progressIndicator != null) {
            _progressIndicator.dispose();
            _progressIndicator = null;
        }
        if (_statusTextField != null) {
            _statusTextField.dispose();
            _statusTextField = null;
        }

        if (getFileNameTextField() != null) {
            getFileNameTextField().dispose();
            setFileNameTextField(null);
        }

        for (TableColumn tableColumn : getTableColumns()) {
            if (CoreUIUtils.isWidgetAvailable(tableColumn)) {
                tableColumn.dispose();
            }
        }

        if (_viewer != null && _viewer.getTable() != null) {
            _viewer.getTable().dispose();
            _viewer = null;
        }
    }

    /**
     * Method used to handle the enabling and disabling of the close button.<br>
     * The close button is activated in the case of failed up/download and the up/download is stopped.
     */
    protected final void activateCloseButton() {
        // Turn the cancel button into an enabled close button.
        final Button cancelButton = getButton(CANCEL);
        if (CoreUIUtils.isWidgetAvailable(cancelButton)) {
            cancelButton.setText(CommissioningUIResourceKeys.BUTTON_CLOSE_TEXT);
            cancelButton.setToolTipText(EMPTY_STRING);
            cancelButton.setEnabled(true);
        }
        enable(getButton(OK), false);
        stopProgressIndicator();
        setAborted(true);

    }

    /**
     * Runs on a worker thread; the increment is stored in a field and the indicator is only
     * touched from the UI thread via asyncExec.
     */
    private void setSiteServiceProgress(final int progress) {
        // Reported progress is cumulative while the indicator takes increments, so the delta is
        // kept: going from 30 to 45 gives an increment of 15.
        _incProgress = progress - _jobProgress;
        _jobProgress = progress;
        if (isClosed()) {
            LOGGER.debug(".setSiteServiceProgress: " + progress + "% (ignored, dialog has been already closed!)");
            return;
        }
        LOGGER.debug(".setSiteServiceProgress: progress=" + progress + ", incProgress=" + _incProgress);

        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                if (CoreUIUtils.isWidgetAvailable(_progressIndicator)) {
                    // Reads the field when the runnable runs, so two quick reports may apply the
                    // later delta twice and the earlier one not at all.
                    _progressIndicator.worked(_incProgress);
                }
            }
        });
    }

    /**
     * A service may change its state.
     * 
     * @param state
     *            target state
     */
    protected void setSiteServiceState(final ServiceState state) {
        if (isClosed()) {
            LOGGER.debug(".setSiteServiceState: '" + state + "' (ignored, dialog has been already closed!)");
            return;
        }
        LOGGER.debug(".setSiteServiceState: '" + state + "' (routing into UI thread)...");

        // The state is stored before the UI runnable runs; the runnable reads the field, so it
        // shows the latest state even if several updates were queued.
        _siteServiceState = state;

        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                if (isClosed()) {
                    LOGGER.debug(".setSiteServiceState.run: State '" + state + "' (ignored, dialog has been already closed!)");
                    // The UI has already responded.
                    return;
                }
                LOGGER.debug(".setSiteServiceState.run: Service state '" + state + "'");
                if (CoreUIUtils.isWidgetAvailable(_statusTextField) && CoreUIUtils.isWidgetAvailable(getShell())) {
                    _statusTextField.setText(_siteServiceState.toString());
                    // minimumWidth is increased to at least the preferred size of the status message
                    ((GridData) _statusTextField.getLayoutData()).minimumWidth = _statusTextField.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
                    _statusTextField.getParent().layout();
                    // if the preferred width is greater than the current width
                    // the dialog is increased so the message area would not be resized
                    final Point size = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
                    // The shell only grows to fit the status text, never shrinks; the current
                    // height is kept.
                    if (size.x > getShell().getSize().x) {
                        size.y = getShell().getSize().y;
                        getShell().setMinimumSize(size);
                    }
                }

                if (ServiceStateListener.isFailureState(_siteServiceState)) {
                    // Turn the cancel button into an enabled close button.
                    final Button cancelButton = getButton(CANCEL);
                    if (CoreUIUtils.isWidgetAvailable(cancelButton)) {
                        cancelButton.setText(CommissioningUIResourceKeys.BUTTON_CLOSE_TEXT);
                        cancelButton.setToolTipText(EMPTY_STRING);
                        cancelButton.setEnabled(true);
                    }
                }

                // States that lock cancelling show a busy cursor and disable Cancel; CANCELING and
                // CANCELED leave both as they are, all others restore them.
                if (ServiceStateListener.isCancellingLocked(_siteServiceState)) {
                    setBusyCursor(true);
                    enable(getButton(CANCEL), false);
                } else if (ServiceState.CANCELING.equals(_siteServiceState) || ServiceState.CANCELED.equals(_siteServiceState)) {
                    // cancel button is already disabled
                } else {
                    // Finished/failed => back to standard cursor and the cancel button is enabled again.
                    setBusyCursor(false);
                    enable(getButton(CANCEL), true);
                }
            }
        });
    }

    /**
     * Sets the flashing state.
     * 
     * @param hostAdr
     *            The host address of the station, which state has changed
     * @param state
     *            The new state
     * @param t
     *            The cause which led to the desired state or <code>null</code>
     */
    protected void setStationState(final HostAddress hostAdr, final ServiceState state, final ToolBaseException t) {
        setStationState(hostAdr, state, t, true);
    }

    /**
     * Sets the flashing state.
     * 
     * @param hostAdr
     *            The host address of the station, which state has changed
     * @param state
     *            The new state
     * @param t
     *            The cause which led to the desired state or <code>null</code>
     * @param overwriteFailures
     *            If set to <code>true</code> the state of a failing station can be overwritten with another (failure) state, if
     *            set to <code>false</code> the state is only set in one case: The current state is NOT one of the failure states.
     */
    protected void setStationState(final HostAddress hostAdr, final ServiceState state, final ToolBaseException t, final boolean overwriteFailures) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(".setStationState: '" + state + "' for host " + hostAdr.getHostID());
        }
        if (_isDisposed) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(".setStationState: Ignored because " + CommissioningUtils.getString(this) + " is disposed");
            }
            return;
        }
        // Expects the station list to be set; this loop is only reached from service callbacks
        // after the prepare phase delivered stations.
        for (StationInfo stationInfo : getStationInformationList()) {
            // Hosts are matched by reference, not equals, so the listener must pass the same
            // HostAddress instance that the station info holds.
            if (hostAdr == stationInfo.getHostAddress()) {
                if (!overwriteFailures && ServiceStateListener.isFailureState(stationInfo.getStatus())) {
                    // The first failure state is kept.
                    LOGGER.debug(".setStationState: Error '" + stationInfo.getStatus() + "' is not overwritten");
                } else {
                    stationInfo.setStatus(state);
                    stationInfo.setException(t);
                    Display.getDefault().asyncExec(new Runnable() {
                        @Override
                        public void run() {
                            if (_viewer != null && CoreUIUtils.isWidgetAvailable(_viewer.getTable())) {
                                _viewer.refresh();
                                resizeStatusColumn();
                            }
                        }
                    });
                }
                // At most one station matches a host, so the search stops at the first hit whether
                // or not its state was overwritten.
                break;
            }
        }
    }

    // Size changing is currently implemented for the status column
    private void resizeStatusColumn() {
        if (!getTableColumns().isEmpty()) {
            // The status column is taken to be the last column created.
            final TableColumn statusColumn = getTableColumns().get(getTableColumns().size() - 1);
            if (CoreUIUtils.isWidgetAvailable(statusColumn)) {
                statusColumn.pack();
            }
        }
    }

    private void packColumns() {
        for (TableColumn tableColumn : getTableColumns()) {
            if (CoreUIUtils.isWidgetAvailable(tableColumn)) {
                tableColumn.pack();
            }
        }
    }

    /**
     * Set the viewer which shows the list of stations to be updated.
     * 
     * @param cbtViewer
     *            The viewer with all checkboxes, which content should be set here.
     * @param stationInfo
     *            The list of stations
     */
    protected void setStationInformationView(final CheckboxTableViewer cbtViewer, final List<StationInfo> stationInfo) {
        if ((cbtViewer != null) && (stationInfo != null)) {
            cbtViewer.setInput(stationInfo);
        }
    }

    /**
     * Updating the checkboxes for the given state of the station information.
     * 
     * @param cbtViewer
     *            The viewer which holds the checkboxes.
     * @param stationInfo
     *            the list of station information with all the status information like disabled/selected.
     */
    private void setCheckboxes(final CheckboxTableViewer cbtViewer, final List<StationInfo> stationInfo) {
        if ((cbtViewer != null) && (stationInfo != null)) {
            for (StationInfo info : stationInfo) {
                if (info.isDisabled()) {
                    cbtViewer.setGrayed(info, true);
                }
                cbtViewer.setChecked(info, info.isSelection());
            }
            cbtViewer.refresh();
        }
    }

    /**
     * Shows the message dialog at up and download processes in case the operation was not successful.
     */
    protected final void doneWithErrors() {
        final String message = CommissioningUIPlugin.getDefault().getResourceString(
                CommissioningUIResourceKeys.UP_DOWNLOAD_DONE_WITH_ERRORS);
        UserInteractionDialog.openError(message);
        activateCloseButton();
    }

    // ---------------- Precondition / Postcondition handling --------------------------------

    /**
     * An assertion for a given use case before usual work flow can start.
     * 
     * @return constant denoting the behavior
     */
    protected abstract int checkPrecondition();

    /**
     * An assertion for a given use case after usual work flow finished successfully.
     * 
     * @return <code>true</code> if the work flow really finished as expected or <code>false</code> otherwise.
     */
    protected boolean checkPostcondition() {
        return true;
    }

    // ---------------- Partial station handling ---------------------------

    /**
     * Evaluates the current station information into a {@link PrepareResult}, asking or informing the user where needed.
     * 
     * @return the evaluated prepare result
     */
    protected PrepareResult getPrepareResult() {
        final PrepareResult result = new PrepareResult();
        result.setConnectionState(getConnectionState(getStationInformationList()));

        // Checks run in priority order: site failure, then host-ID and project-ID mismatches that
        // need the user's answer, then selection and readiness.
        if (ServiceStateListener.isFailureState(getSiteServiceState())) {
            result.setReadyState(PrepareReadyState.ABORT);
        } else if (getStationInformationList() != null && !getStationInformationList().isEmpty()) {
            if (StationInfoUtils.isAnyStationWithState(ServiceState.DIFFERENT_HOST_ID, getStationInformationList())) {
                result.setReadyState(askUser(CommissioningUIResourceKeys.DIFFERENT_HOST_ID_WARNING));
            } else if (StationInfoUtils.isAnyStationWithState(ServiceState.VARIED_PROJECT_IDS, getStationInformationList())) {
                // Varied project IDs only warn; the dialog stays ready.
                result.setReadyState(PrepareReadyState.READY);
                UserInteractionDialog.openWarning(CommissioningUIPlugin.getDefault().getResourceString(
                        CommissioningUIResourceKeys.VARIED_PROJECT_ID_WARNING));
            } else if (StationInfoUtils.isAnyStationWithState(ServiceState.DIFFERENT_PROJECT_ID, getStationInformationList())) {
                result.setReadyState(askUser(CommissioningUIResourceKeys.DIFFERENT_PROJECT_ID_WARNING));
            } else if (StationInfoUtils.isAnyStationEnabled(getStationInformationList())) {
                result.setReadyState(isReady() ? PrepareReadyState.READY : PrepareReadyState.NOT_READY);
            } else if (StationInfoUtils.isAnyStationSelected(getStationInformationList())) {
                result.setReadyState(isReady() ? PrepareReadyState.READY : PrepareReadyState.NOT_READY);
            } else if (isReady()) {
                result.setReadyState(PrepareReadyState.READY);
            } else {
                String message = CommissioningUIPlugin.getDefault().getResourceString(CommissioningResourceKeys.NO_STATION_ENABLED_ERROR);
                final StationInfo accessStationInfo = StationInfoUtils.getAccessStationInfo(getStationInformationList());
                if (accessStationInfo != null) {
                    final ServiceState serviceState = accessStationInfo.getStatus();
                    // Show the common failure of all stations instead of the generic message
                    if (ServiceStateListener.isFailureState(serviceState)
                            && StationInfoUtils.isAllStationsWithState(serviceState, getStationInformationList())) {
                        message = serviceState.toString();
                    }
                }
                UserInteractionDialog.openError(message);
                result.setReadyState(PrepareReadyState.NOT_READY);
            }
        } else if (isConnectionMandatory()) {
            result.setReadyState(PrepareReadyState.ABORT);
            LOGGER.warn(".checkPrepareResults: did not receive required station information");
            UserInteractionDialog.openError(ServiceState.ABORTED.toString());
        } else {
            result.setReadyState(isReady() ? PrepareReadyState.READY : PrepareReadyState.NOT_READY);
        }
        return result;
    }

    /**
     * Asks the user for confirmation.
     * 
     * @param messageResourceString
     *            resource key of the question
     * @return {@link PrepareReadyState#READY} if confirmed, {@link PrepareReadyState#ABORT} otherwise
     */
    private PrepareReadyState askUser(final String messageResourceString) {
        final boolean result = UserInteractionDialog.question(
                CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.DEFAULT_CONFIRMATION_DIALOG_TITLE),
                CommissioningUIPlugin.getDefault().getResourceString(messageResourceString));
        return result ? PrepareReadyState.READY : PrepareReadyState.ABORT;
    }

    /**
     * Holds all information about the state of the preparation phase and action handling.
     */
    protected static class PrepareResult {
        private PrepareReadyState _prepareState = PrepareReadyState.NOT_READY;

        private PrepareConnectionState _prepareConnectionState = PrepareConnectionState.OFFLINE;

        /**
         * Getter of the state of preparation phase.
         * 
         * @return state of preparation phase
         */
        public PrepareReadyState getReadyState() {
            return _prepareState;
        }

        /**
         * Setter of the state of preparation phase.
         * 
         * @param state
         *            the state to be set
         */
        public void setReadyState(final PrepareReadyState state) {
            _prepareState = state;
        }

        /**
         * Getter of the state of the connection.
         * 
         * @return the state of the connection.
         */
        public PrepareConnectionState getConnectionState() {
            return _prepareConnectionState;
        }

        /**
         * Setter of the state of the connection.
         * 
         * @param connectionState
         *            the state to be set.
         */
        public void setConnectionState(final PrepareConnectionState connectionState) {
            _prepareConnectionState = connectionState;
        }
    }

    /**
     * Finds out the {@link PrepareConnectionState} based on the given station information list.<br>
     * The default implementation considers no stations or connections as {@link PrepareConnectionState#OFFLINE OFFLINE}, at least one
     * selectable station or connection as {@link PrepareConnectionState#STATIONS_SELECTABLE STATIONS_SELECTABLE} and finally at least one
     * station is selected as {@link PrepareConnectionState#STATIONS_SELECTED STATIONS_SELECTED}.
     * 
     * @param stationInformations
     *            The list of stations, which are tested for the connection state, may be <code>null</code>.
     * @return the pre calculated {@link PrepareConnectionState} without explicitly interpreting any status information or the user's
     *         decisions.
     */
    private static PrepareConnectionState getConnectionState(final List<StationInfo> stationInformations) {
        PrepareConnectionState connectionState = PrepareConnectionState.OFFLINE;

        if (stationInformations != null) {
            if (StationInfoUtils.isAnyStationSelected(stationInformations)) {
                connectionState = PrepareConnectionState.STATIONS_SELECTED;
            } else if (StationInfoUtils.isAnyStationEnabled(stationInformations)) {
                connectionState = PrepareConnectionState.STATIONS_SELECTABLE;
            }
        }
        return connectionState;
    }

    /**
     * Utility method checking whether the session is ready because all necessary information was collected by the user
     * including the connection information. Default: checks for a selected station, sub classes may adapt.
     * 
     * @return true iff this dialog signals to be ready for its command execution, false if next dialog action would reset this state.
     */
    protected boolean isReady() {
        if (!isPreparing() && !isUpDownloading() && StationInfoUtils.isAnyStationSelected(getStationInformationList())) {
            return true;
        }
        return false;
    }

    // ------------------------- Dialog handling ------------------------------

    /**
     * Analyzes the current state of the stations and updates the dialog accordingly, e.g.<br>
     * <ul>
     * <li>Warning a user in case of failure.</li>
     * <li>
     * Enabling and disabling buttons according to the state information.</li>
     * <li>
     * Enabling and disabling the viewer of the stations depending on the station states and preparation steps.</li>
     * </ul>
     * 
     * @return <code>true</code> iff this dialog signals to be ready for its command execution, <code>false</code> otherwise.
     */
    protected boolean updateDialog() {
        final PrepareResult prepareResult = getPrepareResult();
        return updateDialog(prepareResult);
    }

    /**
     * Offline, stations selectable or selected states.<br>
     * <br>
     * Interpretation of the pre-calculated connection state depending on the preparation step.<br>
     * <br>
     * For details see <code>updateDialog()</code>.
     * 
     * @param prepareResult
     *            State of the current station information.
     * @return <code>true</code> iff the prepare result is ready, <code>false</code> otherwise.
     */
    protected boolean updateDialog(final PrepareResult prepareResult) {
        if (_isDisposed) {
            // already disposed
            LOGGER.warn(".updateDialog: already disposed.");
            return false;
        }

        final PrepareReadyState state = prepareResult.getReadyState();
        final PrepareConnectionState connectionState = prepareResult.getConnectionState();

        // The OK button is only enabled when ready.
        enable(getButton(IDialogConstants.OK_ID), state == PrepareReadyState.READY);

        // Table is disabled while preparing or during the up/download
        final boolean isStationSelectable = (connectionState != PrepareConnectionState.OFFLINE) && !isPreparing() && !isUpDownloading();
        // The table's enabled state is not touched while busy, so the grayed-but-enabled state set
        // by disableActiveWidgets stays.
        if (_viewer != null && !isPreparing() && !isUpDownloading()) {
            enable(_viewer.getControl(), isStationSelectable);
        }
        // Select-all is offered only if all enabled stations fit within the maximum; deselect-all
        // needs no such limit.
        final boolean isAllStationsSelectable = (StationInfoUtils.getNumberOfEnabledStations(getStationInformationList()) <= _maximumNumberOfStations);
        enable(getButton(SELECT_ALL_BUTTON_ID), isStationSelectable && isAllStationsSelectable);
        enable(getButton(DESELECT_ALL_BUTTON_ID), isStationSelectable);

        if (state == PrepareReadyState.READY) {
            getButton(OK).setFocus();
        } else {
            getButton(CANCEL).setFocus();
            // Additional activities in case of abort
            if (state == PrepareReadyState.ABORT) {
                // ABORT closes the dialog right after moving the focus; callers then get false.
                closeDialog();
            }
        }
        if (state == PrepareReadyState.READY) {
            return true;
        } else {
            return false;
        }
    }

    // ----------------- UI parent dialog handling (access station address) ------------------

    /**
     * Getter to ask a user in the UI thread using the connect dialog.
     * 
     * @return the IP address of the access station of the multiplexer.
     */
    protected InetAddress getAccessStationIpAddressFromUser() {

        // Blocks the calling worker thread until the user has answered the connect dialog on the
        // UI thread.
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
                if (!isClosed()) {
                    final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
                    final ConnectDialog openConnectionDialog = new ConnectDialog(shell);
                    openConnectionDialog.open();

                    setAccessStationIpAddress(openConnectionDialog.getToolAccessPointAdr());
                    _isMTUSize = openConnectionDialog.isMTUSize();
                }
            }
        });

        // Returns the stored address, which is null when the dialog was already closed and no
        // question was asked.
        return getAccessStationIpAddress();
    }

    /**
     * Sets a busy cursor (with setting = true).
     * 
     * @param active
     *            if set to <code>true</code> a busy cursor is set and kept, if set to <code>false</code> the default is set.
     */
    private void setBusyCursor(final boolean active) {
        if (CoreUIUtils.isWidgetAvailable(getShell())) {
            if (active) {
                // Every true call creates a new cursor and replaces the field, so pairs of true
                // and false calls are expected to keep the count of live cursors right.
                _busyCursor = new Cursor(getShell().getDisplay(), SWT.CURSOR_WAIT);
                getShell().setCursor(_busyCursor);
            } else {
                if (_busyCursor != null && !_busyCursor.isDisposed()) {
                    getShell().setCursor(null);
                    _busyCursor.dispose();
                }
            }
        }
    }

    /**
     * Gets the extended cycle view handler id.
     * 
     * @return the handler id, here <code>null</code>
     */
    protected String getExtendedCycleViewHandlerId() {
        return null;
    }

    protected final void setAccessStationIpAddress(final InetAddress ipAddress) {
        _accessStationIpAddress = ipAddress;
        // Dropping the handler means the prepare executor created after this point gets no
        // callback, so the user is not asked for the address again; the MTU flag set alongside
        // stays in its field.
        _accessStationIpAddressCallbackHandler = null; // clear and keep the MTU size flag
    }

    protected boolean isStartAutomatically() {
        return _startAutomatically;
    }

    protected void setStartAutomatically(final boolean startAutomatically) {
        _startAutomatically = startAutomatically;
    }

    protected Text getFileNameTextField() {
        return _fileNameTextField;
    }

    protected void setFileNameTextField(final Text fileNameTextField) {
        _fileNameTextField = fileNameTextField;
    }

    protected Executor getPrepareExecutor() {
        return _prepareExecutor;
    }

    protected void setPrepareExecutor(final Executor prepareExecutor) {
        _prepareExecutor = prepareExecutor;
    }

    protected Executor getUploadDownloadExecutor() {
        return _uploadDownloadExecutor;
    }

    protected void setUploadDownloadExecutor(final Executor uploadDownloadExecutor) {
        _uploadDownloadExecutor = uploadDownloadExecutor;
    }

    protected BaseMonitoredWork getPrepareWorker() {
        return _prepareWorker;
    }

    protected void setPrepareWorker(final BaseMonitoredWork prepareWorker) {
        _prepareWorker = prepareWorker;
    }

    protected BaseMonitoredWork getUploadDownloadWorker() {
        return _uploadDownloadWorker;
    }

    protected void setUploadDownloadWorker(final BaseMonitoredWork uploadDownloadWorker) {
        _uploadDownloadWorker = uploadDownloadWorker;
    }

    protected List<StationInfo> getStationInformationList() {
        return _stationInformationList;
    }

    protected void setStationInformationList(final List<StationInfo> stationInformationList) {
        _stationInformationList = stationInformationList;
    }

    protected ServiceState getSiteServiceState() {
        return _siteServiceState;
    }

    protected String getDialogTitle() {
        return _dialogTitle;
    }

    protected void setDialogTitle(final String dialogTitle) {
        _dialogTitle = dialogTitle;
    }

    protected boolean isAborted() {
        return _isAborted;
    }

    protected void setAborted(final boolean isAborted) {
        _isAborted = isAborted;
    }

    protected boolean isClosing() {
        return _isClosing;
    }

    protected void setClosing(final boolean isClosing) {
        _isClosing = isClosing;
    }

    protected boolean isClosed() {
        return _isClosed;
    }

    protected void setClosed(final boolean isClosed) {
        _isClosed = isClosed;
    }

    protected boolean isPreparing() {
        return _isPreparing;
    }

    protected void setPreparing(final boolean isPreparing) {
        _isPreparing = isPreparing;
    }

    protected boolean isUpDownloading() {
        return _isUpDownloading;
    }

    protected void setUpDownloading(final boolean isUpDownloading) {
        _isUpDownloading = isUpDownloading;
    }

    protected InetAddress getAccessStationIpAddress() {
        return _accessStationIpAddress;
    }

    protected int getPostConditionFailedCounter() {
        return _postConditionFailedCounter;
    }

    protected int setPostConditionFailedCounter(final int postConditionFailedCounter) {
        return (_postConditionFailedCounter = postConditionFailedCounter);
    }

    /**
     * Returns whether connection is mandatory or not.
     * 
     * @return connection mode (true = connection is mandatory, false = still possible to close dialog without prepare phase)
     */
    protected boolean isConnectionMandatory() {
        return _isConnectionMandatory;
    }

    /**
     * Setter for availability mode.
     * 
     * @param isConnectionMandatory
     *            (true = connection is mandatory, false = still possible to close dialog without prepare phase)
     */
    protected void setConnectionMandatory(final boolean isConnectionMandatory) {
        _isConnectionMandatory = isConnectionMandatory;
    }

    protected ArrayList<TableColumn> getTableColumns() {
        return _tableColumns;
    }

    protected void setTableColumns(final ArrayList<TableColumn> tableColumns) {
        _tableColumns = tableColumns;
    }

    protected boolean isHasUpDownloadFinishedSuccessfully() {
        return _hasUpDownloadFinishedSuccessfully;
    }

    protected void setHasUpDownloadFinishedSuccessfully(final boolean hasUpDownloadFinishedSuccessfully) {
        _hasUpDownloadFinishedSuccessfully = hasUpDownloadFinishedSuccessfully;
    }

    protected ServiceStateListener getServiceStateListener() {
        return _serviceStateListener;
    }

    /**
     * @return the presentation checkers
     */
    protected PresentationChecker getPresentationCheckers() {
        return CHECKERS;
    }

    /**
     * Initialize presentation change chain for sub class
     * 
     * @param checkers
     *            chain of presentation checkers in the order as they should be invoked
     * @return first element of the chain
     */
    protected static PresentationChecker prepareCheckersChain(final PresentationChecker... checkers) {
        // Links each checker to its successor in argument order and returns the head; with no
        // arguments the result is null.
        PresentationChecker chain = null;
        if (checkers.length > 0) {
            chain = checkers[0];
            for (int i = 1; i < checkers.length; i++) {
                PresentationChecker previousChecker = checkers[i - 1];
                previousChecker.setNext(checkers[i]);
            }
            return chain;
        }
        return chain;
    }

    /**
     * Finds the '.' that starts the extension of a file name given with its path.
     * 
     * @param path
     *            the file name, with or without folders
     * @return the index of the last '.', or -1 where there is none after the last folder separator
     */
    protected static int extensionDotIndex(final String path) {
        final int indexOfDot = path.lastIndexOf('.');
        return indexOfDot > Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) ? indexOfDot : -1;
    }

    /**
     * Cuts the extension found by {@link #extensionDotIndex(String)} off a file name.
     * 
     * @param path
     *            the file name, with or without folders
     * @return the text before that '.', or the whole path where there is none
     */
    protected static String withoutExtension(final String path) {
        final int indexOfDot = extensionDotIndex(path);
        return indexOfDot != -1 ? path.substring(0, indexOfDot) : path;
    }
}
