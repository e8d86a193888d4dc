/*
 * Lets the rest of the check run only for an online station. An offline station either ends treat
 * with a CONNECTION_ERROR exception, when built as a show stopper, or gets OFFLINE with flags true
 * and false and is not handed on. An online station passes to the inherited treat.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

import org.eclipse.core.runtime.Assert;

/** Marks an offline station as offline, or fails if being offline is a show stopper. */
public class OnlineChecker extends BaseStationInfoChecker
{
    /**
     * Fixed at construction; the no-argument constructor sets it false, so offline stations are
     * recorded, not thrown.
     */
    private final boolean _isShowStopper;

    public OnlineChecker()
    {
        this(false);
    }

    public OnlineChecker(final boolean isShowStopper)
    {
        _isShowStopper = isShowStopper;
    }

    @Override
    public void treat(final StationInfo stationInfo, final Site site, final String projectID, final BDVNameDecoder bdvIdentifier)
            throws ItemException, CommissioningServiceException
    {
        // Rejects a null station before isOnline is called.
        Assert.isNotNull(stationInfo);
        if (!stationInfo.isOnline())
        {
            if (_isShowStopper)
            {
                // Throwing leaves the station's status as it was and stops all later checking in
                // this call.
                throw new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR);
            }
            stationInfo.set(ServiceState.OFFLINE, true, false);
        }
        else
        {
            super.treat(stationInfo, site, projectID, bdvIdentifier);
        }
    }

}
