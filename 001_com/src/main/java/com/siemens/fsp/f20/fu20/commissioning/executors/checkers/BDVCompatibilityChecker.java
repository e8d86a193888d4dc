package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

import org.eclipse.core.runtime.Assert;

/**
 * A checker to check if a station is incompatible with the BDV.
 *
 */
public class BDVCompatibilityChecker extends BaseStationInfoChecker
{
    /*
     * Variables need to store the information on whether the deactivation
     * occurs mandatorily or the station is preselected before download.
     */
    private final boolean _isShowStopper;

    private final boolean _isMandatory;

    private final boolean _isPreSelected;

    private final boolean _disableCloudGW;

    /**
     * Create a new BDVCompatibilityChecker, that mandatorily deactivates the
     * incompatible station.
     */
    public BDVCompatibilityChecker()
    {
        // By default the incompatible station is deactivated without being preselected, no
        // exception is thrown, and no special cloud gateway handling applies.
        this(true, false, false, false);
    }

    /**
     * Create a new BDVCompatibilityChecker, that with a configurable behavior.
     *
     * @param isMandatory
     *            True for a mandatory deactivation.
     * @param isPreselected
     *            True for a preselection before table upload.
     * @param isShowstopper
     *            True for an exception before download.
     * @param disableCloudGW
     *            True for a cloud gateway to be remained deselected and
     *            deactivated
     */
    public BDVCompatibilityChecker(boolean isMandatory, boolean isPreselected,
            boolean isShowstopper, boolean disableCloudGW)
    {
        _isMandatory = isMandatory;
        _isPreSelected = isPreselected;
        _isShowStopper = isShowstopper;
        _disableCloudGW = disableCloudGW;

    }

    @Override
    public void treat(StationInfo stationInfo, Site site,
            final String projectID, final BDVNameDecoder bdvIdentifier)
        throws ItemException, CommissioningServiceException
    {
        // An Eclipse assertion that fails at once on a null station, before the station is read.
        Assert.isNotNull(stationInfo);

        final boolean isIncompatibleBDV = CommissioningUtils
                .isIncompatibleBDV(bdvIdentifier,
                				   stationInfo.getActiveBDVIdentifier(),
                                   stationInfo.getAvailableBDVIdentifiers());

        /*
         * Cloud gateway stations can never be preselected but merely set
         * deactivated and deselected before committing to use case.
         */
        if (isIncompatibleBDV)
        {
            // In show-stopper mode an incompatible BDV aborts the whole operation, so the
            // mandatory and preselection flags have no effect.
            if (_isShowStopper)
            {
                throw new CommissioningServiceException(
                        CommissioningResourceKeys.INCOMPATIBLE_BDV);
            }
            else
            {
                // With disableCloudGW set, a cloud gateway is always deactivated and never
                // preselected, whatever the other flags say. Any other station follows
                // _isMandatory and _isPreSelected as given.
                stationInfo
                        .set(ServiceStateListener.ServiceState.INCOMPATIBLE_BDV,
                                _isMandatory
                                        || (_disableCloudGW && stationInfo
                                                .isCloudGateway()),
                                _isPreSelected
                                        && (!_disableCloudGW || !stationInfo
                                                .isCloudGateway()));
            }
        }
        else
        {
            // The rest of the chain runs only for compatible stations, so a station that is marked
            // incompatible is not checked any further.
            super.treat(stationInfo, site, projectID, bdvIdentifier);
        }
    }
}
