package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.ChangeSitePropertiesUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.FirmwareVersionUpdateConfigurationService;
import com.siemens.fsp.f20.fu20.commissioning.services.ProjectIDService;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.ActivateBDVSiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.ActivateConfigurationSiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.BackupEmbeddedConfigurationSiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.DownloadBDVSiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.DownloadBannerSiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.DownloadConfigurationSiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.DownloadIdentitySiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.ResetBannerSiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.ResetSiteService;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.SiteService;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.ExcludeProcessPropertiesFilter;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteUtils;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.streaming.Filter;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Download a site configuration to panels.
 * <p>
 * Minimum access level is 3.
 */
public class DownloadSiteConfiguration extends UpDownload {

    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(),
            DownloadSiteConfiguration.class);

    /** The guard ID. */
    private static final String DOWNLOAD_SITE_CONFIGURATION_GUARD_ID = "DownloadSiteConfiguration";

    private final boolean _backupEmbeddedConfiguration;

    private final boolean _removePersistentProcessProperties;

    private final boolean _downloadIdentity;

    /**
     * Initializes the executor.
     * <p>
     * Uses guard "DownloadSiteConfiguration".
     *
     * @param stationInfos
     *            List of station info's for which the configuration is to be downloaded.
     * @param serviceStateListener
     *            The observer of the progress and circumstances.
     * @param backupEmbeddedConfig
     *            <code>true</code> - create a backup of the embedded configuration <br>
     *            <code>false</code> - do not create a backup of the embedded configuration.
     */
    public DownloadSiteConfiguration(final List<StationInfo> stationInfos,
            final ServiceStateListener serviceStateListener, final boolean backupEmbeddedConfig) {
        // The public constructor never removes persistent process data and never downloads the
        // identity.
        this(DOWNLOAD_SITE_CONFIGURATION_GUARD_ID, AccessStationInfo.UseCase.DOWNLOAD_SITE_CONFIGURATION,
                stationInfos, serviceStateListener, backupEmbeddedConfig, false, false);
    }

    /**
     * Initializes the executor.
     *
     * @param guardId
     *            Guard ID.
     * @param useCase
     *            use case.
     * @param stationInfos
     *            List of station info's for which the configuration is to be downloaded.
     * @param serviceStateListener
     *            The observer of the progress and circumstances.
     * @param backupEmbeddedConfig
     *            <code>true</code> - create a backup of the embedded configuration <br>
     *            <code>false</code> - do not create a backup of the embedded configuration.
     * @param removePersistentProcessData
     *            Indicates whether persistent process data are removed.
     * @param downloadIdentity
     *            Indicates whether <i>Identity</i> should be downloaded.
     */
    protected DownloadSiteConfiguration(final String guardId,
            final AccessStationInfo.UseCase useCase, final List<StationInfo> stationInfos,
            final ServiceStateListener serviceStateListener, final boolean backupEmbeddedConfig,
            final boolean removePersistentProcessData, final boolean downloadIdentity) {

        // The flags are fixed at construction and decide which optional site services download()
        // creates.
        super(guardId, useCase, stationInfos, serviceStateListener);

        _backupEmbeddedConfiguration = backupEmbeddedConfig;
        _removePersistentProcessProperties = removePersistentProcessData;
        _downloadIdentity = downloadIdentity;

    }

    /**
     * Get site filter.
     *
     * @return Site filter for download of configuration created from given set. <code>null</code> - no filtering
     *         at all.
     */
    protected Filter getFilter() {

        // Returning null means no filtering; process properties are excluded only when the site
        // supports process data in its configuration.
        Filter filter = null;

        if (SiteUtils.isProcessDataInConfigurationSupported(getAccessStationInfo().getSiteConfig())) {

            filter = new ExcludeProcessPropertiesFilter();
        }

        return filter;
    }

    @Override
    protected void uploadDownload() throws CommissioningServiceCancelException,
            CommissioningServiceException, ExecutorException, ItemException {

        final Site site = getAccessStationInfo().getSiteConfig();

        // An unsaved site is rejected before anything is changed, because the site is modified and
        // saved again at the end.
        if (site.isSaveNeeded()) {
            throw new ExecutorException(ExecutorExceptionResourceKeys.CONFIGURATION_NOT_SAVED.getLocalizationKey());
        } else if (!getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL_WITHOUT_USER_INTERACTION)
                && !ExecutorUtils.checkUseCaseExecution()) {
            // use case has been canceled by the user anyway,
            // go out as fast as possible and do not set any value
            return;
        }

        // The last download date is written before any station is contacted, and it stays set even
        // if the download later fails.
        setLastDownloadDate(site);

        // Set the station project ID when the site has no fixed project ID.
        final ProjectIDService projectIDService = new ProjectIDService(site);
        // A fixed project ID on the site is left untouched; otherwise it is taken from the
        // stations.
        if (!projectIDService.isFixedProjectID()) {
            final String stationProjectID = projectIDService.getFixedStationProjectID(getStationInfoList());
            projectIDService.set(stationProjectID);
        }

        // Update FWVersion of site configuration when it do not match
        // the FWVersion of station.
        final FirmwareVersionUpdateConfigurationService fwVersionService = new FirmwareVersionUpdateConfigurationService(
                site);
        // The site firmware version is aligned to the stations before download so the
        // configuration sent matches them.
        fwVersionService.updateFirmwareVersion(getStationInfoList());

        // Fully automatic use cases skip both the user confirmation above and this access level 3
        // check.
        if (!getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL_WITHOUT_USER_INTERACTION)) {
            // Check access level 3 for downloading configuration
            final List<HostAddress> hostAddresses = CommissioningUtils.getHostAddresses(getStationInfoList());
            if (!CommunicatorUtils.checkAccessLevel(hostAddresses, EnumName.AccessLevel.LEVEL3.name())) {
                throw new CommissioningServiceException(CommissioningResourceKeys.ACCESS_DENIED);
            }
        }

        // The site is marked dirty and saved only after download() returns without an exception.
        download();

        // Mark the site dirty and save it
        site.getRootElement().set("dirty", Boolean.TRUE);
        // The save runs as a core use case so that it does not prompt the user again.
        final Executor saveExecutor = AbstractCommandsExecutorFactory.getFactory()
                .getSaveConfiguration(site, CommandsExecutorFactory.UseCaseType.CORE);
        saveExecutor.perform();
    }

    /**
     * Set the date of the last download of the site configuration.
     * <p>
     * If the model contain such a property then it is set.
     * </p>
     *
     * @param site
     *            the downloaded site
     * @throws ExecutorException
     *            the site could not be changed
     */
    public static final void setLastDownloadDate(final Site site) throws ExecutorException {

        // The date is set only when the site info element type declares a "lastDownloadDate"
        // property; otherwise the site is left unchanged.
        final ConfigElement siteInfoElem = SiteElementUtils.getSiteInfoElement(site.getRootElement());
        final Property property = siteInfoElem.getElementType().getProperty(
                "lastDownloadDate");

        if (property != null) {

            final Map<String, Object> siteProperties = new HashMap<>();

            // The timestamp is the time this call runs, taken from the shared calendar instance.
            final Object data = new DateTimeType(CommonUtils.getCalendarInstance().getTime());
            siteProperties.put(property.getName(), data);

            try {

                final CommandContext commandContext = CommandContextUtils.getCommandContext(site);

                ChangeSitePropertiesUseCaseUtils.setSiteProperties(siteInfoElem, siteProperties, null, null,
                        commandContext);

            } catch (final CommandException commandException) {

                // Command failures are wrapped so callers handle a single exception type.
                throw new ExecutorException(commandException);
            }
        }
    }

    /**
     * Initiate the download of the station's configurations to the panels.
     *
     * @throws CommissioningServiceCancelException
     *             - the download has been canceled.
     *
     * @throws CommissioningServiceException
     *             - error occurred during the execution.
     * @throws ExecutorException
     *             - the disconnect failed.
     * @throws ItemException
     *             - the embedded backup site could not be created or saved.
     */
    protected void download() throws CommissioningServiceCancelException,
            CommissioningServiceException, ItemException, ExecutorException {

        // Both are held outside the try so the finally block can close the backup site and delete
        // the banner file on any exit path.
        Site embeddedBackupSite = null;
        File bannerFile = null;

        exitIfCanceled();

        // Cancelling is allowed for the services created first.
        boolean isCancelingLocked = false;

        /*
         * Create download site services.
         */
        try {
            /* Download BDV */
            final SiteService downloadBDVSiteService = new DownloadBDVSiteService(getStationInfoList(),
                    getStateListener(), isCancelingLocked);
            // All services are created and registered before any of them runs, so the base class
            // knows the whole set from the start.
            getSiteServices().add(downloadBDVSiteService);

            /*
             * Backup embedded configuration
             */
            SiteService backupEmbeddedConfigurationSiteService = null;
            if (_backupEmbeddedConfiguration) {
                backupEmbeddedConfigurationSiteService = new BackupEmbeddedConfigurationSiteService(
                        getStationInfoList(), getStateListener(), isCancelingLocked);
                getSiteServices().add(backupEmbeddedConfigurationSiteService);
            }

            /* Download configuration */
            final SiteService downloadConfigurationSiteService = new DownloadConfigurationSiteService(
                    getStationInfoList(), getStateListener(), getFilter(), isCancelingLocked,
                    doDownloadConfigToGateway());
            // The BDV download, the optional backup and the configuration download can still be
            // cancelled; every service created after this point cannot.
            getSiteServices().add(downloadConfigurationSiteService);

            // Lock cancelling starting from this point.
            isCancelingLocked = true;

            /* Activate BDV */
            final SiteService activateBDVSiteService = new ActivateBDVSiteService(getStationInfoList(),
                    getStateListener(), isCancelingLocked);
            // The activation, banner, identity and reset services are created with cancelling
            // locked so a started activation runs through to the reset.
            getSiteServices().add(activateBDVSiteService);

            /* Activate configuration */
            final SiteService activateConfigurationSiteService = new ActivateConfigurationSiteService(
                    getStationInfoList(), getStateListener(), isCancelingLocked,
                    _removePersistentProcessProperties);
            getSiteServices().add(activateConfigurationSiteService);

            /*
             * Download/Reset - Banner Depending on the banner logo in the site
             */
            SiteService bannerSiteService = null;
            final Site site = getAccessStationInfo().getSiteConfig();
            final String bannerName = SiteElementUtils.getBannerName(site.getRootElement());
            // Without a banner name no banner service is created; a name with no banner file
            // resets the banner instead of downloading it.
            if (bannerName != null) {
                bannerFile = site.getBanner();
                if (bannerFile == null) {
                    bannerSiteService = new ResetBannerSiteService(getStationInfoList(), getStateListener(),
                            isCancelingLocked);

                } else {
                    bannerSiteService = new DownloadBannerSiteService(getStationInfoList(), getStateListener(),
                            isCancelingLocked, bannerFile);
                }
                getSiteServices().add(bannerSiteService);
            }

            /*
             * Download identity if requested
             */
            SiteService downloadIdentitySiteService = null;
            if (_downloadIdentity) {
                downloadIdentitySiteService = new DownloadIdentitySiteService(getStationInfoList(),
                        getStateListener(), isCancelingLocked);
                getSiteServices().add(downloadIdentitySiteService);
            }

            /* Reset station. */
            final SiteService resetSiteService = new ResetSiteService(getStationInfoList(), getStateListener(),
                    isCancelingLocked);
            getSiteServices().add(resetSiteService);

            /*
             * Execute site services one after another.
             */
            exitIfCanceled();

            // The backup runs and is saved to file before anything is downloaded, so the embedded
            // configuration is captured before it is overwritten.
            if (_backupEmbeddedConfiguration && backupEmbeddedConfigurationSiteService != null) {
                embeddedBackupSite = CommissioningUtils.createSite(getAccessStationInfo()
                        .getSiteConfigBDVIdentifier(), getAccessStationInfo().getSiteConfigBCID());

                // A cancel here leaves the new backup site open; the finally block closes it.
                exitIfCanceled();

                getAccessStationInfo().setEmbeddedBackupSiteConfig(embeddedBackupSite);

                exitIfCanceled();
                backupEmbeddedConfigurationSiteService.execute();

                exitIfCanceled();

                final File embeddedBackupFile = CommissioningUtils
                        .getBackupEmbeddedConfigurationFile(embeddedBackupSite,
                                CommissioningUtils.isIncomplete(getStationInfoList()));

                // The backup file name depends on whether the station list is incomplete.
                embeddedBackupSite.saveAs(embeddedBackupFile);

                exitIfCanceled();
            }

            // The order BDV, configuration, banner, activations, identity, reset must be kept; the
            // activations rely on the earlier downloads.
            downloadBDVSiteService.execute();

            exitIfCanceled();

            downloadConfigurationSiteService.execute();

            exitIfCanceled();

            // Cancel checks stop after the banner step because the later services run with
            // cancelling locked.
            if (bannerSiteService != null) {
                bannerSiteService.execute();
                exitIfCanceled();
            }

            // Must be after downloading the configuration.
            activateBDVSiteService.execute();

            // Must be after downloading the banner.
            activateConfigurationSiteService.execute();

            if (downloadIdentitySiteService != null) {
                downloadIdentitySiteService.execute();
            }

            // Finally
            resetSiteService.execute();
            // After the reset the default session is disconnected, and the site state is set to
            // DONE only if every step succeeded.
            final Disconnect disconnect = new Disconnect();
            disconnect.perform();

            setSiteState(ServiceStateListener.ServiceState.DONE);

        } finally {

            if (embeddedBackupSite != null) {
                embeddedBackupSite.close();
            }

            // The banner file is treated as temporary and deleted whether the download succeeded
            // or not; a failed delete is only logged.
            if (bannerFile != null) {
                if (!bannerFile.delete()) {
                    LOGGER.error(".execute: Deleting temporary banner file " + bannerFile.getAbsolutePath()
                            + " failed.");
                }
            }
        }
    }

    /**
     * Get doDownloadConfigToGateway.
     * @return
     *          <code>true</code> - download configuration to gateway <br>
     *          <code>false</code> - do not download configuration to gateway
     */
    public boolean doDownloadConfigToGateway() {
        // This class always downloads to the gateway; a subclass can override this to change it.
        return true;
    }
}
