package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

/**
 * A chain of responsibility implementation of station information checkers
 * to verify if a station should be taken into account or not during a use
 * case operation. The checks set their results on {@link StationInfo}
 * instances.
 *
 */
public abstract class BaseStationInfoChecker implements StationInfoChecker
{
    /**
     * The next checker in the chain of responsibility.
     * It is <code>null</code> for the last one.
     */
    private StationInfoChecker _next;

    /**
     * Create a <code>StationInfoChecker</code>.
     */
    protected BaseStationInfoChecker()
    {
        // Just here for visibility reasons
    }

    @Override
    public void setNext(StationInfoChecker next)
    {
        _next = next;
    }

    @Override
    public void treat(StationInfo stationInfo, Site site, String projectID,
            BDVNameDecoder bdvIdentifier)
        throws ItemException, CommissioningServiceException
    {
        // The last checker has no next element, so the chain ends quietly without a further check.
        if (getNext() != null)
            getNext().treat(stationInfo, site, projectID, bdvIdentifier);
    }

    /**
     * Get the next element in the command chain or <code>null</code> if it
     * doesn't exist.
     *
     * @return the next element in the command chain
     */
    protected StationInfoChecker getNext()
    {
        return _next;
    }

}
