package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.UploadBannerStationService;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.List;

/**
 * Defines a site service which takes care about managing the upload of an image for the SII-Display of stations.
 */
public class UploadBannerSiteService extends SiteService {

	/** The Logger.*/
	@SuppressWarnings("hiding")
    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), UploadBannerSiteService.class);

	/** The banner file to be uploaded*/
	private final File _bannerFile;
	
	/** The station to which the banner is uploaded. */
	private StationInfo _uploadBannerStationInfo = null;


	/**
	 * Constructor.
	 *
     * @param inStationInfoList the relevant list of station information.
     * @param inServiceStateListener The service state listener.
     * @param inIsCancellingLocked if true once prevents setting cancelling to false afterwards.
     * @param inBannerFile The file which should be uploaded to station.
	 */
	public UploadBannerSiteService(final List<StationInfo> inStationInfoList, final ServiceStateListener inServiceStateListener,
            final boolean inIsCancellingLocked, final File inBannerFile) {

	    // Passes 0 as the last base class argument, where the process data service passes 7200000.
	    super( inStationInfoList, inServiceStateListener, inIsCancellingLocked, 0 );
		_bannerFile = inBannerFile;
		
		// The banner goes to a single station, so at most one service runs.
		setLimitedNumberOfActiveStationServices(1);
		// Set before the next call, which derives the site progress from it.
		setTotalStationServiceProgress( 10 );
		calculateTotalSiteServiceProgress();
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
    protected StationService createNextStationService() throws CommissioningServiceException, ItemException {
		
		// In case that a station was already selected, no other station will be considered.
		if (_uploadBannerStationInfo != null) {
			// Once a target is chosen, no further service is created, even if the first one fails.
			return null;
		}
		

		// The access station is preferred when it is selected and relevant and has no service yet.
		final StationService stationService = getExistingStationService(getAccessStationInfo());
		if (stationService == null && getAccessStationInfo().isSelection()
				&& isRelevantStation(getAccessStationInfo())) {
			_uploadBannerStationInfo = getAccessStationInfo();
			return createStationService(getAccessStationInfo());
		}
		else {
			// Otherwise the first selected, relevant station without a service in list order is
			// used.
			for (final StationInfo stationInfo : getStationInfoList() ) {
				if (stationInfo.isSelection() && getExistingStationService(stationInfo) == null
						&& isRelevantStation(stationInfo)) {
					_uploadBannerStationInfo = stationInfo;
					return createStationService(stationInfo);
				}
			}
		}

		return null;
	}





	
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
    protected UploadBannerStationService createStationService(final StationInfo inStationInfo) {
	    return new UploadBannerStationService(inStationInfo.getHostAddress(), this.getStateListener(), _bannerFile);
    }


	
	
	




	/**
	 * {@inheritDoc}
	 */
	@Override
    protected void initializeSiteService() throws CommissioningServiceException {
		setSiteState(ServiceState.BANNER_UPLOADING);
    }

	
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void completeSiteService() throws CommissioningServiceException, ItemException {
		
		// Stays UNDEFINED when no station was chosen or the upload did not end successfully.
		ServiceState siteServiceState = ServiceState.UNDEFINED;
		
		if (_uploadBannerStationInfo == null) {
			LOGGER.debug(".completeStationServices: banner is not uploaded because there are only stations without PMI.");
		}
		else {
			final StationService stationService = getExistingStationService(_uploadBannerStationInfo);
			// Checked after completeStationServices, so the service may already be closed at this
			// point.
			if (stationService != null && stationService.isSuccessfullyTerminated()) {
				siteServiceState = ServiceState.BANNER_UPLOADED;
			}
		}
		
		this.setSiteState(siteServiceState);
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
    protected final boolean completeStationServices() {
		
		// In case that there is no PMI, no service was created. We are finished immediately.
		if (_uploadBannerStationInfo == null) {
			// No relevant station was found, so nothing was started and nothing needs to be waited
			// for.
			return true;
		}
		
		
		boolean allTerminated = true;
		final StationService stationService = getExistingStationService(_uploadBannerStationInfo);
		
		if (stationService != null) {
			if (stationService.hasTerminated()) {
				if (stationService.isSuccessfullyTerminated()) {
					stationService.close();
				}
				else {
					LOGGER.error(new StringBuilder(
							".completeStationServices: station service has been aborted: ").append(
									stationService.getException()).toString());
					// The failure is recorded only on the station; the site state later becomes
					// UNDEFINED, not ABORTED.
					setStationState(_uploadBannerStationInfo, ServiceState.ABORTED, stationService.getException());
					stationService.close();
				}
			}
			else {
				allTerminated = false;
			}
		}
        else {
            // Still reports finished, because allTerminated stays true.
            LOGGER.warn(".completeStationServices: There is no station service for upload banner (unexpectedly)");
        }

		return allTerminated;
	}
	
	/**
	 * Only stations with PMI can receive the banner, and this override limits both creation and
	 * completion to them.
	 */
	@Override
	protected boolean isRelevantStation(final StationInfo inStationInfo) {
		// only the PMIs are relevant
		return isStationWithPMI(inStationInfo);
	}

}
