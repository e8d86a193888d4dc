/*
 * Sends the reset banner command to the station over the session's fu20 connection and turns the
 * request's outcome into service states. execute builds the request, adds a finish listener and a
 * progress listener, sets BANNER_RESETTING and then runs the request. A missing session or a build
 * failure aborts before anything is sent.
 */
package com.siemens.fsp.f20.fu20.commissioning.stationservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.ReceiveListener;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * <p>
 * Class <code>ResetBannerStationService</code> sends the reset banner command to the F20
 */
public class ResetBannerStationService extends StationService {
    /**
     * Logger of this class
     */
    private static final Log logger = LogFactory.getLog(CommissioningPlugin.getDefault(),
        ResetBannerStationService.class);

    /**
     * Constructor of ResetBannerStationService.
     *
     * @param hostAdr
     *        The host address
     * @param listener
     *        The service listener
     * @category Constructor
     */
    public ResetBannerStationService(final HostAddress hostAdr, final ServiceStateListener listener) {
        super(hostAdr, listener);
    }

    /**
     * Executes the reset banner service. Add listeners on request.
     *
     * @category AbstractService
     */
    @Override
    public void execute() {

        // Without a session no request can be built, so the service aborts with a connection
        // error.
        if (getFu20Session() == null) {
            logger.error(".execute: undefined fu20 session"); //$NON-NLS-1$
            setStationServiceState(
                ServiceState.ABORTED, new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
            return;
        }

        try {
            setRequest(getFu20Session().resetBanner());
        } catch (ToolBaseException exception) {
            logger.error(".execute: base exception", exception); //$NON-NLS-1$
            // The ToolBaseException is passed on with its own reason, and no request is executed.
            setStationServiceState(ServiceState.ABORTED, exception);
            return;
        }

        // A null request is treated as the station not supporting the command. The method logs a
        // warning and returns without setting any state, so listeners get no final state.
        if (getRequest() == null) {
            logger.warn(".execute: FU20Session does not provide request for banner (station does not support it)."); //$NON-NLS-1$
            return;
        }

        getRequest().addFinishListener(new FinishListener() {

            @Override
            public void finished(final boolean canceled, final RequestException requestException) {
                // A normal finish becomes RESETED and a UserException cancel becomes CANCELED. Any
                // other cancel is logged and aborts with the request's exception.
                if (!canceled) {
                    setStationServiceState(ServiceState.RESETED);
                } else if (requestException instanceof UserException) {
                    setStationServiceState(ServiceState.CANCELED);
                } else {
                    logger.error(".execute.FinishListener.finished: canceled with exception", //$NON-NLS-1$
                        requestException);
                    setStationServiceState(ServiceState.ABORTED, requestException);
                }
            }
        });

        // Progress from the request is forwarded unchanged to the service's listener.
        getRequest().addReceiveListener(new ReceiveListener() {

            @Override
            public void received(final int progress) {
                setStationServiceProgress(progress);
            }
        });
        // The state is set before execute, so if the request finishes inside execute,
        // BANNER_RESETTING cannot be reported after the finish state.
        setStationServiceState(ServiceState.BANNER_RESETTING);
        getRequest().execute();
    }
}
