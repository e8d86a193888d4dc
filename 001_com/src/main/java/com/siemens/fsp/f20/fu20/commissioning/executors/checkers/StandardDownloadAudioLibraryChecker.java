/*
 * Compares the given decoder with the station's active BDV identifier through CommissioningUtils.
 * It always finishes with exactly one set call and never calls the inherited treat. The second
 * flag is always false.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

import org.eclipse.core.runtime.Assert;

/** Preselects the station if its active BDV matches, otherwise marks it with a different BDV. */
public class StandardDownloadAudioLibraryChecker extends BaseStationInfoChecker
{

    @Override
    public void treat(final StationInfo stationInfo, final Site site, final String projectID, final BDVNameDecoder bdvIdentifier)
            throws ItemException, CommissioningServiceException
    {
        Assert.isNotNull(stationInfo);
        // UNDEFINED stays as the status when the BDVs match, so a matching station is preselected
        // with no fault state.
        ServiceState serviceStatus = ServiceState.UNDEFINED;

        boolean isPreselected = false;
        if (CommissioningUtils.isDifferentActiveBDV(bdvIdentifier, stationInfo.getActiveBDVIdentifier()))
        {
            serviceStatus = ServiceState.DIFFERENT_BDV;
        }
        else
        {
            isPreselected = true;
        }
        // Example: differing BDVs give set(DIFFERENT_BDV, false, false); matching BDVs give
        // set(UNDEFINED, false, true).
        stationInfo.set(serviceStatus, false, isPreselected);
    }
}
