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
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.ByteArrayOutputStream;

/**
 * This class implements the upload of a BDV for an FU20Session.
 * 
 */
public class UploadBDVStationService extends StationService {

    // <member variables>

    /** The logger. */
    private final static Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), UploadBDVStationService.class);
        
    /** Data stream to contain BDV data. */
    private ByteArrayOutputStream _dataStream = null;

    /** Name of BDV. */
    private String _bdvName = null;     
    
    // </member variables>

    // <member functions>

    /**
     * Constructor of <code>UploadBDVStationService</code>.
     * 
     * @param hostAdr host IP address and port
     * @param bdvName name of BDV
     * @param stationServiceStateListener the service state listener
     */
    public UploadBDVStationService(final HostAddress hostAdr,
                                   final String bdvName, 
                                   final ServiceStateListener stationServiceStateListener) {
        
        super(hostAdr, stationServiceStateListener);
        _bdvName = bdvName;
    }
    
    /**
     * Receives the BDV from the station.
     * 
     * @see com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService#execute()
     */
    @Override
    public final void execute() {
        
        if (getFu20Session() == null) {
            LOGGER.error(".execute: undefined fu20 session");
            setStationServiceState(ServiceState.ABORTED,
                                   new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
            return;
        }
        
        // A new stream is made on every execute(), so data from an earlier run is discarded.
        _dataStream = new ByteArrayOutputStream();
        
        try {
        	setRequest(getFu20Session().receiveBDV(_dataStream, _bdvName));
        } catch (final ToolBaseException e) {
            LOGGER.error(".execute: base exception", e);
            setStationServiceState(ServiceState.ABORTED, e);
            // The stream is closed but kept in the field, so getDataStream() still returns it
            // after a failure.
            CommissioningUtils.closeStream(_dataStream);
            return;
        }    
        
        // register finish listener 
        getRequest().addFinishListener(new FinishListener() {
            
            /**
             * Finished the execution of this request.
             * 
             * @param    canceled - true, if Request has been canceled before finished
             * @param    exp - the exception if one occurred, otherwise null
             */
            public void finished(final boolean canceled, final RequestException exp) {
                
                // On success the stream stays open so callers can read the BDV through
                // getDataStream(); close() releases it.
                if (!canceled) {
                    // all done here
                    setStationServiceState(ServiceState.BDV_UPLOADED);
                } else if (exp instanceof UserException) {
	                setStationServiceState(ServiceState.CANCELED);
                    CommissioningUtils.closeStream(_dataStream);
                } else {
                    // some exceptional states
                    LOGGER.error(".execute.FinishListener.finished: canceled with exception", exp);
                    setStationServiceState(ServiceState.ABORTED, exp);
                    CommissioningUtils.closeStream(_dataStream);
                }
            }
        });

        // register receive listener 
        // keep automatic progress handling
        getRequest().addReceiveListener(new ReceiveListener() {
            
            /**
             * Updates the progress when more data has been received.
             * 
             * @param    receivedBytes - the progress reported by the request
             */
            public void received(final int receivedBytes) {
                
                setStationServiceProgress(receivedBytes);
            }
        });
        
        setStationServiceState(ServiceState.BDV_UPLOADING);
        
        getRequest().execute();
    }
    
    /**
     * Returns the data stream containing the BDV.
     * 
     * @return the data stream containing the BDV.
     */
    public final ByteArrayOutputStream getDataStream() {
        // Returns null before execute(), after close(), or when the session was missing.
        return _dataStream;
    }

    @Override
    public void close() {
    	// The session is closed first, then the stream; the name is cleared so a later execute()
    	// would pass null.
    	super.close();
    	
    	CommissioningUtils.closeStream(_dataStream);
    	_dataStream = null;
    	
    	_bdvName = null;    	
    }
    
    // </member functions>
}
