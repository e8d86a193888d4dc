package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

import org.eclipse.core.runtime.Assert;

/**
 * A checker to check if a station with another country than the BDV.
 *
 */
public class BDVCountryChecker extends BaseStationInfoChecker
{
    /*
     * Variables need to store the information on whether the deactivation
     * occurs mandatorily or the station is preselected before download.
     */

    private final boolean _isMandatory;

    private final boolean _isPreSelected;

    private final boolean _disableCloudGW;

    /**
     * Create a new BDVCountryChecker, that mandatorily deactivates the
     * incompatible station.
     */
    public BDVCountryChecker()
    {
        // By default the station is deactivated without being preselected and without special
        // cloud gateway handling.
        this(true, false, false);
    }

    /**
     * Create a new BDVCountryChecker, that with a configurable behavior.
     *
     * @param isMandatory
     *            True for a mandatory deactivation.
     * @param isPreselected
     *            True for a preselection before table upload.
     * @param disableCloudGW
     *            True for a cloud gateway to be remained deselected and
     *            deactivated
     */
    public BDVCountryChecker(boolean isMandatory, boolean isPreselected,
            boolean disableCloudGW)
    {
        _isMandatory = isMandatory;
        _isPreSelected = isPreselected;
        _disableCloudGW = disableCloudGW;
    }

    @Override
    public void treat(StationInfo stationInfo, Site site,
            final String projectID, final BDVNameDecoder bdvIdentifier)
        throws ItemException, CommissioningServiceException
    {
        Assert.isNotNull(stationInfo);        

        // A country mismatch marks the station with the same INCOMPATIBLE_BDV state as the
        // compatibility checker.
        if (CommissioningUtils.isDifferentCountry(bdvIdentifier,
        		                                  stationInfo.getActiveBDVIdentifier()))
        {
            // A cloud gateway is forced to be deactivated and not preselected when disableCloudGW
            // is set. Other stations keep the configured flags.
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
            // The chain goes on only when the countries match, so the first checker that marks a
            // station ends the chain for it.
            super.treat(stationInfo, site, projectID, bdvIdentifier);
        }
    }
}
