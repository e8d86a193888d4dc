/*
 * Dialog for uploading a site configuration, built on the shared upload/download dialog. It
 * defines the station table's columns, asks the executor factory for the prepare and upload
 * executors, and always passes the precondition check. After the upload it shows up to two
 * information messages, one when the stations report a different compatible BDV and one when they
 * report a different global configuration, each recommending a download.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs;

import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIPlugin;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.ColumnParameters;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.item.site.Site;

import java.net.InetAddress;
import java.util.List;

import org.eclipse.swt.widgets.Shell;

public class UploadSiteConfigurationDialog extends UpDownloadDialog {
    private static final String UPLOAD_SITE_CONFIG_DIALOG_SETTING_ID = "UploadSiteConfigDialogSettingId";
    
    
    public UploadSiteConfigurationDialog(final Shell shell) {
        super(shell, CommissioningUIResourceKeys.UPLOAD_SITE_CONFIGURATION_DIALOG_TITLE);
    }

    @Override
    protected ColumnParameters[] getColumnParameters() {	return new ColumnParameters[] {	ColumnParameters.getUploadSelectionColumnParameters(),
    										ColumnParameters.getHostIdColumnParameters(),
    										ColumnParameters.getCustomerTextColumnParameters(),
    										ColumnParameters.getChangedOnStationColumnParameters(),
    										ColumnParameters.getChangedOnToolColumnParameters(),
    										ColumnParameters.getStatusColumnParameters() }; }

    @Override
    protected final Executor createPrepareExecutor(InetAddress accessStationAddress,
        AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler, Site site) {
        return AbstractCommissioningExecutorFactory.getFactory().getPrepareUploadSiteConfiguration(site,
            accessStationAddress, accessStationIpAddressCallbackHandler, getServiceStateListener());
    }

    @Override
    protected final Executor createUploadDownloadExecutor(List<StationInfo> stationInfoList,
        ServiceStateListener stateListener, boolean reduced) {
        return AbstractCommissioningExecutorFactory.getFactory().getUploadSiteConfiguration(stationInfoList,
            stateListener);
    }

    @Override
    protected final int checkPrecondition() {
        // Returns the same value unconditionally, so this use case runs no precondition checks or
        // user questions before starting.
        return 3;
    }

    @Override
    protected final boolean checkPostcondition() {
        // Always returns true after showing any information messages, so those messages never stop
        // the postcondition from succeeding.
        informSiteProblems(getStationInformationList());
        return true;
    }
    
    /**
     * Package-private and static so other dialogs in this package can reuse it. The two checks are
     * independent, so both messages can appear one after the other.
     */
    static void informSiteProblems(final List<StationInfo> stationInfos) {
        if (CommissioningUtils.isDifferentCompatibleBDV(stationInfos)) {
            openInformation(CommissioningUIResourceKeys.RECOMMENT_DOWNLOAD_BECAUSE_OF_DIFFERENT_BDV);
        }
        
        if (CommissioningUtils.isDifferentGlobalConfig(stationInfos)) {
            openInformation(CommissioningUIResourceKeys.RECOMMENT_DOWNLOAD_BECAUSE_OF_DIFFERENT_GLOBAL_CONFIG);
        }
    }
    
    /**
     * Resolves the key to localized text before opening a plain information box.
     */
    private static void openInformation(final String resourceKey) {
        String message = CommissioningUIPlugin.getDefault().getResourceString(resourceKey);
        UserInteractionDialog.openInformation(message);
    }

	/**
	 * Gives the upload dialog its own settings section, kept apart from the other dialogs' stored
	 * settings.
	 */
	protected String getDialogSettingsSectionId() {
		return UPLOAD_SITE_CONFIG_DIALOG_SETTING_ID;
	}
	
	@Override
    public void dispose() {
        super.dispose();
        release();
    }
}
