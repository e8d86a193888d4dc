/*
 * Sends BDV data read from a caller-supplied InputStream to the station under the given name. It
 * reports BDV_DOWNLOADING and then progress, and ends in BDV_DOWNLOADED, CANCELED or ABORTED. The
 * service takes charge of the stream. execute closes it itself on each early return, and once the
 * request starts, the finish listener closes it before reporting the outcome. close also closes
 * it. closeStream clears the field after closing, so the stream is dropped for good once it has
 * been closed.
 */
package com.siemens.fsp.f20.fu20.commissioning.stationservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.ReceiveListener;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.InputStream;

/**
 * Represents the service to download the BDV to the station.
 */
public class DownloadBDVStationService extends StationService
{
    private static final Log LOGGER = LogFactory
            .getLog(CommissioningPlugin.getDefault(), DownloadBDVStationService.class);
    /**
     * Data source handed to sendBDV; closed by closeStream and then set to null.
     */
    private InputStream _dataStream = null;
    /**
     * Name under which the data is sent; cleared by close.
     */
    private String _bdvName = null;

    public DownloadBDVStationService(HostAddress hostAdr, InputStream inputStream, String aBdvName,
            ServiceStateListener listener)
    {
        super(hostAdr, listener);
        _dataStream = inputStream;
        _bdvName = aBdvName;
    }

    @Override
    public final void execute()
    {
        // No request will read the stream, so it is closed here, after ABORTED is reported.
        if (getFu20Session() == null) {
            LOGGER.error(".execute: undefined fu20 session");
            setStationServiceState(ServiceStateListener.ServiceState.ABORTED,
                    new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
            closeStream();
            return;
        }
        try {
            // sendBDV is given the stream and the name. If it throws, the service ends as ABORTED
            // and the stream is closed, because no request will consume it.
            setRequest(getFu20Session().sendBDV(_dataStream, _bdvName));
        } catch (ToolBaseException e) {
            LOGGER.error(".execute: base exception", e);
            setStationServiceState(ServiceStateListener.ServiceState.ABORTED, e);
            closeStream();
            return;
        }
        getRequest().addFinishListener(new FinishListener()
        {
            @Override
            public void finished(boolean canceled, RequestException exp)
            {
                // The stream is closed first on every outcome, so it is already released when
                // listeners learn the final state.
                closeStream();
                if (!canceled) {
                    setStationServiceState(ServiceStateListener.ServiceState.BDV_DOWNLOADED);
                    return;
                }
                // canceled
                if (exp instanceof UserException) {
                    // A UserException on cancel means the user stopped the download and gives
                    // CANCELED. Any other exception, or null, is logged and gives ABORTED.
                    setStationServiceState(ServiceStateListener.ServiceState.CANCELED);
                } else {
                    LOGGER.error(".execute.FinishListener.finished: canceled with exception", exp);
                    setStationServiceState(ServiceStateListener.ServiceState.ABORTED, exp);
                }
            }
        });
        getRequest().addReceiveListener(new ReceiveListener()
        {
            @Override
            public void received(int progress)
            {
                // Forwards station progress unchanged while the data is being sent.
                setStationServiceProgress(progress);
            }
        });
        // the request will be executed on the station
        setStationServiceState(ServiceStateListener.ServiceState.BDV_DOWNLOADING);
        // BDV_DOWNLOADING is set just before execute, after both listeners are attached.
        getRequest().execute();
    }

    @Override
    public void close()
    {
        // Closes the base class first, then the stream, then drops the name, so close also
        // releases a stream whose request never finished.
        super.close();
        closeStream();
        _bdvName = null;
    }

    private void closeStream()
    {
        // Closes the stream and then clears the field.
        CommissioningUtils.closeStream(_dataStream);
        _dataStream = null;
    }
}
