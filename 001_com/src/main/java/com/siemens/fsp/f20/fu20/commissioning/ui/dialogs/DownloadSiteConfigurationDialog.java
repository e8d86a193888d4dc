/*
 * Shows a dialog that downloads the site configuration to the stations in its list, using
 * executors from the commissioning executor factory. A chain of three presentation checkers, built
 * once and shared by all instances, is returned to the inherited dialog. Before a download,
 * checkPrecondition runs several checks in order: a station-enablement check, an engineering-mode
 * problem question, an access-level check, then the automatic embedded-configuration backup
 * preference. Any failing step returns Window.CANCEL. Otherwise the value from the backup check is
 * returned.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.dialogs;

import com.siemens.fsp.f20.fu20.commissioning.executors.factory.AbstractCommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.behavior.CloudGWChecker;
import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.behavior.EnablementChecker;
import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.behavior.PresentationChecker;
import com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.behavior.StandardSelectionChecker;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIPlugin;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.ColumnParameters;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.CommissioningUiUtils;
import com.siemens.fsp.f20.fu20.commissioning.ui.services.StationTextProviderFactory;
import com.siemens.fsp.f20.fu20.communicator.ui.dialogs.CommunicatorUiUtils;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 *
 * Download the runtime site to the station(s).
 *
 */
public class DownloadSiteConfigurationDialog extends UpDownloadDialog {

    /**
     * Standard logger for the class.
     */
    private static final Log LOGGER =
            LogFactory.getLog(CommissioningPlugin.getDefault(), DownloadSiteConfigurationDialog.class);

    /**
     * Identifier of dialog settings to store {@link DownloadSiteConfigurationDialog} values, like location, size and
     * other information to be collected across IMI restarts.
     */
    private static final String DOWNLOAD_SITE_CONFIG_DIALOG_SETTING_ID = "DownloadSiteConfigDialogSettingId"; //$NON-NLS-1$

    /** Checkers to check the preconditions before displaying the dialog */
    private static final PresentationChecker CHECKERS = initCheckers();

    /**
     * The three checkers are combined by prepareCheckersChain in the order listed, once at class
     * load. The same chain then serves every dialog instance.
     */
    private static PresentationChecker initCheckers() {

        return prepareCheckersChain(new EnablementChecker(), new CloudGWChecker(), new StandardSelectionChecker());

    }

    /**
     * Constructor.
     *
     * @param shell
     *            The dialog's shell.
     */
    public DownloadSiteConfigurationDialog(final Shell shell) {

        super(shell, CommissioningUIResourceKeys.DOWNLOAD_SITE_CONFIGURATION_DIALOG_TITLE);

    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.UpDownloadDialog#getColumnParameters()
     */
    @Override
    protected ColumnParameters[] getColumnParameters() {

        // Six columns: an empty-text download column, host ID, customer text, changed-on-tool,
        // changed-on-station and status.
        return new ColumnParameters[] {
            // column 1: descriptor
            new ColumnParameters(CommissioningUIResourceKeys.COLUMN_TEXT_DOWNLOAD, SWT.NONE,
                                 StationTextProviderFactory.getEmptyTextProvider()),
            // column 2: Host ID
            ColumnParameters.getHostIdColumnParameters(),
            // column 3: Customer Text Group 2
            ColumnParameters.getCustomerTextColumnParameters(),
            // column 4: configuration changed on tool
            ColumnParameters.getChangedOnToolColumnParameters(),
            // column 5: configuration changed on station
            ColumnParameters.getChangedOnStationColumnParameters(),
            // column 6: Status
            ColumnParameters.getStatusColumnParameters() };

    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.UpDownloadDialog#createPrepareExecutor(java.net.InetAddress,
     * com
     * .siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler,
     * com.siemens.fsp.f20.fu20.item.site.Site)
     */
    @Override
    protected final Executor createPrepareExecutor(final InetAddress accessStationAddress,
                                                   final AccessStationIpAddressCallbackHandler accessStationIpAddressCallbackHandler,
                                                   final Site site) {

        // Builds the preparation executor for the site and access station, reporting to this
        // dialog's service-state listener.
        return AbstractCommissioningExecutorFactory.getFactory().getPrepareDownloadSiteConfiguration(site,
            accessStationAddress, accessStationIpAddressCallbackHandler, getServiceStateListener());

    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.UpDownloadDialog#createUploadDownloadExecutor(java.util.List,
     * com .siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener, boolean)
     */
    @Override
    protected final Executor createUploadDownloadExecutor(final List<StationInfo> stationInfoList,
                                                          final ServiceStateListener serviceStateListener,
                                                          final boolean sitePreviouslyLoaded) {

        // The boolean passed is the negation of sitePreviouslyLoaded: true becomes false and false
        // becomes true.
        return AbstractCommissioningExecutorFactory.getFactory().getDownloadSiteConfiguration(stationInfoList,
            serviceStateListener, !sitePreviouslyLoaded);

    }

    @Override
    protected final int checkPrecondition() {

        // The checks are chained so each later check runs only when the earlier ones passed. Each
        // failing check has already shown its own error or question.
        int returnResult = Window.OK;

        boolean checkResult = true;
        try {
            // Check that not all stations are disabled
            checkResult = checkAllStationsDisabled(getStationInformationList());
            if (checkResult) {

                // Check for problems in engineering mode, then the access level
                checkResult = checkProblemInEngineeringMode(getStationInformationList());
                if (checkResult) {
                    // Access is checked for the host addresses of all listed stations.
                    checkResult = CommunicatorUiUtils.checkAccessLevel(
                        CommissioningUtils.getHostAddresses(getStationInformationList()));
                }
            }
        } catch (final ExecutorException exception) {
            LOGGER
                .error(".checkPrecondition: Check failed due to exception so no access, cancel the user case", exception);
            checkResult = false;
        }

        if (!checkResult) {
            returnResult = Window.CANCEL;
        } else {
            // When all checks pass, the result is whatever the backup check returns.
            returnResult = checkAutomaticBackupEmbeddedConfiguration(getStationInformationList());
        }

        return returnResult;
    }

    /**
     * Returns true unless every station is disabled. In that case it shows the "no station
     * enabled" error and returns false.
     */
    private static boolean checkAllStationsDisabled(final List<StationInfo> stationInfos) {
        boolean isStationEnabled = true;

        if (CommissioningUtils.isAllStationsDisabled(stationInfos)) {
            isStationEnabled = false;

            final String message =
                    CommissioningUIPlugin.getDefault().getResourceString(CommissioningResourceKeys.NO_STATION_ENABLED_ERROR);
            UserInteractionDialog.openError(message);
        }
        return isStationEnabled;
    }

    private static int checkAutomaticBackupEmbeddedConfiguration(final List<StationInfo> stationInfos) {
        // The value is 3 when the preference is off. When it is on, it is 2 if no station is
        // disabled and the compatible BDV and global config agree. For example, one disabled
        // station triggers the question: Yes gives 2 and Cancel gives 1.
        int buttonId = 3;
        // The preference is read with a default of false, so an unset preference skips the
        // question.
        final boolean automaticBackupEmbeddedConfigurationPreference =
                ConfigurixPreferencesPlugin.getDefault().getBoolean("AUTOMATIC_BACKUP_EMBEDDED_CONFIGURATION",
                                                                    false);
        if (automaticBackupEmbeddedConfigurationPreference) {
            if (CommissioningUtils.isOneOrMoreStationsDisabled(stationInfos)
                || CommissioningUtils.isDifferentCompatibleBDV(stationInfos)
                || CommissioningUtils.isDifferentGlobalConfig(stationInfos)) {
                final boolean result =
                        CommissioningUiUtils
                            .questionYesCancel(CommissioningUIResourceKeys.INCOMPLETE_EMBEDDED_CONFIGURATION_BACKUP);
                buttonId = result ? 2 : 1;
            } else {
                buttonId = 2;
            }
        }
        return buttonId;
    }

    /**
     * If user of F20 is in engineering mode the function checks
     * that the desired stations are without inconsistent BDV.
     * Otherwise the user will be asked to continue or cancel.
     *
     * @param stationInfos
     * 		the list with all station informations
     * @return false, if user want to cancel the download, otherwise true
     */
    public static boolean checkProblemInEngineeringMode(final List<StationInfo> stationInfos) {

        boolean result = true;

        // Outside engineering mode no check is made and the method returns true.
        if (AuthorizationUtils.isInEngineeringMode()) {

            final Site siteConfiguration = CommissioningUiUtils.getSiteConfiguration();
            // Eclipse's Assert throws an AssertionFailedException when the site configuration is
            // null.
            Assert.isNotNull(siteConfiguration, "siteConfiguration == null");

            if (CommissioningUtils.isProblem(siteConfiguration, stationInfos)) {

                // The user's Yes/Cancel answer becomes the result, so Cancel stops the download.
                result = CommissioningUiUtils
                    .questionYesCancel(CommissioningUIResourceKeys.DOWNLOAD_DESPITE_OF_ERRORS);

            }

        }

        return result;

    }

    protected String getDialogSettingsSectionId() {

        return DOWNLOAD_SITE_CONFIG_DIALOG_SETTING_ID;

    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.UpDownloadDialog#dispose()
     */
    @Override
    public void dispose() {
        // The inherited dialog is disposed first, then its references are released.
        super.dispose();
        release();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.commissioning.ui.dialogs.UpDownloadDialog#getPresentationCheckers()
     */
    @Override
    protected PresentationChecker getPresentationCheckers() {

        // Returns the shared static chain rather than building a new one for each dialog.
        return CHECKERS;

    }

}
