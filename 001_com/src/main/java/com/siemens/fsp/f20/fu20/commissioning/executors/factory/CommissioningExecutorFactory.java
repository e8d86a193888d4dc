package com.siemens.fsp.f20.fu20.commissioning.executors.factory;

import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.ElementValidator;
import com.siemens.fsp.f20.fu20.item.site.Site;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Path;
import java.util.List;

/**
 * This interface is a factory for creating instances of {@link Executor} objects.
 *
 *
 */
public interface CommissioningExecutorFactory {

  /**
   * Creates an instance of the connect executor.
   * 
   * @param stationIpAddr
   * @param item will be selected, can be SiteItem or FlatBDVItem 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getConnect(InetAddress stationIpAddr, BaseItem item);

  /**
   * Creates an instance of the connect executor.
   * 
   * @param accessStationAddr
   * @param accessStationAddressCbh
   * @param item will be selected, can be SiteItem or FlatBDVItem 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getConnectAccessStation(InetAddress accessStationAddr, AccessStationIpAddressCallbackHandler accessStationAddressCbh, BaseItem item);

  /**
   * Creates an instance of the disconnect executor.
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getDisconnect();

  /**
   * Creates an instance of the prepare handover configuration executor.
   * 
   * @param site must not be null
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getTryHandoverConfiguration(Site site);
  
  /**
   * Creates an instance of the perform handover configuration executor.
   * 
   * @param site must not be null
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getHandoverConfiguration(Site site);

  /**
   * Creates an instance of handover station executor for switching to another station by connection.
   * 
   * @param accessStationIpAddress
   *            must not be null
   * @param forced
   * 
   * @return the an instance of {@link Executor}
   */
  public abstract Executor getTryHandoverStation(InetAddress accessStationIpAddress, boolean forced);

  /**
   * Creates an instance of handover station executor for switching to another station by connection.
   * 
   * @param accessStationIpAddress
   *            must not be null
   * @param forced
   * 
   * @return the an instance of {@link Executor}
   */
  public abstract Executor getHandoverStation(InetAddress accessStationIpAddress, boolean forced);

  /**
   * Creates an instance of prepare creating site by upload executor.
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getPrepareCreateSiteByUpload();

  /**
   * Creates an instance of prepare creating site by upload executor.
   * 
   * @param callbackHandler
   *            passed callbackhandler should provide at least one IP based AP (not RAS based AP!)
   * @param site
   *            must not be null
   * @return the an instance of {@link Executor}
   */
  public abstract Executor getPrepareCreateSiteByUpload(InetAddress accessStationAddress, AccessStationIpAddressCallbackHandler callbackHandler, 
      ServiceStateListener serviceStateListener, Site site);

  /**
   * Creates an instance of creating site by upload executor.
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getCreateSiteByUpload(List<StationInfo> list, ServiceStateListener serviceStateListener,
      BaseItem item, File file, ElementValidator validator);

  /**
   * Creates an instance of prepare backup embedded configuration executor
   * 
   * @param site is a parent site
   * @param callbackHandler
   *            passed callbackhandler should provide at least one IP based AP (not RAS based AP!)
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getPrepareBackupEmbeddedConfiguration(Site site, InetAddress accessStationAddress,
      AccessStationIpAddressCallbackHandler callbackHandler, ServiceStateListener serviceStateListener);

  /**
   * Creates an instance of backup executor
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getBackupEmbeddedConfiguration(List<StationInfo> list, ServiceStateListener serviceStateListener);

  /**
   * Creates an instance of prepare download site configuration executor.
   * 
   * @param site must not be null
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getPrepareDownloadSiteConfiguration(Site site);
  
  /**
   * Creates an instance of prepare download site configuration executor.
   * 
   * @param site must not be null
   * @param callbackHandler
   *            passed callbackhandler should provide at least one IP based AP (not RAS based AP!)
   * @param serviceStateListener
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getPrepareDownloadSiteConfiguration(Site site, InetAddress accessStationAddress,
      AccessStationIpAddressCallbackHandler callbackHandler, ServiceStateListener serviceStateListener);

  /**
   * Creates an instance of download site configuration executor.
   * 
   * @param list
   * @param serviceStateListener
   * @param offlineMode
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getDownloadSiteConfiguration(List<StationInfo> list, ServiceStateListener serviceStateListener,
      boolean offlineMode);

  /**
   * Creates an instance of prepare initialize station executor.
   * 
   * @param site
   * @param hostId
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getPrepareInitializeStation(Site site, int hostId);

  /**
   * Creates an instance of prepare initialize station executor.
   * 
   * @param callbackHandler
   *            contains the information where to connect in order to reactivate the access station if BC was activated
   *            before
   * @param site
   * @param hostId
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getPrepareInitializeStation(Site site, InetAddress accessStationAddress, AccessStationIpAddressCallbackHandler callbackHandler,
      int hostId, ServiceStateListener serviceStateListener);

  /**
   * Creates an instance of initialize station executor.
   * 
   * @param list
   * @param serviceStateListener
   *            contains the information about the backup of station
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getInitializeStation(List<StationInfo> list, ServiceStateListener serviceStateListener);

  /**
   * Creates an instance of prepare initialize station executor with backup configuration.
   * 
   * @param callbackHandler
   *            contains the information where to connect in order to reactivate the access station if BC was activated
   *            before
   * @param site
   * @param hostId
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getPrepareInitializeStationWithBC(Site site, InetAddress accessStationAddress, AccessStationIpAddressCallbackHandler callbackHandler,
      int hostId, final ServiceStateListener serviceStateListener);

  /**
   * Creates an instance of initialize station executor with backup configuration.
   * 
   * @param list
   * @param serviceStateListener
   *            contains the information about the backup of station
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getInitializeStationWithBC(List<StationInfo> list, ServiceStateListener serviceStateListener);

  /**
   * Creates an instance of prepare upload site configuration executor.
   * 
   * @param site must not be null
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getPrepareUploadSiteConfiguration(Site site);

  /**
   * Creates an instance of prepare upload site configuration executor.
   * 
   * @param site must not be null
   * @param callbackHandler
   *            passed callbackhandler should provide at least one IP based AP (not RAS based AP!)
   * @param serviceStateListener
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getPrepareUploadSiteConfiguration(Site site, InetAddress accessStationAddress,
      AccessStationIpAddressCallbackHandler callbackHandler, ServiceStateListener serviceStateListener);

  /**
   * Creates an instance of upload site configuration executor.
   * 
   * @param list
   * @param serviceStateListener
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getUploadSiteConfiguration(List<StationInfo> list, ServiceStateListener serviceStateListener);


  /**
   * Creates an instance of prepare upload site diagnosis executor.
   * 
   * @param site parent site of selected item
   * @param callbackHandler passed callbackhandler must contain a valid Internet IP address of any device on site (not a Cloud IP!)
   * @param serviceStateListener
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getPrepareUploadSiteDiagnosis(Site site, InetAddress accessStationAddress, AccessStationIpAddressCallbackHandler callbackHandler,
      ServiceStateListener serviceStateListener);

  /**
   * Creates an instance of upload site diagnosis executor.
   * 
   * @param stationInfos
   *            infos of stations needed for gathering diagnosis data
   * @param serviceStateListener
   * @param _validator
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getUploadSiteDiagnosis(List<StationInfo> stationInfos, ServiceStateListener serviceStateListener,
      ElementValidator _validator);

  /**
   * Creates an instance of prepare upload site event memory executor.
   * 
   * @param site parent site of selected item
   * @param callbackHandler passed callbackhandler must contain a valid Internet IP address of any device on site (not a Cloud IP!)
   * @param serviceStateListener
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getPrepareUploadSiteEventMemory(Site site, InetAddress accessStationAddress, AccessStationIpAddressCallbackHandler callbackHandler,
      ServiceStateListener serviceStateListener);

  /**
   * Creates an instance of upload site event memory executor.
   * 
   * @param list
   *            infos of panels necessary for gathering event memory data
   * @param serviceStateListener
   * @param loggingLocation 
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getUploadSiteEventMemory(List<StationInfo> list, ServiceStateListener serviceStateListener, Path loggingLocation);

  /**
   * Creates an instance of prepare upload site log file executor.
   * 
   * @param site parent site of selected item
   * @param callbackHandler passed callbackhandler must contain a valid Internet IP address of any device on site (not a Cloud IP!)
   * @param serviceStateListener
   * 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getPrepareUploadSiteLogFiles(Site site, InetAddress accessStationAddress, AccessStationIpAddressCallbackHandler callbackHandler,
      ServiceStateListener serviceStateListener);

  /**
   * Creates an instance of upload log file executor.
   * 
   * @param stationInfos
   *            infos of stations needed for gathering log file data
   * @param serviceStateListener
   * @param loggingLocation 
   * @return an instance of {@link Executor}
   */
  public abstract Executor getUploadSiteLogFiles(List<StationInfo> stationInfos, ServiceStateListener serviceStateListener, Path loggingLocation);

}
