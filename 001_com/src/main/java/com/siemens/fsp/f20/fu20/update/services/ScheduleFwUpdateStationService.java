/*
 * Schedules a firmware update on a single station as a step driven by a site service, without
 * blocking. execute sends the request through the session from the base class, registers itself as
 * finish listener and returns. finished later maps the outcome to a station service state and
 * closes the service.
 */
package com.siemens.fsp.f20.fu20.update.services;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.update.plugin.UpdatePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.util.List;

public class ScheduleFwUpdateStationService extends StationService implements FinishListener {
    private static final Log LOGGER = LogFactory.getLog(UpdatePlugin.getDefault(),
    		ScheduleFwUpdateStationService.class);

    private List<InetAddress> _toolPcIpAddresses = null;
    
    public ScheduleFwUpdateStationService(HostAddress hostAdr, List<InetAddress> toolPcIpAddresses, 
    		ServiceStateListener stateListener) {
    	super(hostAdr, stateListener);   	
    	_toolPcIpAddresses = toolPcIpAddresses;
    }

    @Override
    public void execute() { 
        // Without a session the service is aborted with a connection error and no request is sent.
        if (getFu20Session() == null) {
            LOGGER.error(".execute: undefined fu20 session");
            setStationServiceState(ServiceStateListener.ServiceState.ABORTED,
                new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
            return;
        }
        setStationServiceState(ServiceStateListener.ServiceState.UPDATE_STATUS_SCHEDULING_FW_UPDATE);        
        try {
            // The request is stored in the base class so getRequest and close work on it.
            setRequest(getFu20Session().scheduleFWUpdate(_toolPcIpAddresses));
        } catch (RequestException | ProtocolVersionException e) {
            LOGGER.error(".execute: exception", e);
            // Both caught exception types are reported as the abort cause.
            setStationServiceState(ServiceStateListener.ServiceState.ABORTED, (ToolBaseException) e);
            return;
        }
        // Listener added before execute so the result is never lost.
        getRequest().addFinishListener(this);
        getRequest().execute();
    }

    @Override
    public void finished(boolean canceled, RequestException exp) {
        if (!canceled) {
            setStationServiceState(ServiceStateListener.ServiceState.UPDATE_STATUS_SCHEDULE_FW_UPDATE_DONE);
        } else {
            // A cancel caused by a UserException counts as a plain cancel; any other cause,
            // including none, aborts with that exception.
            if (exp instanceof UserException) {
                setStationServiceState(ServiceStateListener.ServiceState.CANCELED);
            } else {
                LOGGER.error(".finished: canceled with exception", exp);
                setStationServiceState(ServiceStateListener.ServiceState.ABORTED, exp);
            }
        }
        // Runs for every outcome, so the service releases its resources once the request ends.
        close();
    }

    @Override
    public void close() {
    	super.close();
    	// Drops the address list after the base class has closed.
    	_toolPcIpAddresses = null;
    }
}
