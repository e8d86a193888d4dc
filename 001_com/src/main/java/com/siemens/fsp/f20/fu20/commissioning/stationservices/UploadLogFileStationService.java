/*
 * Uploads one named log file from a station into a file supplied by the caller. The class is its
 * own finish and progress listener. execute opens the target file, asks the session for the log
 * file request, registers itself and starts the request. finished then closes the stream and keeps
 * the file on success or deletes it otherwise. An overload of setStationServiceState logs an
 * exception and reports ABORTED, and handles the setup failures in execute.
 */
package com.siemens.fsp.f20.fu20.commissioning.stationservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.ReceiveListener;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.item.ItemUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.eclipse.core.runtime.Assert;

public class UploadLogFileStationService extends StationService implements FinishListener, ReceiveListener {

    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), UploadLogFileStationService.class);
    
    /** name of the logfile */
    private final String _logFileName;
    /** temporary file where logfile will be stored */
    private final File _tempFile;
    /** data output stream */
    private OutputStream _dataStream = null;

    

    /**
     * Create a new upload logfile service
     * 
     * @param hostAdr
     * @param logFilename name of the logfile to upload
     * @param temporaryFile location where the upload should be stored 
     * @param listener Listener which receives service state changes
     */
    public UploadLogFileStationService(HostAddress hostAdr, String logFilename, File temporaryFile, ServiceStateListener listener) {
        super(hostAdr, listener);
        Assert.isNotNull(logFilename);
        Assert.isNotNull(temporaryFile);
        _logFileName = logFilename;
        _tempFile = temporaryFile;
    }


    /**
     * @param fileName The filename to check.
     * @return True if this is a logfile name of this service.
     */
    public final boolean isLogFileName(String fileName) {
        // Exact, case-sensitive comparison; a null name gives false.
        return _logFileName.equals(fileName);
    }

    
    /**
     * {@inheritDoc}
     * Starts the upload logfile request.
     */
    @Override
    public final void execute() {
        if (getFu20Session() == null) {
            // Without a session nothing is opened and the service aborts with a connection error.
            setStationServiceState(new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
            return;
        }
        
        // An existing file is only logged; opening the stream below overwrites it.
        if (_tempFile.exists()) {
            LOGGER.warn(new StringBuilder(".execute: File already exists ").append(ItemUtils.getFileDescription(_tempFile)).toString());
        }
        
        try {
            _dataStream = new FileOutputStream(_tempFile);
        } catch (FileNotFoundException e) {
            setStationServiceState(new CommissioningServiceException(e, CommissioningResourceKeys.ABORTED));
            // The parent directory is logged too, since FileOutputStream throws
            // FileNotFoundException both when the directory is missing and when the file cannot be
            // written; no file was opened, so nothing is deleted.
            LOGGER.error(new StringBuilder(".execute: File ").append(_tempFile.getAbsolutePath()).append(" not found; parent directory: ").append(ItemUtils.getFileDescription(_tempFile.getParentFile())).toString(), e);
            return;
        }

        try {
            setRequest(getFu20Session().receiveLogFile(_dataStream, _logFileName));
            // Registering this object sends completion to finished and progress to received.
            getRequest().addFinishListener(this);
            getRequest().addReceiveListener(this);
            // Set before execute so it comes before any state reported by finished.
            setStationServiceState(ServiceState.LOG_FILE_UPLOADING);
            getRequest().execute();

        } catch (RequestException | ProtocolVersionException e) {
            // A failure while creating or starting the request aborts the service, closes the
            // stream and removes the file that was just created.
            setStationServiceState(e);
            CommissioningUtils.closeStream(_dataStream);
            delete(_tempFile);
        }
    }

    
    /**
     * Logs the exception and reports ABORTED with it; execute uses it for each of its setup
     * failures.
     */
    private void setStationServiceState(ToolBaseException exception) {
        LOGGER.error(".setStationServiceState: ", exception);
        setStationServiceState(ServiceState.ABORTED, exception);
    }

    
    @Override
    public void received(int progress) {
        setStationServiceProgress(progress);
    }


    @Override
    public void finished(boolean canceled, RequestException exp) {
        // Closed first on every outcome so the file is complete before the state is reported.
        CommissioningUtils.closeStream(_dataStream);
        _dataStream = null;
        
        if (!canceled) {
            LOGGER.debug(new StringBuilder(".execute: Uploading ").append(_tempFile.getAbsolutePath()).append(" finished!").toString());
            // On success the log file stays at the target location.
            setStationServiceState(ServiceState.LOG_FILE_UPLOADED);
        } else {
            if (exp instanceof UserException) {
                // User cancellation and other failures both delete the file; only the reported
                // state and the logging differ.
                setStationServiceState(ServiceState.CANCELED);
                delete(_tempFile);
            } else {
                LOGGER.error(".execute.FinishListener.finished: cancelled with exception", exp);
                setStationServiceState(ServiceState.ABORTED, exp);
                delete(_tempFile);
            }
        }
    }


    /**
     * Delete a file
     * 
     * @param file the file to be deleted
     */
    private static void delete(File file) {
        // File.delete returns false instead of throwing, so a failed delete is only logged.
        if (!file.delete()) {
            LOGGER.warn(new StringBuilder(".delete: Could not delete ").append(file.getAbsolutePath()).toString());
        }
    }

    
    @Override
    public void close() {
        super.close();
        // Nulled so a later finished call does not close it again; the target file is not deleted
        // here.
        CommissioningUtils.closeStream(_dataStream);
        _dataStream = null;
    }
}
