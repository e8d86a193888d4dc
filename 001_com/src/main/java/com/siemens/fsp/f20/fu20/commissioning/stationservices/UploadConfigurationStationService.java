/*
 * Uploads a station's configuration data and, if the BDV's metadata says it is supported, a
 * separate appendix file, through the session held by the StationService base class. execute
 * builds a request that writes into an in-memory zip stream and is fed the BDV's configuration
 * metadata stream. When that request ends successfully, its finish listener starts a second
 * request in doAppendixDataUpload, which writes the appendix to a temporary file. The two requests
 * run one after the other and report progress and outcome through the same service state and
 * progress calls. Callers read the results through getDataStream and getAppendixDataFile.
 */
package com.siemens.fsp.f20.fu20.commissioning.stationservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.streaming.BufferedZipOutputStream;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.StationNotReadyException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.ReceiveListener;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.configappendix.commissioning.AppendixDataExtractor;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.Assert;

/**
 * StationService for uploading configuration data
 */
public class UploadConfigurationStationService extends StationService {
    
    private static final Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), UploadConfigurationStationService.class);

    /**
     * Target of the main request. After a successful upload it stays open so the caller can read
     * it via getDataStream; it is closed and nulled only when the request is cancelled or fails.
     */
    private BufferedZipOutputStream _configDataOutputStream = null;
    /**
     * Open only while the appendix request runs; that request's finish listener closes it on every
     * outcome.
     */
    private FileOutputStream _appendixDataOutputStream = null;
    /**
     * Set once the appendix upload begins, and stays null when the metadata reports no appendix
     * support.
     */
    private File _appendixFile = null;
    /**
     * Nulled by close, so execute cannot run after close.
     */
    private BDV _bdv = null;
    /**
     * Metadata fed to the main request; it is closed as soon as that request finishes and on each
     * failure path of execute.
     */
    private InputStream _metadataStream = null;
    
    /**
     * Chooses between receiving process and configuration data, or configuration data only.
     */
    private final boolean _uploadProcessFields;
    /**
     * Both states are picked in the constructor from the backup flag, so backup uploads report
     * their own uploading and uploaded states while the rest of the flow stays the same.
     */
    private final ServiceState _uploadingServiceState;
    private final ServiceState _uploadedServiceState;


    /**
     * Create a new UploadConfigurationStationService
     * 
     * @param hostAdr
     * @param aBDV
     * @param listener
     * @param isUploadProcessFields
     * @param isUploadForBackup
     */
    public UploadConfigurationStationService(HostAddress hostAdr, BDV aBDV, ServiceStateListener listener,
            boolean isUploadProcessFields, boolean isUploadForBackup) {
        super(hostAdr, listener);
        // Checked here because execute and the finish listener use the BDV without further null
        // checks.
        Assert.isNotNull(aBDV);
        _bdv = aBDV;
        _uploadProcessFields = isUploadProcessFields;
        
        if (isUploadForBackup) {
            _uploadingServiceState = ServiceState.CONFIGURATION_UPLOADING_FOR_BACKUP;
            _uploadedServiceState = ServiceState.CONFIGURATION_UPLOADED_FOR_BACKUP;
        } else {
            _uploadingServiceState = ServiceState.CONFIGURATION_UPLOADING;
            _uploadedServiceState = ServiceState.CONFIGURATION_UPLOADED;
        }
    }
    

    /**
     * Starts the upload request
     */
    @Override
    public final void execute() {
        // Without a session no request can be built, so the service goes straight to ABORTED with
        // a connection error and opens no streams.
        if (getFu20Session() == null) {
            LOGGER.error(".execute: undefined fu20 session");
            setStationServiceState(ServiceState.ABORTED, new CommissioningServiceException(
                    CommissioningResourceKeys.CONNECTION_ERROR));
            return;
        }
        try {
            // Each call creates a fresh stream, replacing any earlier one.
            _configDataOutputStream = new BufferedZipOutputStream();
            _metadataStream = _bdv.getConfigMetadataAsStream();
            
            if (_uploadProcessFields) {
                // Both variants take the same output and metadata streams; only the session method
                // differs.
                setRequest(getFu20Session().receiveProcessAndConfigdata(_configDataOutputStream, _metadataStream));
            } else {
                setRequest(getFu20Session().receiveConfigdata(_configDataOutputStream, _metadataStream));
            }
            
        } catch (ToolBaseException e) {
            LOGGER.error(".execute: base exception", e);
            setStationServiceState(ServiceState.ABORTED, e);
            // Releases the metadata stream opened above; the service stays ABORTED and no
            // listeners are attached.
            closeStreams();
            return;
        } catch (IOException e) {
            LOGGER.error(".execute: throwable", e);
            // I/O failures are wrapped in a CommissioningServiceException with the ABORTED key,
            // whereas a ToolBaseException is passed on as is.
            setStationServiceState(ServiceState.ABORTED, new CommissioningServiceException(e, CommissioningResourceKeys.ABORTED));
            closeStreams();
            return;
        }

        // Listeners are attached before the request is started so that no finish or progress
        // notification is missed.
        getRequest().addFinishListener(new FinishListener() {
            @Override
            public void finished(boolean canceled, RequestException exp) {
                // in any case close config metadata stream
                CommissioningUtils.closeStream(_metadataStream);
                // Nulled so that a later closeStreams call does not close it a second time.
                _metadataStream = null;

                if (!canceled) {
                    // Appendix support is judged from the BDV's configuration metadata object, not
                    // from the stream just closed.
                    AppendixDataExtractor appendixDataExtractor = new AppendixDataExtractor(_bdv.getConfigMetadata());
                    if (appendixDataExtractor.isAppendixDataSupported()) {
                        // upload appendix file
                        doAppendixDataUpload(getHostAddress().getHostID());
                    } else {
                        // Without appendix support the upload is complete after the main request
                        // alone.
                        setStationServiceState(_uploadedServiceState);
                    }
                    // keep the config data stream open for the caller
                    return;
                } else if (exp instanceof UserException) {
                    // A user cancel ends in CANCELED with no exception attached.
                    setStationServiceState(ServiceState.CANCELED, null);
                } else if (exp instanceof StationNotReadyException) {
                    LOGGER.debug(new StringBuilder(".execute.FinishListener.finished: Station is not ready: ").append(exp.getMessage()).toString());
                    // A busy station maps to a suspended state through getSuspendedServiceState,
                    // e.g. a hardware read-in in progress gives HW_READIN_IN_PROGRESS; other
                    // not-ready types give ABORTED.
                    setStationServiceState(getSuspendedServiceState((StationNotReadyException)exp));
                } else {
                    LOGGER.error(".execute.FinishListener.finished: Request finished with a problem: ", exp);
                    setStationServiceState(ServiceState.ABORTED, exp);
                }
                // Every unsuccessful outcome discards the collected data, so getDataStream then
                // returns null.
                CommissioningUtils.closeStream(_configDataOutputStream);
                _configDataOutputStream = null;
            }
        });
        getRequest().addReceiveListener(new ReceiveListener() {
            @Override
            public void received(int progress) {
                // Progress values are passed through unchanged.
                setStationServiceProgress(progress);
            }
        });
        // Set before execute so the uploading state comes before any state the finish listener
        // reports.
        setStationServiceState(_uploadingServiceState);
        getRequest().execute();
    }
    
    /**
     * Starts appendix part of uploading
     * 
     * @param identifier hostIdentifier
     */
    private void doAppendixDataUpload(int identifier) {
        // reset any previous appendix request
        setAppendixRequest(null);
        try {
            // The file sits in the JVM temp directory and is named from the host ID, e.g. host ID
            // 12 gives 12cfgHostAppendix.zip, so repeated uploads from one host reuse and
            // overwrite the same file.
            _appendixFile = new File(System.getProperty("java.io.tmpdir"), identifier + "cfgHostAppendix.zip");
            // Registers the file for removal at JVM exit; until then it stays reachable via
            // getAppendixDataFile.
            _appendixFile.deleteOnExit();
            _appendixDataOutputStream = new FileOutputStream(_appendixFile);
            // The appendix request is stored apart from the main request, which stays set.
            setAppendixRequest(getFu20Session().receiveAppendix(_appendixDataOutputStream));
        } catch (ToolBaseException e) {
            LOGGER.error(".execute: base exception", e);
            setStationServiceState(ServiceState.ABORTED, e);
            // Only the file stream is closed here; the appendix file itself is kept.
            CommissioningUtils.closeStream(_appendixDataOutputStream);
            _appendixDataOutputStream = null;
            return;
        } catch (FileNotFoundException e) {
            LOGGER.error(".execute: throwable", e);
            setStationServiceState(ServiceState.ABORTED, new CommissioningServiceException(e, CommissioningResourceKeys.ABORTED));
            CommissioningUtils.closeStream(_appendixDataOutputStream);
            _appendixDataOutputStream = null;
            return;
        }

        // Outcomes are handled as for the main request, except that success always ends in the
        // uploaded state and the config data stream is not touched.
        getAppendixRequest().addFinishListener(new FinishListener() {
            @Override
            public void finished(boolean canceled, RequestException exp) {
                // in any case close stream
                CommissioningUtils.closeStream(_metadataStream);
                _metadataStream = null;
                // Closed on every outcome, so the file is complete once this listener has run.
                CommissioningUtils.closeStream(_appendixDataOutputStream);
                _appendixDataOutputStream = null;

                if (!canceled) {
                    setStationServiceState(_uploadedServiceState);
                } else if (exp instanceof UserException) {
                    setStationServiceState(ServiceState.CANCELED, null);
                } else if (exp instanceof StationNotReadyException) {
                    LOGGER.debug(new StringBuilder(".execute.FinishListener.finished: Station is not ready: ").append(exp.getMessage()).toString());
                    setStationServiceState(getSuspendedServiceState((StationNotReadyException)exp));
                } else {
                    LOGGER.error(".execute.FinishListener.finished: Request finished with a problem: ", exp);
                    setStationServiceState(ServiceState.ABORTED, exp);
                }
            }
        });
        getAppendixRequest().addReceiveListener(new ReceiveListener() {
            @Override
            public void received(int progress) {
                setStationServiceProgress(progress);
            }
        });
        // Started from inside the main request's finish listener, so the appendix upload begins
        // only after the configuration data has been received.
        getAppendixRequest().execute();
    }


    /**
     * @return the datastream
     */
    public final BufferedZipOutputStream getDataStream() {
        // Null before execute and after a failed or cancelled upload; after success it holds the
        // received zip data, still open.
        return _configDataOutputStream;
    }

    /**
     * @return the appendix data file
     */
    public final File getAppendixDataFile() {
        // Null unless the appendix upload was started.
        return _appendixFile;
    }
    
    /**
     * Closes the metadata stream
     */
    private void closeStreams() {
        // Handles only the metadata stream; the output streams are managed by the finish
        // listeners.
        CommissioningUtils.closeStream(_metadataStream);
        _metadataStream = null;
    }

    @Override
    public void close() {
        // close leaves the config data stream alone, so a caller that obtained it via
        // getDataStream keeps it.
        super.close();
        closeStreams();
        _bdv = null;
    }

    
    /**
     * Converts a station not ready exception to a station service state.
     * 
     * @param stationException A station not ready exception.
     * 
     * @return The corresponding station service state.
     */
    private static ServiceState getSuspendedServiceState(final StationNotReadyException stationException) {
        ServiceState serviceState;
        
        // Only two not-ready types map to suspended states.
        switch (stationException.getType()) {
            case STATION_HARDWARE_READIN_IN_PROGRESS_ERROR:
                serviceState = ServiceState.HW_READIN_IN_PROGRESS;
                break;
            case STATION_CONFIGURATION_IN_PROGRESS_ERROR:
                serviceState = ServiceState.STATION_CONFIGURATON_IN_PROGRESS;
                break;
            // Any other not-ready reason is treated as a plain abort.
            default:
                serviceState = ServiceState.ABORTED;
                break;
        }
        
        return serviceState;
    }
}
