/*
 * Checks, through CommissioningUtils, whether a station's panel element and hardware type
 * mismatch. On a mismatch it either throws a station mismatch exception, when built as a show
 * stopper, or records STATION_HW_TYPE_MISMATCH on the station with flags true and false, and the
 * station is not handed on. Only a station without a mismatch goes on to the inherited treat.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

public class HWTypeMismatchChecker extends BaseStationInfoChecker
{
    /**
     * When true, a mismatch ends treat with an exception instead of being recorded on the station.
     */
    private final boolean _isShowStopper;

    /**
     * Default: a mismatch is recorded on the station, not thrown.
     */
    public HWTypeMismatchChecker()
    {
        this(false);
    }

    public HWTypeMismatchChecker(final boolean isShowStopper)
    {
        _isShowStopper = isShowStopper;
    }

    @Override
    public void treat(final StationInfo stationInfo, final Site site, final String projectID, final BDVNameDecoder bdvIdentifier)
            throws ItemException, CommissioningServiceException
    {
        if (CommissioningUtils.isStationTypeMismatch(stationInfo.getPanelElement(), stationInfo.getHWType()))
        {
            if (_isShowStopper)
            {
                throw CommissioningServiceException.createStationMismatchException(stationInfo);
            }
            // Reached only when not a show stopper, because the throw above leaves the method.
            stationInfo.set(ServiceState.STATION_HW_TYPE_MISMATCH, true, false);
        }
        else
        {
            super.treat(stationInfo, site, projectID, bdvIdentifier);
        }
    }
}
