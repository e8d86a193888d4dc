/*
 * Compares the project ID given for the site with the station's project ID, using
 * CommissioningUtils and the BDV name decoder. A match passes the station to the inherited treat.
 * A mismatch records the fault state and flags chosen at construction and stops. _isNullOK decides
 * how a null decoder is handled.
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

public class ProjectIDChecker extends BaseStationInfoChecker
{
    private final boolean _isMandatory;
    private final boolean _isPreSelected;
    /**
     * State recorded on a mismatch; WRONG_PROJECT_ID with the default constructor.
     */
    private final ServiceState _faultState;
    /**
     * When false, a null decoder skips the comparison and the station passes on. When true, a null
     * decoder is still handed to isProjectIDMismatch.
     */
    private final boolean _isNullOK;

    public ProjectIDChecker()
    {
        this(true, false, ServiceState.WRONG_PROJECT_ID, true);
    }

    public ProjectIDChecker(final boolean isMandatory, final boolean isPreSelected, final ServiceState faultState, final boolean isNullOK)
    {
        _isMandatory = isMandatory;
        _isPreSelected = isPreSelected;
        _faultState = faultState;
        _isNullOK = isNullOK;
    }

    @Override
    public void treat(final StationInfo stationInfo, final Site site, final String projectID, final BDVNameDecoder bdvIdentifier)
            throws ItemException, CommissioningServiceException
    {
        Assert.isNotNull(stationInfo);
        // Example: with _isNullOK false and bdvIdentifier null, the first operand is true, so the
        // code goes to the inherited treat without calling isProjectIDMismatch. With _isNullOK
        // true, the same call goes to the mismatch test, and its answer decides.
        if ((!_isNullOK && bdvIdentifier == null)
                ||
                (!CommissioningUtils.isProjectIDMismatch(bdvIdentifier, projectID, stationInfo.getProjectID())))
        {
            super.treat(stationInfo, site, projectID, bdvIdentifier);
        }
        else
        {
            stationInfo.set(_faultState, _isMandatory, _isPreSelected);
        }
    }
}
