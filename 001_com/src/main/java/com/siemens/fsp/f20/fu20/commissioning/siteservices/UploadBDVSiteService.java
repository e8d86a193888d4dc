package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.UploadBDVStationService;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Defines a site service which takes care about managing the upload of BDV files.
 */
public class UploadBDVSiteService extends SiteService {

    /**
     * LOGGER
     */
    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(),
            UploadBDVSiteService.class);

    /**
     * SiteConfig BDVIdentifier of current Site
     */
    private final BDVNameDecoder _siteConfigBDVIdentifier;

    /**
     * Flag indicating if BDV is already available on the tool PC or not.
     */
    private boolean _isBDVAvailableOnToolPC = false;

    /**
     * Constructor.
     *
     * @param inStationInfoList the relevant list of station information.
     * @param inServiceStateListener The service state listener.
     * @param inIsCancellingLocked if true once prevents setting cancelling to false afterwards.
     */
    public UploadBDVSiteService(final List<StationInfo> inStationInfoList,
            final ServiceStateListener inServiceStateListener, final boolean inIsCancellingLocked) {

        super(inStationInfoList, inServiceStateListener, inIsCancellingLocked);

        // Read once here; every upload and the check for a local copy use this identifier.
        _siteConfigBDVIdentifier = getAccessStationInfo().getSiteConfigBDVIdentifier();
        setLimitedNumberOfActiveStationServices(OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES);
        // IMPORTANT it is necessary to calculate the active station services progress if it differs from default.
        setTotalStationServiceProgress(90);
        // Runs before initializeSiteService, so the local copy flag is still false and the full
        // station progress of 90 is counted here.
        calculateTotalSiteServiceProgress();
    }

    /**
     * Checks whether BDV is already available on ToolPC and sets site state accordingly.
     *
     * {@inheritDoc}
     */
    @Override
    protected final void initializeSiteService() {

        // When a local copy exists, no station service is created and no site state is set.
        _isBDVAvailableOnToolPC = CommissioningUtils.isBDVAvailableOnToolPC(_siteConfigBDVIdentifier);

        // if BDV is not available on the Tool PC it has be to uploaded
        if (!_isBDVAvailableOnToolPC) {
            // Nothing later sets this service back when a local copy exists: creation, completion
            // and the final state all check the same flag.
            setSiteState(ServiceState.BDV_UPLOADING);
        }
    }

    /**
     * Calculates the total site service progress.
     *
     * {@inheritDoc}
     */
    @Override
    protected final void calculateTotalSiteServiceProgress() {
        // No progress is contributed if the BDV is already available on the Tool PC.
        setTotalSiteServiceProgress(_isBDVAvailableOnToolPC ? 0 : getTotalStationServiceProgress());
    }

    /**
     * Creates the next {@link UploadBDVStationService}.
     *
     * Creates UploadBDVStationService instance on station which hosts the BDV. The access station is preferred;
     * if it has no copy of the BDV, any other station offering it is used.
     *
     * {@inheritDoc}
     *
     * @throws CommissioningServiceException any unexpected occurrence.
     */
    @Override
    protected final StationService createNextStationService() throws CommissioningServiceException {
        // Create StationService if BDV is not already available on the Tool PC.
        if (!_isBDVAvailableOnToolPC) {
            // Create StationService if the connected station has a copy of the BDV.
            if (getNumStationServices() == 0) {
                // Access station has a copy of BDV
                if (CommissioningUtils.isBDVAvailableOnStation(_siteConfigBDVIdentifier, getAccessStationInfo().getAvailableBDVIdentifiers())) {
                    return createStationService(getAccessStationInfo());
                }

                // Otherwise any station which offers the BDV is taken
                else {
                    // Falls back to the first station in list order that offers the BDV.
                    for (final StationInfo stationInfo : getStationInfoList()) {
                        if (CommissioningUtils.isBDVAvailableOnStation(_siteConfigBDVIdentifier, stationInfo.getAvailableBDVIdentifiers())) {
                            return createStationService(stationInfo);
                        }
                    }
                    // Should never happen!
                    LOGGER.error(".createNextStationService: no station with the requested BDV found");
                    // Reached when no station, including the access station, offers the BDV; the
                    // site service then ends with an abort.
                    throw new CommissioningServiceException(CommissioningResourceKeys.ABORTED);
                }
            }
        }
        return null;
    }

    /**
     * Creates the proper station service using the passed station information.
     *
     * {@inheritDoc}
     */
    @Override
    protected UploadBDVStationService createStationService(final StationInfo inStationInfo) {
        return new UploadBDVStationService(inStationInfo.getHostAddress(), _siteConfigBDVIdentifier.getDirectoryName(), this.getStateListener());
    }

    /**
     * In this step it is checked if the station service has been successfully terminated.
     * If so the uploaded BDV gets processed.
     *
     * {@inheritDoc}
     */
    @Override
    protected final boolean completeStationServices() throws CommissioningServiceException {
        // Nothing was started, so there is nothing to wait for.
        if (_isBDVAvailableOnToolPC) {
            return true;
        }

        // Get the only running service which have to be terminated.
        final StationService stationService = findFirstService(new ServiceSelector() {
            // Accepts any service, since at most one is ever created.
            @Override
            public boolean isMatch(final StationService inService) {
                return true;
            }
        });
        // No service has been created yet, so the site is not finished.
        if (stationService == null) {
            return false;
        }
        final StationInfo stationInfo = StationInfoUtils.getStationInfo(getStationInfoList(), stationService.getHostAddress().getHostID());

        if (stationService.hasTerminated()) {
            if (!stationService.isSuccessfullyTerminated()) {
                // This call always throws, so code below runs only after a successful upload.
                handleThrowException(stationService.getException(), stationInfo, stationService);
            }
            // The uploaded data is turned into a read-only BDV only when the station reports it as
            // uploaded; otherwise the station goes straight to processed.
            if (ServiceState.BDV_UPLOADED.equals(stationInfo.getStatus())) {
                setStationState(stationInfo, ServiceState.PROCESSING_UPLOADED_BDV, null);
                // If the service is not an UploadBDVStationService, the stream is null and the
                // toByteArray call fails.
                try (ByteArrayOutputStream bdvOutputStream = getStationServiceDataStream(stationService)) {
                    try (ByteArrayInputStream bdvInputStream = new ByteArrayInputStream(bdvOutputStream.toByteArray())) {
                        BDVManager.getDefault().createReadOnlyBDV(_siteConfigBDVIdentifier.getDirectoryName(), bdvInputStream);
                    }
                } catch (ItemException | IOException inException) {
                    // Read and create errors abort the station and the site in the same way as a
                    // failed upload.
                    handleThrowException(inException, stationInfo, stationService);
                }
            }
            // Set after processing, which also covers the case where nothing had to be processed.
            setStationState(stationInfo, ServiceState.UPLOADED_BDV_PROCESSED, null);
            stationService.close();
            return true;
        }
        return false;
    }


    /**
     * Sets aborted state in case of an exception
     *
     * @param inException  incoming exception
     * @param inStationInfo  station info to get the affected station
     * @param inStationService station service to be closed
     * @throws CommissioningServiceException  outgoing exception
     */
    private void handleThrowException(Throwable inException, StationInfo inStationInfo, StationService inStationService) throws CommissioningServiceException {
        // Wraps the cause so it stays attached to the station's aborted state.
        final CommissioningServiceException commissioningServiceException = new CommissioningServiceException(inException, CommissioningResourceKeys.ABORTED);
        setStationState(inStationInfo, ServiceState.ABORTED, commissioningServiceException);
        setSiteState(ServiceState.ABORTED);
        inStationService.close();
        // The service is closed before the throw, so the caller does not have to close it.
        throw commissioningServiceException;
    }


    /**
     * Gets data stream for given station service.
     *
     * @param inStationService station service to get the data stream.
     */
    private ByteArrayOutputStream getStationServiceDataStream(final StationService inStationService) {
        // Returns null for any other service type.
        if (inStationService instanceof UploadBDVStationService) {
            final UploadBDVStationService uploadLogFileStationService = (UploadBDVStationService) inStationService;
            return uploadLogFileStationService.getDataStream();
        }
        return null;
    }


    /**
     * Sets site state to BDV_UPLOADED if the BDV had to be uploaded from a station.
     */
    @Override
    protected final void completeSiteService() {

        // When a local copy was used, the site state is left unchanged.
        if(!_isBDVAvailableOnToolPC) {
            setSiteState(ServiceState.BDV_UPLOADED);
        }
    }
}
