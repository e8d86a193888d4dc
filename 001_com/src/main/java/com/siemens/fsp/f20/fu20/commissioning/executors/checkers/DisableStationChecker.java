/*
 * Marks each station it receives as disabled and unselected.
 */
package com.siemens.fsp.f20.fu20.commissioning.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;

/**
 * A checker for the disable command.
 *
 */
public class DisableStationChecker extends BaseStationInfoChecker
{
    /**
     * Unlike the base class, this never calls super.treat, so any checker set with setNext is
     * never reached and this checker ends the chain.
     */
    @Override
    public void treat(StationInfo stationInfo, Site site, String projectID,
      BDVNameDecoder bdvIdentifier) throws ItemException,
      CommissioningServiceException
    {
        stationInfo.setDisabled(true);
        stationInfo.setSelection(false);
    }

}
