package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;

import java.util.List;

/**
 * Executor to initialize a stations using a site specified.
 */
public class InitializeStationWithBC extends InitializeStation {

  /** The action identification of the guarded action component. */
  private static final String INITIALIZE_STATION_WITH_BC_GUARD_ID =
          "InitializeStationWithBC";
  /**
   * Create a InitializeStationWithBC command for the given set of
   * station info.
   *
   * @param stationInfos
   *          station infos given by caller
   * @param stateListener
   *          interface to the caller
   */
  public InitializeStationWithBC(
      final List<StationInfo> stationInfos,
      final ServiceStateListener stateListener) {
    // Same as InitializeStation but with its own guard ID and use case, and the host identity is
    // downloaded (true).
    super(
        INITIALIZE_STATION_WITH_BC_GUARD_ID,
        AccessStationInfo.UseCase.INITIALIZE_STATION_WITH_BC,
        stationInfos,
        stateListener,
        true);
  }
}
