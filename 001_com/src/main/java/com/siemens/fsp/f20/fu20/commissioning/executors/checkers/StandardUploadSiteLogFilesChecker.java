/*
 * Looks at the station's available log file names. A null or empty array records
 * NO_LOG_FILE_TO_UPLOAD with flags true and false; any other array enables and selects the
 * station. The inherited treat is not called.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

import org.eclipse.core.runtime.Assert;

/** Allows to upload all log files, or disable station if no log files available */
public class StandardUploadSiteLogFilesChecker extends BaseStationInfoChecker
{

    @Override
    public void treat(final StationInfo stationInfo, final Site site, final String projectID, final BDVNameDecoder bdvIdentifier)
            throws ItemException, CommissioningServiceException
    {
        Assert.isNotNull(stationInfo);
        // The null test comes first, so the length is never read from null; the getter is called
        // twice.
        if (stationInfo.getAvailableLogFileNames() == null || stationInfo.getAvailableLogFileNames().length == 0)
        {
            stationInfo.set(ServiceState.NO_LOG_FILE_TO_UPLOAD, true, false);
        }
        else
        {
            stationInfo.setDisabled(false);
            stationInfo.setSelection(true);
        }
    }
}
