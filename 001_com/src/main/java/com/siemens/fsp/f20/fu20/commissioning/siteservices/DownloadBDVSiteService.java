/*
 * Downloads the site configuration's BDV file to every selected station that does not already
 * report that BDV identifier. The identifier and the BDV are read in the constructor. The same
 * test, selected and BDV not available, drives the progress total, service creation and the
 * completion check, so a station left out by one step is left out by all. A single aborted
 * download makes completeStationServices throw, which ends the whole site service.
 */
package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.DownloadBDVStationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.eclipse.core.runtime.Assert;

public class DownloadBDVSiteService extends SiteService {

    private BDVNameDecoder _siteConfigBDVIdentifier = null;
    private BDV _siteConfigBDV = null;

    /**
     * The BDV must be non-null, as the assertion checks; the identifier is not checked here. Both
     * fields are set before calculateTotalSiteServiceProgress runs, because the override reads
     * them.
     */
    public DownloadBDVSiteService(List<StationInfo> stationInfoList, ServiceStateListener stateListener, boolean isCancellationLocked) {
        super(stationInfoList, stateListener, isCancellationLocked);
        _siteConfigBDVIdentifier = getAccessStationInfo().getSiteConfigBDVIdentifier();
        _siteConfigBDV = getAccessStationInfo().getSiteConfig().getBDV();
        Assert.isNotNull(_siteConfigBDV);
        setLimitedNumberOfActiveStationServices(OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES);
        // Each station that needs the download counts 80 toward the progress total.
        setTotalStationServiceProgress(80);
        calculateTotalSiteServiceProgress();
    }

    @Override
    protected final void initializeSiteService() {
        setSiteState(ServiceState.BDV_DOWNLOADING);
    }

    /**
     * Sums the per-station weight over the stations that actually need the BDV. For example, with
     * three selected stations, one of which already has it, the total is 2 × 80 = 160. A site
     * where every station has it gets a total of 0.
     */
    @Override
    protected final void calculateTotalSiteServiceProgress() {
        setTotalSiteServiceProgress(0);
        // calculate weight for running services
        for (StationInfo stationInfo : getStationInfoList()) {
            if (stationInfo.isSelection() &&
                    !CommissioningUtils.isBDVAvailableOnStation(_siteConfigBDVIdentifier, stationInfo.getAvailableBDVIdentifiers())) {
                setTotalSiteServiceProgress(getTotalSiteServiceProgress() + getTotalStationServiceProgress());
            }
        }
    }

    /**
     * Returns null once every selected station missing the BDV has a service; stations that
     * already have it never get one.
     */
    @Override
    protected final StationService createNextStationService() throws CommissioningServiceException {
        // station without desired BDV version -> download of BDV to station
        for (StationInfo stationInfo : getStationInfoList()) {
            if (stationInfo.isSelection() &&
                    !CommissioningUtils.isBDVAvailableOnStation(_siteConfigBDVIdentifier, stationInfo.getAvailableBDVIdentifiers()) &&
                    getExistingStationService(stationInfo) == null) {
                // service not yet created for this station
                return createStationService(stationInfo);
            }
        }
        return null;
    }

    @Override
    protected StationService createStationService(StationInfo stationInfo) throws CommissioningServiceException {
        try {
            // A new input stream is opened for each station, so every download service reads the
            // BDV from its own stream.
            InputStream bdvInputStream = _siteConfigBDV.getInputStream();
            String bdvFileName = _siteConfigBDVIdentifier.getPlainFilename();
            return new DownloadBDVStationService(stationInfo.getHostAddress(), bdvInputStream, bdvFileName, getStateListener());
        } catch (IOException e) {
            throw new CommissioningServiceException(e);
        }
    }

    /**
     * Returns false while any station needing the BDV has no service or has not finished.
     */
    @Override
    protected final boolean completeStationServices() throws CommissioningServiceException {
        boolean allStationServicesTerminated = true;
        for (StationInfo stationInfo : getStationInfoList()) {
            if (!stationInfo.isSelection() ||
                    CommissioningUtils.isBDVAvailableOnStation(_siteConfigBDVIdentifier, stationInfo.getAvailableBDVIdentifiers())) {
                // Stations not selected, or already holding the BDV, are skipped here just as they
                // were in service creation.
                continue;
            }
            StationService stationService = getExistingStationService(stationInfo);
            if (stationService == null) {
                // station service missing
                allStationServicesTerminated = false;
            } else if (!stationService.hasTerminated()) {
                // station service not yet terminated
                allStationServicesTerminated = false;
            } else if (stationService.isSuccessfullyTerminated()) {
                // station service has been successfully terminated
                stationService.close();
            } else {
                // station service has been aborted
                setStationState(stationInfo, ServiceState.ABORTED, stationService.getException());
                stationService.close();
                // The service is closed before throwing. Stations later in the list are not
                // examined on this call.
                throw new CommissioningServiceException(stationService.getException(), CommissioningResourceKeys.ABORTED);
            }
        }
        return allStationServicesTerminated;
    }

    @Override
    protected final void completeSiteService() {
        setSiteState(ServiceState.BDV_DOWNLOADED);
    }

}
