package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.DownloadBannerStationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Site service that downloads a banner file to selected stations that have a PMI.
 */
public class DownloadBannerSiteService extends SiteService {

    private File _bannerFile = null;

    public DownloadBannerSiteService(List<StationInfo> stationInfoList, ServiceStateListener serviceStateListener, boolean isCancellationLocked,
            File bannerFile) {
        // The trailing 0 is passed to the super constructor, unlike the other site services. The
        // banner file must not be null.
        super(stationInfoList, serviceStateListener, isCancellationLocked, 0);
        Assert.isNotNull(bannerFile, "The banner file should not be null");

        _bannerFile = bannerFile;
        // Each relevant station adds 10 to the total progress.
        setTotalStationServiceProgress(10);
        calculateTotalSiteServiceProgress();
    }

    /**
     * Creates the next {@link StationService} for the current {@link SiteService}.
     * If all {@link StationInfo}s already have {@link StationService}s returns <code>null</code>.
     *
     * @return the new {@link StationService} or <code>null</code> if no stations are left.
     *
     * @throws CommissioningServiceException if the station service could not be created
     * @throws ItemException                 if the station service could not be created
     */
    @Override
    protected StationService createNextStationService() throws CommissioningServiceException, ItemException {
        // find all stations without running or terminated station service
        for (StationInfo stationInfo : getStationInfoList()) {
            // A station qualifies only if it is selected, has no service yet and is relevant,
            // meaning it has a PMI. Stations are taken in list order.
            if (!stationInfo.isSelection() || getExistingStationService(stationInfo) != null
                    || !isRelevantStation(stationInfo)) {
                continue;
            }
            return createStationService(stationInfo);
        }
        return null;
    }

    @Override
    protected StationService createStationService(StationInfo stationInfo) throws CommissioningServiceException, ItemException {
        return new DownloadBannerStationService(stationInfo.getHostAddress(), getStateListener(), _bannerFile);
    }

    @Override
    protected void initializeSiteService() throws CommissioningServiceException {
        setSiteState(ServiceState.BANNER_DOWNLOADING);
    }

    @Override
    protected void completeSiteService() throws CommissioningServiceException, ItemException {
        setSiteState(ServiceState.BANNER_DOWNLOADED);
    }

    @Override
    protected boolean isRelevantStation(StationInfo stationInfo) {
        return isStationWithPMI(stationInfo);
    }

}
