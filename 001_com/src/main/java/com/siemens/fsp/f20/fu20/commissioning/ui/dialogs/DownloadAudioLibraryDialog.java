/*
 * Shows a modal dialog for downloading an imported audio library to the stations listed by the
 * inherited up/download dialog. When the dialog area is built, a read-only combo is added and
 * later filled with the imported audio packages; the selected file is stored in _audioLibrary and
 * handed to the download executor. Pressing OK checks the access level, asks for confirmation and
 * calls start(). The fields _isRunning and _isRunningInBackground are shared by okPressed, close
 * and the service-state callback. Together they decide whether OK means "run in background" and
 * whether closing must cancel the running workers.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs;

import com.siemens.fsp.f20.fu20.commissioning.executors.DownloadAudioLibrary;
import com.siemens.fsp.f20.fu20.commissioning.executors.PrepareDownloadAudioLibrary;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIPlugin;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.ColumnParameters;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.CommissioningUiUtils;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.StationTextProviderFactory;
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
import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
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
import org.eclipse.ui.PlatformUI;

/**
 * Dialog to download an audio library to the F20 stations of a site.
 */
public class DownloadAudioLibraryDialog extends UpDownloadDialog {

    /**
     * Standard logger for the class.
     */
    private static final Log LOGGER = LogFactory
            .getLog(CommissioningUIPlugin.getDefault(), DownloadAudioLibraryDialog.class);

    /**
     * Number of columns the audio library combo spans inside its four-column composite.
     */
    private static final int HORRIZONTAL_SPAN = 3;

    /**
     * Number of columns the audio library composite spans in the dialog area's grid.
     */
    private static final int GRID_HORRIZONTAL_SPAN = 4;

    /**
     * Number of rows spanned by both the composite and the combo.
     */
    private static final int DEFAULT_SPAN = 1;

    // number of columns for the audio library download additional combo:
    private static final int COL_NUM = 4;

    /**
     * Resource type used to filter the imported packages, so only audio packages become selectable
     * libraries.
     */
    private static final String AUDIO_LIBRARY_RESOURCE_TYPE = "AUDIO";

    /**
     * Identifier of dialog settings to store {@link DownloadAudioLibraryDialog} values, like location, size and other
     * information to be collected across IMI restarts.
     */
    private static final String DOWNLOAD_AUDIO_LIBRARY_DIALOG_SETTING_ID =
            "DownloadAudioLibraryDialogSettingId";

    /** The dialog minimum size. */
    private static final Point MIN_SIZE = new Point(300, 150);

    /* GUI variables */
    /**
     * Is the user case running?
     */
    private boolean _isRunning = false;

    /**
     * Has the user case been set "in background"?
     */
    private boolean _isRunningInBackground = false;

    /**
     * Widgets for audio library selection.
     */
    private Label _audioLibraryLabel = null;

    /**
     * Read-only combo whose items are the keys of _audioLibraries; a selection sets _audioLibrary.
     */
    private Combo _audioLibraryCombo = null;

    /* Others */
    /**
     * Imported audio libraries, Key: audio library name, Value: File.
     */
    private Map<String, File> _audioLibraries = new HashMap<String, File>();

    /**
     * The currently selected audio library.
     */
    private File _audioLibrary = null;

    /**
     * Constructor.
     *
     * @param shell The shell.
     */
    public DownloadAudioLibraryDialog(final Shell shell) {

        // The title passed here is a resource key of the commissioning UI plugin.
        super(shell, CommissioningUIResourceKeys.DOWNLOAD_AUDIO_LIBRARY_TITLE);
        // With blocking enabled, open() returns only after the dialog has closed.
        setBlockOnOpen(true);
        setShellStyle(SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.RESIZE | SWT.APPLICATION_MODAL);

    }

    @Override
    public final boolean close() {

        // Cancellation happens only for a download running in the foreground. When the user chose
        // "run in background", the dialog just closes and the download keeps going.
        if (_isRunning && !_isRunningInBackground) {

            // An aborted download needs no confirmation and goes straight to cancelling the
            // workers.
            if (!isAborted()) {

                // Ask the user to stop the download.
                final String title =
                        CoreUIPlugin.getDefault().getResourceString(
                            CoreUIResourceKeys.DEFAULT_CONFIRMATION_DIALOG_TITLE);
                final String message =
                        CommissioningUIResourceKeys.DOWNLOAD_AUDIO_LIBRARY_STOP_CONFIRMATION;
                // A declined question returns false, so the dialog stays open and the download
                // continues.
                if (!UserInteractionDialog.question(title, message)) {
                    LOGGER.debug(".close: User did not confirm to stop the audio library download.");
                    return false;
                }
                setClosing(true);
            }

            // Stops the dialog's own workers and also the background works of the panel content
            // downloader plugin.
            cancelWorkers();
            PanelContentDownloaderPlugin.getDefault().cancelBackgroundWorks();
        }

        return super.close();
    }

    @Override
    public void dispose() {

        // The widgets are disposed before super.dispose(), and release() then drops the references
        // to them.
        CommissioningUiUtils.dispose(_audioLibraryLabel, _audioLibraryCombo);
        super.dispose();
        release();

    }

    @Override
    public void release() {

        _audioLibrary = null;
        // After release the library map is null, so nothing may use the combo or the map
        // afterwards.
        _audioLibraries = null;

        _audioLibraryLabel = null;
        _audioLibraryCombo = null;

        super.release();

    }

    /**
     * Builds a four-column composite holding a label and the read-only library combo. The label
     * reuses a copy of the composite's own layout data; the combo grabs the extra horizontal
     * space.
     */
    private void addAudioLibraryCombo(final Composite dlgArea) {

        final Composite audioLibraryComposite = new Composite(dlgArea, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.TOP).grab(true, false)
            .span(GRID_HORRIZONTAL_SPAN, DEFAULT_SPAN).applyTo(audioLibraryComposite);
        GridLayoutFactory.swtDefaults().numColumns(COL_NUM).equalWidth(false)
            .applyTo(audioLibraryComposite);
        this._audioLibraryLabel = new Label(audioLibraryComposite, SWT.NONE);
        this._audioLibraryLabel.setText(CommissioningUIResourceKeys.DOWNLOAD_AUDIO_LIBRARY_LABEL);
        GridDataFactory.createFrom((GridData) audioLibraryComposite.getLayoutData()).applyTo(
            this._audioLibraryLabel);

        this._audioLibraryCombo =
                new Combo(audioLibraryComposite, SWT.DROP_DOWN | SWT.BORDER | SWT.READ_ONLY);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.TOP).grab(true, false)
            .span(HORRIZONTAL_SPAN, DEFAULT_SPAN).applyTo(this._audioLibraryCombo);
        // Each user selection re-resolves _audioLibrary and recomputes whether OK is enabled.
        this._audioLibraryCombo.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(final SelectionEvent event) {

                updateAudioLibraryFromSelection();

            }

        });

    }

    /**
     * Update the audio library to download from the selection of the combo.
     */
    private void updateAudioLibraryFromSelection() {

        // Gets the file by index, then name, then map lookup. With no selection (index -1) the
        // library becomes null and OK is disabled.
        final int selectionIndex = _audioLibraryCombo.getSelectionIndex();
        if (selectionIndex < 0) {

            _audioLibrary = null;

        } else {

            final String audioLibraryName = _audioLibraryCombo.getItem(selectionIndex);
            _audioLibrary = _audioLibraries.get(audioLibraryName);

        }

        // Correct disabled state. It doesn't need to be enabled while the user case is running.
        enable(getButton(IDialogConstants.OK_ID), (_audioLibrary != null) && isReady());

    }

    /**
     * Changes a button's label and recomputes its layout data. The button bar's parent is then
     * re-laid out so the button can grow or shrink to fit the new text. Disposed or missing
     * buttons are ignored.
     */
    private void setText(final Button button, final String text) {

        if (CoreUIUtils.isWidgetAvailable(button)) {
            button.setText(text);
            setButtonLayoutData(button);
            final Control buttonBarControl = getButtonBar();
            if (buttonBarControl != null) {

                final Composite parent = buttonBarControl.getParent();
                if (parent != null) {
                    parent.layout(true, true);
                }
            }
        }
    }

    @Override
    protected void okPressed() {

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(new StringBuilder(".okPressed: Button '").append(
                getButtonText(IDialogConstants.OK_ID)).append("'...").toString());
        }

        // While the download is running, the OK button means "run in background".
        if (_isRunning) {

            // The download job is "in background".
            _isRunningInBackground = true;
            // Close the dialog.
            close();
            return;

        }
        // Check the access level for the selected stations.
        if (!checkAccessLevel()) {

            // No error message - should have been done already.
            return;

        }

        // The user must confirm the start warning; declining leaves the dialog idle and OK usable
        // again.
        if (!UserInteractionDialog
            .question(
                CoreUIPlugin.getDefault().getResourceString(
                    CoreUIResourceKeys.DEFAULT_CONFIRMATION_DIALOG_TITLE),
                CommissioningUIResourceKeys.DOWNLOAD_AUDIO_LIBRARY_START_WARNING)) {

            LOGGER.debug(".okPressed: User did not confirm to start the download.");
            return;

        }

        // The user case becomes started.
        _isRunning = true;

        start();

    }

    /**
     * Returns true only when at least one station is selected and the communicator grants access
     * to all their host addresses. An ExecutorException is logged, shown to the user with the
     * ABORTED state text, and yields false.
     */
    private boolean checkAccessLevel() {

        boolean isSuccessful = false;

        if (!StationInfoUtils.isAnyStationSelected(getStationInformationList())) {

            LOGGER
                .warn(".okPressed: No station has been selected for audio library download (should not happen here)");

        } else {
            try {
                isSuccessful = CommunicatorUiUtils.checkAccessLevel(
                    CommissioningUtils.getHostAddresses(getStationInformationList()));
            } catch (final ExecutorException exception) {
                // Just log the exception and display a message to the user with the ABORT text. This gives the same
                // behavior to the user as if the Executor has failed.
                LOGGER.error(".okPressed: checkAccessLevel failed.", exception);
                UserInteractionDialog.openError(ServiceState.ABORTED.toString());
            }
        }

        return isSuccessful;

    }

    private String getButtonText(final int button) {

        // Returns an empty string instead of failing when the button is missing or disposed. This
        // keeps the debug log in okPressed safe.
        return CoreUIUtils.isWidgetAvailable(getButton(button)) ? getButton(button).getText() : "";

    }

    @Override
    protected Control createDialogArea(final Composite parent) {

        // The combo composite is added to the parent before the inherited dialog area is created.
        addAudioLibraryCombo(parent);

        // Filling the combo is queued to run later on the UI thread, after the dialog area has
        // been built. This lets prepareUseCase cancel the dialog or show messages once the widgets
        // exist.
        Display.getDefault().asyncExec(new Runnable() {

            @Override
            public void run() {

                prepareUseCase();

            }

        });

        return super.createDialogArea(parent);

    }

    /**
     * Fills the combo with the imported audio libraries, or cancels the dialog if there is none.
     */
    private void prepareUseCase() {

        try {
            // The map is replaced by a new one built from the currently imported audio packages.
            _audioLibraries = getAudioLibraries();
        } catch (final ImportResourceException e) {
            // A read failure is passed to the global exception handler, and the dialog is
            // cancelled without showing a message of its own.
            ExceptionHandlerService.getInstance().handleException(e);
            this.cancelPressed();
            return;
        }

        // With no imported audio library there is nothing to download, so the user is invited to
        // import one and the dialog is cancelled.
        if ((_audioLibraries == null) || (_audioLibraries.size() < 1)) {

            UserInteractionDialog.openInformation(CommissioningUIResourceKeys.DOWNLOAD_AUDIO_LIBRARY_IMPORT_INVITATION);
            this.cancelPressed();
            return;

        }
        // Names are added in the HashMap's iteration order, which is not sorted.
        for (final String audioLibraryName : _audioLibraries.keySet()) {
            _audioLibraryCombo.add(audioLibraryName);
        }
        if (CoreUIUtils.isWidgetAvailable(_audioLibraryCombo)) {

            _audioLibraryCombo.layout();
            _audioLibraryCombo.redraw();
            // A programmatic select(0) does not fire the selection listener in SWT. That is why
            // updateAudioLibraryFromSelection is called explicitly below.
            _audioLibraryCombo.select(0);

        }

        updateAudioLibraryFromSelection();

    }

    /**
     * Flattens the file collections of every imported AUDIO package into one list. For example,
     * two packages with 2 and 3 files yield 5 files.
     */
    private List<File> getImportedAudioLibraries() throws ImportResourceException {

        // Get Imported Packages with resource type: Audio
        final Collection<String> resourceTypes = Arrays.asList(AUDIO_LIBRARY_RESOURCE_TYPE);
        final Map<ResourceDescriptor, Collection<File>> importedPackages =
                ResourceServices.getInstance().getImportedPackages(resourceTypes);

        // Get Files from the map
        final List<File> audioLibraryFiles = new ArrayList<File>();
        for (final Collection<File> files : importedPackages.values()) {
            audioLibraryFiles.addAll(files);
        }
        return audioLibraryFiles;
    }

    /**
     * Gets the imported custom audio libraries.
     *
     * @return the imported custom audio libraries
     * @throws ImportResourceException if the imported packages cannot be read
     */
    private Map<String, File> getAudioLibraries() throws ImportResourceException {

        // Keys the map by bare file name. When two packages contain files with the same name, the
        // file put last replaces the earlier one, so the combo shows that name only once.
        final List<File> files = getImportedAudioLibraries();
        final Map<String, File> map = new HashMap<String, File>(files.size());
        for (final File file : files) {
            map.put(file.getName(), file);
        }

        return map;

    }

    protected Point getMinimumSize() {

        // Minimum dialog size of 300 by 150 pixels.
        return MIN_SIZE;

    }

    protected String getDialogSettingsSectionId() {

        return DOWNLOAD_AUDIO_LIBRARY_DIALOG_SETTING_ID;

    }

    @Override
    protected Executor createPrepareExecutor(final InetAddress accessStationIpAddress,
                                             final AccessStationIpAddressCallbackHandler callback, final Site site) {

        // Creates the preparation step for the given access station and site, reporting to this
        // dialog's service-state listener.
        return new PrepareDownloadAudioLibrary(accessStationIpAddress, callback, getServiceStateListener(), site);

    }

    @Override
    protected Executor createUploadDownloadExecutor(final List<StationInfo> stationInfoList,
                                                    final ServiceStateListener serviceStateListener,
                                                    final boolean sitePreviouslyLoaded) {

        // Uses the library selected when the download starts, together with the current site
        // configuration.
        return new DownloadAudioLibrary(_audioLibrary, stationInfoList, serviceStateListener,
            CommissioningUiUtils.getSiteConfiguration());

    }

    @Override
    protected int checkPrecondition() {

        // The access level is checked when the user presses OK.
        return 2;

    }

    @Override
    protected ColumnParameters[] getColumnParameters() {

        // Four columns: an empty-text selection column, host ID, customer text and status.
        return new ColumnParameters[] {
            // column: selection
            new ColumnParameters(CommissioningUIResourceKeys.COLUMN_TEXT_DOWNLOAD_AUDIO_LIBRARY_SELECTION, SWT.NONE,
                                 StationTextProviderFactory.getEmptyTextProvider()),
            // column Host ID
            ColumnParameters.getHostIdColumnParameters(),
            // column Customer Text Group 2
            ColumnParameters.getCustomerTextColumnParameters(),
            // column Status
            ColumnParameters.getStatusColumnParameters() };

    }

    @Override
    protected void disableActiveWidgets() {

        super.disableActiveWidgets();

        // Once the download runs, the library can no longer be changed.
        enable(_audioLibraryCombo, false);

        final Button okButton = getButton(IDialogConstants.OK_ID);
        // OK is relabelled to "run in background". It is enabled again only by
        // setSiteServiceState, when the service reaches a suitable state.
        setText(okButton, CommissioningUIPlugin.getDefault().getResourceString(
            GlobalResourceKeys.BUTTON_RUNINBACKGROUND_RESOURCE_KEY));

        // The "Cancel" button becomes "Stop".
        final Button cancelButton = getButton(IDialogConstants.CANCEL_ID);
        if (CoreUIUtils.isWidgetAvailable(cancelButton)) {

            // Cancel becomes Stop and gets focus. Pressing it goes through close(), which asks
            // before cancelling.
            setText(cancelButton, CommissioningUIResourceKeys.STOP_BUTTON_LABEL);
            cancelButton.setFocus();

        }

    }

    @Override
    protected InetAddress getAccessStationIpAddressFromUser() {

        // syncExec runs the block on the UI thread and waits for it to finish. The connect dialog
        // therefore completes before the stored address is read.
        Display.getDefault().syncExec(new Runnable() {

            @Override
            public void run() {

                // Just step to connect for one access station IP address, if the dialog is not yet closed.
                if (!isClosed()) {

                    final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
                    final ConnectDialog connectDialog =
                            new ConnectDialog(shell, false, AuthorizationUtils.isInEngineeringMode());
                    connectDialog.open();
                    // Stores the tool access point address chosen in the connect dialog, so
                    // getAccessStationIpAddress() returns it below.
                    setAccessStationIpAddress(connectDialog.getToolAccessPointAdr());

                }

            }

        });

        return getAccessStationIpAddress();

    }

    @Override
    protected void setSiteServiceState(final ServiceState serviceState) {

        super.setSiteServiceState(serviceState);

        // Check if the station service is in a state ready to start the user case "in background".
        if (ServiceStateListener.isReadyForRunInBackground(serviceState)) {

            // Widget access is queued to the UI thread. OK is enabled only for a download that is
            // still running in the foreground.
            Display.getDefault().asyncExec(new Runnable() {

                @Override
                public void run() {

                    if (_isRunning && !_isRunningInBackground) {

                        // Enable the OK button: the user case can be run "in background".
                        enable(getButton(IDialogConstants.OK_ID), true);

                    }

                }

            });

        }

    }

}
