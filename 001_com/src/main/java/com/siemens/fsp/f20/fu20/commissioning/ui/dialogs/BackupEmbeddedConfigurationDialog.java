/*
 * Dialog that backs up the embedded configuration of stations, built on the UpDownloadDialog hooks
 * and started automatically. It shows host id, customer text, an optional changed-on-station
 * column and status, and offers no select buttons. Its prepare and backup executors come from the
 * commissioning executor factory, with this dialog's service state listener passed in. Before the
 * backup, checkPrecondition inspects the shared station information list and returns 1 to stop or
 * 2 to continue. Disposing the dialog also releases it.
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
import com.siemens.fsp.f20.fu20.item.site.Site;

import java.net.InetAddress;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows information about downloading from FU stations
 *
 */
public class BackupEmbeddedConfigurationDialog extends UpDownloadDialog {

    /**
     * Id returned by getDialogSettingsSectionId, distinct from the create-site dialog's id.
     */
    private static final String BACKUP_EMBEDDED_CONFIG_DIALOG_SETTING_ID = "BackupEmbeddedConfigDialogSettingId"; //$NON-NLS-1$

    /**
     * Default constructor.
     *
     * @param parent the parent shell, or <code>null</code> to create a top-level shell
     */
    public BackupEmbeddedConfigurationDialog(final Shell parent) {
        super(parent, CommissioningUIResourceKeys.BACKUP_EMBEDDED_CONFIGURATION_DIALOG_TITLE);
        setStartAutomatically(true);
    }

    @Override
    protected ColumnParameters[] getColumnParameters() {
        // The site decides whether the changed-on-station column appears. With no site, that slot
        // is null, and the array still has four entries with null as the third.
        Site site = CommissioningUiUtils.getSiteConfiguration();
        return new ColumnParameters[] {
                                       ColumnParameters.getHostIdColumnParameters(),
                                       ColumnParameters.getCustomerTextColumnParameters(),
                                       site == null ? null : ColumnParameters.getChangedOnStationColumnParameters(),
                                       ColumnParameters.getStatusColumnParameters(),
        };
    }

    /**
     * No Select buttons for BEC toolItem
     */
    @Override
    protected Composite addSelectButtons(final Composite parent) {
        return null;
    }

    @Override
    protected final Executor createPrepareExecutor(final InetAddress accessStationAddress,
                                                   final AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler,
                                                   final Site site) {
        // The site, access-station address and callback handler are passed through unchanged, with
        // the listener taken from the base dialog.
        return AbstractCommissioningExecutorFactory.getFactory()
                .getPrepareBackupEmbeddedConfiguration(site, accessStationAddress, accessStationIpAddressCallbackHandler,
                                                       getServiceStateListener());
    }

    @Override
    protected final Executor createUploadDownloadExecutor(final List<StationInfo> stationInfoList,
                                                          final ServiceStateListener stateListener,
                                                          final boolean reduced) {
        // The reduced flag is not used here; the backup executor gets only the station list and
        // the given listener.
        return AbstractCommissioningExecutorFactory.getFactory().getBackupEmbeddedConfiguration(stationInfoList,
                                                                                               stateListener);
    }

    /*
     * Returns 1 to stop, 2 to go on with the backup.
     */
    @Override
    protected final int checkPrecondition() {
        // Every station being disabled is a hard stop: an error message is shown and 1 is returned
        // without asking the user anything.
        if (CommissioningUtils.isAllStationsDisabled(getStationInformationList())) {
            String message = CommissioningUIPlugin.getDefault().getResourceString(
                                                           CommissioningResourceKeys.NO_STATION_ENABLED_ERROR);
            UserInteractionDialog.openError(message);
            return 1;
        } else if (CommissioningUtils.isOneOrMoreStationsDisabled(getStationInformationList())
                || CommissioningUtils.isDifferentCompatibleBDV(getStationInformationList())
                || CommissioningUtils.isDifferentGlobalConfig(getStationInformationList())) {
            // Some stations disabled, or stations differing in compatible BDV or global config,
            // only warn. Yes maps to 2 and Cancel to 1, so the user can knowingly run an
            // incomplete backup.
            boolean result = CommissioningUiUtils
                    .questionYesCancel(CommissioningUIResourceKeys.INCOMPLETE_EMBEDDED_CONFIGURATION_BACKUP);
            return result ? 2 : 1;
        } else {
            // All stations are enabled and consistent, so the backup goes on without a prompt.
            return 2;
        }
    }
    
    protected String getDialogSettingsSectionId() {
        return BACKUP_EMBEDDED_CONFIG_DIALOG_SETTING_ID;
    }
    
    @Override
    public void dispose() {
        super.dispose();
        // release() runs after the superclass dispose, so the base teardown happens first.
        release();    
    }

    @Override
    protected boolean isReady() {
        // Readiness never blocks this dialog.
        return true;
    }
}
