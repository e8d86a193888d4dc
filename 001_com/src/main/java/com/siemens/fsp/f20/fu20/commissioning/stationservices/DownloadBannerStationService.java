/*
 * Sends the content of a banner file to the station. The file is required to be non-null when the
 * service is created, but it is opened only when execute runs. execute checks for a session, opens
 * the file and asks the session for a banner request. It then attaches finish and progress
 * listeners, reports BANNER_DOWNLOADING and runs the request. The final state is
 * BANNER_DOWNLOADED, CANCELED or ABORTED. If the session gives no request, execute logs a warning
 * and returns without reporting any further state. The stream is closed by the finish listener, by
 * the send-failure path or by close.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.eclipse.core.runtime.Assert;

/**
 * Downloads banner data to station.
 */
public class DownloadBannerStationService extends StationService
{
    private static final Log logger = LogFactory
            .getLog(CommissioningPlugin.getDefault(), DownloadBannerStationService.class);
    /**
     * Checked for null only when the service is created; whether the file exists or can be read
     * shows up only when execute opens it.
     */
    private File _bannerFile = null;
    /**
     * Opened in execute and closed through closeStream.
     */
    private FileInputStream _inputStream = null;

    public DownloadBannerStationService(HostAddress hostAdr, ServiceStateListener listener, File file)
    {
        super(hostAdr, listener);
        // The Eclipse Assert throws a runtime assertion failure on a null file, so no service
        // exists without one.
        Assert.isNotNull(file);
        _bannerFile = file;
    }

    @Override
    public void execute()
    {
        // No stream is open yet, so nothing has to be closed on this path.
        if (getFu20Session() == null) {
            logger.error(".execute: undefined fu20 session");
            setStationServiceState(ServiceStateListener.ServiceState.ABORTED,
                    new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
            return;
        }
        try {
            // A missing or unreadable file ends the service as ABORTED, with the
            // FileNotFoundException wrapped under the ABORTED resource key; no error is logged
            // here.
            _inputStream = new FileInputStream(_bannerFile);
        } catch (FileNotFoundException exception) {
            setStationServiceState(ServiceStateListener.ServiceState.ABORTED,
                    new CommissioningServiceException(exception, CommissioningResourceKeys.ABORTED));
            return;
        }
        try {
            // If sendBanner throws, the stream opened just above is closed, because no request
            // will read it.
            setRequest(getFu20Session().sendBanner(_inputStream));
        } catch (ToolBaseException exception) {
            logger.error(".execute: base exception", exception);
            setStationServiceState(ServiceStateListener.ServiceState.ABORTED, exception);
            closeStream();
            return;
        }
        // A null request is taken to mean the station does not support banners. Only a warning is
        // logged, and BANNER_DOWNLOADING is never reported.
        if (getRequest() == null) {
            logger.warn(".execute: FU20Session does not provide request for banner (station does not support it).");
            return;
        }
        getRequest().addFinishListener(new FinishListener()
        {

            @Override
            public void finished(boolean canceled, RequestException requestException)
            {
                // Closes the file stream before any state is reported, whatever the outcome.
                closeStream();
                if (!canceled) {
                    setStationServiceState(ServiceStateListener.ServiceState.BANNER_DOWNLOADED);
                    return;
                }
                // canceled
                if (requestException instanceof UserException) {
                    // A cancel by the user is logged only at debug level, with the exception, and
                    // then reported as CANCELED.
                    logger.debug(".finished: request canceled by user", requestException);
                    setStationServiceState(ServiceStateListener.ServiceState.CANCELED);
                } else {
                    // Any other cancel, including one with a null exception, is logged as an error
                    // and ends as ABORTED.
                    logger.error(".execute.FinishListener.finished: canceled with exception",
                            requestException);
                    setStationServiceState(ServiceStateListener.ServiceState.ABORTED,
                            requestException);
                }
            }

        });
        getRequest().addReceiveListener(new ReceiveListener()
        {

            @Override
            public void received(int progress)
            {
                // Progress values are passed on unchanged while the banner is being sent.
                setStationServiceProgress(progress);
            }

        });
        // the request will be executed on the station
        setStationServiceState(ServiceStateListener.ServiceState.BANNER_DOWNLOADING);
        // Runs only after both listeners are attached and BANNER_DOWNLOADING has been reported.
        getRequest().execute();
    }

    /**
     * Closes the stream and clears the field, so a later close does not keep a stream that is
     * already closed.
     */
    private void closeStream()
    {
        CommissioningUtils.closeStream(_inputStream);
        _inputStream = null;
    }

    /**
     * Closes service.
     */
    @Override
    public void close()
    {
        // Closes the base class, then the stream, then drops the file reference, so execute cannot
        // reopen the file after close.
        super.close();
        closeStream();
        _bannerFile = null;
    }

}
