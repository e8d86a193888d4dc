/*
 * Stops an access station from going further when CommissioningUtils.isWrongBCID reports that its
 * station BCID does not match its site config BCID, by throwing a wrong-BCID exception. Any other
 * kind of station skips the check and goes straight on to the next checker.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

/**
 * A checker to check that station BCID is the same as site config BCID.
 *
 */
public class BCIDChecker extends BaseStationInfoChecker
{

    @Override
    public void treat(StationInfo stationInfo, Site site, String projectID,
      final BDVNameDecoder bdvIdentifier) throws ItemException,
      CommissioningServiceException
    {

        if (stationInfo instanceof AccessStationInfo)
        {
            AccessStationInfo accessStationInfo = (AccessStationInfo)stationInfo;

            // Both BCIDs come from the same AccessStationInfo, and the BDV name decoder is passed
            // along to the comparison.
            if (CommissioningUtils
              .isWrongBCID(bdvIdentifier,
                accessStationInfo.getSiteConfigBCID(),
                accessStationInfo.getStationBCID()))
            {
                throw CommissioningServiceException.createWrongBCIDException(
                  accessStationInfo.getSiteConfigBCID(),
                  accessStationInfo.getStationBCID());
            }
        }

        // Reached only when no exception was thrown, so a mismatch ends the chain for this
        // station.
        super.treat(stationInfo, site, projectID, bdvIdentifier);
    }
}
