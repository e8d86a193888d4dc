package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.ActivateConfigurationStationService;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;

import java.util.List;

/**
 * This class executes activating the configuration on the selected hosts.
 */
public class ActivateConfigurationSiteService extends SiteService
{
    /**
     * Passed unchanged to every station service this site service creates.
     */
    private boolean _removeProperties = false;

    /**
     * Create the activate configuration site service.
     *
     * @param stationInfos
     *            station infos for activating the new configuration.
     * @param stateListener
     *            The listener for state change.
     * @param canceling
     *            Indicate whether canceling is locked.
     * @param removeProperties
     *            whether properties are removed on activation
     */
    public ActivateConfigurationSiteService(final List<StationInfo> stationInfos,
        final ServiceStateListener stateListener, final boolean canceling, final boolean removeProperties)
    {
        super(stationInfos, stateListener, canceling, 0);
        _removeProperties = removeProperties;
        // At most 64 station services run at the same time.
        setLimitedNumberOfActiveStationServices(64);
        setTotalStationServiceProgress(0);
        calculateTotalSiteServiceProgress();
    }

    @Override
    protected final void initializeSiteService()
    {
        setSiteState(ServiceStateListener.ServiceState.ACTIVATING_CONFIGURATION);
    }

    @Override
    protected final StationService createNextStationService()
    {
        StationService newService = null;
        for (final StationInfo stationInfo : getStationInfoList()) {
            // Every selected station receives exactly one service, whatever its current
            // configuration.
            if (stationInfo.isSelection()) {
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
        return new ActivateConfigurationStationService(stationInfo.getHostAddress(), getStateListener(),
            _removeProperties);
    }

    @Override
    protected final void completeSiteService()
    {
        setSiteState(ServiceStateListener.ServiceState.CONFIGURATION_ACTIVATED);
    }
}
