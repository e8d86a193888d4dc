/*
 * Reacts to a station whose status already reads MTU_SIZE_NOT_SUPPORTED. Such a station either
 * ends treat with an exception keyed MTU_SIZE_NOT_SUPPORTED, when built as a show stopper, or is
 * marked OFFLINE with flags true and false and is not handed on. Any other status passes to the
 * inherited treat.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

import org.eclipse.core.runtime.Assert;

public class MTUSizeChecker extends BaseStationInfoChecker
{
    /**
     * When true, an unsupported MTU size throws rather than being recorded on the station.
     */
    private final boolean _isShowStopper;

    public MTUSizeChecker()
    {
        this(false);
    }

    public MTUSizeChecker(final boolean isShowStopper)
    {
        _isShowStopper = isShowStopper;
    }

    @Override
    public void treat(final StationInfo stationInfo, final Site site, final String projectID, final BDVNameDecoder bdvIdentifier)
            throws ItemException, CommissioningServiceException
    {
        // A null station fails here with Eclipse's assertion error, before getStatus is read.
        Assert.isNotNull(stationInfo);
        if (stationInfo.getStatus() == ServiceState.MTU_SIZE_NOT_SUPPORTED)
        {
            if (_isShowStopper)
            {
                throw new CommissioningServiceException(CommunicatorResourceKeys.MTU_SIZE_NOT_SUPPORTED);
            }
            // Records OFFLINE rather than a dedicated MTU state, so only the exception path
            // carries the MTU reason key.
            stationInfo.set(ServiceState.OFFLINE, true, false);
        }
        else
        {
            super.treat(stationInfo, site, projectID, bdvIdentifier);
        }
    }

}
