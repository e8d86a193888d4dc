/*
 * Uploads the diagnosis data of an existing site through the shared upload/download dialog base.
 * It supplies the table columns and builds a prepare executor and an upload executor from the
 * commissioning executor factory. The upload executor receives the panel validator at creation, so
 * setPanelValidator has to be called before the upload starts. During the run, states reporting
 * missing, failed or partial process data raise a blocking OK/Cancel question, and choosing Cancel
 * cancels the worker. Afterwards getSiteDiagnosis returns the collected site unless the worker was
 * cancelled, and release drops the validator.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs;

import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIPlugin;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.ColumnParameters;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.site.ElementValidator;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The dialog uploading the diagnosis of an existing site
 *
 */
public class UploadSiteDiagnosisDialog extends UpDownloadDialog {

    private static final Log LOGGER = LogFactory.getLog(CommissioningUIPlugin.getDefault(), UploadSiteDiagnosisDialog.class);

    /**
     * Returned by getDialogSettingsSectionId, so this dialog has its own settings section.
     */
    private static final String UPLOAD_SITE_DIAGNOSIS_DIALOG_SETTING_ID = "UploadSiteDiagnosisDialogSettingId";

    /**
     * Handed to the upload executor when it is created; it is null until setPanelValidator is
     * called, and null again after release.
     */
    private ElementValidator _panelValidator;

    /**
     * Starts as the localized process data confirmation text. It is read each time a problem state
     * arrives, so a replacement takes effect for later questions.
     */
    private String _updateProcessDataConfirmationMessage = CommissioningUIPlugin.getDefault().getResourceString(
                    CommissioningUIResourceKeys.UPDATE_PROCESS_DATA_CONFIRMATION_MESSAGE);

    /**
     * Constructor
     * 
     * @param shell
     *            the parent shell
     */
    public UploadSiteDiagnosisDialog(Shell shell) {
        super(shell, CommissioningUIResourceKeys.UPLOAD_DIAGNOSIS_DIALOG_TITLE);
    }

    /**
     * Set the panel validator.
     * 
     * @param validator
     *            the panel validator
     */
    public void setPanelValidator(ElementValidator validator) {
        _panelValidator = validator;
    }

    public void setConfirmationMessage(String confirmationMessage) {
        _updateProcessDataConfirmationMessage = confirmationMessage;
    }

    /**
     * Column order in the table: upload selection, host id, customer text, status.
     */
    @Override
    protected ColumnParameters[] getColumnParameters() {
        // @formatter:off
        return new ColumnParameters[] { 
                ColumnParameters.getUploadSelectionColumnParameters(),
                ColumnParameters.getHostIdColumnParameters(), 
                ColumnParameters.getCustomerTextColumnParameters(),
                ColumnParameters.getStatusColumnParameters() 
                };
        // @formatter:on
    }

    @Override
    protected final Executor createPrepareExecutor(InetAddress accessStationAddress,
                    AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler, Site site) {
        // The prepare step gets the dialog's own listener from getServiceStateListener instead of
        // a caller-supplied one.
        return AbstractCommissioningExecutorFactory.getFactory().getPrepareUploadSiteDiagnosis(site,
                accessStationAddress, accessStationIpAddressCallbackHandler, getServiceStateListener());
    }

    @Override
    protected final Executor createUploadDownloadExecutor(List<StationInfo> stationInfoList, ServiceStateListener stateListener,
                    boolean reduced) {
        // The same validator instance is shared with the executor, so changing the validator after
        // this call does not affect a running upload.
        return AbstractCommissioningExecutorFactory.getFactory().getUploadSiteDiagnosis(stationInfoList, stateListener,
                _panelValidator);
    }

    /**
     * @return the site collected during upload, or null if there is none or the upload was cancelled
     */
    public final Site getSiteDiagnosis() {
        Site site = null;

        // Both checks matter: with no executor there is nothing to read, and after a cancel the
        // result is discarded even if the executor holds partial data.
        if ((getUploadDownloadExecutor() != null) && (!getUploadDownloadWorker().isCancelled())) {
            site = ExecutorUtils.getSiteFromResult(getUploadDownloadExecutor());
        }

        return site;
    }

    @Override
    protected final int checkPrecondition() {
        // Returns a fixed value, so the outcome never depends on the site or the selection.
        return 2;
    }

    protected String getDialogSettingsSectionId() {
        return UPLOAD_SITE_DIAGNOSIS_DIALOG_SETTING_ID;
    }

    @Override
    public void release() {
        // The reference is cleared before the base release runs.
        _panelValidator = null;
        super.release();
    }

    @Override
    protected final void setSiteServiceState(ServiceStateListener.ServiceState state) {
        // Updates arriving after the dialog has closed are dropped, so no question opens without a
        // dialog behind it.
        if (isClosed()) {
            return;
        }

        // The base class records the state before the problem check runs.
        super.setSiteServiceState(state);

        // For example, PROCESS_DATA_PARTIALLY_COLLECTED logs a warning and asks the user, while
        // every other state is only logged at debug level.
        switch (state) {

            case PROCESS_DATA_NOT_AVAILABLE:
            case PROCESS_DATA_COLLECTING_FAILED:
            case PROCESS_DATA_PARTIALLY_COLLECTED:
                LOGGER.warn(".setSiteServiceState: " + state + ": Asking the user to continue...");
                // The message can be replaced through setConfirmationMessage; by default it is the
                // localized text for the process data confirmation.
                cancelOnUserRequest(_updateProcessDataConfirmationMessage);
                break;

            default:
                LOGGER.debug(".setSiteServiceState: " + state + " (ok)");
                break;
        }
    }

    private void cancelOnUserRequest(final String message) {
        // syncExec runs the question on the display thread and blocks the calling thread until the
        // user answers, so setSiteServiceState returns only after the decision.
        Display.getDefault().syncExec(new Runnable() {

            @Override
            public void run() {
                // If the user selects "Cancel" the question returns false
                // => we cancel the worker
                if (!UserInteractionDialog.questionOkCancel(CoreUIPlugin.getDefault().getResourceString(
                                CoreUIResourceKeys.CONFIRMATION_DIALOG_DEFAULT_TITLE), message)) {

                    // If the worker is absent, a Cancel answer changes nothing. Once it is
                    // cancelled, getSiteDiagnosis returns null.
                    if (getUploadDownloadWorker() != null) {
                        LOGGER.debug(".cancelOnUserRequest.run: User decided to cancel, Cancelling worker...");
                        getUploadDownloadWorker().cancel(false);
                    }
                }
            }
        });
    }
}
