/*
 * Resets the banner on the selected stations that are relevant, as decided by isStationWithPMI.
 * Each call to createNextStationService scans the station list in order and returns a
 * ResetBannerStationService for the first selected, relevant station without a service, or null
 * when none is left. The active-service limit is set to 64 and each station counts 10 toward
 * progress. The site state moves from BANNER_RESETTING to BANNER_RESET_DONE.
 */
package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.ResetBannerStationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import java.util.Iterator;
import java.util.List;

/**
 * Site Service class to reset the banner of the selected stations with PMI.
 */
public class ResetBannerSiteService extends SiteService {

    /**
     * Constructor.
     *
     * @param stationInformationList
     *            The station information list
     * @param serviceStateListener
     *            The service state listener
     * @param cancellingLocked
     *            The flag indicates whether cancelling is allowed
     */
    public ResetBannerSiteService(final List<StationInfo> stationInformationList,
                                  final ServiceStateListener serviceStateListener,
                                  final boolean cancellingLocked) {
        super(stationInformationList, serviceStateListener, cancellingLocked, 0);

        // The limit and the per-station progress are set before calculateTotalSiteServiceProgress,
        // so the calculation sees the value 10.
        setLimitedNumberOfActiveStationServices(64);
        setTotalStationServiceProgress(10);
        calculateTotalSiteServiceProgress();
    }

    @Override
    protected StationService createNextStationService() throws CommissioningServiceException,
            ItemException {
        StationInfo stationInfo;

        // The raw Iterator requires the explicit cast to StationInfo on the next line.
        for (final Iterator iterator = getStationInfoList().iterator(); iterator.hasNext();) {
            stationInfo = (StationInfo) iterator.next();
            // Stations that are unselected or already have a service are skipped before the
            // relevance check.
            if (stationInfo.isSelection() && (getExistingStationService(stationInfo) == null)) {
                if (isRelevantStation(stationInfo)) {
                    // Returns as soon as one station qualifies, so each call creates at most one
                    // service.
                    return createStationService(stationInfo);
                }
            }
        }
        // Null once no selected station with PMI is left without a service.
        return null;
    }

    @Override
    protected StationService createStationService(StationInfo stationInfo) {
        return new ResetBannerStationService(stationInfo.getHostAddress(), getStateListener());
    }

    @Override
    protected boolean isRelevantStation(StationInfo stationInfo) {
        // Relevance here depends only on whether the station has PMI.
        return isStationWithPMI(stationInfo);
    }

    @Override
    protected void completeSiteService() throws CommissioningServiceException, ItemException {
        setSiteState(ServiceStateListener.ServiceState.BANNER_RESET_DONE);
    }

    @Override
    protected void initializeSiteService() throws CommissioningServiceException {
        setSiteState(ServiceStateListener.ServiceState.BANNER_RESETTING);
    }

}
