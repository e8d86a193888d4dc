package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;

/**
 * This StationProblemEMChecker checks if the station info contains station problems
 * while engineering mode is on.
 */
public class StationProblemEMChecker extends BaseStationInfoChecker {

  private final boolean _isMandatory;
  private final boolean _isPreSelected;
  
  /**
   * Defaults to mandatory and not pre selected.
   */
  public StationProblemEMChecker() {
    this(true , false);
  }
  
  /**
   * Creates a new StationProblemEMChecker with the given attributes.
   * 
   * @param isMandatory true if station problem should be marked as mandatory.
   * @param isPreSelected true if station problem should be pre selected.
   */
  public StationProblemEMChecker(boolean isMandatory, boolean isPreSelected) {
    this._isMandatory=isMandatory;
    this._isPreSelected=isPreSelected;
  }

  @Override
  public void treat(StationInfo stationInfo, Site site, String projectID, BDVNameDecoder bdvIdentifier) throws ItemException, CommissioningServiceException {
    // Unlike StationProblemChecker, the engineering mode is read on every call, and a problem
    // never throws.
    if(AuthorizationUtils.isInEngineeringMode() && CommissioningUtils.isStationConfigurationProblem(site, stationInfo.getHostId())) {
      // Further checkers are skipped for a station marked here.
      stationInfo.set(ServiceStateListener.ServiceState.STATION_CONFIGURATION_ERROR,_isMandatory,_isPreSelected);
    }
    else {
      // Outside engineering mode, a configuration problem is left for other checkers to handle.
      super.treat(stationInfo, site, projectID, bdvIdentifier);
    }
  }
 
}
