/*
 * Runs a firmware update for main and additional CPUs from a modal dialog. On opening, the dialog
 * loads the imported update packages in the background, keeps only those that support the
 * optimized update process, lists their names in a read-only combo and preselects the first one.
 * The user then either starts at the station with the OK button, or presses the extra
 * initiate-from-tool button. That button sets _updateMode and calls prepare, and the overridden
 * getAccessStationIpAddressFromUser can open a connect dialog for it. getPrepareResult,
 * updateDialog, isReady and setSiteServiceState adapt the inherited prepare and download states to
 * the chosen mode. Once started, _isRunning makes OK act as run-in-background and Cancel as stop,
 * and close asks for confirmation and cancels the workers.
 */
package com.siemens.fsp.f20.fu20.update.ui.dialogs;

import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.UpDownloadDialog;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.ColumnParameters;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.CommissioningUiUtils;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.StationTextProviderFactory;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.ui.dialogs.CommunicatorUiUtils;
import com.siemens.fsp.f20.fu20.communicator.ui.dialogs.ConnectDialog;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceServices;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteUtils;
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.update.executors.PrepareFwUpdateMainAndAdditionalCpus;
import com.siemens.fsp.f20.fu20.update.executors.factory.AbstractUpdateExecutorFactory;
import com.siemens.fsp.f20.fu20.update.services.UpdateUtils;
import com.siemens.fsp.f20.fu20.update.ui.plugin.UpdateUiPlugin;
import com.siemens.fsp.f20.fu20.update.ui.plugin.UpdateUiResourceKeys;
import com.siemens.fsp.f20.fu20.updatepackage.PackageFactory;
import com.siemens.fsp.f20.fu20.updatepackage.PackageManager;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.net.InetAddress;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;

/**
 * Launches a connection dialog and then prepares and executes the firmware
 * update executor for the main and additional CPUs.
 * 
 */
public class FwUpdateMainAndAdditionalCpusDialog extends UpDownloadDialog {
    
    /**
     * Initiates update either at panel or from tool.
     * 
     */
    private enum UpdateMode {
        /**
         * UNDEFINED is the starting value. It is set again when a tool-initiated prepare cannot go
         * on, for example when no access address was entered or the stations are no longer
         * selectable.
         */
        INITIATE_FROM_TOOL, INITIATE_AT_PANEL, UNDEFINED
    }

    private static final Log LOGGER = LogFactory.getLog(UpdateUiPlugin.getDefault(),
            FwUpdateMainAndAdditionalCpusDialog.class);

    /**
     * Column count of the package row. The label copies the row composite's GridData and so spans
     * all four columns, which pushes the combo, spanning three, onto the line below.
     */
    private static final int UPDATE_PACKAGE_COLUMNS_COUNT = 4;
    
    /**
     * Section id handed out by getDialogSettingsSectionId, keeping this dialog's stored settings
     * apart from other dialogs.
     */
    private static final String FW_UPDATE_MAIN_AND_ADDITIONAL_CPUS_DIALOG_SETTING_ID =
            "FwUpdateMainAndAdditionalCpusDialogSettingId"; //$NON-NLS-1$

    /**
     * Returned by getMinimumSize: 300 pixels wide and 150 high.
     */
    private static final Point MIN_SIZE = new Point(300, 150);

    /**
     * Package resolved from the combo selection. It stays null until prepareUseCase preselects
     * one, and it is null again whenever the selection index is negative. Its version drives the
     * tool-initiation and FCM2004 checks, and it is the package handed to the update executor.
     */
    private Updatepackage _firmwareUpdatepackage = null;

    // True once the update has been started.
    private boolean _isRunning = false;

    // True if the update is running and the user requested run in background.
    private boolean _isRunningInBackground = false;
    
    /**
     * Both widgets are created in addUpdatepackageNameList, disposed in dispose and set to null in
     * release.
     */
    private Label _updatePackageLabel = null;
    private Combo _updatePackageCombo = null;

    /**
     * Drives which buttons are shown, how prepare results are judged and which messages are
     * displayed. It changes in buttonPressed, okPressed, getPrepareResult and
     * getAccessStationIpAddressFromUser.
     */
    private UpdateMode _updateMode = UpdateMode.UNDEFINED;

    /**
     * The id of the button that initiates the update from the tool.
     */
    private static final int INITIATE_FROM_TOOL_BUTTON = 1028;

    /**
     * This is the constructor of the {@link FwUpdateMainAndAdditionalCpusDialog}
     * class.
     * 
     * @param parentShell
     *            the shell of the parent widget
     */
    public FwUpdateMainAndAdditionalCpusDialog (Shell parentShell) {
        // Uses the title key constant as the dialog title argument.
        this(parentShell, UpdateUiResourceKeys.FW_UPDATE_MAIN_AND_ADDITIONAL_CPUS_TITLE);
    }
    
    /**
     * This is the constructor of the {@link FwUpdateMainAndAdditionalCpusDialog}
     * class.
     * 
     * @param parentShell
     *            the shell of the parent widget
     * @param dialogTitle
     *            the title of the dialog
     */
    public FwUpdateMainAndAdditionalCpusDialog (Shell parentShell, String dialogTitle) {
        super(parentShell, dialogTitle);
        // JFace then makes open() return only after the dialog has been closed.
        setBlockOnOpen(true);

        // Application modal, so other windows of the application are blocked while the update
        // dialog is open. The trim and resize flags give a movable, resizable shell.
        int shellStyle =
                SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL;

        setShellStyle(shellStyle);
        setConnectionMandatory(false);
    }

    /**
     * Confirmation and cancellation happen only while an update runs in the foreground. After the
     * user chose run in background, the dialog simply closes and the workers keep going. Returning
     * false leaves the dialog open.
     */
    @Override
    public final boolean close() {
        if (_isRunning && !_isRunningInBackground) {
            // If the run is already aborted, no question is asked and the closing flag is not set,
            // but the workers are still cancelled below.
            if (!isAborted()) {
                // When warning requests are omitted, the stop goes ahead without asking and is
                // only logged.
                if (AuthorizationUtils.isOmittingWarningRequestsInEM()) {
                    LOGGER.info(".close: Omit confirm question for stopping update."); //$NON-NLS-1$
                }
                else {
                    boolean confirmed = askUserToConfirmStoppingUpdate();

                    if (!confirmed) {
                        LOGGER.debug(".close: User did not confirm to stop the update."); //$NON-NLS-1$
                        return false;
                    }
                }

                setClosing(true);
            }

            // The dialog's own workers are cancelled first, then the background work of the panel
            // content downloader plugin.
            cancelWorkers();

            PanelContentDownloaderPlugin.getDefault().cancelBackgroundWorks();
        }

        return super.close();
    }

    @Override
    public void dispose() {
        // The two extra widgets are disposed before the base class disposes its own. release then
        // drops every reference, including those the base class holds.
        CommissioningUiUtils.dispose(new Widget[] { _updatePackageLabel, _updatePackageCombo });
        
        super.dispose();
        release();
    }
    
    @Override
    public void release() {
        // Clears the package and the table column list, then nulls the column reference. Clearing
        // before nulling empties the list itself, not just this dialog's view of it.
        _firmwareUpdatepackage = null;
        
        getTableColumns().clear();
        setTableColumns(null);
        
        _updatePackageLabel = null;
        _updatePackageCombo = null;
        
        super.release();
    }

    /**
     * Displays a combo box with a list of the release/software names.
     * 
     * @param dlgArea
     *          the dialog area the widget has to be added to
     */
    private void addUpdatepackageNameList(Composite dlgArea) {
        // Row composite that spans the four grid columns of the dialog area and uses a four-column
        // grid of its own for the label and combo.
        Composite updatePackageComposite = new Composite(dlgArea, SWT.NONE);
        UpdateUiPlugin plugin = UpdateUiPlugin.getDefault();
        GridDataFactory.swtDefaults()
                .align(SWT.FILL, SWT.TOP)
                .grab(true, false)
                .span(UPDATE_PACKAGE_COLUMNS_COUNT, 1)
                .applyTo(updatePackageComposite);
        GridLayoutFactory.swtDefaults().numColumns(UPDATE_PACKAGE_COLUMNS_COUNT).
                applyTo(updatePackageComposite);

        _updatePackageLabel = new Label(updatePackageComposite, SWT.NONE);
        _updatePackageLabel.
                setText(plugin.getResourceString(UpdateUiResourceKeys.UPDATE_PACKAGE_LABEL));
        GridDataFactory.createFrom((GridData) updatePackageComposite.getLayoutData()).
                applyTo(_updatePackageLabel);

        // Read-only, so only names added from PackageManager can be selected, and getPackage can
        // resolve each of them.
        _updatePackageCombo = new Combo(updatePackageComposite, SWT.DROP_DOWN | SWT.READ_ONLY |
                SWT.BORDER);
        GridDataFactory.swtDefaults()
                .align(SWT.FILL, SWT.TOP)
                .grab(true, false)
                .span(UPDATE_PACKAGE_COLUMNS_COUNT - 1, 1)
                .applyTo(_updatePackageCombo);
        // Each selection resolves the package again and refreshes the buttons, because tool
        // support depends on the package version.
        _updatePackageCombo.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                updatePackageFromSelection();
            }
        });
    }

    @Override
    protected PrepareResult getPrepareResult() {
        // Adjusts the base result only in tool mode. When the result is not both READY and
        // STATIONS_SELECTED and every station reports DIFFERENT_UNIQUE_PROJECT_IDS, it is forced
        // to ABORT. Otherwise, unless stations are still selectable, the mode falls back to
        // UNDEFINED. Example: NOT_READY with OFFLINE resets the mode, while NOT_READY with
        // STATIONS_SELECTABLE keeps tool mode.
        PrepareResult ret = super.getPrepareResult();
        if (_updateMode == UpdateMode.INITIATE_FROM_TOOL) {
            if (ret.getReadyState() != PrepareReadyState.READY
                    || ret.getConnectionState() != PrepareConnectionState.STATIONS_SELECTED) {

                List<StationInfo> stationInfoList = getStationInformationList();

                if (StationInfoUtils.isAllStationsWithState(
                        ServiceState.DIFFERENT_UNIQUE_PROJECT_IDS, stationInfoList)) {
                    ret.setReadyState(PrepareReadyState.ABORT);
                }
                else if (ret.getConnectionState() != PrepareConnectionState.STATIONS_SELECTABLE) {
                    _updateMode = UpdateMode.UNDEFINED;
                }
            }

            // A READY result is still downgraded to NOT_READY when the selected package's version
            // cannot be started from the tool.
            if (ret.getReadyState() == PrepareReadyState.READY) {
                if (!isInitiateFromToolSupported()) {
                    ret.setReadyState(PrepareReadyState.NOT_READY);
                }
            }
    }

        return ret;
    }

    @Override
    protected boolean updateDialog(PrepareResult prepareResult) {
        // Two layouts. Outside tool mode, or when offline, the tool button is only enabled or
        // disabled. In tool mode with a connection, the tool button is hidden and OK is relabeled
        // to start.
        PrepareConnectionState connectionState = prepareResult.getConnectionState();

        Button initiateFromToolButton = getButton(INITIATE_FROM_TOOL_BUTTON);

        if (_updateMode != UpdateMode.INITIATE_FROM_TOOL ||
                connectionState == PrepareConnectionState.OFFLINE) {
            // Enabled only if all of these hold: offline, no prepare or download running, a site
            // configuration exists, the result is not ABORT, and the package supports tool
            // initiation. Any one failing disables the button.
            enable(initiateFromToolButton, (connectionState == PrepareConnectionState.OFFLINE) &&
                    (!isPreparing() && !isUpDownloading()) &&
                    (CommissioningUiUtils.getSiteConfiguration() != null) &&
                    (prepareResult.getReadyState() != PrepareReadyState.ABORT) &&
                    isInitiateFromToolSupported());
        }
        else {
            if (CoreUIUtils.isWidgetAvailable(initiateFromToolButton)) {
                initiateFromToolButton.setVisible(false);
            }

            setText(getButton(IDialogConstants.OK_ID), CommissioningUIResourceKeys.BUTTON_START_TEXT);
        }

        return super.updateDialog(prepareResult);
    }

    private boolean isInitiateFromToolSupported() {
        // False while no package is selected, so the tool button stays disabled and a READY
        // prepare result is downgraded.
        boolean ret = false;
        if (_firmwareUpdatepackage != null) {
            ret = UpdateUtils.isInitiatingUpdateFromToolSupported(_firmwareUpdatepackage.getVersion());
    }

    return ret;
    }

    /**
     * Takes the update package selected in the combo box and refreshes the dialog.
     */
    private void updatePackageFromSelection() {
        // getSelectionIndex returns -1 when nothing is selected. That yields a null package rather
        // than an index error.
        int selectionIndex = _updatePackageCombo.getSelectionIndex();
        String packageString = selectionIndex < 0 ? null : _updatePackageCombo.getItem(selectionIndex);
        // The combo items are the names listed by PackageManager in prepareUseCase, so the lookup
        // runs against the same registry that supplied the names.
        _firmwareUpdatepackage = packageString == null ? null : PackageManager.getDefault().getPackage(packageString);
        updateDialog();
    }

    /**
     * {@inheritDoc}
     */
    protected Updatepackage getUpdatePackage() {
        return _firmwareUpdatepackage;
    }

    /**
     * Sets the first entry in the selection combo as default.
     */
    private void preselectUpdatepackageRootDirectory() {
        // prepareUseCase adds at least one name before calling this, so the error branch is hit
        // only when the combo is disposed or empty.
        if (CoreUIUtils.isWidgetAvailable(_updatePackageCombo) && _updatePackageCombo.getItemCount() > 0) {
            _updatePackageCombo.select(0);

            updatePackageFromSelection();
        }
        else {
            LOGGER.error(".preselectUpdatepackageRootDirectory: There is no updatepackage."); //$NON-NLS-1$
        }
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {

        // Created before the base buttons so that it comes first in the button bar. It starts
        // disabled until updateDialog decides its state.
        Button button = createButton(
            parent,
            INITIATE_FROM_TOOL_BUTTON,
            UpdateUiPlugin.getDefault().getResourceString(UpdateUiResourceKeys.INITIATE_FROM_TOOL_BUTTON),
            false);
        button.setEnabled(false);

        super.createButtonsForButtonBar(parent);

        // OK starts out labeled "initiate at station". okPressed compares the current label
        // against this text to tell a panel start from a tool start.
        Button okButton = getButton(IDialogConstants.OK_ID);
        String okButtonText = UpdateUiPlugin.getDefault().getResourceString(
                UpdateUiResourceKeys.INITIATE_AT_STATION_BUTTON);
        setText(okButton, okButtonText);
    }

    /** Sets the button text and set new layout data. */
    private void setText(Button button, String text) {
        // After a label change the button bar's parent is laid out again, because
        // setButtonLayoutData only recomputes the width hint and longer texts would otherwise be
        // cut off.
        if (CoreUIUtils.isWidgetAvailable(button)) {
            button.setText(text);
            setButtonLayoutData(button);
            Control buttonBar = getButtonBar();
            if (buttonBar != null) {
                Composite parent = buttonBar.getParent();
                if (parent != null) {
                    parent.layout(true, true);
                }
            }
    }
    }

    /**
     * Is called by SWT when the button 'Ok' is pressed. All settings are taken
     * from the dialog controls and the update executor is started.
     */
    @Override
    protected void okPressed() {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(new StringBuilder(".okPressed: Button '").append(getButtonText(IDialogConstants.OK_ID)).
                    append("'...").toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // While running, OK is the run-in-background button set up by disableActiveWidgets.
        // Marking background before close makes close skip the stop question and keep the workers
        // alive.
        if (_isRunning) {
            // user may have clicked button 'run in background'
            _isRunningInBackground = true;

            close();

            return;
        }

        // With warning requests omitted, the warning text is logged in place of the confirmation
        // question.
        if (AuthorizationUtils.isOmittingWarningRequestsInEM()) {
            String key =
                    isFCM2004Supported() ? UpdateUiResourceKeys.START_WARNING
                            : UpdateUiResourceKeys.START_WARNING_NO_FCM2004;
            LOGGER.info(new StringBuilder("Omit warning request: ").
                    append(UpdateUiPlugin.getDefault().getResourceString(key)).toString()); //$NON-NLS-1$
        }
        else {
            boolean confirmed = askUserToConfirmStartingUpdate();

            if (!confirmed) {
                LOGGER.debug(".okPressed: User did not confirm to start the update."); //$NON-NLS-1$
                return;
            }
        }

        // The OK label decides the mode. The initiate-at-station text means a panel start, so the
        // tool button is emptied and hidden and the site service state is reset to UNDEFINED. A
        // tool-mode start must first pass the station access level check. Any other combination
        // starts without either step.
        String okButtonText = getButtonText(IDialogConstants.OK_ID);
        if (okButtonText.equals(
            UpdateUiPlugin.getDefault().getResourceString(UpdateUiResourceKeys.INITIATE_AT_STATION_BUTTON))) {
            _updateMode = UpdateMode.INITIATE_AT_PANEL;
            Button initializeFromToolButton = getButton(INITIATE_FROM_TOOL_BUTTON);
            if (CoreUIUtils.isWidgetAvailable(initializeFromToolButton)) {
                setText(initializeFromToolButton, "");
                initializeFromToolButton.setVisible(false);
            }

            setSiteServiceState(ServiceState.UNDEFINED);
        }
        else if (_updateMode == UpdateMode.INITIATE_FROM_TOOL) {
            if (!checkAccessLevel()) {
                return;
            }
        }

        // Set before start() so that close and disableActiveWidgets already treat the update as
        // running.
        _isRunning = true;

        start();

        if (AuthorizationUtils.isOmittingWarningRequestsInEM()) {
            LOGGER.info("Omit inform user update start invitation."); //$NON-NLS-1$
        }
        else {
            informUserUpdateStartInvitation();
        }
    }

    private boolean askUserToConfirmStartingUpdate() {
        // The warning text depends on whether the selected package version supports FCM2004.
        String key =
                isFCM2004Supported() ? UpdateUiResourceKeys.START_WARNING
                        : UpdateUiResourceKeys.START_WARNING_NO_FCM2004;

        boolean confirmed = question(key);
        return confirmed;
    }

    /**
     * Shows a one-button information dialog whose text is taken from the update UI plugin's
     * resources.
     */
    private static void inform(String key) {
        UserInteractionDialog.openInformation(UpdateUiPlugin.getDefault().getResourceString(key));
    }

    private static boolean question(String key) {
        // The title comes from the core UI plugin and the question from the update UI plugin. The
        // method returns the user's yes or no.
        boolean confirmed = UserInteractionDialog.question(
                CoreUIPlugin.getDefault().getResourceString(
                        CoreUIResourceKeys.DEFAULT_CONFIRMATION_DIALOG_TITLE),
                UpdateUiPlugin.getDefault().getResourceString(key));
        return confirmed;
    }

    private static boolean warn(String key) {
        int button = UserInteractionDialog.warningYesNo(CoreUIPlugin.getDefault()
                .getResourceString(CoreUIResourceKeys.DEFAULT_CONFIRMATION_DIALOG_TITLE),
                UpdateUiPlugin.getDefault().getResourceString(key));

        // Only YES_ID counts as agreement. No, or closing the dialog any other way, gives false.
        boolean result = false;
        if (button == IDialogConstants.YES_ID) {
            result = true;
        }
        return result;
    }

    private void informUserUpdateStartInvitation() {
        // Three keys are possible: tool mode always gets the tool invitation, and a panel start
        // picks the variant with or without FCM2004.
        String key;
        if (_updateMode == UpdateMode.INITIATE_FROM_TOOL) {
            key = UpdateUiResourceKeys.START_INVITATION_INITIATED_FROM_TOOL;
        }
        else {
            key = isFCM2004Supported() ? UpdateUiResourceKeys.START_INVITATION_INITIATED_AT_PANEL
                    : UpdateUiResourceKeys.START_INVITATION_INITIATED_AT_PANEL_NO_FCM2004;
        }

        inform(key);
    }

    private boolean isFCM2004Supported() {
        // Reads the selected package's version, so a package must be selected before this is
        // called.
        return UpdateUtils.isFCM2004Supported(_firmwareUpdatepackage.getVersion());
    }

    private boolean askUserToConfirmStoppingUpdate() {
        // RELOAD_INVITATION is the default. The MP4 panel variant replaces it only outside tool
        // mode and only when FCM2004 is supported. Example: tool mode with FCM2004 support still
        // uses RELOAD_INVITATION.
        String key = UpdateUiResourceKeys.RELOAD_INVITATION;
        if (_updateMode != UpdateMode.INITIATE_FROM_TOOL) {
            if (isFCM2004Supported()) {
                key = UpdateUiResourceKeys.RELOAD_INVITATION_MP4_PACKAGE_INITIATED_AT_PANEL;
            }
        }
       
        boolean confirmed = warn(key);
        return confirmed;
    }

    /**
     * Before the download to the stations begins, the access level at the selected stations is checked. If the check
     * fails, an error dialog is shown.
     * 
     * @return {@code true} if the access level is high enough.
     */
    private boolean checkAccessLevel() {
        // Returns false in two cases: when no station is selected, which is logged as a warning,
        // and when the check throws an ExecutorException, which shows an error dialog with the
        // ABORTED state text. okPressed then returns without starting.
        boolean ret = false;
        if (StationInfoUtils.isAnyStationSelected(getStationInformationList())) {
            List<HostAddress> hostAddresses = CommissioningUtils.getHostAddresses(getStationInformationList());
            try {
                ret = CommunicatorUiUtils.checkAccessLevel(hostAddresses);
            }
            catch (ExecutorException e) {
                LOGGER.error(".checkAccessLevel: checkAccessLevel failed.", e); //$NON-NLS-1$
                UserInteractionDialog.openError(ServiceState.ABORTED.toString());
            }
        }
        else {
            LOGGER.warn(".checkAccessLevel: No station has been selected (should not happen)");
        }
        return ret;
    }

    /** Returns the text of the specified button. */
    private String getButtonText(int buttonId) {
        Button button = getButton(buttonId);
        // Returns an empty string for a missing or disposed button, so okPressed can call equals
        // on the result without a null check.
        String ret = "";

        if (CoreUIUtils.isWidgetAvailable(button)) {
            ret = button.getText();
    }

        return ret;
    }
    
    /**
     * Creates the dialog area and all controls in it.
     * <p>
     * Attention: The controls of this dialog are filled asynchronously! Thus, this method must not return any control
     * which has to be used during opening the dialog!
     * </p>
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        // The combo is built now, but it is filled later by prepareUseCase through asyncExec on
        // the UI thread. That work runs only after this method returns and the dialog is created,
        // so the dialog opens before packages are imported.
        addUpdatepackageNameList(parent);

        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                prepareUseCase();
            }
        });

        return super.createDialogArea(parent);
    }

    /**
     * Returns <code>true</code> if the {@link Updatepackage} is supported for this dialog.
     * 
     * This implementation returns {@code true} if the package supports the optimized firmware update process. Not
     * supported {@link Updatepackage}s will not be displayed in combo box.
     *  
     * @param updatePackage
     *            the {@link Updatepackage}
     * @return {@code true} if the package is supported. {@code False} otherwise.
     */
    protected boolean isUpdatePackageSupported(Updatepackage updatePackage) {
        // Filter applied by prepareUseCase. Packages rejected here never reach PackageManager or
        // the combo.
        return UpdateUtils.isOptimizedFWUpdateProcessSupported(updatePackage.getVersion());
    }
    
    /**
     * Prepares the use case.
     */
    private void prepareUseCase() {
        Collection<Updatepackage> updatePackages = null;
        try {
            // If the import fails, the exception goes to the shared handler and the dialog is
            // cancelled before any package is registered.
            updatePackages = createUpdatePackages();
        }
        catch (ImportResourceException e) {
            ExceptionHandlerService.getInstance().handleException(e);
            cancelPressed();
            return;
        }
        // The shared PackageManager is emptied and refilled, so it holds only packages this dialog
        // supports. Its names then feed both the combo and the later lookup by name.
        PackageManager.getDefault().clear();
        
        for (Updatepackage updatePackage : updatePackages) {
            if (isUpdatePackageSupported(updatePackage)) {
                PackageManager.getDefault().addPackage(updatePackage);
            }
        }

        String[] releases = PackageManager.getDefault().getPackageNames();

        // With no supported package, the user is asked to import one and the dialog is cancelled.
        if ((releases == null) || (releases.length < 1)) {
            inform(UpdateUiResourceKeys.IMPORT_STATION_UPDATEPACKAGE_INVITATION);

            cancelPressed();
            return;
        }

        for (String release : releases) {
            _updatePackageCombo.add(release);
        }

        _updatePackageCombo.layout();
        _updatePackageCombo.redraw();

        // Selecting the first entry resolves _firmwareUpdatepackage. The following updateDialog
        // call then judges the buttons against that package.
        preselectUpdatepackageRootDirectory();

        updateDialog();
    }

    /**
     * Creates all update packages.
     * 
     * @return a collection of {@link Updatepackage}s
     * @throws ImportResourceException
     *           if getting the imported packages failed
     */
    private Collection<Updatepackage> createUpdatePackages()
                                                            throws ImportResourceException {
        // The two resource types whose imported packages are collected.
        Collection<String> resourceTypes = new LinkedList<String>();
        resourceTypes.add("FS20_SW"); //$NON-NLS-1$
        resourceTypes.add("XSCONFIGURIX_SW"); //$NON-NLS-1$
        
        // Only the file collections are used. The resource descriptors keyed in the map are
        // dropped when the values are handed to the factory.
        Map<ResourceDescriptor, Collection<File>> allPackages =
                                               ResourceServices.getInstance().getImportedPackages(resourceTypes);

        Collection<Updatepackage> updatePackages =
                                     PackageFactory.getDefault().createUpdatePackages(allPackages.values());

        return updatePackages;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Point getMinimumSize() {
        return MIN_SIZE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDialogSettingsSectionId() {
        return FW_UPDATE_MAIN_AND_ADDITIONAL_CPUS_DIALOG_SETTING_ID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Executor createPrepareExecutor(InetAddress accessStationIpAddress,
                                             AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler,
                                             Site siteConfiguration) {
        // The prepare executor receives the site configuration, the access station address, its
        // callback handler and this dialog's service state listener.
        return new PrepareFwUpdateMainAndAdditionalCpus(siteConfiguration, accessStationIpAddress,
                accessStationIpAddressCallbackHandler, getServiceStateListener());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Executor createUploadDownloadExecutor(List<StationInfo> stationInfoList,
                                                    ServiceStateListener serviceStateListener,
                                                    boolean optimized) {
        // The factory receives the package chosen in the combo, the station list, the listener and
        // the current site configuration, with true as its fourth argument.
        return AbstractUpdateExecutorFactory.getFactory().getFwUpdateMainAndAdditionalCpus(
                _firmwareUpdatepackage, stationInfoList, serviceStateListener, true,
                CommissioningUiUtils.getSiteConfiguration());
            }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int checkPrecondition() {
        return 2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ColumnParameters[] getColumnParameters() {
        // The array always has seven slots. The changed-on-station slot is null without a site
        // configuration, and the changed-process-data slot is null when the site does not support
        // process data.
        Site site = CommissioningUiUtils.getSiteConfiguration();
        boolean isProcessData = SiteUtils.isProcessDataInConfigurationSupported(site);

        return new ColumnParameters[] {
                new ColumnParameters(UpdateUiResourceKeys.SELECTION_COLUMN_PROPERTY, SWT.NONE,
                        StationTextProviderFactory.getEmptyTextProvider()),
                ColumnParameters.getHostIdColumnParameters(),
                ColumnParameters.getCustomerTextColumnParameters(),
                new ColumnParameters(UpdateUiResourceKeys.FIRMWARE_VERSION_COLUMN_PROPERTY,
                        SWT.CENTER, StationTextProviderFactory.getFirmwareVersionProvider()),
                (site != null) ? ColumnParameters.getChangedOnStationColumnParameters() : null,
                (isProcessData) ? ColumnParameters.getChangedProcessDataColumnParameters() : null,
                ColumnParameters.getStatusColumnParameters() };
    }
    
    /**
     * Handles pressing of the buttons in the button bar of the dialog.
     * 
     * @param buttonId
     *            the pressed button's id
     */
    @Override
    protected void buttonPressed(int buttonId) {
        // Every button except the tool button follows the base behaviour. Pressing the tool button
        // switches to tool mode and starts a prepare.
        if (buttonId !=
            INITIATE_FROM_TOOL_BUTTON) {
            super.buttonPressed(buttonId);
            return;
        }

        // if initiate from tool is pressed, the prepare has to be initiated
        _updateMode = UpdateMode.INITIATE_FROM_TOOL;

        // If no stations have been scanned yet and no prepare is running, both start buttons are
        // disabled, so neither can be pressed again before the prepare produces a result.
        if ((getStationInformationList() == null) && !isPreparing()) {
            // no station has been scanned yet: disable the dialog buttons
            enable(getButton(INITIATE_FROM_TOOL_BUTTON), false);
            enable(getButton(IDialogConstants.OK_ID), false);
        }

        prepare();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void disableActiveWidgets() {
        // Runs once the update is under way. OK becomes run-in-background and Cancel becomes stop,
        // and focus moves to Cancel so that a key press defaults to stopping.
        super.disableActiveWidgets();

        enable(getButton(INITIATE_FROM_TOOL_BUTTON), false);
        enable(_updatePackageCombo, false);

        UpdateUiPlugin plugin = UpdateUiPlugin.getDefault();

        Button okButton = getButton(IDialogConstants.OK_ID);
        if (CoreUIUtils.isWidgetAvailable(okButton)) {
            String labelText =
                    plugin.getResourceString(GlobalResourceKeys.BUTTON_RUNINBACKGROUND_RESOURCE_KEY);
            setText(okButton, labelText);

            String tooltip = plugin.getResourceString(UpdateUiResourceKeys.RUNINBACKGROUND_BUTTON_TOOLTIP);
            okButton.setToolTipText(tooltip);
        }

        Button cancelButton = getButton(IDialogConstants.CANCEL_ID);
        if (CoreUIUtils.isWidgetAvailable(cancelButton)) {
            String labelText =
                    plugin.getResourceString(UpdateUiResourceKeys.STOP_BUTTON_LABEL);
            setText(cancelButton, labelText);

            String tooltip = plugin.getResourceString(UpdateUiResourceKeys.STOP_BUTTON_TOOLTIP);
            cancelButton.setToolTipText(tooltip);

            cancelButton.setFocus();
        }

        // A panel start running in the foreground enables run-in-background at once. A tool start
        // waits for setSiteServiceState to report a suitable state.
        if (_updateMode == UpdateMode.INITIATE_AT_PANEL && _isRunning && !_isRunningInBackground) {
            enable(getButton(IDialogConstants.OK_ID), true);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isReady() {
        // Always requires that no prepare or download is running. Tool mode additionally needs at
        // least one selected station, while every other mode is ready as soon as the dialog is
        // idle.
        boolean ret = false;
        if (!isPreparing() && !isUpDownloading()) {
            if (_updateMode != UpdateMode.INITIATE_FROM_TOOL) {
                ret = true;
            }
            else if (StationInfoUtils.isAnyStationSelected(getStationInformationList())) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected InetAddress getAccessStationIpAddressFromUser() {
        // syncExec blocks the calling thread until the connect dialog has been answered on the UI
        // thread. If the dialog is already closed, nothing is shown and whatever address was set
        // before is returned.
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
                if (!isClosed()) {
                    Shell activeWorkbenchWindowShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
                    ConnectDialog connectDialog = new ConnectDialog(activeWorkbenchWindowShell, false, AuthorizationUtils.isInEngineeringMode());
                    connectDialog.open();

                    setAccessStationIpAddress(connectDialog.getToolAccessPointAdr());

                    // Cancelling the connect dialog leaves a null address, which takes the dialog
                    // out of tool mode.
                    if (getAccessStationIpAddress() == null) {
                        _updateMode = UpdateMode.UNDEFINED;
                    }
                }
            }
        });

        return getAccessStationIpAddress();
    }

    /**
     * Checks if the service state is ready for run in background. In that case the run in background button is
     * enabled, if the user has started the update from the tool and the update is not already running in background.
     */
    @Override
    protected void setSiteServiceState(ServiceState siteServiceState) {
        super.setSiteServiceState(siteServiceState);

        // Run-in-background is offered only in tool mode and only for states that the listener
        // deems ready for it.
        if (_updateMode == UpdateMode.INITIATE_FROM_TOOL &&
                ServiceStateListener.isReadyForRunInBackground(siteServiceState)) {
            Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the deferred runnable, because the user may have closed
                    // the dialog or sent it to the background before the runnable runs.
                    if (_isRunning && !_isRunningInBackground) {
                        enable(getButton(IDialogConstants.OK_ID), true);
            }
        }
            });
    }
    }
}
