/*
 * Marks stations whose active BDV metadata version is too old for an update started from the tool,
 * and passes all other stations to the base-class checks. A rejected station gets the
 * remote-update-incompatible status and never reaches the base checks. LOGGER is tied to the
 * UpdatePlugin singleton when the class initializes, so that plugin must already exist.
 */
package com.siemens.fsp.f20.fu20.update.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BaseStationInfoChecker;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.update.plugin.UpdatePlugin;
import com.siemens.fsp.f20.fu20.update.services.UpdateUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.Assert;

/**
 * Updates states of StationInfo of the StationInfos to be updated. Does not allow connection if
 * target station has insufficient firmware version to allow the station-related processing needed
 * for update-from-tool.
 */
public class UpdateFromToolInitializationChecker extends BaseStationInfoChecker
{
   /** Log */
   private static final Log  LOGGER = LogFactory.getLog(UpdatePlugin.getDefault(),
    	   UpdateFromToolInitializationChecker.class);
   
   /** {@inheritDoc} */
   @Override
   public void treat(
		   StationInfo stationInfo, 
		   Site site, 
		   String projectID, 
		   BDVNameDecoder bdvIdentifier) 
	   throws 
		   ItemException,
	       CommissioningServiceException {
      // Fails fast on a null station, before any of its getters are called.
      Assert.isNotNull(stationInfo);
      // A station with no active BDV identifier is not rejected here; it falls through to the base
      // checks.
      if (stationInfo.getActiveBDVIdentifier() != null && 
    		  !UpdateUtils.isInitiatingUpdateFromToolSupported(stationInfo.getActiveBDVIdentifier().getMetadataVersion())) {
	      // The status is set directly, so the base-class treat does not run for this station.
	      stationInfo.set(ServiceStateListener.ServiceState.UPDATE_STATUS_REMOTE_UPDATE_INCOMPATIBLE_STATION, true, false);
	      // The guard keeps the message from being built unless debug output is enabled.
	      if (LOGGER.isDebugEnabled()) {
		      // The message puts the required version,
		      // UpdateUtils.FW_UPDATE_VERSION_INITIATE_FROM_TOOL, next to the station's actual
		      // metadata version.
		      LOGGER.debug(
		    		  new StringBuilder()
		    		  	.append(".treat: ")
		    		  	.append("Update initiated from tool requires station version ")
		    		  	.append(UpdateUtils.FW_UPDATE_VERSION_INITIATE_FROM_TOOL)
		    		  	.append(" but station has ")
		    		  	.append(stationInfo.getActiveBDVIdentifier().getMetadataVersion()).toString()
		      );
	      }
      } else {
    	  // Supported versions go through the same base checks as any other station.
    	  super.treat(stationInfo, site, projectID, bdvIdentifier);
      }
   }
}
