package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.ResetStationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;

import java.util.List;

/**
 * This class manages the site services for resetting of the stations.
 */
public class ResetSiteService extends SiteService {

    /**
     * Maximal number of stations of a site.
     */
    private static final int MAX_STATIONS_OF_A_SITE = 64;
 
    /**
     * Reset delay times depending on the number of stations to reset.
     */
    private static final int SINGLE_STATION_RESET_DELAY_TIME = 10;
    private static final int SHORT_RESET_DELAY_TIME = 20;
    private static final int MEDIUM_RESET_DELAY_TIME = 40;
    private static final int LONG_RESET_DELAY_TIME = 70;
    
    private final int _delayTime;
    
    private static class ResetDelay {
        
        private final int _delayResetTime;
        private final int _numberOfStations;
        
        ResetDelay(final int delayTime, final int numberOfStations) {
            _delayResetTime = delayTime;
            _numberOfStations = numberOfStations;
        }
        
        int getDelayTime() {
            return _delayResetTime;
        }
        
        int getNumberOfStations() {
            return _numberOfStations;
        }
    }
    
    /**
     * Entries must stay in rising order of station count; the lookup takes the first entry whose
     * count is at least the number to reset. Counts are 1, 16, 32 and 64.
     */
    private static final ResetDelay[] RESET_DELAYS = {
        new ResetDelay(SINGLE_STATION_RESET_DELAY_TIME, 1),
        new ResetDelay(SHORT_RESET_DELAY_TIME, MAX_STATIONS_OF_A_SITE / 4),
        new ResetDelay(MEDIUM_RESET_DELAY_TIME, MAX_STATIONS_OF_A_SITE / 2),
        new ResetDelay(LONG_RESET_DELAY_TIME, MAX_STATIONS_OF_A_SITE)
    };

    /**
     * Constructor.
     *
     * @param stationInfoList
     *            The station information list.
     * @param stateListener
     *            The service state listener for initiating the site service.
     * @param cancelingLocked
     *            The flag indicates whether canceling of this service is allowed by a user.
     */
    public ResetSiteService(final List<StationInfo> stationInfoList, final ServiceStateListener stateListener,
            final boolean cancelingLocked) {

        super(stationInfoList, stateListener, cancelingLocked, 0);
        // All stations of a site, up to 64, may be reset at the same time.
        setLimitedNumberOfActiveStationServices(MAX_STATIONS_OF_A_SITE);
        // Resets add no progress weight.
        setTotalStationServiceProgress(0);
        calculateTotalSiteServiceProgress();
        
        // The delay is fixed once from the selected stations at construction; later selection
        // changes do not change it.
        final int stationsToReset = StationInfoUtils.getNumberOfSelectedStations(stationInfoList);
        _delayTime = getOptimizedDelayTime(stationsToReset);
    }

    @Override
    protected final void initializeSiteService() {
        setSiteState(ServiceStateListener.ServiceState.RESETTING);
    }

    @Override
    protected final StationService createNextStationService() {
        // Stations are taken from the base class's next selected station lookup; null means none
        // is left.
        StationInfo stationInfo = getNextStation(true);
        
        if (stationInfo == null) {
            return null;
        }
        
        return createStationService(stationInfo);
    }

    @Override
    protected ResetStationService createStationService(final StationInfo stationInfo) {
        return new ResetStationService(stationInfo.getHostAddress(), getStateListener(), _delayTime);
    }

    @Override
    protected final void completeSiteService() {
        setSiteState(ServiceStateListener.ServiceState.RESETED);
    }

    /**
     * Calculates a delay time optimized for resetting a number of stations.
     *
     * @param stationsToReset Number of stations to reset.
     *
     * @return A delay time for optimized station reset.
     */
    private static int getOptimizedDelayTime(final int stationsToReset) {
        
        int delayTime = LONG_RESET_DELAY_TIME;
        
        for(ResetDelay resetDelay : RESET_DELAYS) {
            
            if(stationsToReset <= resetDelay.getNumberOfStations()) {
                
                delayTime = resetDelay.getDelayTime();
                break;
            }
        }
        
        return delayTime;
    }

}
