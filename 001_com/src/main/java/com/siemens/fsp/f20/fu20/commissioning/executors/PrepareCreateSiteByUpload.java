package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BDVCompatibilityChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BDVCountryChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MTUSizeChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MissingBDVChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.OnlineChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.ProjectIDChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StandardAccessStationSetupChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StandardUploadChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationInfoChecker;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.util.List;

/**
 * Preparation of CreateSiteByUpload operation.
 */
public class PrepareCreateSiteByUpload
    extends PrepareUpDownload {
  /**
 * Static Logger.
 */
  private static final Log LOGGER = LogFactory.getLog(
      CommissioningPlugin.getDefault(), PrepareCreateSiteByUpload.class);

  /**
   * Action identification of the PrepareCreateSiteByUpload component.
   */
  private static final String PREPARE_CREATE_SITE_BY_UPLOAD_GUARD_ID =
      "PrepareCreateSiteByUpload";

  /**
   * Station Checkers for an access station.
   */
  private static final StationInfoChecker ACCESS_STATION_CHECKERS =
        initAccessStationCheckers();

  /**
   * Station Checkers for non access station.
   */
  private static final StationInfoChecker CHECKERS =
    initCheckers();

  /**
   * Order matters: the chain is built from the checkers in this order, so the online and MTU
   * checks come before the BDV and project ID checks.
   */
  private static StationInfoChecker initCheckers() {
    StationInfoChecker checker = null;
    // Create the checker chain for non access stations.
    checker = prepareCheckersChain(
        new OnlineChecker(),
        new MTUSizeChecker(),
        new MissingBDVChecker(),
        new BDVCompatibilityChecker(),
        new BDVCountryChecker(),
        // Don't allow varied project IDs
        new ProjectIDChecker(true, false,
          ServiceStateListener.ServiceState.VARIED_PROJECT_IDS, true),
        // Don't allow usual upload if neither Security setup partly
        // correct nor auth is missing. Require a Security setup
        // fully correct if other stations are involved.
        new StandardUploadChecker(true)
        );
    return checker;
  }

  /**
   * Access stations get a separate, single-checker chain, chosen through getAccessStationCheckers.
   */
  private static StationInfoChecker initAccessStationCheckers() {
    return prepareCheckersChain(
        // Create the checker chain for access stations.
        new StandardAccessStationSetupChecker());
  }

  /**
   * Create a PrepareCreateSiteByUpload command for the given
   * access station.
   *
   * @param accessStationIpAddress
   *        IP address of preferred access station
   * @param ipAddressCallbackHandler
   *        callback interface in order to access interactive user callback
   *        in case of problems.
   * @param stateListener
   *        state listener
   * @param aSite
   *        the site
   */
  public PrepareCreateSiteByUpload(
      final InetAddress accessStationIpAddress,
      final AccessStationIpAddressCallbackHandler ipAddressCallbackHandler,
      final ServiceStateListener stateListener,
      final Site aSite) {
    super(PREPARE_CREATE_SITE_BY_UPLOAD_GUARD_ID,
        aSite,
        accessStationIpAddress,
        ipAddressCallbackHandler,
        stateListener);
  }

  /**
   * Examine the connected host and create the initial STI.
   *
   * @param hostAddresses the hosts to be added which may be <code>null</code>
   * @throws CommissioningServiceException if a service error occurs
   * @throws NotConnectedException if not connected
   */
  @Override
  protected final void createStationInfoList(
      final HostAddress[] hostAddresses)
      throws CommissioningServiceException, NotConnectedException {
    // Adds to the list kept by the base class, so hosts already in it stay and the new ones are
    // appended.
    List<StationInfo> stationInfos = getStationInfos();
    SiteSession siteSession = CommissioningUtils.getSiteSession();
    InetAddress accessStationAdr = siteSession.getSiteIpAdr();
    String businessChannelID = siteSession.getStationBCID();

    // add all hosts if needed, otherwise the given hosts
    HostAddress[] allHostAdrs = CommissioningUtils
        .getAllHostsIfNeeded(siteSession, hostAddresses);
    // Null host entries are logged and skipped so one bad entry does not stop the rest.
    for (HostAddress hostAdr : allHostAdrs) {
      if (hostAdr == null) {
        LOGGER.error(".createStationInfoList: host address == null");
        continue;
      }
      // create a StationInfo depending on host address
      StationInfo stationInfo;
      // Only the host matching the session's site IP becomes an AccessStationInfo, and it gets the
      // station BCID read above; every other host becomes a plain StationInfo.
      if (hostAdr.equalsIP(accessStationAdr)) {
        // Note: During create site by upload also offline access
        // stations shall be added to the site
        stationInfo = new AccessStationInfo(businessChannelID);
      } else {
        stationInfo = new StationInfo();
      }
      stationInfo.setHostAddress(hostAdr);
      stationInfo.setHostID(hostAdr.getHostID());
      // copy isOnline flag into StationInfo
      stationInfo.setOnlineReportedByAccessStation(hostAdr.isOnline());
      stationInfos.add(stationInfo);
    }
    // Runs only after every host has been added, so the remote information covers the whole list.
    fillUpRemoteStationInformation();
  }

  @Override
  protected void treatStationInfoList() throws CommissioningServiceException,
      ItemException {
    // create/fetch access station info
    AccessStationInfo accessStationInfo = StationInfoUtils
        .getMandatoryAccessStationInfo(getStationInfos());

    // The use case must be set before treatAccessStationInfo, which takes the site from the access
    // station.
    accessStationInfo.setUseCase(getUseCase());

    // -------------------------------------------------------------
    // Get site to upload from access station (no callback to the
    // user is needed to resolve issues here because we have no site
    // to upload).
    // -------------------------------------------------------------
    treatAccessStationInfo(accessStationInfo, null,
        CommissioningUtils.getNewestActiveBDVIdentifier(
            getStationInfos()));

    // --------------------------------------------------
    // Get further station related properties of our site
    // --------------------------------------------------

    BDVNameDecoder bdvIdentifier = accessStationInfo
        .getSiteConfigBDVIdentifier();
    // The project ID and BDV identifier come from the uploaded site, so every station, including
    // the access station, is checked against that one site.
    String projectID = accessStationInfo.getSiteConfigProjectID();
    for (StationInfo stationInfo : getStationInfos()) {
      treatStationInfo(stationInfo, null, projectID, bdvIdentifier);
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

  @Override
  protected AccessStationInfo.UseCase getUseCase() {
    return AccessStationInfo.UseCase.CREATE_SITE_BY_UPLOAD;
  }

  @Override
  protected void saveOrCancel() throws ExecutorException,
  CommissioningServiceCancelException {
    // 0 is passed to the inherited saveOrCancel(int), whose meaning is defined there.
    saveOrCancel(0);
  }
}
