/*
 * Uploads the event memory of a station, or of its whole site, into a file supplied by the caller.
 * execute opens the BDV's configuration metadata as a stream and a file stream on the target,
 * picks the station-wide or site-wide session request from the flag, and attaches a finish and a
 * progress listener before starting it. Both streams are closed when the request finishes. The
 * file is kept on success and deleted on cancellation, failure or a setup error.
 */
package com.siemens.fsp.f20.fu20.commissioning.stationservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.ReceiveListener;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.core.runtime.Assert;

public class UploadEventMemoryStationService extends StationService {

    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), UploadEventMemoryStationService.class);
    /** BDV object */
    private BDV _bdv = null;
    /** Input stream for station or site metadata */
    private InputStream _metadataStream;
    /** true: upload station eventmemory, false: upload site eventmemory */
    private final boolean _stationWide;
    /** temporary file where the upload will be stored */
    private File _tempFile = null;
    /** data output stream */
    private OutputStream _dataStream = null;
    
    
    /**
     * Create a new upload event memory service
     * 
     * @param isStationWide true: upload station eventmemory, false: upload site eventmemory
     * @param hostAdr the host address
     * @param aBdv common BDV object
     * @param file location where the upload should be stored
     * @param listener the service state listener
     */
    public UploadEventMemoryStationService(boolean isStationWide, HostAddress hostAdr, BDV aBdv, File file, ServiceStateListener listener) {
        super(hostAdr, listener);
        // Both are required because execute uses them without null checks.
        Assert.isNotNull(aBdv, "bdv == null");
        Assert.isNotNull(file, "tempFile == null");
        _stationWide = isStationWide;
        _bdv = aBdv;
        _tempFile = file;
    }

    @Override
    public final void execute() {
        // Without a session the service aborts with a connection error before any file is opened.
        if (getFu20Session() == null) {
            LOGGER.error(".execute: undefined fu20 session");
            setStationServiceState(ServiceState.ABORTED, new CommissioningServiceException(
                    CommissioningResourceKeys.CONNECTION_ERROR));
            return;
        }

        try {

            // Metadata is opened first, so if this fails the target file has not been opened by
            // this call.
            _metadataStream = _bdv.getConfigMetadataAsStream();
            // Opening the stream creates the target file or truncates an existing one.
            _dataStream = new FileOutputStream(_tempFile);

            if (_stationWide) {
                LOGGER.debug(new StringBuilder(".execute: Starting station-wide event memory upload to ").append(_tempFile.getAbsolutePath())
                        .append("...").toString());
                setRequest(getFu20Session().receiveStationEventMemory(_dataStream, _metadataStream));

            } else {
                LOGGER.debug(new StringBuilder(".execute: Starting site-wide event memory upload to ").append(_tempFile.getAbsolutePath())
                        .append("...").toString());
                setRequest(getFu20Session().receiveSiteEventMemory(_dataStream, _metadataStream));
            }

        } catch (ToolBaseException e) {
            LOGGER.error(".execute: ", e);
            setStationServiceState(ServiceState.ABORTED, e);
            closeStreams();
            // delete only logs a warning when File.delete reports failure, for instance when the
            // file was never created.
            delete(_tempFile);
            return;

        } catch (IOException e) {
            LOGGER.error(".execute: ", e);
            // I/O errors are wrapped with the ABORTED key; a ToolBaseException is reported as is.
            setStationServiceState(ServiceState.ABORTED, new CommissioningServiceException(e, CommissioningResourceKeys.ABORTED));
            closeStreams();
            delete(_tempFile);
            return;
        }

        getRequest().addFinishListener(new FinishListener() {
            @Override
            public void finished(boolean canceled, RequestException exp) {
                // Streams are closed before the state change so the file is fully written when
                // listeners learn of success.
                closeStreams();
                if (!canceled) {
                    // On success the data stays in the target file, whose path is logged.
                    setStationServiceState(ServiceState.EVENT_MEMORY_UPLOADED);
                    LOGGER.debug(new StringBuilder(".execute: Upload has been finished for ").append(_tempFile.getAbsolutePath()).toString());
                } else {
                    if (exp instanceof UserException) {
                        // A user cancel and any other failure both delete the file; they differ
                        // only in the reported state and the logging.
                        setStationServiceState(ServiceState.CANCELED);
                        delete(_tempFile);
                    } else {
                        LOGGER.error(".execute.FinishListener.finished: canceled with exception", exp);
                        setStationServiceState(ServiceState.ABORTED, exp);
                        delete(_tempFile);
                    }
                }
            }
        });
        getRequest().addReceiveListener(new ReceiveListener() {
            @Override
            public void received(int progress) {
                setStationServiceProgress(progress);
            }
        });
        // Set before execute so it comes before any state reported by the finish listener.
        setStationServiceState(ServiceState.EVENT_MEMORY_UPLOADING);
        getRequest().execute();
    }


    /**
     * Close all streams
     */
    private void closeStreams() {
        // Both fields are nulled afterwards so a repeated call, e.g. from close after the finish
        // listener, does not close them twice.
        CommissioningUtils.closeStream(_dataStream);
        CommissioningUtils.closeStream(_metadataStream);

        _dataStream = null;
        _metadataStream = null;
    }

    
    /**
     * Delete a file
     * 
     * @param file the file to be deleted
     */
    private static void delete(File file) {
        // File.delete returns false rather than throwing, so a failed delete only produces a
        // warning.
        if (!file.delete()) {
            LOGGER.warn(new StringBuilder(".delete: Could not delete ").append(file.getAbsolutePath()).toString());
        }
    }
    
    
    @Override
    public void close() {
        super.close();
        // close releases the streams but leaves the target file in place.
        closeStreams();
        // The BDV and file references are dropped, so execute cannot run again after close.
        _bdv = null;
        _tempFile = null;
    }
}
