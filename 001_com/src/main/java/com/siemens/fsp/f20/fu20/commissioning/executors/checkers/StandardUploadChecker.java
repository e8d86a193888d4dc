/*
 * Enables the station and selects it when the checker is built preselected, or when the station
 * has a remote config change without a local one. It also marks DIFFERENT_BDV when the given
 * decoder differs from the station's active BDV. The inherited treat is not called.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

/** Make the station that needs upload as preselected. */
public class StandardUploadChecker extends BaseStationInfoChecker
{
    private final boolean _isPreSelected;

    public StandardUploadChecker()
    {
        this(false);
    }

    public StandardUploadChecker(final boolean isPreSelected)
    {
        _isPreSelected = isPreSelected;
    }

    @Override
    public void treat(final StationInfo stationInfo, final Site site, final String projectID, final BDVNameDecoder bdvIdentifier)
            throws ItemException, CommissioningServiceException
    {
        // Example: with _isPreSelected false, remote true and local false selects the station,
        // while remote true and local true leaves it unselected.
        final boolean isPreselected = _isPreSelected || (stationInfo.isRemoteConfigChange() && !stationInfo.isLocalConfigChange());
        stationInfo.setDisabled(false);
        stationInfo.setSelection(isPreselected);
        // This check changes only the status, so a differing BDV does not undo the selection made
        // above.
        if (CommissioningUtils.isDifferentActiveBDV(bdvIdentifier, stationInfo.getActiveBDVIdentifier()))
        {
            stationInfo.setStatus(ServiceState.DIFFERENT_BDV);
        }
    }
}
