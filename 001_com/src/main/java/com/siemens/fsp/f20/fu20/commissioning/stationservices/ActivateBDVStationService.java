/*
 * Asks the station, through the session provided by the base class, to activate the BDV with the
 * given name, and turns the outcome of that request into service states for the listener. The
 * execute method checks for a session and builds the request with activateBDV. It then attaches a
 * finish listener and a progress listener, reports ACTIVATING_BDV and only then runs the request.
 * The listeners are attached before the request starts, so its progress and completion reach this
 * service.
 */
package com.siemens.fsp.f20.fu20.commissioning.stationservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.ReceiveListener;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Represents the service to activate the BDV on the station.
 */
public class ActivateBDVStationService extends StationService
{
    private static final Log LOGGER = LogFactory
            .getLog(CommissioningPlugin.getDefault(), ActivateBDVStationService.class);
    /**
     * Passed unchanged to activateBDV; it is not checked for null here.
     */
    private String _bdvName = null;

    public ActivateBDVStationService(HostAddress hostAdr, ServiceStateListener listener, String aBdvName)
    {
        super(hostAdr, listener);
        _bdvName = aBdvName;
    }

    @Override
    public final void execute()
    {
        // Without a session no request can be built, so the service ends as ABORTED with a
        // connection-error exception and returns before getRequest is ever used.
        if (getFu20Session() == null) {
            LOGGER.error(".execute: undefined fu20 session");
            setStationServiceState(ServiceStateListener.ServiceState.ABORTED,
                    new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
            return;
        }
        try {
            // setRequest stores the request in the base class, and the code below reads it back
            // through getRequest. If activateBDV throws, the service ends as ABORTED with that
            // exception and nothing is executed.
            setRequest(getFu20Session().activateBDV(_bdvName));
        } catch (ToolBaseException e) {
            LOGGER.error(".execute: base exception", e);
            setStationServiceState(ServiceStateListener.ServiceState.ABORTED, e);
            return;
        }
        getRequest().addFinishListener(new FinishListener()
        {
            @Override
            public void finished(boolean canceled, RequestException e)
            {
                // A finish that was not canceled counts as success and reports BDV_ACTIVATED,
                // whatever exception is passed in.
                if (!canceled) {
                    setStationServiceState(ServiceStateListener.ServiceState.BDV_ACTIVATED);
                    return;
                }
                // canceled
                if (e instanceof UserException) {
                    // A UserException on cancel is taken as a cancel by the user, reported as
                    // CANCELED and not logged as an error.
                    setStationServiceState(ServiceStateListener.ServiceState.CANCELED);
                } else {
                    // Every other cancel ends as ABORTED, including one with a null exception,
                    // since null is never an instance of UserException.
                    LOGGER.error(".execute.FinishListener.finished: canceled with exception", e);
                    setStationServiceState(ServiceStateListener.ServiceState.ABORTED, e);
                }
            }
        });
        getRequest().addReceiveListener(new ReceiveListener()
        {
            @Override
            public void received(int progress)
            {
                // Progress values from the station are forwarded unchanged.
                setStationServiceProgress(progress);
            }
        });
        // Let's begin with the activation of the BDV
        setStationServiceState(ServiceStateListener.ServiceState.ACTIVATING_BDV);
        // ACTIVATING_BDV is reported before execute so that listeners see it before any final
        // state.
        getRequest().execute();
    }
}
