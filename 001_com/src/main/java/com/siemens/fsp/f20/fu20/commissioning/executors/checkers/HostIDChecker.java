/*
 * Compares the host ID stored on the station with the host ID of its host address, using
 * CommissioningUtils. When they differ it records DIFFERENT_HOST_ID with the flags given at
 * construction and stops there. Otherwise the station is handed to the inherited treat.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

public class HostIDChecker extends BaseStationInfoChecker
{
    private final boolean _isMandatory;
    private final boolean _isPreSelected;

    /**
     * Default flags: mandatory true, preselected false.
     */
    public HostIDChecker()
    {
        this(true, false);
    }

    public HostIDChecker(final boolean isMandatory, final boolean isPreSelected)
    {
        _isMandatory = isMandatory;
        _isPreSelected = isPreSelected;
    }

    @Override
    public void treat(final StationInfo stationInfo, final Site site, final String projectID, final BDVNameDecoder bdvIdentifier)
            throws ItemException, CommissioningServiceException
    {
        if (CommissioningUtils.isDifferentHostID(stationInfo.getHostId(), stationInfo.getHostAddress().getHostID()))
        {
            // Recording the state ends this checker's work, and the inherited treat is not called
            // for this station.
            stationInfo.set(ServiceState.DIFFERENT_HOST_ID, _isMandatory, _isPreSelected);
        }
        else
        {
            super.treat(stationInfo, site, projectID, bdvIdentifier);
        }
    }
}
