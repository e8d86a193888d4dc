package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.DownloadAudioLibraryStationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import java.net.InetAddress;
import java.util.List;

/**
 * Site service that starts an audio library download on each station. The tool PC's address is
 * passed to every station service.
 */
public class DownloadAudioLibrarySiteService extends SiteService {

    private final InetAddress _toolPcIpAddress;

    public DownloadAudioLibrarySiteService(List<StationInfo> stationInfoList, ServiceStateListener serviceStateListener, boolean isCancellationLocked,
                                           InetAddress toolPcIpAddress) {
        super(stationInfoList, serviceStateListener, isCancellationLocked);

        _toolPcIpAddress = toolPcIpAddress;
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
        // Which stations qualify, and in what order, is decided by getNextStation(true).
        StationInfo stationInfo = getNextStation(true);
        if (stationInfo == null) {
            return null;
        }
        return createStationService(stationInfo);
    }

    @Override
    protected StationService createStationService(StationInfo stationInfo) throws CommissioningServiceException, ItemException {
        return new DownloadAudioLibraryStationService(stationInfo.getHostAddress(), _toolPcIpAddress, getStateListener());
    }

    @Override
    protected void initializeSiteService() throws CommissioningServiceException {
        // Site state moves from INITIATING_DOWNLOAD to INITIATED_DOWNLOAD. These states describe
        // starting the download, not finishing it.
        setSiteState(ServiceState.INITIATING_DOWNLOAD);
    }

    @Override
    protected void completeSiteService() throws CommissioningServiceException, ItemException {
        setSiteState(ServiceState.INITIATED_DOWNLOAD);
    }

}
