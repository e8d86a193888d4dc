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
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * This class implements the reset of a single station as part of a station reset scenario.
 * 
 *
 */
public class ResetStationService extends StationService {

        /** The logger. */
	private static final Log logger = LogFactory.getLog(CommissioningPlugin.getDefault(), ResetStationService.class);


	/** The delay time in seconds passed to the station reset. **/
	private final int _delayTime;
	
	/**
	 * Constructor of <code>ResetStationService</code>.
	 * 
	 * @param hostAdr
	 *            host IP address and port
	 * @param stateListener
	 *            the state listener
	 * @param delayTimeSec
	 * 		the reset delay in seconds
	 * 
	 */
	public ResetStationService(final HostAddress hostAdr,
			final ServiceStateListener stateListener, final int delayTimeSec) {
		// The base constructor may already have reported ABORTED and left the session null;
		// execute() checks for that before any request is built.
		super(hostAdr, stateListener);

		_delayTime = delayTimeSec;
	}
	
	/**
	 * Will be called to reset a station.
	 * 
	 * @see com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService#execute()
	 */
	@Override
	public final void execute() {

		// A null session means construction failed or close() already ran, so the service aborts
		// with a connection error instead of building a request.
		if (getFu20Session() == null) {
			logger.error(".execute: undefined fu20 session");
			setStationServiceState(ServiceStateListener.ServiceState.ABORTED,
					new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
			return;
		}

		try {
		    // The delay is passed through unchecked; zero or negative values reach the session as
		    // given.
		    setRequest(getFu20Session().resetPanel(_delayTime, FU20Session.ShutdownReason.RESTART_BY_RECONFIGURATION));
                        
                } catch (final ToolBaseException e) {
                    logger.error(".execute: base exception", e);
                    setStationServiceState(ServiceStateListener.ServiceState.ABORTED, e);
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

				// Any finish that is not canceled counts as a successful reset, whatever exp
				// holds.
				if (!canceled) {
					setStationServiceState(ServiceStateListener.ServiceState.RESETED);
					
				} else if (exp instanceof UserException) {
					setStationServiceState(ServiceStateListener.ServiceState.CANCELED);

				} else {
					// some exceptional states
					logger.error(
							".execute.FinishListener.finished: canceled with exception", exp);
					setStationServiceState(ServiceStateListener.ServiceState.ABORTED, exp);
				}
			}
		});

		// register receive listener 
        // keep automatic progress handling
		getRequest().addReceiveListener(new ReceiveListener() {
			
			/**
			 * Updates the progress when more data has been received.
			 * 
			 * @param receivedBytes
			 *            the progress reported by the request
			 */
			public void received(final int receivedBytes) {
				setStationServiceProgress(receivedBytes);
			}
		});
		// RESETTING is reported before execute() so listeners never see a finish state ahead of
		// the start state, in case the request finishes on the calling thread.
		setStationServiceState(ServiceStateListener.ServiceState.RESETTING);
		getRequest().execute();
	}
}
