/*
 * Downloads the site configuration to the selected stations, one station service per call to
 * createNextStationService, with selected FAT stations served before the other selected stations.
 * For each station it loads the panel element if needed, records a history entry, writes a trace
 * report and extracts the host configuration into a zip buffer, adding an appendix-data stream
 * when the metadata supports it. When the gateway flag is set, the station is a cloud gateway and
 * the metadata version allows it, the CFG files of all selected stations are also exported into
 * one zip beside the site storage location, and that path goes to the station service. The site
 * state moves from CONFIGURATION_DOWNLOADING at initialization to CONFIGURATION_DOWNLOADED at
 * completion.
 */
package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry.CommandType;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry.LoggingType;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.DownloadConfigurationStationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.common.streaming.BufferedZipOutOutputStream;
import com.siemens.fsp.f20.fu20.common.streaming.BufferedZipOutputStream;
import com.siemens.fsp.f20.fu20.configappendix.commissioning.AppendixDataExtractor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.streaming.Filter;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * This class manages the site services for downloading configuration.
 */
public class DownloadConfigurationSiteService extends SiteService {

    /**
     * File name appended to the storage directory in getAbsolutePathOfFileToDownloadToGateway to
     * form the path of the exported CFG zip.
     */
    private static final String ZIP_FILE_NAME = "Configuration.zip";

    private static final Log logger = LogFactory.getLog(CommissioningPlugin
            .getDefault(), DownloadConfigurationSiteService.class);
    /**
     * Buffer size with 4K byte.
     */
    static final int BUFFER_SIZE = 4096;

    /**
     * Site configuration of the access station, read once in the constructor and asserted
     * non-null; every extraction, export and history entry uses it.
     */
    private final Site _site;
    /**
     * Passed through AppendixDataExtractor.getFilter, so the filter used for host extraction is
     * derived from this one and not applied directly.
     */
    private final Filter _excludeFilter;
    /**
     * The initial true is always overwritten by the constructor argument; only
     * isDownloadConfigurationUseCase reads it.
     */
    private boolean _doDownloadConfigurationToGateway = true;

    /**
     * Constructor.
     *
     * @param stationInfoList
     *            The station information list.
     * @param stateListener
     *            The service state listener for initializing the site service.
     * @param excludeFilter
     *            The filter of components which are excluded from the download.
     * @param cancelingLocked
     *            The flag indicates whether canceling of this service is allowed by a user.
     * @param doDownloadConfigurationToGateway
     *            Indicator for the forwarding of CFG files to the gateway.
     */
    public DownloadConfigurationSiteService(final List<StationInfo> stationInfoList, 
        final ServiceStateListener stateListener, final Filter excludeFilter,
        final boolean cancelingLocked, final boolean doDownloadConfigurationToGateway) {
        // The base class receives the station list and listener; the getters used below, such as
        // getAccessStationInfo, depend on this call.
        super(stationInfoList, stateListener, cancelingLocked);
        
        _excludeFilter = excludeFilter;
        
        // The per-station progress of 100 is set before the total is calculated, so the
        // calculation works from this value.
        setTotalStationServiceProgress(100);
        calculateTotalSiteServiceProgress();
        
        // _site is assigned here, after the progress set-up, and comes from the access station's
        // site configuration.
        _site = getAccessStationInfo().getSiteConfig();
        _doDownloadConfigurationToGateway = doDownloadConfigurationToGateway;

        // Eclipse's Assert throws an AssertionFailedException when the site is null, so
        // construction fails and no service exists without a site.
        Assert.isNotNull(_site);
    }

    @Override
    protected final void initializeSiteService() {
        // Marks the site as downloading before any station service is created.
        setSiteState(ServiceStateListener.ServiceState.CONFIGURATION_DOWNLOADING);
    }

    @Override
    protected final StationService createNextStationService() throws CommissioningServiceException,
            ItemException {
        // step 1: looking for a FAT station
        for (final StationInfo stationInfo : getStationInfoList()) {
            // First pass: only a selected FAT station without a service qualifies. Example: with
            // selected stations [A non-FAT, B FAT], the first call returns B's service, the second
            // A's and the third null.
            if (stationInfo.isSelection() && (getExistingStationService(stationInfo) == null) && isFatStation(stationInfo)) {
                return createStationService(stationInfo);
            } 
        }
        // step 2: looking for the next non-FAT station.
        for (final StationInfo stationInfo : getStationInfoList()) {
            // Second pass: any selected station still without a service, taken in list order.
            if (stationInfo.isSelection()) {
                if (getExistingStationService(stationInfo) == null) {
                    return createStationService(stationInfo);
                }
            }
        }
        // Null once every selected station already has a service.
        return null;
    }

    @Override
    protected StationService createStationService(final StationInfo stationInfo)  throws CommissioningServiceException,
                                                                                         ItemException {
        // Declared outside the try so the catch block can close it; it stays null when appendix
        // data is not supported.
        BufferedZipOutOutputStream appendixDataOutputStream = null;
        // The try-with-resources closes outputStream whenever the block exits, both on return and
        // on exception.
        try (BufferedZipOutputStream outputStream = new BufferedZipOutputStream()) {

            // Load the panel element unless it is already writable.
            if (!stationInfo.getPanelElement().getStatus().equals(ConfigElement.Status.READ_WRITABLE) ) {
                SiteManager.getDefault().getPanelsLoader().load(stationInfo.getPanelElement());
            }
            
            // The history entry is added before any extraction, so it remains recorded even if a
            // later step throws.
            addStationHistoryEntries(stationInfo);
            
            CommissioningUtils.createStationTraceReport(_site, stationInfo.getHostId());

            // The same metadata drives the extractor, the host extraction and the version check
            // for the cloud download.
            final ConfigMetadata metadata = _site.getBDV().getConfigMetadata();

            AppendixDataExtractor dataExtractor = new AppendixDataExtractor(metadata);

            // Writes the station's panel configuration into outputStream, filtered by the
            // extractor's filter derived from _excludeFilter.
            _site.getCommissioning().extractHost(outputStream, stationInfo.getPanelElement(),
                                                 dataExtractor.getFilter(_excludeFilter), metadata);

            logger.info(".createStationService: Prepare download appendixData.");

            // Without appendix support appendixDataOutputStream stays null and is passed as null
            // to the station service.
            if (dataExtractor.isAppendixDataSupported()) {
                appendixDataOutputStream =
                    AppendixDataAdapter.prepareAppendixDataOutputStream(metadata, dataExtractor);
            }

            logger.info(".createStationService: Prepare download configuration to cloud.");
            String pathOfFileToDownloadToGateway = null;
            // All three conditions must hold: the gateway flag from the constructor, a cloud
            // gateway station, and a metadata version that supports downloading configuration to
            // the cloud.
            if (isDownloadConfigurationUseCase() && 
                stationInfo.isCloudGateway() &&
                BDVIncompatibilities.isDownloadConfigurationToCloudSupported(metadata.getMetadataVersion())) {

                // prepare pathOfFileToDownloadToGateway
                logger.debug(".createStationService: Prepare zip of CFGs files for download configuration to cloud.");
                // Returns null when the export produced no zip; the code then falls through to the
                // variant without a gateway file.
                pathOfFileToDownloadToGateway = getAbsolutePathOfFileToDownloadToGateway();

                if (pathOfFileToDownloadToGateway != null) {
                    logger.debug(".createStationService: Download configuration with configuration to cloud.");
                    // Gateway variant: the same arguments as below plus the path of the exported
                    // CFG zip.
                    return new DownloadConfigurationStationService(stationInfo.getHostAddress(), outputStream, 
                                                                   _site.getBDV(), getStateListener(), appendixDataOutputStream,
                                                                   pathOfFileToDownloadToGateway);
                }
            }
            logger.debug(".createStationService: Download configuration without configuration to cloud.");
            // Reached when any of the cloud conditions fails or when no zip was generated.
            return new DownloadConfigurationStationService(stationInfo.getHostAddress(), outputStream, 
                                                           _site.getBDV(), getStateListener(), appendixDataOutputStream);
        } catch (IOException | ExecutorException e) {
            // The appendix stream is not managed by the try-with-resources, so it is closed here
            // on failure; on success it is handed to the station service instead.
            CommissioningUtils.closeStream(appendixDataOutputStream);

            // Both IOException and ExecutorException (the latter from the CFG export) reach
            // callers as CommissioningServiceException.
            throw new CommissioningServiceException(e);
        } 
    }

    /**
     * Returns true if the use case of DownloadConfiguration is only specified in the service.
     *
     * @return true if it's the use case of DownloadConfiguration
     */
    protected boolean isDownloadConfigurationUseCase() {
        // Subclasses may override this; here it only returns the flag passed to the constructor.
        return _doDownloadConfigurationToGateway;
    }
    /**
     * Prepare zipped CFG files to be downloaded to a Gateway and return absolute path of the Zip file
     * 
     * @return Absolute path of the zip file or null if the generation of zip failed
     * @throws ExecutorException
     *             If the execution of the export executor fails,the exception is thrown
     */
    private String getAbsolutePathOfFileToDownloadToGateway() throws ExecutorException { 
        // Stays null unless the zip file exists after the export.
        String absolutePathOfDestinationFile = null;
        String absolutePathWhereZipIsStored = "";
        logger.debug(".getAbsolutePathOfFileToDownloadToGateway: Prepare paths.");

        // Starts from the absolute storage location of the site.
        absolutePathWhereZipIsStored = _site.getSiteInfo().getStorageLocation().getAbsolutePath();
        // Keeps everything up to and including the last backslash. Example: D:\a\b\site becomes
        // D:\a\b\ and then D:\a\b\Configuration.zip; without a backslash lastIndexOf gives -1, the
        // substring is empty and the result is just Configuration.zip.
        absolutePathWhereZipIsStored = absolutePathWhereZipIsStored.substring(0, absolutePathWhereZipIsStored
                .lastIndexOf("\\") + 1);
        absolutePathWhereZipIsStored = absolutePathWhereZipIsStored.concat(ZIP_FILE_NAME);

        // delete zipped CFGs file from last export
        try {
            // Removes the zip of an earlier export so that the existence check after the export
            // reflects only this run; a failed deletion goes to the exception handler and the
            // method continues.
            Files.deleteIfExists(Paths.get(absolutePathWhereZipIsStored));
        } catch (IOException ioe) {
            ExceptionHandlerService.getInstance().handleException(ioe);
        }

        logger.debug(".getAbsolutePathOfFileToDownloadToGateway: Prepare executor.");
        // The set holds the host IDs of all selected stations, not only the station being
        // prepared, and drops duplicates.
        Set<Integer> selectedStationHostIDs = new HashSet<>();
        for (StationInfo stationInfo : getStationInfoList()) {
            if (stationInfo.isSelection()) {
                selectedStationHostIDs.add(Integer.valueOf(stationInfo.getHostId()));
            }
        }
        Executor configToCFGExporter = AbstractCommandsExecutorFactory.getFactory()
                                                                      .getConfigurationToZippedCFGExporter(
                                                                                                           _site,
                                                                                                           absolutePathWhereZipIsStored,
                                                                                                           selectedStationHostIDs);
        // An ExecutorException thrown here propagates to createStationService, which wraps it.
        configToCFGExporter.perform();

        logger.debug(".getAbsolutePathOfFileToDownloadToGateway: Generating CFGs and Zipping them.");

        // The file's existence is the only success check on the export.
        if (Files.exists(Paths.get(absolutePathWhereZipIsStored))) { 
            absolutePathOfDestinationFile = absolutePathWhereZipIsStored;
            logger.debug(".getAbsolutePathOfFileToDownloadToGateway: New zip generated!");
        } else { 
            logger.warn(".getAbsolutePathOfFileToDownloadToGateway: New zip NOT generated!");
        }
        return absolutePathOfDestinationFile;
    }

    /**
     * Adds station history entries for a performed attempt to download a configuration.
     *
     * @param stationInfo The station information.
     */
    private void addStationHistoryEntries(final StationInfo stationInfo) {

        // Only the three listed use cases add an entry; any other use case records nothing for the
        // station.
        if (getAccessStationInfo().getUseCase() == AccessStationInfo.UseCase.INITIALIZE_STATION) {
            addStationHistoryEntry(stationInfo,
                                   CommissioningResourceKeys.INITIALIZE_STATION_LOG_MESSAGE,
                                   CommandType.INITIALIZE_STATION,
                                   LoggingType.BOTH);
            
        } else if (getAccessStationInfo().getUseCase() == AccessStationInfo.UseCase.INITIALIZE_STATION_WITH_BC) {
            addStationHistoryEntry(stationInfo,
                                   CommissioningResourceKeys.INITIALIZE_STATION_LOG_MESSAGE,
                                   CommandType.INITIALIZE_STATION_WITH_BC,
                                   LoggingType.BOTH);
            
        } else if (getAccessStationInfo().getUseCase() == AccessStationInfo.UseCase.DOWNLOAD_SITE_CONFIGURATION) {
            // Per-station entries for a site download go to the station log only, while
            // completeSiteService adds one global entry for the whole site.
            addStationHistoryEntry(stationInfo,
                                   CommissioningResourceKeys.DOWNLOAD_SITE_CONFIGURATION_LOG_MESSAGE,
                                   CommandType.DOWNLOAD_SITE_CONFIGURATION,
                                   LoggingType.STATION);
        }
    }

    /**
     * Adds a station history entry for a performed attempt to download a configuration.
     *
     * @param stationInfo The station information.
     * @param successResourceKey The resource key of the success message
     * @param commandType The command type
     * @param loggingType The logging type
     */
    private void addStationHistoryEntry(final StationInfo stationInfo,
                                        final String successResourceKey,
                                        final CommandType commandType,
                                        final LoggingType loggingType) {

        String logMessage;
        
        final boolean isEngineeringMode = AuthorizationUtils.isInEngineeringMode();
        // Because of the short-circuit, isProblem is evaluated only in engineering mode, so
        // isProblem true already implies engineering mode.
        final boolean isProblem = isEngineeringMode
                && CommissioningUtils.isProblem(getAccessStationInfo().getSiteConfig(), stationInfo);
                
        // A known problem in engineering mode replaces the use-case message with the known-errors
        // message; command and logging type stay unchanged.
        if(isEngineeringMode && isProblem) {
            // If in engineering mode and known error found, then add log with special message for download with known
            // error.
            
            logMessage = CommissioningPlugin.getDefault().
                    getResourceString(CommissioningResourceKeys.DOWNLOAD_WITH_KNOWN_ERRORS_LOG_MESSAGE);
            
        } else {

            logMessage = CommissioningPlugin.getDefault().getResourceString(successResourceKey);
        }
        
        // The entry is tied to the station's panel element before it is added to the site history.
        LogEntry logEntry = new LogEntry(commandType, loggingType, logMessage);
        logEntry.setStation(stationInfo.getPanelElement());

        CommissioningUtils.addHistoryEntry(_site, logEntry);
        
    }

    @Override
    protected final void completeSiteService() {

        // Only a site-configuration download receives the single global history entry; the other
        // use cases add nothing at completion.
        if (getAccessStationInfo().getUseCase() == AccessStationInfo.UseCase.DOWNLOAD_SITE_CONFIGURATION) {

            LogEntry logEntry = new LogEntry(CommandType.DOWNLOAD_SITE_CONFIGURATION,
                                             LoggingType.GLOBALLY,
                                             CommissioningPlugin.getDefault()
                                                                .getResourceString(
                                                                    CommissioningResourceKeys.DOWNLOAD_SITE_CONFIGURATION_LOG_MESSAGE));
            CommissioningUtils.addHistoryEntry(_site, logEntry);
        }
        // The state is set to downloaded after the optional global entry.
        setSiteState(ServiceStateListener.ServiceState.CONFIGURATION_DOWNLOADED);
    }
}
