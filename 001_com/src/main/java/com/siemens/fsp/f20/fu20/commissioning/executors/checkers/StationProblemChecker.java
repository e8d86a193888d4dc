package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;

/**
 * Checks the station for a configuration problem before the rest of the chain runs. Only when no
 * problem is found, or the check is skipped, is the station handed on to super.treat.
 */
public class StationProblemChecker extends BaseStationInfoChecker {

  /**
   * If true, the station configuration check is skipped (only set while engineering mode is on).
   */
  private boolean _useEngineeringModeException;

  /**
   * If true, a station configuration problem throws a CommissioningServiceException
   * instead of marking the station info.
   */
  private final boolean _isShowStopper;
  
  /**
   * Creates a new StationProblemChecker without parameter.
   * useEngineeringModeException and isShowStopper are both set to false.
   */
  public StationProblemChecker() {
    // Both false means the check always runs and a found problem only marks the station info.
    this(false , false);
  }
  
  /**
   * If useEngineeringModeException is true and 
   * engineering mode is on then the station configuration check is skipped.
   * 
   * If isShowStopper is true then a station configuration problem
   * throws a CommissioningServiceException.
   */
  public StationProblemChecker(boolean useEngineeringModeException, boolean isShowStopper) {
    // use engineering mode exceptions only if engineering mode is on
    _useEngineeringModeException = useEngineeringModeException && AuthorizationUtils.isInEngineeringMode();
    // The engineering mode state is read once here, so changing it later does not affect an
    // existing checker.
    _isShowStopper = isShowStopper;
  }

  @Override
  public void treat(StationInfo stationInfo, Site site, String projectID, BDVNameDecoder bdvIdentifier) throws ItemException, CommissioningServiceException {
    // check for station configuration errors only if engineering mode exceptions are not in use
    if (!_useEngineeringModeException && CommissioningUtils.isStationConfigurationProblem(site, stationInfo.getHostId())) {
      // A show stopper aborts the whole operation instead of marking this one station.
      if (_isShowStopper) {
        throw new CommissioningServiceException(CommissioningResourceKeys.STATION_CONFIGURATION_ERROR);
      }
      // Marked as mandatory and not pre selected. Later checkers are not run for this station.
      stationInfo.set(ServiceStateListener.ServiceState.STATION_CONFIGURATION_ERROR, true, false);
    }
    else {
      // Reached both when there is no problem and when the check is skipped by the engineering
      // mode exception.
      super.treat(stationInfo, site, projectID, bdvIdentifier);
    }
  }
}
