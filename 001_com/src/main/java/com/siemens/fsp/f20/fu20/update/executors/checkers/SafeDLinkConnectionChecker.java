/*
 * Decides for each station whether the normal base-class checks apply or the station is marked as
 * a SafeDLink station instead. treat hands the station to BaseStationInfoChecker.treat when there
 * is no site, when UpdateUtils reports no SafeDLink connection for the station's host address, or
 * when the station is an AccessStationInfo. In every other case it sets the SafeDLink update
 * status directly and skips the base checks.
 */
package com.siemens.fsp.f20.fu20.update.executors.checkers;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.BaseStationInfoChecker;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.update.services.UpdateUtils;

import org.eclipse.core.runtime.Assert;

/** Updates states of StationInfo of the StationInfos to be updated. Does not allow connection
 * if target station is a "Security Data Link" (SafeDLink) station
 */
public class SafeDLinkConnectionChecker extends BaseStationInfoChecker
{
   /** {@inheritDoc} */
   @Override
   public void treat(StationInfo stationInfo, Site site, String projectID, BDVNameDecoder bdvIdentifier) throws ItemException,
      CommissioningServiceException
   {
      // Fails with an Eclipse AssertionFailedException on null, before getHostAddress below would
      // dereference the station.
      Assert.isNotNull(stationInfo);
      // The site null test comes first, so the SafeDLink lookup only runs with a site. An
      // AccessStationInfo always takes the base path, even when its address matches.
      if (site == null
         || (!UpdateUtils.isSafeDLinkConnection(site, stationInfo.getHostAddress().getInetAddress()))
         || stationInfo instanceof AccessStationInfo) {
         super.treat(stationInfo, site, projectID, bdvIdentifier);
      } else {
         // The second flag is false only in engineering mode for a non-gateway station; a cloud
         // gateway gets true in either mode.
         stationInfo.set(ServiceStateListener.ServiceState.UPDATE_STATUS_SAFEDLINK_STATION,
            !AuthorizationUtils.isInEngineeringMode() || stationInfo.isCloudGateway(), false);
      }
   }
}
