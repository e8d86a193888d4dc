/*
 * Drives the download of a firmware update configuration file across a set of stations, as a
 * SiteService subclass. The constructor records the update type, the tool server address and an
 * optional module list, and decides once whether the tool PC reaches the stations through the GAP
 * by inspecting the access station's host address. The base class then asks
 * createNextStationService for one station service at a time, each built by createStationService
 * with the same settings. initializeSiteService and completeSiteService set the site state to
 * downloading at the start and to done at the end.
 */
package com.siemens.fsp.f20.fu20.update.services;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.SiteService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import java.net.InetAddress;
import java.util.List;

@SuppressWarnings({
   "javadoc",
   "nls"
})
public class DownloadFwUpdateConfigFileSiteService extends SiteService
{
// === Inner classes ===========================================================

   public static enum UpdateType
   {
      /**
       * Passed unchanged to each station service, where its constant name is written as the
       * UPDATE_MODE value of the configuration file.
       */
      MAIN_CPU, ADDITIONAL_CPUS, ADDITIONAL_MODULE, MAIN_AND_ADDITIONAL
   }


// === Members =================================================================

   private final UpdateType _updateType;
   private final InetAddress _toolServerIpAddress;
   // Computed once and shared by every station service; the station service turns it into
   // CONNECTION_MODE NETWORK or LOCAL.
   private final boolean _isConnectedToGAP;

   // Stays null with the five-argument constructor, in which case no station writes a MODULES
   // entry.
   private List<ModuleInfo> _moduleInfoList = null;


   public DownloadFwUpdateConfigFileSiteService(UpdateType updateType,
                                                InetAddress toolServerIpAddress,
                                                List<StationInfo> stationInfoList,
                                                ServiceStateListener stateListener,
                                                boolean cancelingLocked)
   {
      super(stationInfoList, stateListener, cancelingLocked);
      _updateType = updateType;

      // check whether the tool PC is connected to the GAP
      InetAddress accessIpAddresss = getAccessStationInfo().getHostAddress().getInetAddress();

      // Compares the access station's textual address against a fixed address substring; a match
      // means the connection is treated as network mode rather than local.
      _isConnectedToGAP = accessIpAddresss.getHostAddress().contains("192.168.201.1");

      _toolServerIpAddress = toolServerIpAddress;
   }

   public DownloadFwUpdateConfigFileSiteService(UpdateType updateType,
                                                InetAddress toolServerIpAddress,
                                                List<StationInfo> stationInfoList,
                                                ServiceStateListener stateListener,
                                                boolean cancelingLocked,
                                                List<ModuleInfo> moduleInfoList)
   {
      // Delegates so the GAP check and other fields are set in one place, then adds the module
      // list.
      this(updateType, toolServerIpAddress, stationInfoList, stateListener, cancelingLocked);
      _moduleInfoList = moduleInfoList;
   }


   @Override
   protected StationService createNextStationService() throws CommissioningServiceException,
                                                      ItemException
   {
      StationService nextStationService;

      // Returns null when no station is left, which the null return below passes on to the base
      // class.
      StationInfo nextStationInfo = getNextStation(false);
      if (nextStationInfo != null)
      {
         nextStationService = createStationService(nextStationInfo);
      }
      else
      {
         nextStationService = null;
      }

      return nextStationService;
   }


   @Override
   protected DownloadFwUpdateConfigFileStationService createStationService(final StationInfo stationInfo)
   {
      // Each station gets its own host address, while the update type, tool server address, GAP
      // flag, listener and module list are the same for all stations.
      return new DownloadFwUpdateConfigFileStationService(_updateType,
                                                          stationInfo.getHostAddress(),
                                                          _toolServerIpAddress,
                                                          getStateListener(),
                                                          _isConnectedToGAP,
                                      _moduleInfoList);
   }


   @Override
   protected void initializeSiteService() throws CommissioningServiceException
   {
      // Set before any station service runs, so listeners see the downloading state at site level
      // first.
      final ServiceState currentState =
                                      ServiceState.UPDATE_STATUS_DOWNLOADING_FW_UPDATE_CONFIG_FILE;
      setSiteState(currentState);
   }


   @Override
   protected void completeSiteService() throws CommissioningServiceException,
                                        ItemException
   {
      // Reports completion at site level with the state each station service sets when its own
      // request finishes without cancellation.
      final ServiceState currentState =
                                      ServiceState.UPDATE_STATUS_DOWNLOAD_FW_UPDATE_CONFIG_FILE_DONE;
      setSiteState(currentState);
   }
}
