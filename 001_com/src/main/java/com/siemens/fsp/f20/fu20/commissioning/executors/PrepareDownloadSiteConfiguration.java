/*
 * Builds and checks the station list used to prepare a site configuration download, starting from
 * the stations configured in the site. createStationInfoList first checks the site and reads its
 * project ID, BCID and BDV identifier. It then creates one StationInfo per configured panel,
 * matched by host ID to the reported host addresses. The panel on the access station's IP becomes
 * an AccessStationInfo that carries the site values. treatStationInfoList later takes the site and
 * its values back from that entry, so it depends on createStationInfoList having run and found the
 * access station. remote station reading is extended with persistent process data and firmware
 * version.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BCIDChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BDVCompatibilityChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.GlobalProblemChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.HWTypeMismatchChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MTUSizeChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MissingBDVChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.OnlineChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.ProjectIDChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StandardDownloadChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationInfoChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationProblemChecker;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

import java.net.InetAddress;
import java.util.List;

public class PrepareDownloadSiteConfiguration extends PrepareUpDownload {

  /**
   * Guard ID handed to the PrepareUpDownload constructor to identify this executor.
   */
  private static final String PREPARE_DOWNLOAD_SITE_CONFIGURATION_GUARD_ID = "PrepareDownloadSiteConfiguration";// $NON-NLS-1$

  /**
   * Built once per class load and shared by all instances; the argument order is the order given
   * to prepareCheckersChain.
   */
  private static final StationInfoChecker ACCESS_STATION_CHECKERS = initAccessStationCheckers();
  private static final StationInfoChecker CHECKERS = initCheckers();

  /**
   * Covers online state, MTU size, hardware type, station problems, BDV presence and compatibility
   * and project ID, ending with StandardDownloadChecker.
   */
  private static StationInfoChecker initCheckers() {
    return prepareCheckersChain(new OnlineChecker(), new MTUSizeChecker(), new HWTypeMismatchChecker(), new StationProblemChecker(true, false),
        new MissingBDVChecker(), new BDVCompatibilityChecker(), new ProjectIDChecker(), new StandardDownloadChecker());
  }

  /**
   * The access station entry gets the global problem and BCID checks.
   */
  private static StationInfoChecker initAccessStationCheckers() {
    return prepareCheckersChain(new GlobalProblemChecker(), new BCIDChecker());
  }

  public PrepareDownloadSiteConfiguration(Site aSite, InetAddress accessStationIpAddress,
      AccessStationIpAddressCallbackHandler ipAddressCallbackHandler, ServiceStateListener stateListener) {
    super(PREPARE_DOWNLOAD_SITE_CONFIGURATION_GUARD_ID, aSite, accessStationIpAddress, ipAddressCallbackHandler, stateListener);
  }

  @Override
  protected final void createStationInfoList(HostAddress[] hostAddresses) throws CommissioningServiceException, ItemException,
      NotConnectedException {
    List<StationInfo> stationInfos = getStationInfos();

    Site site = getSite();

    // Check the site, catch some illegal states already in this method!
    CommissioningUtils.checkSiteConfiguration(site);

    // Everything read from the site here is stored only on the access station entry, which is
    // where treatStationInfoList looks for it later.
    ConfigElement siteElement = site.getRootElement();
    ConfigElement siteInfoElement = SiteElementUtils.getSiteInfoElement(siteElement);
    String siteConfigProjectID = (String) siteInfoElement.get("siteUniqueId");

    String siteConfigBCID = site.getSiteInfo().getBusinessChannelID();
    BDVNameDecoder siteConfigBDVIdentifier = CommissioningUtils.getBDVIdentifer(site);

    SiteSession siteSession = CommissioningUtils.getSiteSession();
    InetAddress accessStationAdr = siteSession.getSiteIpAdr();
    String businessChannelID = siteSession.getStationBCID();

    // Stations come from the site configuration, not from the reported hosts. A host that is
    // online but not configured therefore gets no entry, and a missing panel list aborts with
    // CONNECTION_ERROR.
    List<ConfigElement> configuredPanelElements = SiteElementUtils.getStations(siteElement, false);
    if (configuredPanelElements == null) {
      throw new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR);
    }
    hostAddresses = CommissioningUtils.getAllHostsIfNeeded(siteSession, hostAddresses);
    // for all configured panels, create a stationInfo object
    for (ConfigElement panel : configuredPanelElements) {
      // The host ID is taken from the panel's element ID, so it is set even when no reported host
      // matches it.
      ElementId elementID = (ElementId) panel.get("elementId");
      int hostId = elementID.getHostId();
      // Example: configured panels with host IDs 1, 2 and 3 and reported hosts for 1 and 3, where
      // host 3 has the access station IP. The loop gives a StationInfo for 1, a StationInfo for 2
      // with a null address, and an AccessStationInfo for 3.
      HostAddress hostAdr = CommissioningUtils.getHostAddress(hostAddresses, hostId);
      StationInfo stationInfo;
      // A panel with no matching host can never be the access station.
      if ((hostAdr != null) && (hostAdr.equalsIP(accessStationAdr))) {
        // access station exist
        AccessStationInfo accessStationInfo = new AccessStationInfo(businessChannelID);
        accessStationInfo.setSiteConfig(site);
        accessStationInfo.setSiteConfigProjectID(siteConfigProjectID);
        accessStationInfo.setSiteConfigBCID(siteConfigBCID);
        accessStationInfo.setSiteConfigBDVIdentifier(siteConfigBDVIdentifier);
        // The site values are copied onto this entry so that the treat step can read them from it.
        accessStationInfo.setSiteGlobalConfigChangeOnTool(CommissioningUtils.getGlobalConfigChangeOnTool(site));
        stationInfo = accessStationInfo;
      } else {
        stationInfo = new StationInfo();
      }

      stationInfo.setHostAddress(hostAdr);
      stationInfo.setHostID(hostId);
      // Without a host address the online-reported flag is left at whatever StationInfo starts
      // with.
      if (hostAdr != null) {
        stationInfo.setOnlineReportedByAccessStation(hostAdr.isOnline());
      }
      stationInfos.add(stationInfo);
    }

    // Now the list is filled. We need at least the Access Station!
    // Otherwise the execution of the commissioning service is cancelled.
    if (StationInfoUtils.getAccessStationInfo(stationInfos) == null) {
      throw new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR);
    }

    // Configured data is filled in before remote data; both run only after the access station
    // entry is known to exist.
    fillUpConfiguredStationInformation();
    fillUpRemoteStationInformation();

  }

  /**
   * The base read runs first, then the persistent process data, which is given the whole station
   * list, and then the firmware version, each over the same session.
   */
  @Override
  protected void readRemoteStationInformation(FU20Session fu20Session, StationInfo stationInfo) throws CommissioningServiceCancelException,
      RequestException, ProtocolVersionException {
    super.readRemoteStationInformation(fu20Session, stationInfo);
    CommissioningUtils.readRemoteStationInformationPersistentProcessData(fu20Session, stationInfo, getStationInfos());
    CommissioningUtils.readFirmwareVersion(fu20Session, stationInfo);
  }

  @Override
  protected final void treatStationInfoList() throws CommissioningServiceException, ItemException {

    // The site, BDV identifier and project ID come from the access station entry, as set in
    // createStationInfoList, not from getSite().
    AccessStationInfo accessStationInfo = StationInfoUtils.getMandatoryAccessStationInfo(getStationInfos());
    accessStationInfo.setUseCase(getUseCase());
    Site site = accessStationInfo.getSiteConfig();
    BDVNameDecoder siteBDVIdentifier = accessStationInfo.getSiteConfigBDVIdentifier();
    String projectID = accessStationInfo.getSiteConfigProjectID();

    //
    // treat the access station information (contained in the station
    // information list).
    //
    treatAccessStationInfo(accessStationInfo, site, siteBDVIdentifier);

    //
    // Treat all voice station information (contained in the station
    // information list).
    //
    for (StationInfo stationInfo : getStationInfos()) {
      // The access station entry is in this list too, so it is treated once by
      // treatAccessStationInfo and again here.
      treatStationInfo(stationInfo, site, projectID, siteBDVIdentifier);
    }
  }

  @Override
  protected StationInfoChecker getAccessStationCheckers() {
    return ACCESS_STATION_CHECKERS;
  }

  @Override
  protected StationInfoChecker getStationInfoCheckers() {
    return CHECKERS;
  }

  /**
   * Tags the access station entry, through treatStationInfoList, with the site configuration
   * download use case.
   */
  @Override
  protected AccessStationInfo.UseCase getUseCase() {
    return AccessStationInfo.UseCase.DOWNLOAD_SITE_CONFIGURATION;
  }
}
