package com.siemens.fsp.f20.fu20.update.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BaseStationInfoChecker;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

/**
 * Checks station infos for selection / deselection in the firmware update wizard. Marks stations
 * having a different active BDV than the transient BDV, deselects stations with a remote persistent
 * process data change and deselects and disables cloud gateways.
 */
public class StandardFwUpdateChecker extends BaseStationInfoChecker
{
   /** {@inheritDoc} */
   @Override
   public void treat(StationInfo stationInfo, Site site, String projectID, BDVNameDecoder bdvIdentifier)
   throws ItemException, CommissioningServiceException
   {
      // Cloud gateways start deselected and are never selected by this method.
      boolean isSelected     = !stationInfo.isCloudGateway();
      ServiceStateListener.ServiceState state;

      // A BDV mismatch marks the station but keeps its selection. The remote process data check
      // applies only when the BDVs match.
      if (CommissioningUtils.isDifferentActiveBDV(bdvIdentifier, stationInfo.getActiveBDVIdentifier())) {
         state = ServiceStateListener.ServiceState.DIFFERENT_BDV;
      } else {
         state = ServiceStateListener.ServiceState.UNDEFINED;
         // On a matching BDV, a remote persistent process data change deselects the station even
         // if it is not a cloud gateway.
         isSelected = isSelected && !stationInfo.isRemotePersistentProcessDataChange();
      }

      // Cloud gateways are disabled so the user cannot re-select them. All other stations are
      // re-enabled on every call.
      stationInfo.setDisabled(stationInfo.isCloudGateway());
      stationInfo.setSelection(isSelected);
      stationInfo.setStatus(state);
   }
}
