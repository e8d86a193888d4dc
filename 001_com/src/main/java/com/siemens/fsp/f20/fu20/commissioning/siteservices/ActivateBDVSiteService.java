/*
 * Activates the BDV named by the access station's site configuration on each selected station
 * whose active BDV is missing or differs from it. The identifier is read once in the constructor
 * and passed to every ActivateBDVStationService as its plain filename. createNextStationService
 * starts at most one service per call, for the first matching station without one.
 * completeStationServices polls the services of those same stations, closes finished ones and
 * aborts on the first failure.
 */
package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.ActivateBDVStationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;

import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * This class executes activating the site configuration BDV on the selected hosts.
 */
public class ActivateBDVSiteService extends SiteService
{
    /** BDV identifier used to select BDV */
    private final BDVNameDecoder _siteConfigBDVIdentifier;

    /**
     * Create the activate BDV site service.
     *
     * @param stationInfos
     *            station infos for activating the BDV.
     * @param stateListener
     *            The listener for state change.
     * @param canceling
     *            Indicate whether canceling is locked.
     */
    public ActivateBDVSiteService(final List<StationInfo> stationInfos,
        final ServiceStateListener stateListener, final boolean canceling)
    {
        super(stationInfos, stateListener, canceling, 0);
        setLimitedNumberOfActiveStationServices(64);
        // Every station service receives this one identifier; the Assert below rejects null before
        // the progress total is computed.
        _siteConfigBDVIdentifier =
            getAccessStationInfo().getSiteConfigBDVIdentifier();
        // Set before calculateTotalSiteServiceProgress because that method reads it; with 0 the
        // total stays 0 however many stations match.
        setTotalStationServiceProgress(0);

        Assert.isNotNull(_siteConfigBDVIdentifier);

        calculateTotalSiteServiceProgress();
    }

    @Override
    protected final void initializeSiteService()
    {
        setSiteState(ServiceStateListener.ServiceState.ACTIVATING_BDV);
    }

    @Override
    protected final void calculateTotalSiteServiceProgress()
    {
        // The total is the per-station progress times the number of selected stations whose active
        // BDV differs, e.g. three such stations at 5 give 0+5+5+5 = 15. The missing-BDV test used
        // elsewhere is not applied here.
        setTotalSiteServiceProgress(0);
        for (final StationInfo stationInfo : getStationInfoList()) {
            if (stationInfo.isSelection() && CommissioningUtils.isDifferentActiveBDV(
                _siteConfigBDVIdentifier, stationInfo.getActiveBDVIdentifier())) {
                setTotalSiteServiceProgress(
                    getTotalSiteServiceProgress() + getTotalStationServiceProgress());
            }
        }
    }

    @Override
    protected final StationService createNextStationService()
    {
        StationService newService = null;
        for (final StationInfo stationInfo : getStationInfoList()) {
            // Same condition as in completeStationServices, so every service started here is later
            // polled and closed.
            if (stationInfo.isSelection() && (CommissioningUtils.isMissingActiveBDV(stationInfo.getActiveBDVIdentifier())
                || CommissioningUtils.isDifferentActiveBDV(_siteConfigBDVIdentifier,
                    stationInfo.getActiveBDVIdentifier()))) {
                // Stations that already have a service are skipped. The break limits each call to
                // one new service, and null means none is left to start.
                if (getExistingStationService(stationInfo) == null) {
                    newService = createStationService(stationInfo);
                    break;
                }
            }
        }
        return newService;
    }

    @Override
    protected StationService createStationService(final StationInfo stationInfo)
    {
        return new ActivateBDVStationService(stationInfo.getHostAddress(), getStateListener(),
            _siteConfigBDVIdentifier.getPlainFilename());
    }

    @Override
    protected final boolean completeStationServices() throws CommissioningServiceException
    {
        // True only when each matching station has a terminated service; a station without a
        // service yet counts as unfinished.
        boolean allTerminated = true;
        for (final StationInfo stationInfo : getStationInfoList()) {
            if (stationInfo.isSelection() && (CommissioningUtils.isMissingActiveBDV(stationInfo.getActiveBDVIdentifier())
                || CommissioningUtils.isDifferentActiveBDV(_siteConfigBDVIdentifier,
                    stationInfo.getActiveBDVIdentifier()))) {
                final StationService stationService = getExistingStationService(stationInfo);
                if (stationService != null) {
                    if (!stationService.hasTerminated()) {
                        allTerminated = false;
                    }
                    else {
                        if (stationService.isSuccessfullyTerminated()) {
                            stationService.close();
                        }
                        else {
                            // The first failed station is marked ABORTED, and the exception,
                            // carrying the station service's exception and the ABORTED key, leaves
                            // before later stations are examined.
                            setStationState(stationInfo, ServiceStateListener.ServiceState.ABORTED,
                                stationService.getException());
                            stationService.close();
                            throw new CommissioningServiceException(stationService.getException(),
                                CommissioningResourceKeys.ABORTED);
                        }
                    }
                }
                else {
                    allTerminated = false;
                }
            }
        }
        return allTerminated;
    }

    @Override
    protected final void completeSiteService()
    {
        setSiteState(ServiceStateListener.ServiceState.BDV_ACTIVATED);
    }
}
