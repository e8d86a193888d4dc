/*
 * Enables and selects every station for initialization. A station with a remote config change also
 * gets status CHANGES_ON_STATION. The inherited treat is never called.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

public class StandardInitializeStationChecker extends BaseStationInfoChecker
{

    @Override
    public void treat(final StationInfo stationInfo, final Site site, final String projectID, final BDVNameDecoder bdvIdentifier)
            throws ItemException, CommissioningServiceException
    {
        // Only the status depends on the remote change flag; enabling and selecting below happen
        // in either case.
        if (stationInfo.isRemoteConfigChange())
        {
            stationInfo.setStatus(ServiceState.CHANGES_ON_STATION);
        }

        stationInfo.setDisabled(false);
        stationInfo.setSelection(true);
    }
}
