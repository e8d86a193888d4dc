/*
 * Dialog that creates a site by uploading configuration from stations, built on the
 * UpDownloadDialog hooks and started automatically. It shows only host id and status columns and
 * no select buttons. The prepare executor and the create-site executor come from the commissioning
 * executor factory; the latter also gets the model holder's base item and the panel validator
 * given at construction. checkPrecondition returns 1 to stop or 2 to continue. After the run,
 * checkPostcondition reports site problems, and getSite reads the created site from the executor
 * result once the upload has finished successfully.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs;

import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIPlugin;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.ColumnParameters;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.CommissioningUiUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.site.ElementValidator;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.net.InetAddress;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows information about downloading stations to MECS
 *
 */
public class CreateSiteByUploadDialog extends UpDownloadDialog {

	/**
	 * Validator handed to the create-site executor. release() sets it to null, so an executor
	 * built after release would receive null.
	 */
	private ElementValidator _panelValidator;
	
    /**
     * Id returned by getDialogSettingsSectionId, distinct from the backup dialog's id.
     */
    private static final String CREATE_SITE_BY_UPLOAD_DIALOG_SETTING_ID = "CreateSiteByUploadDialogSettingId"; //$NON-NLS-1$

    /**
     * Default constructor.
     *
     * @param parent the parent shell, or <code>null</code> to create a top-level shell
     * @param panelValidator the validator passed to the site creation
     */
    public CreateSiteByUploadDialog(final Shell parent, final ElementValidator panelValidator) {
        super(parent, CommissioningUIResourceKeys.CREATE_SITE_BY_UPLOAD_DIALOG_TITLE);

        _panelValidator = panelValidator;

        setStartAutomatically(true);
    }

    @Override
    protected ColumnParameters[] getColumnParameters() {
        return new ColumnParameters[] {           
                                           ColumnParameters.getHostIdColumnParameters(),
                                           ColumnParameters.getStatusColumnParameters(),                                           
            };
    }

    /**
     * Do not draw Select and Select All buttons for CreateSiteByUpload
     */
    @Override
    protected Composite addSelectButtons(final Composite parent) {
        return null;
    }

    @Override
    protected final Executor createPrepareExecutor(final InetAddress accessStationAddress,
                                                   final AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler,
                                                   final Site site) {
        // Unlike the backup prepare call, the site is the last argument here, after the state
        // listener.
        return AbstractCommissioningExecutorFactory.getFactory().getPrepareCreateSiteByUpload(accessStationAddress,
                                                                                              accessStationIpAddressCallbackHandler,
                                                                                              getServiceStateListener(), site);
    }

    @Override
    protected final Executor createUploadDownloadExecutor(final List<StationInfo> stationInfoList,
    															final ServiceStateListener stateListener,
                                                                final boolean reduced) {
        // The reduced flag is ignored. The base item is read from ModelHolder when the executor is
        // created, and the fourth argument is always null.
        return AbstractCommissioningExecutorFactory.getFactory().getCreateSiteByUpload(stationInfoList,
                                                                                          stateListener,
                                                                                          ModelHolder.getInstance().getBaseItem(),
                                                                                          null,
                                                                                          _panelValidator);
    }

    @Override
    protected final boolean checkPostcondition() {
        // Site problems for the current station list are reported, and true is returned no matter
        // what was found.
        UploadSiteConfigurationDialog.informSiteProblems(getStationInformationList());
        return true;
    }

    /*
     * Returns 1 to stop, 2 to go on with the upload.
     */
    @Override
    protected final int checkPrecondition() {
        // If every station is disabled, an error is shown and 1 is returned at once, with no
        // question asked.
        if (CommissioningUtils.isAllStationsDisabled(getStationInformationList())) {
            String message = CommissioningUIPlugin.getDefault().getResourceString(
                                                           CommissioningResourceKeys.NO_STATION_ENABLED_ERROR);
            UserInteractionDialog.openError(message);
            return 1;
        } else if (CommissioningUtils.isOneOrMoreStationsDisabled(getStationInformationList())
                || CommissioningUtils.isDifferentCompatibleBDV(getStationInformationList())
                || CommissioningUtils.isDifferentGlobalConfig(getStationInformationList())) {
            // If some stations are disabled, or stations differ in compatible BDV or global
            // config, the user is warned. Yes gives 2 and the upload proceeds incomplete; Cancel
            // gives 1.
            boolean result = CommissioningUiUtils
                    .questionYesCancel(CommissioningUIResourceKeys.INCOMPLETE_CREATE_SITE_BY_UPLOAD);
            return result ? 2 : 1;
        } else {
            // All stations are enabled and consistent, so the upload continues without asking.
            return 2;
        }
    }
    
	/**
	 * 
	 * @return Site
	 */
	public final Site getSite() {
		// Both the success flag and an existing executor are required. Without either, null is
		// returned, so callers must handle a missing site.
		if (isHasUpDownloadFinishedSuccessfully() && getUploadDownloadExecutor() != null) {
			return ExecutorUtils.getSiteFromResult(getUploadDownloadExecutor());
		}
		
		return null;
	}
    
    protected String getDialogSettingsSectionId() {
        return CREATE_SITE_BY_UPLOAD_DIALOG_SETTING_ID;    
    }

    @Override
    public void release() {
        // The base release runs first, then the validator reference is cleared.
        super.release();
        
        _panelValidator = null;
    }

}
