/*
 * Copies an access station's own BCID and project ID, plus the given BDV decoder, into its site
 * configuration fields, and sets SiteGlobalConfigChangeOnTool to 0. Any other kind of station is
 * left untouched. The inherited treat is never called, so nothing runs after this step for any
 * station.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

/**
 * Sets the main information after
 * reading access station configuration from an existing site.
 */
public class StandardAccessStationSetupChecker extends BaseStationInfoChecker
{

    @Override
    public void treat(final StationInfo stationInfo, final Site site, final String projectID,
            final BDVNameDecoder bdvIdentifier) throws ItemException, CommissioningServiceException
    {
        // Only AccessStationInfo has the site configuration setters; a plain StationInfo is
        // skipped with no status or selection change.
        if (stationInfo instanceof AccessStationInfo)
        {
            final AccessStationInfo accessStationInfo = (AccessStationInfo) stationInfo;
            accessStationInfo.setSiteConfigBCID(accessStationInfo.getStationBCID());
            accessStationInfo.setSiteConfigProjectID(accessStationInfo.getProjectID());
            accessStationInfo.setSiteConfigBDVIdentifier(bdvIdentifier);
            accessStationInfo.setSiteGlobalConfigChangeOnTool(0L);
        }
    }
}
