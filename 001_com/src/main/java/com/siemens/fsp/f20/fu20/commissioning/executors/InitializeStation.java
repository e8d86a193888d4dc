package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.site.ExcludeNonPersistentProcessPropertiesFilter;
import com.siemens.fsp.f20.fu20.item.site.SiteUtils;
import com.siemens.fsp.f20.fu20.models.streaming.Filter;

import java.util.List;

/**
 * Executor to initialize a stations using a site specified.
 */
public class InitializeStation extends DownloadSiteConfiguration {

  /** The action identification of the guarded action component. */
  private static final String INITIALIZE_STATION_GUARD_ID =
          "InitializeStation";

  /**
   * Default initialization.
   *
   * @param stationInfos
   *          station infos given by caller
   * @param stateListener
   *          interface to the caller
   */
  public InitializeStation(
      final List<StationInfo> stationInfos,
      final ServiceStateListener stateListener) {
    // The public form never downloads the host identity; InitializeStationWithBC uses the
    // protected constructor to turn it on.
    this(INITIALIZE_STATION_GUARD_ID,
        AccessStationInfo.UseCase.INITIALIZE_STATION,
        stationInfos,
        stateListener,
        false);
  }

  /**
   * Create a InitializeStation command for the given set of station info.
   *
   * @param actionIdentifier
   *          action identification
   * @param useCase
   *          use case
   * @param stationInfos
   *          station infos
   * @param stateListener
   *          state listener
   * @param downloadHostIdentity
   *          shall we download PDs certificate
   */
  protected InitializeStation(
      final String actionIdentifier,
      final AccessStationInfo.UseCase useCase,
      final List<StationInfo> stationInfos,
      final ServiceStateListener stateListener,
      final boolean downloadHostIdentity) {

    // Initialization only downloads, without switching AS mode; the identity flag comes from the
    // caller.
    super(actionIdentifier,
        useCase,
        stationInfos,
        stateListener,
        false, // require switch of AS mode
        true,  // just_download
        downloadHostIdentity); // download_host_identity
  }

  /**
   *
   * {@inheritDoc}
   * @see com.siemens.fsp.f20.fu20.commissioning.executors.DownloadSiteConfiguration#getFilter()
   */
  @Override
  protected Filter getFilter() {
    // Non-persistent process properties are left out only when the site configuration supports
    // process data; otherwise no filter is applied (null).
    if (SiteUtils.isProcessDataInConfigurationSupported(
            getAccessStationInfo().getSiteConfig())) {
      return new ExcludeNonPersistentProcessPropertiesFilter();
    }
    return null;
  }

  @Override
  public boolean doDownloadConfigToGateway() {
    // Initializing a station never pushes the configuration to the gateway.
    return false;
  }

}
