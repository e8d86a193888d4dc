package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.UploadConfigurationStationService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.streaming.BufferedZipOutputStream;
import com.siemens.fsp.f20.fu20.configappendix.commissioning.AppendixDataMerger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.EmptySiteException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.impl.ReferenceFixer;
import com.siemens.fsp.f20.fu20.item.site.ElementValidator;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Site service to upload the stations data.
 */
public class UploadConfigurationSiteService extends SiteService {

   /* Site logger */
   private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(),UploadConfigurationSiteService.class);

   private Site _siteConfig = null;
   private BDV _siteConfigBDV = null;
   private BDVNameDecoder _siteConfigBDVIdentifier = null;
   private final boolean _uploadProcessFields;
   private final ElementValidator _panelValidator ;

   /**
    * Create SiteService object that retrieves data from the given list of stations
    * @param list The list of stations.
    * @param stateListener Listener used to notify operation progress
    * @param inCancelableState True if the operation can be cancelled, else false.
    * @param process If true process fields with command processor framework
    * @param panelValidator Validation to call for the uploaded panel before markings
    */
   public UploadConfigurationSiteService(List<StationInfo> list, ServiceStateListener stateListener, boolean inCancelableState, final boolean process, final ElementValidator panelValidator) {
      super(list, stateListener, inCancelableState);
      _uploadProcessFields = process;
      _panelValidator = panelValidator;
      // Each station service reports progress in the range 0 to 100, which the total site progress
      // is calculated from.
      setLimitedNumberOfActiveStationServices(OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES);
      setTotalStationServiceProgress(100);
      calculateTotalSiteServiceProgress();
   }

   @Override
   protected final void initializeSiteService() {
      // These assertions fail fast before any station service is created, since station services
      // and completion rely on the site, its BDV and the BDV identifier.
      _siteConfig = getAccessStationInfo().getSiteConfig();
      Assert.isNotNull(_siteConfig);
      _siteConfigBDV = _siteConfig.getBDV();
      Assert.isNotNull(_siteConfigBDV);
      _siteConfigBDVIdentifier = getAccessStationInfo().getSiteConfigBDVIdentifier();
      Assert.isNotNull(_siteConfigBDVIdentifier);

      setSiteState(ServiceStateListener.ServiceState.CONFIGURATION_UPLOADING);
   }

   @Override
   @SuppressWarnings("PMD.CyclomaticComplexity")
   protected final StationService createNextStationService(){
      // Start all fat stations first.
      for (final StationInfo stationInfo : getStationInfoList()) {
         // Fat stations are always started before any thin station; each call returns at most one
         // new service, and null when every selected station already has one.
         if ((stationInfo.isSelection()) && (getExistingStationService(stationInfo) == null) && (isFatStation(stationInfo))) {
            return createStationService(stationInfo);
         }
      }
      // Start all thin stations after the fat station.
      for (final StationInfo stationInfo : getStationInfoList()) {
         if ((stationInfo.isSelection()) && (getExistingStationService(stationInfo) == null)) {
            return createStationService(stationInfo);
         }
      }
      return null;
   }

   @Override
   protected StationService createStationService(final StationInfo stationInfo) {
     return new UploadConfigurationStationService(stationInfo.getHostAddress(), _siteConfigBDV, getStateListener(), _uploadProcessFields,false);
   }

   @Override
   protected final boolean completeStationServices() {
      // Returns true only when every selected station has a service that is closed; closed
      // services are skipped so each result is processed at most once.
      boolean completed = true;
      for (final StationInfo stationInfo : getStationInfoList()) {
         if (stationInfo.isSelection()) {
            final StationService stationService = getExistingStationService(stationInfo);
            if (stationService == null) {
               completed = false;
            }
            else if (!stationService.isClosed()) {
               if (!stationService.hasTerminated()) {
                  completed = false;
               }
               else {
                  if (stationService.isSuccessfullyTerminated()) {
                     // Successful results are merged into the site before the service is closed,
                     // since the data stream belongs to that service.
                     processConfigurationData(stationInfo, stationService);
                     stationService.close();
                  }
                  else if (stationService.isSuspended()){
                     completed = false;
                     stationService.close();
                  }
                  else {
                     // A failed station is marked ABORTED but does not block completion; the site
                     // aborts only when all services match ABORTED_PATTERN.
                     setStationState(stationInfo, ServiceStateListener.ServiceState.ABORTED, stationService.getException());
                     stationService.close();
                  }
               }
            }
         }
      }
      return completed;
   }

   /**
    * Get station data stream from upload configuration service.
    *
    * @param stationService the station service
    * @return station data stream.
    * @throws CommissioningServiceException the commissioning service exception
    */
   private BufferedZipOutputStream getStationServiceDataStream( final StationService stationService) throws CommissioningServiceException {
      // Only upload station services carry a data stream; any other service aborts this station's
      // processing.
      if (stationService instanceof UploadConfigurationStationService){
         final UploadConfigurationStationService uploadStationService = (UploadConfigurationStationService)stationService;
         return uploadStationService.getDataStream();
      }
      LOGGER.error(".getStationServiceDataStream: Could not get stream from "+stationService);
      throw new CommissioningServiceException(CommissioningResourceKeys.ABORTED);
   }

   private void processConfigurationData(final StationInfo stationInfo, final StationService stationService) {
      // Guard against processing the same station twice: once a station has entered or finished
      // processing, later calls for it return without touching the site.
      if (ServiceStateListener.ServiceState.PROCESSING_UPLOADED_CONFIGURATION.equals(stationInfo.getStatus()) ||
            ServiceStateListener.ServiceState.UPLOADED_CONFIGURATION_PROCESSED.equals(stationInfo.getStatus())) {
         LOGGER.trace(new StringBuilder(".processConfigurationData: Processing station ").append(stationInfo.getHostId()).
         append(" '").append(stationInfo.getCustomerText()).append("' (call ignored because of state ").
         append(stationInfo.getStatus()).append(")").toString());
         return;
      }
      setStationState(stationInfo, ServiceStateListener.ServiceState.PROCESSING_UPLOADED_CONFIGURATION, null);
      // The zip stream and its input view are closed by try-with-resources even when processing
      // returns early on a failed validation or throws.
      try (final BufferedZipOutputStream uploadConfigDataOutputStream = getStationServiceDataStream(stationService)){
         try (final InputStream inputStream = uploadConfigDataOutputStream.getAsInputStream()) {
            final ConfigElement panelElement = stationInfo.getPanelElement();
            // Loading the panel before merging ensures updateHost works on a panel that is
            // read-writable or freshly loaded from the device.
            loadPanel(panelElement);
            // Integrate configured changes: Remember timestamp, then
            // decide if existing changes are updated from panel
            final boolean updateGlobalConfig = updateGlobalConfig(stationInfo);
            // The timestamp decision must precede updateHost, because updateGlobalConfig also
            // moves the site timestamp forward for later stations.
            _siteConfig.getCommissioning().updateHost(inputStream, updateGlobalConfig);
            CommissioningUtils.createStationTraceReport(_siteConfig, stationInfo.getHostId());

            // after processing configuration data get new root element of processed panel
            final ConfigElement newPanelElement = CommissioningUtils.getPanelElement(_siteConfig, stationInfo.getHostId());
            if ( newPanelElement == null ) {
               LOGGER.error(new StringBuilder(".processConfigurationData: Could not retrieve host ").append(stationInfo.getHostId()).append(" from site!").toString());
               throw new CommissioningServiceException(CommissioningResourceKeys.ABORTED);
            }

            // validate panel, if something fails, we return without further actions
            if ( !validatePanel(newPanelElement, stationInfo) ) {
               LOGGER.debug(".validatePanel: Panel validation failed: abort the site service, cancel pending requests...");
               cancel();
               return;
            }

            setStationState(stationInfo,ServiceStateListener.ServiceState.UPLOADED_CONFIGURATION_PROCESSED, null);

            // appendix data processing required?
            final AppendixDataMerger appendixDataExtractor =
                  new AppendixDataMerger(_siteConfig.getModelManager(_siteConfig.getRootElement()));
            // Appendix merge runs only after the station is marked processed, so an appendix
            // failure lands in the catch below and overrides that state with ABORTED.
            if ( appendixDataExtractor.isAppendixDataSupported() ) {
               doAppendixDataProcessingForPanel(_siteConfig, newPanelElement, stationService, appendixDataExtractor);
            }
         }
      }
      catch (IOException | ToolBaseException exception) {
         LOGGER.error(".processConfigurationData: ",exception);
         setStationState(stationInfo, ServiceStateListener.ServiceState.ABORTED, new CommissioningServiceException(exception, CommissioningResourceKeys.ABORTED));
      }
   }

   /**
    * Extract the appendix data from the given station service and trigger appendix data merge.
    *
    * @param siteConfig The site after upload the configuration.
    * @param newPanelElement The new (merged) panel to add appendix data to.
    * @param stationService The station service.
    * @param appendixDataMerger The appendix data merger implementation.
    * @throws EmptySiteException In case the appendix data file is empty.
    * @throws IOException In case of any other error.
    */
   private static void doAppendixDataProcessingForPanel(final Site siteConfig, final ConfigElement newPanelElement, final StationService stationService, final AppendixDataMerger appendixDataMerger) throws EmptySiteException, IOException{
      ConfigElement appendixDataRoot = null;
      if ( stationService instanceof UploadConfigurationStationService ) {
         final UploadConfigurationStationService uploadStationService = (UploadConfigurationStationService)stationService;
         appendixDataRoot =
            AppendixDataAdapter.getAppendixRootElementFromFile(uploadStationService.getAppendixDataFile(), siteConfig);
         if ( appendixDataRoot != null ) {
            appendixDataMerger.merge(newPanelElement,  appendixDataRoot);
         }
      }
      else {
         LOGGER.warn(".doAppendixDataProcessingForPanel: Appendix Data processing not done. Wrong StationService!");
      }
   }

   /**
    * Validate the panel identified by the passed element. If validation is cancelled by the validator
    * and cancelling is allowed, the result is <code>FALSE</code> which should cause a complete abort of the service.
    *
    * @param panelElement The panel element to validate
    * @param stationInfo needed to set StationService state
    * @return The result of the validation.
    */
   private boolean validatePanel(final ConfigElement panelElement, final StationInfo stationInfo) {
      // Without a validator or a panel element, validation counts as passed.
      if ( _panelValidator == null || panelElement == null ) {
         // nothing to do, we are done
         return true;
      }
      boolean isSuccess = true;

      setStationState(stationInfo,ServiceStateListener.ServiceState.PROCESS_DATA_CHECKING_CONFIGURATION, null);

      // execute panel validator
      if ( _panelValidator.validate(panelElement) == ElementValidator.Result.CANCEL ) {
         setStationState(stationInfo,ServiceStateListener.ServiceState.PROCESS_DATA_INVALID_IN_CONFIGURATION, null);
         // When cancelling is not allowed, a cancelled validation is only logged and the station
         // stays marked invalid while processing continues.
         if ( isCancelable() ) {
            isSuccess = false;
         }
         else {
            LOGGER.warn(".validatePanel: Validation failed but canceling is locked.");
         }
      }
      return isSuccess;
   }

   @Override
   protected void cancel() {
      // The validator is cancelled only while the service is cancelable, mirroring validatePanel.
      if (_panelValidator != null && isCancelable()) {
         LOGGER.debug(".cancel: Canceling panel validator...");
         _panelValidator.cancel();
      }
      super.cancel();
   }

   /**
    * Ensure that the given panel is not read-write and load it from device, if necessary.
    *
    * @param panelElement The element to process
    * @throws ItemException In case on error during load operations on panel.
    */
   private void loadPanel(final ConfigElement panelElement) throws ItemException {
      // Panels already read-writable are used as they are; a null element skips loading.
      if ( panelElement != null && !panelElement.getStatus().equals(ConfigElement.Status.READ_WRITABLE)) {
         SiteManager.getDefault().getPanelsLoader().load(panelElement);
      }
   }

   /**
    * Decide about updating global configuration on tool, compare timestamps of tool and panel
    * @param stationInfo The station to check.
    * @return true means update, false means don't update.
    */
   private boolean updateGlobalConfig(final StationInfo stationInfo) {
      boolean updateGlobalConfig = false;
      final long remoteTimeStamp = stationInfo.getRemoteTimestamps().getGlobalConfigChangeOnTool();
      // Uses >= so a panel whose global configuration timestamp equals the site's still updates
      // it; the site timestamp then advances to the panel's, so among several panels only those at
      // or above the highest timestamp seen so far update the global configuration, e.g. panels at
      // 10, 30, 20 processed in that order update, update, skip.
      if (remoteTimeStamp >= getAccessStationInfo().getSiteGlobalConfigChangeOnTool()) {
          updateGlobalConfig = true;
          getAccessStationInfo().setSiteGlobalConfigChangeOnTool(remoteTimeStamp);
      }
      return updateGlobalConfig;
   }

   @Override
   protected final void completeSiteService() throws CommissioningServiceException{

      setSiteState(ServiceStateListener.ServiceState.PROCESSING_UPLOADED_CONFIGURATION);

      // The whole site aborts only when every service is aborted; partial failures still let
      // references and global time be fixed for the stations that succeeded.
      if (areAllServicesMatched(ABORTED_PATTERN)) {
         setSiteState(ServiceStateListener.ServiceState.ABORTED);
         throw getAbortedException(getServicesIfAllMatch(ABORTED_PATTERN));
      }

      final ConfigElement rootElement = _siteConfig.getRootElement();
      final ReferenceFixer referenceFixer = new ReferenceFixer(rootElement, _siteConfig.getModelManager(rootElement));
      // Unresolved references that cannot be fixed are only logged and do not abort the site
      // service.
      if (!referenceFixer.fixAllUnresolvedReferences()) {
          LOGGER.warn(".completeSiteService: fixAllUnresolvedReferences failed.");
      }

      CommissioningUtils.adjustGlobalTimeElem(_siteConfig, _siteConfigBDVIdentifier);

      // A history entry is written only for the full site upload use case.
      if (getAccessStationInfo().getUseCase() == AccessStationInfo.UseCase.UPLOAD_SITE_CONFIGURATION) {
         final LogEntry logEntry = new LogEntry(LogEntry.CommandType.UPLOAD_SITE_CONFIGURATION, LogEntry.LoggingType.GLOBALLY,
               CommissioningPlugin.getDefault().getResourceString(CommissioningResourceKeys.UPLOAD_SITE_CONFIGURATION_LOG_MESSAGE));
         CommissioningUtils.addHistoryEntry(_siteConfig, logEntry);
      }

      setSiteState(ServiceStateListener.ServiceState.UPLOADED_CONFIGURATION_PROCESSED);
   }

   /**
    * Only the first exception found is passed on as the cause; exceptions from further services
    * are logged and dropped. With no exceptions at all the cause is null.
    */
   protected static CommissioningServiceException getAbortedException(final List<StationService> stationServiceList) {
      Exception exception = null;
      for (final StationService stationService : stationServiceList) {
         if (stationService.getException() != null) {
            if (exception == null) {
               exception = stationService.getException();
            }
            else {
               LOGGER.warn(new StringBuilder(".getAbortedException: The exception for host ").append(stationService.getHostAddress().getHostID()).
                     append(" is not passed on: ").append(stationService.getException().getMessage()).toString());
            }
         }
      }
      return new CommissioningServiceException(exception, CommissioningResourceKeys.ABORTED);
   }
}
