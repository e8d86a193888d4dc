/*
 * Enables every station for diagnosis upload and selects it, unless its status already reads
 * PROCESS_DATA_NOT_AVAILABLE. The inherited treat is not called.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

import org.eclipse.core.runtime.Assert;

/** Allows to upload a diagnosis package. */
public class StandardUploadSiteDiagnosisChecker extends BaseStationInfoChecker
{

    @Override
    public void treat(final StationInfo stationInfo, final Site site, final String projectID, final BDVNameDecoder bdvIdentifier)
            throws ItemException, CommissioningServiceException
    {
        Assert.isNotNull(stationInfo);
        // A station without process data is enabled, but its selection is left as it was.
        if (stationInfo.getStatus() == ServiceState.PROCESS_DATA_NOT_AVAILABLE)
        {
            stationInfo.setDisabled(false);
        }
        else
        {
            // Both branches enable the station; only this one also selects it.
            stationInfo.setDisabled(false);
            stationInfo.setSelection(true);
        }
    }
}
