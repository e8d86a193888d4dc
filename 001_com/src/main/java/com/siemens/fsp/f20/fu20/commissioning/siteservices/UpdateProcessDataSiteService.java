/*
 * Runs process-data collection across a site, giving each selected station its own
 * UpdateProcessDataStationService and allowing up to 64 of them at once. createNextStationService
 * hands out one new service per call, and completeStationServices reports completion only after
 * every selected station's service has terminated. completeSiteService then reduces the
 * per-station statuses to one site state. initializeSiteService marks the site as collecting
 * before any of this runs.
 */
package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.UpdateProcessDataStationService;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;

/**
 * Update process data site service.
 */
public class UpdateProcessDataSiteService extends SiteService {

	private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), UpdateProcessDataSiteService.class);


    /**
     * Constructor
     * @param inStationInfoList the relevant list of station informations.
     * @param inServiceStateListener The current service state listener.
     * @param inIsCancellingLocked if true once prevents setting cancelling to false afterwards.
     */
	public UpdateProcessDataSiteService(final List<StationInfo> inStationInfoList, final ServiceStateListener inServiceStateListener, final boolean inIsCancellingLocked) {
		super(inStationInfoList, inServiceStateListener, inIsCancellingLocked, 
				7200000);
        this.setLimitedNumberOfActiveStationServices(64);
		this.setTotalStationServiceProgress(0);
	}


    /**
	 * Creates the next {@link UpdateProcessDataStationService}.
	 * At first all selected stations are handled.
	 * {@inheritDoc}
	 */
	@Override
    protected StationService createNextStationService() throws CommissioningServiceException, ItemException {

        StationService retValue = null;

		// Scans in list order and returns the first selected station that has no service yet, so
		// repeated calls cover the selected stations one by one. Returns null once every selected
		// station has a service.
		for (final StationInfo stationInfo : getStationInfoList() ) {
			if (stationInfo.isSelection() && getExistingStationService(stationInfo) == null) {
				retValue = createStationService(stationInfo);
                break;
			}
		}

		return retValue;
	}



	/**
	 * {@inheritDoc}
	 */
	@Override
    protected UpdateProcessDataStationService createStationService(final StationInfo inStationInfo) {
	    return new UpdateProcessDataStationService(inStationInfo.getHostAddress(), this.getStateListener());
    }


	/**
	 * {@inheritDoc}
	 */
	@Override
    protected void completeSiteService() throws CommissioningServiceException, ItemException {
		ServiceState siteServiceState = ServiceState.UNDEFINED;

		// The checks are mutually exclusive in practice, so their order only matters for the
		// fallback. Example: with all stations selected and statuses COLLECTED and
		// COLLECTING_FAILED, the first three checks are false and the last one gives
		// PARTIALLY_COLLECTED.
		if(this.isProcessDataNotAvailable(this.getStationInfoList())) {
			siteServiceState = ServiceState.PROCESS_DATA_NOT_AVAILABLE;
		}
		else if(this.isProcessDataCollected(this.getStationInfoList())) {
			siteServiceState = ServiceState.PROCESS_DATA_COLLECTED;
		}
		else if(this.isProcessDataCollectionFailed(this.getStationInfoList())) {
			siteServiceState = ServiceState.PROCESS_DATA_COLLECTING_FAILED;
		}
		else if(this.areAllStationsSelected(this.getStationInfoList())) {
			// If some station is unselected and none of the checks above apply, the state stays
			// UNDEFINED.
			siteServiceState = ServiceState.PROCESS_DATA_PARTIALLY_COLLECTED;
		}

		this.setSiteState(siteServiceState);

    }
    
    
	/**
	 * Counts the selected entries and compares the count with the list size. An empty list gives 0
	 * == 0, which is true.
	 */
	boolean areAllStationsSelected( final List<StationInfo> inStationInfoList ) {
		boolean retValue = false;
		int noOfSelectedStations = 0;
		for (final StationInfo info : inStationInfoList) {
			if (info.isSelection()) {
				noOfSelectedStations++;
			}
		}
		if (inStationInfoList.size() == noOfSelectedStations) {
			retValue = true;
		}
		return retValue;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initializeSiteService() throws CommissioningServiceException {
		this.setSiteState(ServiceState.PROCESS_DATA_COLLECTING);
	}

    
	/**
	 *
	 * {@inheritDoc}
	 */
	@Override
	protected boolean completeStationServices() throws CommissioningServiceException {
	    boolean allTerminated = true;

	    for (final StationInfo stationInfo : getStationInfoList() ) {
            // Unselected stations, and stations that fail isRelevantStation, are ignored and never
            // block completion.
            if (stationInfo.isSelection() && isRelevantStation(stationInfo)) {
                    final StationService stationService = getExistingStationService(stationInfo);
                    // A selected station without a service has not been started yet, so the site
                    // cannot be complete. The loop stops early because one such station decides
                    // the result.
                    if (stationService == null) {
                        allTerminated = false;
                        break;
                    }
                    else {
                        if (stationService.hasTerminated()) {
                            if (stationService.isSuccessfullyTerminated()) {
                                stationService.close();
                            } else {
                                // A failed station is only logged. It is closed like a successful
                                // one and does not abort the site.
                                LOGGER.debug(".completeStationServices: Station terminated not successfully (but we continue).");
                                stationService.close();
                            }
                        }
                        else {
                            allTerminated = false;
                            break;
                        }
                    }
            }
        }
		
		return allTerminated;
	}


	/**
     * System availability information could be read out from all stations.
     *
     * @return <code>true</code> if for all stations the process data has been read out successfully.
     */
    private static boolean isProcessDataCollected(final List<StationInfo> stationInfos) {
        // Returns true only if every station is selected, each status is COLLECTED or
        // NOT_AVAILABLE, and at least one is COLLECTED, because NOT_AVAILABLE leaves the flag
        // unchanged. Example: [COLLECTED, NOT_AVAILABLE] gives true, [NOT_AVAILABLE,
        // NOT_AVAILABLE] gives false, and an empty list gives false.
        boolean returnValue = false;
        for (final StationInfo stationInfo : stationInfos) {
            if (stationInfo.isSelection()) {
                if (stationInfo.getStatus() == ServiceState.PROCESS_DATA_COLLECTED) {
                    returnValue = true;
                }
                else if (stationInfo.getStatus() == ServiceState.PROCESS_DATA_NOT_AVAILABLE) {
                	// do nothing
                }
                else {
                    returnValue = false;
                    break;
                }
            }
            else {
                // Any unselected station makes the whole check false, unlike the failure check,
                // which skips unselected stations.
                returnValue = false;
                break;
            }
        }
        return returnValue;
    }
	
	
    /**
     * System availability information could not be read out for any station.
     *
     * @return <code>true</code> if for all stations the process data reading was not available.
     */
    private static boolean isProcessDataNotAvailable(final List<StationInfo> stationInfos) {
        // Returns true only for a non-empty list where every station is selected and
        // NOT_AVAILABLE. Any other status or an unselected station returns false immediately.
        boolean returnValue = false;
        for (final StationInfo stationInfo : stationInfos) {
            if (stationInfo.isSelection()) {
                if (stationInfo.getStatus() == ServiceState.PROCESS_DATA_NOT_AVAILABLE) {
                    returnValue = true;
                }
                else {
                    returnValue = false;
                    break;
                }
            }
            else {
                returnValue = false;
                break;
            }
        }
        return returnValue;
    }
    
    
    /**
     * System availability information could not be read out for at least one station.
     *
     * @return <code>true</code> if for at least one station the process data reading has been failed.
     */
    private static boolean isProcessDataCollectionFailed(final List<StationInfo> stationInfos) {
        // Unselected stations are skipped. The result is true when at least one selected station
        // is COLLECTING_FAILED and all other selected stations are FAILED or NOT_AVAILABLE.
        // Example: [FAILED, NOT_AVAILABLE] gives true, and [FAILED, COLLECTED] gives false at the
        // COLLECTED entry.
        boolean returnValue = false;
        for (final StationInfo stationInfo : stationInfos) {
            if (stationInfo.isSelection()) {
            	if (stationInfo.getStatus() == ServiceState.PROCESS_DATA_COLLECTING_FAILED) {
            		returnValue = true;
            	}
            	else if (stationInfo.getStatus() == ServiceState.PROCESS_DATA_NOT_AVAILABLE) {
            		// do nothing
            	}
            	else {
            		// A COLLECTED or still-running status rules out a pure failure. Mixed results
            		// then fall through to the partially collected check.
            		returnValue = false;
            		break;
            	}
            }
            else {
            	// unselected stations are not counted
            }
        }
        return returnValue;
    }
}
