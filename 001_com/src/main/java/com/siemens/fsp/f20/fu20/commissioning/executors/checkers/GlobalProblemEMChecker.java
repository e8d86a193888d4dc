package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;

/**
 * A checker to check if stations suffer from global configuration problem.
 * <p>
 * This checker is only used in engineering mode.
 * 
 */
public class GlobalProblemEMChecker extends BaseStationInfoChecker
{
    /*
     * Variables needed to store the information on whether the deactivation
     * occurs mandatorily or the station is preselected before download.
     */
    private final boolean _isMandatory;

    private final boolean _isPreSelected;

    /**
     * Create a new GlobalProblemEMChecker, that mandatorily deactivates the
     * incompatible station.
     */
    public GlobalProblemEMChecker()
    {
        // By default the station is deactivated and not preselected.
        this(true, false);
    }

    /**
     * Create a new GlobalProblemEMChecker, that with a configurable behavior.
     * 
     * @param isMandatory
     *            True for a mandatory deactivation.
     * @param isPreselected
     *            True for a preselection before table upload.
     */
    public GlobalProblemEMChecker(boolean isMandatory, boolean isPreselected)
    {
        _isMandatory = isMandatory;
        _isPreSelected = isPreselected;
    }

    @Override
    public void treat(StationInfo stationInfo, Site site, String projectID,
            BDVNameDecoder bdvIdentifier)
        throws ItemException, CommissioningServiceException
    {
        // Only in engineering mode is the station marked with the error. Outside it the problem is
        // left to GlobalProblemChecker, which throws instead.
        if (AuthorizationUtils.isInEngineeringMode()
                && CommissioningUtils.isGlobalConfigurationProblem(site))
        {
            // There is no cloud gateway special case here; the configured flags apply to every
            // station.
            stationInfo
                    .set(ServiceStateListener.ServiceState.GLOBAL_CONFIGURATION_ERROR,
                            _isMandatory,
                            _isPreSelected);
        }
        else
        {
            super.treat(stationInfo, site, projectID, bdvIdentifier);
        }

    }
}
