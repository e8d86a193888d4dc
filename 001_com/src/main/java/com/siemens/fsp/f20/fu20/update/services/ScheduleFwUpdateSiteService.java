/*
 * Schedules a firmware update on every station of a site, using the SiteService base to drive one
 * station service at a time. The base class pulls stations through createNextStationService. Each
 * station gets a ScheduleFwUpdateStationService sharing the same tool PC address list, and the
 * site state is set to scheduling at start and to done at the end.
 */
package com.siemens.fsp.f20.fu20.update.services;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.siteservices.SiteService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import java.net.InetAddress;
import java.util.List;

public class ScheduleFwUpdateSiteService extends SiteService {

	private final List<InetAddress> _toolPcIpAddresses;
	
	public ScheduleFwUpdateSiteService(List<StationInfo> stationInfos,
			ServiceStateListener serviceStateListener,
			boolean cancellingLocked, List<InetAddress> ipAddresses) {
		super(stationInfos, serviceStateListener, cancellingLocked);
		_toolPcIpAddresses = ipAddresses;		
	}

	@Override
	protected StationService createNextStationService()
			throws CommissioningServiceException, ItemException {
	    // A null station makes this return null, which tells the caller no station is left.
	    StationInfo stationInfo = getNextStation(true);
	    if (stationInfo == null) {
	        return null;
	    }
	    return createStationService(stationInfo);
	}

	@Override
	protected ScheduleFwUpdateStationService createStationService(
			StationInfo stationInfo) {
		// Every station service gets the same list reference and the site's state listener.
		return new ScheduleFwUpdateStationService(stationInfo.getHostAddress(), _toolPcIpAddresses, getStateListener());
	}

	@Override
	protected void initializeSiteService()
			throws CommissioningServiceException {
        // Called by the base class before any station is served.
        setSiteState(ServiceStateListener.ServiceState.UPDATE_STATUS_SCHEDULING_FW_UPDATE);		
	}

	@Override
	protected void completeSiteService()
			throws CommissioningServiceException, ItemException {
        setSiteState(ServiceStateListener.ServiceState.UPDATE_STATUS_SCHEDULE_FW_UPDATE_DONE);
	}

}
