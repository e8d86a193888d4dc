package com.siemens.fsp.f20.fu20.commissioning.stationservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Class for activation of the copied configuration.
 */
public class ActivateConfigurationStationService extends StationService
{
    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(),
            ActivateConfigurationStationService.class);
    /**
     * Defaults to removing properties; the constructor always overwrites it.
     */
    private boolean _removeProps = true;

    /**
     * Creates a new ActivateConfigurationStationService instance. If the given removeProperties is set to false
     * the properties are not removed.
     * 
     * @param hostAdr
     *            the IP address station host address
     * @param listener
     *            The state listener that should be informed about changes of the state.
     * @param removeProperties
     *            if the properties should be removed
     */
    public ActivateConfigurationStationService(HostAddress hostAdr, ServiceStateListener listener,
            boolean removeProperties)
    {
        super(hostAdr, listener);
        _removeProps = removeProperties;
    }

    /**
     * Start the execution of this service.
     */
    @Override
    public final void execute()
    {
        // Without a session the service aborts with a connection error and never reports
        // ACTIVATING_CONFIGURATION.
        if (getFu20Session() == null) {
            LOGGER.error(".execute: undefined fu20 session");
            setStationServiceState(ServiceStateListener.ServiceState.ABORTED,
                    new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
            return;
        }
        // there is nothing to do for us before the activation of the configuration
        setStationServiceState(ServiceStateListener.ServiceState.ACTIVATING_CONFIGURATION);
        // maybe this will take some time
        boolean isOK;
        // Selection runs synchronously on the calling thread, so execute() blocks until the
        // station answers.
        try {
            if (_removeProps) {
                isOK = getFu20Session().selectCandidateVersion();
            } else {
                isOK = getFu20Session().selectCandidateVersionKeepProps();
            }
            // A false result aborts without an exception attached, unlike the exception path
            // below.
            setStationServiceState(isOK ? ServiceStateListener.ServiceState.CONFIGURATION_ACTIVATED
                    : ServiceStateListener.ServiceState.ABORTED);
        } catch (ProtocolVersionException | RequestException e) {
            LOGGER.error(".execute: protocol version exception", e);
            // The cast holds only while both caught types extend ToolBaseException; adding another
            // type to the catch would break it.
            setStationServiceState(ServiceStateListener.ServiceState.ABORTED, (ToolBaseException) e);
        }
    }
}
