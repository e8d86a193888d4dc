/*
 * Builds an embedded backup of the site configuration by merging every enabled station's
 * configuration into a separate backup site. initializeSiteService reads the tool's site
 * configuration, its BDV identifier and the backup site from the access station info. Stations
 * must not be created before that, because createStationService and extractHost use _siteConfig,
 * which is null until then. createNextStationService hands out one station service per enabled
 * station, FAT stations first: selection stations upload their configuration from the device, and
 * all others get a copy extracted from the tool's site configuration. completeStationServices then
 * polls the services and merges each successful result into the backup. completeSiteService
 * repairs references and the global time element once all stations are done.
 */
package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.CopyConfigurationStationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.UploadConfigurationStationService;
import com.siemens.fsp.f20.fu20.common.streaming.BufferedZipOutputStream;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.EmptySiteException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.impl.ReferenceFixer;
import com.siemens.fsp.f20.fu20.item.site.ExcludeNonPersistentProcessPropertiesFilter;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.eclipse.core.runtime.Assert;

public class BackupEmbeddedConfigurationSiteService extends SiteService {

    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), BackupEmbeddedConfigurationSiteService.class);
    private Site _siteConfig;
    private BDVNameDecoder _siteConfigBDVIdentifier;
    private Site _embeddedBackupSiteConfig;
    /**
     * Holds the newest global-config change timestamp merged so far; it starts at 0 so the first
     * station with a positive timestamp supplies the global configuration. For example, if
     * stations finish with timestamps 5, 3 and 9, the first updates the global configuration (5 >
     * 0), the second does not (3 < 5) and the third does (9 > 5).
     */
    private long _embeddedBackupSiteGlobalConfigElemConfigChangeOnToolUtc;

    public BackupEmbeddedConfigurationSiteService(List<StationInfo> stationInfoList, ServiceStateListener serviceStateListener, boolean isCancellationLocked) {
        super(stationInfoList, serviceStateListener, isCancellationLocked);
        _siteConfig = null;
        _siteConfigBDVIdentifier = null;
        _embeddedBackupSiteConfig = null;
        _embeddedBackupSiteGlobalConfigElemConfigChangeOnToolUtc = 0;
        // Every station counts 100 toward the total progress, and the total is recomputed once
        // that weight is set.
        setLimitedNumberOfActiveStationServices(OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES);
        setTotalStationServiceProgress(100);
        calculateTotalSiteServiceProgress();
    }

    @Override
    protected final void initializeSiteService() {
        _siteConfig = getAccessStationInfo().getSiteConfig();
        Assert.isNotNull(_siteConfig);
        _siteConfigBDVIdentifier = getAccessStationInfo().getSiteConfigBDVIdentifier();
        Assert.isNotNull(_siteConfigBDVIdentifier);
        _embeddedBackupSiteConfig = getAccessStationInfo().getEmbeddedBackupSiteConfig();
        Assert.isNotNull(_embeddedBackupSiteConfig);
        setSiteState(ServiceState.CREATING_EMBEDDED_CONFIGURATION_BACKUP);
    }

    /**
     * Makes two passes over the list: first enabled stations without a service for which
     * isFatStation holds, then any other enabled station without one. It returns null once every
     * enabled station has a service.
     */
    @Override
    protected final StationService createNextStationService() throws CommissioningServiceException, ItemException {
        // First: select first requested FAT station
        for (StationInfo stationInfo : getStationInfoList()) {
            if (!stationInfo.isDisabled() && getExistingStationService(stationInfo) == null && isFatStation(stationInfo)) {
                // service not yet created for this station
                return createStationService(stationInfo);
            }
        }
        // Finally: use all remaining requested stations
        for (StationInfo stationInfo : getStationInfoList()) {
            if (!stationInfo.isDisabled() && getExistingStationService(stationInfo) == null) {
                // service not yet created for this station
                return createStationService(stationInfo);
            }
        }
        // no stations left
        return null;
    }

    /**
     * The flag passed to the upload service tells it whether process data should be included. It
     * is worked out across the whole station list, not just this station.
     */
    @Override
    protected StationService createStationService(StationInfo stationInfo) throws CommissioningServiceException, ItemException {
        // selection station -> upload configuration
        if (stationInfo.isSelection()) {
            boolean requestProcessDataInConfiguration = CommissioningUtils.isProcessDataInConfigurationSupported(getStationInfoList());
            return new UploadConfigurationStationService(stationInfo.getHostAddress(), _siteConfig.getBDV(), getStateListener(),
                    requestProcessDataInConfiguration, true);
        }
        // all other stations -> use copy of station configuration
        return extractHost(stationInfo);
    }

    /**
     * Extracts one host's configuration from the tool's site configuration into an in-memory zip
     * stream, leaving out non-persistent process properties. That stream becomes the data of a
     * CopyConfigurationStationService.
     */
    private StationService extractHost(StationInfo stationInfo) throws ItemException, CommissioningServiceException {
        // A panel element that is not READ_WRITABLE is loaded first, so the extraction works on
        // its full content.
        if (!stationInfo.getPanelElement().getStatus().equals(ConfigElement.Status.READ_WRITABLE)) {
            SiteManager.getDefault().getPanelsLoader().load(stationInfo.getPanelElement());
        }
        try (BufferedZipOutputStream configDataOutputStream = new BufferedZipOutputStream()) {
            _siteConfig.getCommissioning().extractHost(configDataOutputStream, stationInfo.getPanelElement(),
                    new ExcludeNonPersistentProcessPropertiesFilter(), _siteConfig.getBDV().getConfigMetadata());
            return new CopyConfigurationStationService(stationInfo.getHostAddress(), configDataOutputStream, getStateListener());
        } catch (IOException e) {
            // I/O failures during extraction are wrapped so callers only have to handle the
            // commissioning exception type.
            throw new CommissioningServiceException(e);
        }
    }

    /**
     * Returns true only when every enabled station has a service that ended successfully or was
     * aborted. A missing, still-running or suspended service makes it false, so it is polled
     * again. Successful results are merged through processConfigurationData, whose status guard
     * stops a later poll from merging the same station twice. An aborted service only marks its
     * station ABORTED and does not throw, so the other stations can still finish.
     */
    @Override
    protected final boolean completeStationServices() {
        boolean allStationServicesTerminated = true;
        for (StationInfo stationInfo : getStationInfoList()) {
            if (stationInfo.isDisabled()) {
                // station service not requested
                continue;
            }
            StationService stationService = getExistingStationService(stationInfo);
            if (stationService == null) {
                // station service missing
                allStationServicesTerminated = false;
            } else if (!stationService.hasTerminated()) {
                // station service not yet terminated
                allStationServicesTerminated = false;
            } else if (stationService.isSuccessfullyTerminated()) {
                // station service has been successfully terminated -> process data
                processConfigurationData(stationInfo, stationService);
                stationService.close();
            } else if (stationService.isSuspended()) {
                // station service has been suspended
                allStationServicesTerminated = false;
                // A suspended service is closed but still counts as unfinished, so the method
                // keeps returning false.
                stationService.close();
            } else {
                // station service has been aborted
                setStationState(stationInfo, ServiceState.ABORTED, stationService.getException());
                stationService.close();
            }
        }
        return allStationServicesTerminated;
    }

    /**
     * Only the upload and copy service types carry configuration data. Any other type yields null.
     */
    private BufferedZipOutputStream getStationServiceDataStream(StationService stationService) {
        if (stationService instanceof UploadConfigurationStationService) {
            UploadConfigurationStationService uploadConfigurationStationService = (UploadConfigurationStationService) stationService;
            return uploadConfigurationStationService.getDataStream();
        }
        if (stationService instanceof CopyConfigurationStationService) {
            CopyConfigurationStationService transferConfigurationStationService = (CopyConfigurationStationService) stationService;
            return transferConfigurationStationService.getDataStream();
        }
        return null;
    }

    /**
     * Merges one station's configuration data into the backup site and moves the station from
     * PROCESSING_UPLOADED_CONFIGURATION to UPLOADED_CONFIGURATION_PROCESSED, or to ABORTED on
     * failure.
     */
    private void processConfigurationData(StationInfo stationInfo, StationService stationService) {
        // Stations already processing, processed or aborted are skipped, because
        // completeStationServices revisits terminated services on every poll.
        if (ServiceState.PROCESSING_UPLOADED_CONFIGURATION.equals(stationInfo.getStatus()) ||
                ServiceState.UPLOADED_CONFIGURATION_PROCESSED.equals(stationInfo.getStatus()) ||
                ServiceState.ABORTED.equals(stationInfo.getStatus())) {
            // already processing or processed
            return;
        }
        // processing requested
        setStationState(stationInfo, ServiceState.PROCESSING_UPLOADED_CONFIGURATION, null);
        boolean updateGlobalConfig = false;
        // Only a strictly newer timestamp wins. On a tie, the station merged first keeps the
        // global configuration.
        if (stationInfo.getRemoteTimestamps().getGlobalConfigChangeOnTool()
                > _embeddedBackupSiteGlobalConfigElemConfigChangeOnToolUtc) {
            updateGlobalConfig = true;
            _embeddedBackupSiteGlobalConfigElemConfigChangeOnToolUtc = stationInfo.getRemoteTimestamps().getGlobalConfigChangeOnTool();
        }
        // process data
        try (BufferedZipOutputStream uploadConfigDataOutputStream = getStationServiceDataStream(stationService);
                InputStream inputStream = uploadConfigDataOutputStream.getAsInputStream()) {
            // updateHost merges this host into the backup. The global configuration is overwritten
            // only when this station carried the newest timestamp seen so far.
            _embeddedBackupSiteConfig.getCommissioning().updateHost(inputStream, updateGlobalConfig);
            setStationState(stationInfo, ServiceState.UPLOADED_CONFIGURATION_PROCESSED, null);
        } catch (EmptySiteException | IOException e) {
            // data could not be processed -> set state of station ABORTED
            LOGGER.error(".processConfigurationData:", e);
            // The failure is logged and recorded on the station rather than thrown, so the other
            // stations are still merged.
            setStationState(stationInfo, ServiceState.ABORTED, new CommissioningServiceException(e, CommissioningResourceKeys.ABORTED));
        }
    }

    @Override
    protected final void completeSiteService() throws CommissioningServiceException {
        // The site aborts only if every service matches ABORTED_PATTERN; with partial failures it
        // still finishes the backup from the successful stations.
        if (areAllServicesMatched(ABORTED_PATTERN)) {
            setSiteState(ServiceState.ABORTED);
            throw UploadConfigurationSiteService.getAbortedException(getServicesIfAllMatch(ABORTED_PATTERN));
        }
        ConfigElement siteConfigRoot = _embeddedBackupSiteConfig.getRootElement();
        ModelManager modelManager = _embeddedBackupSiteConfig.getModelManager(siteConfigRoot);
        // Unresolved references are repaired once, after every station's data has been merged, not
        // after each host.
        ReferenceFixer referenceFixer = new ReferenceFixer(siteConfigRoot, modelManager);
        referenceFixer.fixAllUnresolvedReferences();
        // The global time element of the backup is adjusted against the BDV identifier of the
        // tool's site configuration.
        CommissioningUtils.adjustGlobalTimeElem(_embeddedBackupSiteConfig, _siteConfigBDVIdentifier);
        setSiteState(ServiceState.EMBEDDED_CONFIGURATION_BACKUP_CREATED);
    }

}
