/*
 * Downloads an identity to the access station only, passing it the site configuration BCID.
 * createNextStationService builds one DownloadIdentityStationService for the access station and
 * returns null once that service exists. Progress is set to 20 per station, and the overridden
 * total calculation adds that value to the running total on each call. The site state moves from
 * DOWNLOADING_IDENTITY at initialization to IDENTITY_DOWNLOADED at completion.
 */
package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.DownloadIdentityStationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;

/**
 * This class manages the site services for downloading identity.
 */
public class DownloadIdentitySiteService extends SiteService {

    private static final Log logger = LogFactory.getLog(CommissioningPlugin.getDefault(), DownloadIdentitySiteService.class);

    /**
     * Constructor.
     *
     * @param stationInfoList         The station information list.
     * @param stateListener           The service state listener for initializing the site service.
     * @param cancelingLocked         The flag indicates whether canceling of this service is allowed by a user.
     */
    public DownloadIdentitySiteService(final List<StationInfo> stationInfoList,
                                       final ServiceStateListener stateListener,
                                       final boolean cancelingLocked) {
        super(stationInfoList, stateListener, cancelingLocked, 0);
        
        // The per-station value must be set before the next call, because the override below reads
        // it. Example: a total of T becomes T + 20.
        setTotalStationServiceProgress(20);
        calculateTotalSiteServiceProgress();
    }

    @Override
    protected final void initializeSiteService() {
        setSiteState(ServiceStateListener.ServiceState.DOWNLOADING_IDENTITY);
    }
    
    // Calculates the progress for the identity download
    @Override
    protected final void calculateTotalSiteServiceProgress() {
        // Accumulates instead of recomputing, so each further call raises the total by another 20.
        setTotalSiteServiceProgress(getTotalSiteServiceProgress()+getTotalStationServiceProgress());
    }
    
    @Override
    protected final StationService createNextStationService() {
        // Only the access station is considered, so this method creates at most one station
        // service for it; afterwards it returns null.
        return this.getExistingStationService(this.getAccessStationInfo()) == null ? createStationService(this.getAccessStationInfo()) : null;
    }

    @Override
    protected StationService createStationService(final StationInfo stationInfo) {
    	
        // A station that is not an AccessStationInfo is refused with a warning and yields null
        // instead of a service.
        if (!(stationInfo instanceof AccessStationInfo)) {
            logger.warn(new StringBuilder(".createStationService: ").append(stationInfo.getHostId()).append(" is not the access station!").toString());
            return null;
        }
        
        // The BCID comes from the access station info held by the service, not from the
        // stationInfo argument.
        final String bcid = this.getAccessStationInfo().getSiteConfigBCID();
        
        return new DownloadIdentityStationService(stationInfo.getHostAddress(), bcid, this.getStateListener());
    }

    @Override
    protected final void completeSiteService() {
        setSiteState(ServiceStateListener.ServiceState.IDENTITY_DOWNLOADED);
    }
    
}
