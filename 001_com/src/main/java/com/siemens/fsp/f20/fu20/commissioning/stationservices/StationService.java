package com.siemens.fsp.f20.fu20.commissioning.stationservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.Assert;

/**
 * Base class for commands executed for a single station.
 *  
 *
 */
public abstract class StationService {
	
	/** The logger. */
	private final static Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(),
	        StationService.class);  //$NON-NLS-1$

	// <member variables>

	/** Host address. */
	private final HostAddress _hostAdr;

	/** Service state listener. */
	private final ServiceStateListener _stateListener;

	/** Status of the service. */
	private ServiceState _serviceState = ServiceState.UNDEFINED;

	/** Exception, if failed. */
	private ToolBaseException _exception = null;

	/** Progress of service. */
	private int _serviceProgress = 0;
	
	/** FU20Session of connected device. */
	private FU20Session _fu20Session = null;
	
	/** Request to be canceled. */
	private Request _request = null;

	/** Appendix request to be canceled. */
	private Request _appendixRequest = null;
	
	/** Indicator for "true" if request has been canceled. */
	private boolean _canceled = false;

	/** Indicator for "true" if appendix request has been canceled. */
	private boolean _appendixCanceled = false;

	/** Indicates that the service has already been closed. */
	private boolean _closed = false;
	
	// </member variables>

	/**
	 * Constructor of <code>StationService</code>.
	 * 
	 * @param hostAdress
	 *            the address of the station
	 * @param stateListener
	 *            the state listener, must not be <code>null</code>
	 */
	public StationService(final HostAddress hostAdress, final ServiceStateListener stateListener) {
		
		// Both are required; later logging in cancel() dereferences the host address without a
		// check.
		Assert.isNotNull(hostAdress);
		Assert.isNotNull(stateListener);
		
		_hostAdr = hostAdress;
		_stateListener = stateListener;
		
		// create fu20Session for this class instance
		SiteSession siteSession = CommunicatorPlugin.getDefault().getDefaultSiteSession();

		// Construction never throws on connection trouble: it reports ABORTED to the listener and
		// leaves the session null, and execute() in each subclass must check for that.
		if (siteSession == null) {
			LOGGER.error(".StationService: undefined site session");
			// This runs inside the constructor, so the listener is called before the subclass
			// constructor has finished and before any subclass fields are set.
			setStationServiceState(ServiceState.ABORTED, 
			                       new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
			return;
		}
		
		ComChannel channel = null;
		
		try {
			channel = siteSession.getComChannel(hostAdress);
		} catch (NotConnectedException e) {
			LOGGER.error(".StationService: not connected",e);
			setStationServiceState(ServiceState.ABORTED,
			                       new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
			return;
		}
		
		// A missing channel without an exception is handled the same as NotConnectedException.
		if (channel == null) {
			LOGGER.error(".StationService: undefined channel");
			setStationServiceState(ServiceState.ABORTED,
			                       new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
			return;			
		}
		
		setFu20Session(siteSession.getFU20Session(channel));
	}

	/**
	 * Closes the service, its FU20Session and drops the requests.
	 */
	public void close() {

		// The flag is set first so isClosed() is already true while the session is being released.
		_closed = true;
		
		// FU20Session can be freed, so that a new session is created when a panel is visited again
		if (getFu20Session() != null) {
			// The reference is cleared after closing so a second close() or finish() does not
			// close the session twice.
			getFu20Session().close();
			setFu20Session(null);
		}

		// Requests are only dropped, not canceled; call cancel() first if they are still running.
		setRequest(null);
		setAppendixRequest(null);
	}
	
	/**
	 * Checks if the object has been closed correctly
	 */
	public void finish() {
		
		// A non-null session here means close() was never called; this closes it as a fallback and
		// logs the leak.
		if (getFu20Session() != null) {
			LOGGER.warn(new StringBuilder(".finish: ")
			                     .append(CommunicatorUtils.getString(getFu20Session()))
			                     .append(" hasn't been closed yet - potential leak!")
			                     .toString());
			// if we did not close the session correctly we do so now
			close();
		}
	}

	/**
	 * Runs the request.
	 * <p>
	 * Reports the outcome via {@link #setStationServiceState(ServiceState)}.
	 * </p>
	 */
	public abstract void execute();

	/**
	 * Cancels request, if not cancelled before.
	 */
	public final void cancel() {
		
		// cancel request
		if (getRequest() != null && !_canceled) {
		    
			LOGGER.debug(new StringBuilder(".cancel: canceling request for host ").append(_hostAdr.getHostID()).append("...").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		    
			// Each request is canceled at most once; the flag stays set even if the request is
			// later replaced by setRequest().
			getRequest().cancel(null);
	
			LOGGER.debug(new StringBuilder(".cancel: canceling request for host ").append(_hostAdr.getHostID()).append(" finished.").toString()); //$NON-NLS-1$ //$NON-NLS-2$
	
		    // The flag is set only after cancel(null) returns, so an exception from cancel leaves
		    // it unset and a later call retries.
		    _canceled = true;
		}
		
		// cancel appendixRequest
		if (getAppendixRequest() != null && !_appendixCanceled) {
		
			LOGGER.debug(new StringBuilder(".cancel: canceling appendixRequest for host ").append(_hostAdr.getHostID()).append("...").toString()); //$NON-NLS-1$ //$NON-NLS-2$
            
			getAppendixRequest().cancel(null);
	
			LOGGER.debug(new StringBuilder(".cancel: canceling appendixRequest for host ").append(_hostAdr.getHostID()).append(" finished.").toString()); //$NON-NLS-1$ //$NON-NLS-2$
	
		    _appendixCanceled = true;
		}
	}		
	
	/**
	 * Returns <code>true</code> if service has terminated, i.e. finished, canceled or
	 * failed.
	 * 
	 * @return <code>true</code> if service has terminated
	 */
	public final boolean hasTerminated() {
		
		return ServiceStateListener.isTerminatedState(_serviceState);
	}

	/**
	 * Returns <code>true</code> if service has been successfully terminated.
	 * 
	 * @return <code>true</code> if service was successfully terminated.
	 */
	public final boolean isSuccessfullyTerminated() {
		
		return ServiceStateListener.isSuccessState(_serviceState);
	}
	
	/**
	 * Returns <code>true</code> if service is suspended, i.e. waiting for more services to execute, before
	 * it will be done.
	 * 
	 * @return <code>true</code> if service is suspended.
	 */
	public final boolean isSuspended() {
		
		return ServiceStateListener.isSuspended(_serviceState);
	}

	/**
	 * Sets and notifies the state
	 * 
	 * @param state the state to notify
	 */
	protected final void setStationServiceState(final ServiceState state) {
		
		setStationServiceState(state, null);
	}

	/**
	 * Sets and notifies the state
	 * 
	 * @param state the state to notify
	 * @param toolBaseException the exception that may help to understand when the state is {@code *_FAILED}
	 */
	protected final void setStationServiceState(final ServiceState state,
												final ToolBaseException toolBaseException) {
		
		// The exception is replaced on every state change, so a state set without one clears a
		// stored earlier failure.
		_exception = toolBaseException;
		_serviceState = state;
		
		// The constructor asserts a non-null listener, so this check only matters if the assertion
		// is disabled.
		if (_stateListener != null) {
			_stateListener.stationState(_hostAdr, _serviceState, toolBaseException);
		}
	}	
	
	/**
	 * Returns the exception that has been set with the state.
	 * 
	 * @return the exception that had been set with the state.
	 */
	public final ToolBaseException getException() {
		return _exception;
	}

	/**
	 * Sets the progress of the service.
	 * 
	 * @param bytesReceived
	 *            the progress reported so far
	 */
	protected final synchronized void setStationServiceProgress(
			final int bytesReceived) {
		// Synchronized because receive listeners may call this from a communication thread while
		// callers read the progress; the state fields are not synchronized.
		_serviceProgress = bytesReceived;
	}

	/**
	 * Returns the progress of the service for the station.
	 * 
	 * @return the progress of the service for the station
	 */
	public final synchronized int getServiceProgress() {
		return _serviceProgress;
	}
	
	/**
	 * Returns the host address of this station service.
	 * 
	 * @return the host address of this station service.
	 */
	public final HostAddress getHostAddress() {
	    return _hostAdr;
	}
	
	/**
	 * Returns whether the service has been closed.
	 * 
	 * @return <code>true</code> if {@link #close()} has been called
	 */
	public boolean isClosed() {
		return _closed;
	}
	
	
	// getter / setter
	
	/**
	 * @return the fu20Session
	 */
	protected FU20Session getFu20Session() {
		return _fu20Session;
	}


	/**
	 * @param fu20Session the fu20Session to set
	 */
	protected void setFu20Session(FU20Session fu20Session) {
		_fu20Session = fu20Session;
	}

	/**
	 * @return the request
	 */
	protected Request getRequest() {
		return _request;
	}

	/**
	 * @param request the request to set
	 */
	protected void setRequest(Request request) {
		_request = request;
	}

	/**
	 * @return the appendix request
	 */
	protected Request getAppendixRequest() {
		return _appendixRequest;
	}

	/**
	 * @param appendixRequest the appendix request to set
	 */
	protected void setAppendixRequest(Request appendixRequest) {
		_appendixRequest = appendixRequest;
	}
}
