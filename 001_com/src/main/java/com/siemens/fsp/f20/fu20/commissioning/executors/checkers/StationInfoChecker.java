package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

/**
 * Decision making pipeline with chain of responsibility pattern to decide on station status.
 *
 */
public interface StationInfoChecker
{
    /** Make decision on a station. */
    void treat(
            StationInfo stationInfo,
            Site site,
            String projectID,
            BDVNameDecoder bdvIdentifier)
            throws ItemException, CommissioningServiceException;

    /** Pass to next element in chain. */
    void setNext(StationInfoChecker next);
}
