/*
 * Asks one station, through the session the base constructor opened, to update its process data,
 * and turns the request's outcome into a service state for the listener. The execute method checks
 * the session and creates the request. It then registers a finish listener, reports
 * PROCESS_DATA_COLLECTING and only then starts the request. Every state passes through
 * setStationServiceState, which stores it together with any exception and notifies the listener
 * given to the constructor.
 */
package com.siemens.fsp.f20.fu20.commissioning.stationservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.StationException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * This class implements the update of the process data of a station.
 * 
 *  
 */
public class UpdateProcessDataStationService extends StationService {
	
    /** The logger. */
	private final static Log logger = LogFactory.getLog(CommissioningPlugin.getDefault(), UpdateProcessDataStationService.class);
		
	/**
	 * Constructor of <code>UpdateProcessDataStationService</code>.
	 * 
	 * @param hostAdress
	 *            host IP address and port
	 * @param stationServiceStateListener
	 *            the service state listener
	 */
	public UpdateProcessDataStationService(final HostAddress hostAdress,
										   final ServiceStateListener stationServiceStateListener) {
		
		// The base constructor may already report ABORTED and leave the session null when no site
		// session or channel is available.
		super(hostAdress, stationServiceStateListener);
	}
	
	/**
	 * Requests the process data update from the station.
	 * 
	 * @see com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService#execute()
	 */
	@Override
	public final void execute() {
		
		// A null session means the constructor could not connect or close() has run, so the
		// service ends ABORTED with a connection error before any request is made.
		if (getFu20Session() == null) {
			logger.error(".execute: undefined fu20 session");
			setStationServiceState(ServiceState.ABORTED,
					               new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
			return;
		}				
		
		try {
			// If this throws, no new request is set and the service ends ABORTED carrying that
			// exception.
			setRequest(getFu20Session().updateProcessData());		    
		} catch (final ToolBaseException exception) {
	        logger.error(".execute: base exception", exception);
            setStationServiceState(ServiceState.ABORTED, exception);
			return;
		}
                
		// register finish listener
		getRequest().addFinishListener(new FinishListener() {

			/**
			 * Finished the execution of this request.
			 * 
			 * @param canceled
			 *            true, if Request has been canceled before finished
			 * @param exception
			 *            the exception if one occurred, otherwise null
			 */
			public void finished(final boolean canceled,
					             final RequestException exception) {
				
				// A run that was not canceled is success and a UserException means a user cancel.
				// A StationException is split by its type. Any other case, including canceled with
				// a null exception, ends as PROCESS_DATA_COLLECTING_FAILED.
				if (!canceled) {
					setStationServiceState(ServiceState.PROCESS_DATA_COLLECTED);
				} else if (exception instanceof UserException) {
					setStationServiceState(ServiceState.CANCELED);
				} else if (exception instanceof StationException) {
					final StationException stationException =  (StationException) exception;

					switch (stationException.getType()) {
					// A partial update gets its own state and is logged only as a warning. The
					// listener receives no exception.
					case PROCESS_DATA_UPDATE_PARTIALLY_FAILED: 
						logger.warn(".execute.FinishListener.finished: process data incomplete", exception);
						setStationServiceState(ServiceState.PROCESS_DATA_PARTIALLY_COLLECTED);
						break;

					// A station without process data is logged only at debug level and is not
					// treated as a failure.
					case PROCESS_DATA_NOT_AVAILABLE:
						logger.debug(new StringBuilder(".execute.FinishListener.finished: ").append(stationException.getMessage()).toString());
						setStationServiceState(ServiceState.PROCESS_DATA_NOT_AVAILABLE);
						break;

					default:
						// some exceptional states
						logger.error(".execute.FinishListener.finished: canceled with exception", exception);
						setStationServiceState(ServiceState.PROCESS_DATA_COLLECTING_FAILED, exception);
						break;
					}

				} else {
					// some exceptional states
					logger.error(".execute.FinishListener.finished: canceled with exception", exception);
					setStationServiceState(ServiceState.PROCESS_DATA_COLLECTING_FAILED, exception);
				}
			}
		});

	    // This is set before execute(), so a request that finishes inside execute() does not have
	    // its final state overwritten by COLLECTING.
	    setStationServiceState(ServiceState.PROCESS_DATA_COLLECTING);
	    getRequest().execute();
	}
}
