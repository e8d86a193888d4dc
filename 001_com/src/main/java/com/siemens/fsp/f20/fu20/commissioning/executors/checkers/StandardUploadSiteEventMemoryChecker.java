/*
 * Enables and selects every non-null station for event memory upload, with no condition and no
 * call to the inherited treat.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

import org.eclipse.core.runtime.Assert;

/** Allows to upload the site event memory. */
public class StandardUploadSiteEventMemoryChecker extends BaseStationInfoChecker
{

    @Override
    public void treat(final StationInfo stationInfo, final Site site, final String projectID, final BDVNameDecoder bdvIdentifier)
            throws ItemException, CommissioningServiceException
    {
        // A null station fails here with Eclipse's assertion error rather than later in
        // setDisabled.
        Assert.isNotNull(stationInfo);
        stationInfo.setDisabled(false);
        stationInfo.setSelection(true);
    }
}
