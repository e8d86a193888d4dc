/*
 * Writes each station's reported firmware version into the swVersion property of its station
 * element in one site configuration. The constructor binds the service to a Site, and
 * updateFirmwareVersion walks the station elements returned by SiteElementUtils.getStations,
 * pairing each with a StationInfo by host id through StationInfoUtils. A set-feature command is
 * built and performed only when the reported version differs from the configured one. Stations
 * with no StationInfo, a null version or Version.EMPTY_VERSION keep their configured value, and
 * host ids that have no StationInfo are gathered and logged once after the loop.
 */
package com.siemens.fsp.f20.fu20.commissioning.services;

import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Updates firmware version information in configuration data.
 */
public class FirmwareVersionUpdateConfigurationService {
    
    /**
     * Logger instance.
     */
    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(),
            FirmwareVersionUpdateConfigurationService.class);
    
    
    /**
     * The site to update.
     */
    private final Site _site;
 
    
    /**
     * Constructor.
     * 
     * @param siteConfiguration The site configuration.
     */
    public FirmwareVersionUpdateConfigurationService(final Site siteConfiguration) {
        // Rejects a null site at construction, so updateFirmwareVersion can use _site without
        // checking it.
        Assert.isNotNull(siteConfiguration);
        _site = siteConfiguration;
    }
    
    
    /**
     * Updates firmware version in PanelElem contained in the site.
     * <p>
     * The firmware version to set is taken from {@link StationInfo#getFirmwareVersion()}.
     * 
     * @param stationInfos Contains the firmware information.
     * 
     * @throws ExecutorException Thrown in case of problems when updating the firmware version.
     */
    public void updateFirmwareVersion(final List<StationInfo> stationInfos) throws ExecutorException {
        Assert.isNotNull(stationInfos);
        
        // Gathers the host ids of configured stations that have no matching StationInfo, so they
        // are reported in one debug message instead of once per station.
        final List<Integer> notConsideredHostIds = new LinkedList<Integer>();
        
        // Update firmware version of stations in site configuration
        final List<ConfigElement> stationElements = SiteElementUtils.getStations(_site.getRootElement(),
                false);
        for (final ConfigElement currentStationElement : stationElements) {
            // The element id carries the host id that links this configuration element to its
            // entry in stationInfos; the cast expects the "elementId" value to be an ElementId.
            final ElementId elementId = (ElementId) currentStationElement.get("elementId");
            final int hostId = elementId.getHostId();
            final StationInfo currentStationInfo =
                StationInfoUtils.getStationInfo(stationInfos, hostId);
            
            // A station that is configured but absent from stationInfos is skipped rather than
            // treated as an error.
            if (currentStationInfo == null) {
                notConsideredHostIds.add(hostId);
            } else {
                final Version firmwareVersionForPanel = currentStationInfo.getFirmwareVersion();
                // A null or empty version means no version was provided, so the configured
                // swVersion is left as it is and only a warning is logged.
                if ((firmwareVersionForPanel == null) || firmwareVersionForPanel.equals(Version.EMPTY_VERSION)) {
                    LOGGER.warn(new StringBuilder()
                        .append(".updateFirmwareVersion: No firmware version has been provided for host ")
                        .append(hostId)
                        .toString());
                } else {
                    final Version firmwareVersionInConfiguration =
                        (Version) currentStationElement.get("swVersion");
                    // Equal versions need no command; for example, configured 1.2.0 and reported
                    // 1.2.0 give only a trace message and no executor run.
                    if (firmwareVersionForPanel.equals(firmwareVersionInConfiguration)) {
                        // The guard avoids building the message string when trace logging is off.
                        if (LOGGER.isTraceEnabled()) {
                            LOGGER.trace(new StringBuilder()
                                .append(".updateFirmwareVersion: Configuration is already up-to-date for host ")
                                .append(hostId)
                                .toString());
                        }
                    } else {
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug(new StringBuilder()
                                .append(".updateFirmwareVersion: Updating PanelElem.swVersion of host ")
                                .append(hostId)
                                .append(" from ")
                                .append(firmwareVersionInConfiguration)
                                .append(" to ")
                                .append(firmwareVersionForPanel)
                                .toString());
                        }

                        // The property definition comes from the element's type, because the
                        // set-feature command needs it to identify which feature to change.
                        final Property swVersionProperty = currentStationElement.getElementType().getProperty(
                                "swVersion");
                        // The change goes through a command executor built for this site and
                        // element; if perform throws ExecutorException, the loop stops, and
                        // stations handled earlier keep their new version.
                        final Executor commandExecutor = AbstractCommandsExecutorFactory.getFactory()
                            .getSetFeature(_site, currentStationElement, swVersionProperty, firmwareVersionForPanel, false);
                        commandExecutor.perform();
                    }
                }
            }
        }

        
        // Logged only when debug is enabled and at least one host was skipped.
        if (LOGGER.isDebugEnabled() && !notConsideredHostIds.isEmpty()) {
            LOGGER.debug(new StringBuilder()
                .append(".updateFirmwareVersion: Hosts ")
                .append(notConsideredHostIds)
                .append(" are not in station list!")
                .toString());
        }
    }
    
}
