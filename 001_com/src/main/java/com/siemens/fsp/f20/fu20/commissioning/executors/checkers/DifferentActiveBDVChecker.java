package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

/**
 * A checker to check if a station with an active BDV revision compatible, but
 * not identical, to the BDV specified in AP Configurator BDV.
 */
public class DifferentActiveBDVChecker extends BaseStationInfoChecker
{
    /*
     * Variables needed to store the information on whether the deactivation
     * occurs mandatorily or the station is preselected before download.
     */

    private final boolean _isMandatory;

    private final boolean _isPreSelected;

    private final boolean _disableCloudGW;

    /**
     * Create a new DifferentActiveBDVChecker, that mandatorily deactivates the
     * incompatible station.
     */
    public DifferentActiveBDVChecker()
    {
        // By default the station is deactivated and not preselected.
        this(true, false, false);
    }

    /**
     * Create a new DifferentActiveBDVChecker, that with a configurable
     * behavior.
     * 
     * @param isMandatory
     *            True for a mandatory deactivation.
     * @param isPreselected
     *            True for a preselection before table upload.
     * @param disableCloudGW
     *            True for a cloud gateway to be remained deselected and
     *            deactivated
     */
    public DifferentActiveBDVChecker(boolean isMandatory, boolean isPreselected,
            boolean disableCloudGW)
    {
        _isMandatory = isMandatory;
        _isPreSelected = isPreselected;
        _disableCloudGW = disableCloudGW;
    }

    @Override
    public void treat(StationInfo stationInfo, Site site, String projectID,
            BDVNameDecoder bdvCompatibilityKey)
        throws ItemException, CommissioningServiceException
    {
        // Unlike the other BDV checkers there is no null assertion here, so stationInfo is
        // dereferenced directly.
        if (CommissioningUtils.isDifferentActiveBDV(bdvCompatibilityKey,
                stationInfo.getActiveBDVIdentifier()))
        {
            // The same flag rule as the other BDV checkers: with disableCloudGW set, a cloud
            // gateway is deactivated and never preselected.
            stationInfo
                    .set(ServiceStateListener.ServiceState.INCOMPATIBLE_BDV,
                            _isMandatory
                                    || (_disableCloudGW && stationInfo
                                            .isCloudGateway()),
                            _isPreSelected
                                    && (!_disableCloudGW || !stationInfo
                                            .isCloudGateway()));
        }
        else
        {
            super.treat(stationInfo, site, projectID, bdvCompatibilityKey);
        }
    }
}
