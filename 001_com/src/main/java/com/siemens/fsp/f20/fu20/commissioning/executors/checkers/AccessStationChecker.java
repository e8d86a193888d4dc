package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

/**
 * A checker that applies an inner chain only to access stations.
 *
 */
public class AccessStationChecker extends BaseStationInfoChecker
{
    /**
     * Inner chain to apply in case of access station.
     */
    private final StationInfoChecker _innerChain;

    /**
     * Creation.
     * @param chainOfCheckers The chain to apply on access stations.
     */
    public AccessStationChecker(StationInfoChecker chainOfCheckers)
    {
        _innerChain = chainOfCheckers;
    }

    @Override
    public void treat(StationInfo stationInfo, Site site, String projectID,
      BDVNameDecoder bdvIdentifier) throws ItemException,
      CommissioningServiceException
    {
        // Only access stations go through the inner chain, and they do not continue to this
        // checker's own next element. All other stations skip the inner chain and continue along
        // the outer chain.
        if (stationInfo instanceof AccessStationInfo)
            _innerChain.treat(stationInfo, site, projectID, bdvIdentifier);
        else
            super.treat(stationInfo, site, projectID, bdvIdentifier);
    }
}
