/*
 * Builds and checks the station list used to prepare an audio library download.
 * createStationInfoList turns the host addresses into one StationInfo per non-null host and fills
 * in configured and remote data. The host whose IP matches the site session's access station
 * address becomes an AccessStationInfo. treatStationInfoList then reads those entries from the
 * list held by PrepareUpDownload: it treats the access station entry without a site, then every
 * entry against the site. The base class gets the two static checker chains through the getter
 * overrides.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BDVCompatibilityChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BDVCountryChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.MissingBDVChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.OnlineChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.ProjectIDChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StandardAccessStationSetupChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StandardDownloadAudioLibraryChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationInfoChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.ToolCompatibilityChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.VoiceNodeChecker;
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

public class PrepareDownloadAudioLibrary extends PrepareUpDownload {

  private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), PrepareDownloadAudioLibrary.class);
  /**
   * Guard ID handed to the PrepareUpDownload constructor to identify this executor.
   */
  private static final String PREPARE_DOWNLOAD_AUDIO_LIBRARY_GUARD_ID = "PrepareDownloadAudioLibrary";// $NON-NLS-1$

  /**
   * Each chain is built once, when the class loads, and is shared by every instance; the checkers
   * go to prepareCheckersChain in the order written.
   */
  private static final StationInfoChecker ACCESS_STATION_CHECKERS = initAccessStationCheckers();
  private static final StationInfoChecker CHECKERS = initCheckers();

  /**
   * Station checkers for this use case, ending with StandardDownloadAudioLibraryChecker, in place
   * of the checkers used for a site configuration download.
   */
  private static StationInfoChecker initCheckers() {
    return prepareCheckersChain(new OnlineChecker(), new ProjectIDChecker(true, false, ServiceStateListener.ServiceState.DIFFERENT_UNIQUE_PROJECT_IDS, false),
        new VoiceNodeChecker(), new MissingBDVChecker(false, false, false), new BDVCompatibilityChecker(false, false, false, false),
        new BDVCountryChecker(false, false, false), new ToolCompatibilityChecker(false, false), new StandardDownloadAudioLibraryChecker());
  }

  /**
   * The access station is checked only by StandardAccessStationSetupChecker.
   */
  private static StationInfoChecker initAccessStationCheckers() {
    return prepareCheckersChain(new StandardAccessStationSetupChecker());
  }

  /**
   * The constructor parameters come in a different order from the superclass call, which takes the
   * guard ID and site first.
   */
  public PrepareDownloadAudioLibrary(InetAddress ipAddress, AccessStationIpAddressCallbackHandler ipAddressCallbackHandler,
      ServiceStateListener stateListener, Site aSite) {
    super(PREPARE_DOWNLOAD_AUDIO_LIBRARY_GUARD_ID, aSite, ipAddress, ipAddressCallbackHandler, stateListener);
  }

  @Override
  public final void createStationInfoList(HostAddress[] hostAddresses) throws CommissioningServiceException, NotConnectedException {
    // This is the base class's list, so entries added here are what the fill-up and treat steps
    // later work on.
    List<StationInfo> stationInfos = getStationInfos();

    SiteSession siteSession = CommissioningUtils.getSiteSession();
    InetAddress accessStationAdr = siteSession.getSiteIpAdr();
    String businessChannelID = siteSession.getStationBCID();

    // The caller's array is replaced by the helper's result, so the loop walks whatever set of
    // hosts that call returns.
    hostAddresses = CommissioningUtils.getAllHostsIfNeeded(siteSession, hostAddresses);

    // for all voice stations create a stationInfo object
    for (HostAddress hostAdr : hostAddresses) {
      // A null entry gets no StationInfo at all, so it is absent from every later step rather than
      // failing the whole list.
      if (hostAdr == null) {
        LOGGER.error(".createStationInfoList: host address == null");//$NON-NLS-1$
        continue;
      }
      // The host matching the access station address gets an AccessStationInfo.
      StationInfo stationInfo = hostAdr.equalsIP(accessStationAdr) ? new AccessStationInfo(businessChannelID) : new StationInfo();
      stationInfo.setHostAddress(hostAdr);
      stationInfo.setHostID(hostAdr.getHostID());
      // Records the online state as the access station reported it.
      stationInfo.setOnlineReportedByAccessStation(hostAdr.isOnline());
      stationInfos.add(stationInfo);
    }

    // Configured station data is filled in only when a site was supplied, while remote station
    // data is always read.
    if (getSite() != null) {
      fillUpConfiguredStationInformation();
    }
    fillUpRemoteStationInformation();
  }

  @Override
  protected void treatStationInfoList() throws CommissioningServiceException, ItemException {
    // Tags the access station entry with the audio library use case before any treatment runs.
    AccessStationInfo accessStationInfo = StationInfoUtils.getMandatoryAccessStationInfo(getStationInfos());
    accessStationInfo.setUseCase(getUseCase());

    // The access station is treated without a site, using the newest active BDV of the stations.
    treatAccessStationInfo(accessStationInfo, null, CommissioningUtils.getNewestActiveBDVIdentifier(getStationInfos()));
    Site site = getSite();
    // Read only after the access station has been treated, so it holds whatever value that call
    // leaves on the entry.
    BDVNameDecoder siteConfigBDVIdentifier = accessStationInfo.getSiteConfigBDVIdentifier();
    String siteConfigProjectID = CommissioningUtils.getSiteProjectID(site);

    // treat all station infos
    for (StationInfo stationInfo : getStationInfos()) {
      treatStationInfo(stationInfo, site, siteConfigProjectID, siteConfigBDVIdentifier);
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
    return AccessStationInfo.UseCase.DOWNLOAD_AUDIO_LIBRARY;
  }

  @Override
  protected void saveOrCancel() throws ExecutorException, CommissioningServiceCancelException {
    saveOrCancel(0);
  }

}
