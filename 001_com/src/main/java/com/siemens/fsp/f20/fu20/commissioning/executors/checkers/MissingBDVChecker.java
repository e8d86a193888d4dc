/*
 * Asks CommissioningUtils whether the station's active BDV identifier is missing from its
 * available identifiers. If so, it records MISSING_BDV and stops; otherwise the station goes on to
 * the inherited treat. The second flag passed with MISSING_BDV is forced on for cloud gateways
 * when _disableCloudGW is set, even if the checker is not mandatory.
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

public class MissingBDVChecker extends BaseStationInfoChecker
{
    private final boolean _isMandatory;
    private final boolean _isPreSelected;
    /**
     * When true, cloud gateway stations get the second flag set on MISSING_BDV whatever
     * _isMandatory holds.
     */
    private final boolean _disableCloudGW;

    public MissingBDVChecker()
    {
        // Defaults: mandatory true, preselected false, no cloud gateway override.
        this(true, false, false);
    }

    public MissingBDVChecker(final boolean isMandatory, final boolean isPreSelected, final boolean disableCloudGW)
    {
        _isMandatory = isMandatory;
        _isPreSelected = isPreSelected;
        _disableCloudGW = disableCloudGW;
    }

    @Override
    public void treat(final StationInfo stationInfo, final Site site, final String projectID, final BDVNameDecoder bdvIdentifier)
            throws ItemException, CommissioningServiceException
    {
        Assert.isNotNull(stationInfo);
        if (CommissioningUtils.isMissingBDV(stationInfo.getActiveBDVIdentifier(), stationInfo.getAvailableBDVIdentifiers()))
        {
            // Example: with _isMandatory false and _disableCloudGW true, a cloud gateway gets
            // (MISSING_BDV, true, _isPreSelected), while any other station gets (MISSING_BDV,
            // false, _isPreSelected).
            stationInfo.set(
                    ServiceState.MISSING_BDV,
                    _isMandatory || (_disableCloudGW && stationInfo.isCloudGateway()),
                    _isPreSelected);
        }
        else
        {
            super.treat(stationInfo, site, projectID, bdvIdentifier);
        }
    }
}
