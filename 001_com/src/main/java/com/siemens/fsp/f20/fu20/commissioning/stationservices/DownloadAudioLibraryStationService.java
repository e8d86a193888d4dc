/*
 * Asks the station to start downloading the audio library, handing it the tool PC address given at
 * construction. The service reports INITIATING_DOWNLOAD first and then creates the request through
 * the session. It attaches a finish listener and runs the request, which ends in
 * INITIATED_DOWNLOAD, CANCELED or ABORTED. No receive listener is attached, so no progress is
 * reported. close drops the stored address.
 */
package com.siemens.fsp.f20.fu20.commissioning.stationservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;

public class DownloadAudioLibraryStationService extends StationService
{
    private static final Log LOGGER = LogFactory
            .getLog(CommissioningPlugin.getDefault(), DownloadAudioLibraryStationService.class);
    /**
     * Address passed to startAudioLibraryDownload; cleared by close.
     */
    private InetAddress _toolPcIpAddress = null;

    public DownloadAudioLibraryStationService(HostAddress hostAdress, InetAddress ipAddress,
            ServiceStateListener listener)
    {
        super(hostAdress, listener);
        _toolPcIpAddress = ipAddress;
    }

    @Override
    public void execute()
    {
        // With no session there is nothing to send, so the service reports ABORTED with a
        // connection-error exception and returns.
        if (getFu20Session() == null) {
            LOGGER.error(".execute: undefined fu20 session");
            setStationServiceState(ServiceStateListener.ServiceState.ABORTED,
                    new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
            return;
        }
        // Reported before the request is created, so a failure to create it shows up as
        // INITIATING_DOWNLOAD followed by ABORTED.
        setStationServiceState(ServiceStateListener.ServiceState.INITIATING_DOWNLOAD);
        try {
            setRequest(getFu20Session().startAudioLibraryDownload(_toolPcIpAddress));
        } catch (RequestException | ProtocolVersionException e) {
            LOGGER.error(".execute: exception", e);
            // The multi-catch variable is cast to ToolBaseException so that it can be passed as
            // the cause with the ABORTED state.
            setStationServiceState(ServiceStateListener.ServiceState.ABORTED, (ToolBaseException) e);
            return;
        }
        getRequest().addFinishListener(new FinishListener()
        {
            @Override
            public void finished(boolean canceled, RequestException exp)
            {
                // A normal finish reports INITIATED_DOWNLOAD; this service reports no later
                // download state.
                if (!canceled) {
                    setStationServiceState(ServiceStateListener.ServiceState.INITIATED_DOWNLOAD);
                    return;
                }
                // A UserException marks a cancel by the user. Any other cause, a null one
                // included, is logged and ends as ABORTED.
                if (exp instanceof UserException) {
                    setStationServiceState(ServiceStateListener.ServiceState.CANCELED);
                } else {
                    LOGGER.error(".execute.FinishListener.finished: canceled with exception", exp);
                    setStationServiceState(ServiceStateListener.ServiceState.ABORTED, exp);
                }
            }
        });
        // Runs only after the finish listener is in place, so the final state is not missed.
        getRequest().execute();
    }

    @Override
    public void close()
    {
        // The base class is closed first, then the address reference is dropped.
        super.close();
        _toolPcIpAddress = null;
    }
}
