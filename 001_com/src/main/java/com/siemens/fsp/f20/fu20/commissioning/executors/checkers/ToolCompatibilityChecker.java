package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

import org.eclipse.core.runtime.Assert;

/**
 * This ToolCompatibilityChecker checks if the tool is compatible with the station.
 */
public class ToolCompatibilityChecker extends BaseStationInfoChecker{
  
  private final boolean _isMandatory;
  private final boolean _disableCloudGW;
  
  /**
   * Defaults to mandatory, so an incompatible tool throws unless told otherwise.
   */
  public ToolCompatibilityChecker() {
    this(true , false);
  }
  
  /**
   * Creates a new ToolCompatibilityChecker with the given attributes.
   * 
   * @param isMandatory true if tool compatibility check is mandatory, otherwise false
   * @param disableCloudGW true if cloud gateway checkbox should be disabled, otherwise false
   */
  public ToolCompatibilityChecker(boolean isMandatory, boolean disableCloudGW) {
    this._isMandatory=isMandatory;
    this._disableCloudGW=disableCloudGW;
  }

  @Override
  public void treat(StationInfo stationInfo, Site site, String projectID, BDVNameDecoder bdvIdentifier) throws ItemException, CommissioningServiceException {
    Assert.isNotNull(stationInfo);

    // Compares the active BDV identifier against the available ones reported for the station.
    if(CommissioningUtils.isIncompatibleWithTool(stationInfo.getActiveBDVIdentifier(), stationInfo.getAvailableBDVIdentifiers())) {
      if (_isMandatory) {
        // In mandatory mode an incompatible tool stops the whole operation, not just this station.
        throw new CommissioningServiceException(CommissioningResourceKeys.INCOMPATIBLE_TOOL);
       }
      else {
        // The mandatory flag is true only for a cloud gateway when disableCloudGW is set, so every
        // other station is marked as optional. Later checkers are not run.
        stationInfo.set(ServiceStateListener.ServiceState.INCOMPATIBLE_TOOL, _disableCloudGW && stationInfo.isCloudGateway(), false);
      } 
    }
    else {
      super.treat(stationInfo, site, projectID, bdvIdentifier);
    }
  }

}
