/*
 * Aborts the chain with a GLOBAL_CONFIGURATION_ERROR exception when the site has a global
 * configuration problem and engineering mode is off. Otherwise the station goes on to the next
 * checker. In engineering mode GlobalProblemEMChecker marks the station's state instead of
 * throwing.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;

/**
 * A checker to check if stations suffer from global configuration problem.
 * <p>
 * This checker is only used in normal mode.
 * 
 */
public class GlobalProblemChecker extends BaseStationInfoChecker
{
    @Override
    public void treat(StationInfo stationInfo, Site site, String projectID,
            BDVNameDecoder bdvIdentifier)
        throws ItemException, CommissioningServiceException
    {
        // Only the mode and the site are tested, not the station, so every station of an affected
        // site fails in the same way.
        if (!AuthorizationUtils.isInEngineeringMode()
                && CommissioningUtils.isGlobalConfigurationProblem(site))
        {
            throw new CommissioningServiceException(
                    CommissioningResourceKeys.GLOBAL_CONFIGURATION_ERROR);
        }
        super.treat(stationInfo, site, projectID, bdvIdentifier);
    }

}
