package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.rs.CompletionState;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.SystemRequest;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;

/**
 * Is a {@link WorkRequest} to support handling of similar send requests to different hosts. Responses, which are adopted by the
 * {@link ProxyServiceProvider} will be stored in the internal {@link java.util.ArrayList list} by calling {@link #addResponse addResponse}.
 * {@link #tryToProcess tryToProcess} will return <code>true</code> only in case, the compare of the first cached response and the new request was
 * successful! In this case all cached responses will be adopted by the new request.
 * In case that not all hosts have responded a new list of running host requests is created, because the request must still be sent to some hosts!
 */
final class CachableWorkRequest extends WorkRequest {

	//==============================================================
	// private attributes
	//--------------------------------------------------------------

	/**
	 * used to save the responses together with the responding hosts.
	 * order is same like added
	 */
	private ArrayList myListOfResponses;


	/**
	 * Counters shared by all instances, incremented in tryToProcess on each cache hit; they are
	 * never reset here.
	 */
	static int myCountCompletelyCached = 0;
	static int myCountPartiallyCached = 0;

	/**
	 * Visibility and host list are only set when the original request is a SystemRequest,
	 * otherwise they stay null.
	 */
	private Visibility myVisibility;

	private int[] myHostIdList;

	/**
	 * maps a cached response to the host it was received from.
	 */
	private static final class ResponseHostStructure {
		private final Request myResponse;
		private final HostAddress myHostAddress;
		private final int myHostId;

		/**
		 * constructs the mapping from aResponse to aHostAddress.
		 * @param aResponse the Response of aHostAddress
		 * @param aHostAddress Can not be null to save the HostId!
		 */
		private ResponseHostStructure(final Request aResponse, final HostAddress aHostAddress) {
			myResponse = aResponse;
			myHostAddress = aHostAddress;
			myHostId = aHostAddress.getHostId();
		}
	}

	/**
	 * standard constructor!
	 *
	 * @param aRequest request of the application
	 * @param aConfigurationManager current configuration of all connected hosts
	 * @param aProxyServiceProvider pointer to that Service-Provider-Proxy which has created this workRequest object
	 * @param aScope is the scope in which the QuickTimer runs
	 */
	CachableWorkRequest(final Request aRequest, final RNS_ConfigurationManager aConfigurationManager, final ProxyServiceProvider aProxyServiceProvider, final SynchronizedScope aScope) {
		// let inherit the work
		super(aRequest, aConfigurationManager, aProxyServiceProvider, aScope);

		if (RequestNetworkServices.LOGGER.isLoggable(Level.TRACE)) {
			// Runs before initAttributes has necessarily created the list, so this may log a null
			// list.
			String theLogText = " myListOfResponses : " + myListOfResponses;
			RequestNetworkServices.LOGGER.logp(Level.TRACE, getClass().getName(), "CachableWorkRequest", theLogText);
		}

		if (aRequest instanceof SystemRequest) {
			myVisibility = ((SystemRequest) aRequest).getVisibility();
			myHostIdList = ((SystemRequest) aRequest).getHostIdList();
		}
	}

	/**
	 * initializes all work attributes of the object.
	 */
	@Override
	protected void initAttributes() {

		if (RequestNetworkServices.LOGGER.isLoggable(Level.TRACE)) {
			RequestNetworkServices.LOGGER.logp(Level.TRACE, getClass().getName(), "initAttributes",
					"myListOfResponses : " + myListOfResponses);
		}

		// Create the list only once, so responses cached earlier survive a re-initialisation.
		if (myListOfResponses == null) {
			myListOfResponses = new ArrayList<>();
		}
		super.initAttributes();

	}

	/**
	 * stores the response received from a host in the cache and lets super handle it.
	 *
	 * @param aResponse the response from the aAddress! Can not be null!
	 * @param aAddress which host has send non-null response? Can not be null
	 * @return the completion state, see super!
	 */
	@Override
	CompletionState addResponse(final Request aResponse, final HostAddress aAddress) {
		// Cache before super runs, so the response is stored even if super finishes the work.
		myListOfResponses.add(new ResponseHostStructure(aResponse, aAddress));
		if (RequestNetworkServices.LOGGER.isLoggable(Level.TRACE)) {
			String theLogText = "HO : " + aAddress.getHostId() + "; RQID : " + aResponse.getRequestId() + "; myListOfResponses.size : " + myListOfResponses.size();
			RequestNetworkServices.LOGGER.logp(Level.TRACE, getClass().getName(), "addResponse", theLogText);
		}
		return super.addResponse(aResponse, aAddress); // the parent shall handle the event
	}

	/**
	 * try to adopt the cached responses to aNewRequest! It will be tried by comparing aNewRequest to the first cached response.
	 * On a match all cached responses will be adopted by aNewRequest.
	 * If not all hosts have responded, the hosts still to be asked are kept in {@link #myListOfRunningHostRequests}.
	 *
	 * @param aNewRequest is the new asked work/request similar to the cached request
	 * @return true, if a successful match to the request was ascertained, else returns false!
	 */
	boolean tryToProcess(final Request aNewRequest) {

		// A cache hit needs at least one response and a finished previous work; otherwise nothing
		// is adopted.
		if (!myListOfResponses.isEmpty() && this.isFinished()) {
			if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG)) {
				RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "tryToProcess",
						"" + this + " ; RQID : " + aNewRequest.getRequestId());
			}
			// Only the first cached response is compared; the others are assumed to match the same
			// request.
			ResponseHostStructure theResponseHost = (ResponseHostStructure) myListOfResponses.get(0);
			if (aNewRequest instanceof SystemRequest) {
				// The stored visibility and host list are copied onto the cached response before
				// the compare, so the comparison sees the values of the original request.
				if (theResponseHost.myResponse instanceof SystemRequest) {
					// hand the stored visibility and host list on to the cached response
					((SystemRequest) theResponseHost.myResponse).setVisibility(myVisibility);
					((SystemRequest) theResponseHost.myResponse).setHostIdList(myHostIdList);
				} else {
					if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG)) {
						RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "tryToProcess",
								"response is no SystemRequest HO : " + theResponseHost.myHostId + " ; RQID : " + aNewRequest.getRequestId());
					}
				}
			}

			// A match replaces the request; no match leaves this work and its cache unchanged.
			boolean theMatch = aNewRequest.equalsCashObject(theResponseHost.myResponse);
			if (theMatch) {
				myRequest = aNewRequest;
				startTime();
				boolean theCompletelyCached;
				// Fewer responses than hosts means some hosts must still be asked, e.g. 2 of 3
				// cached leaves one running host request.
				if(this.getCountOfHosts() != myListOfResponses.size()){
					myCountPartiallyCached++;
					theCompletelyCached = false;
					createListOfRunningHostRequests(aNewRequest);
				}else{
					myCountCompletelyCached++;
					theCompletelyCached = true;
				}

				// now copy response data of cached requests to the new request!
				int i;
				// Walks from the newest to the oldest entry.
				for (i = myListOfResponses.size() - 1; i >= 0; i--) {
					theResponseHost = (ResponseHostStructure) myListOfResponses.get(i);
					if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG)) {
						String theLogText = "adoptResult from cache HO : " + theResponseHost.myHostId + " ; RQID : " + myRequest.getRequestId() + "; myCompletionText : " + this.getCompletionText() + "; myRequest.CompletionText :" + myRequest.getCompletionText();
						RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "tryToProcess", theLogText);
					}
					myRequest.adoptResult(theResponseHost.myResponse);

					if(!theCompletelyCached){
						// Hosts whose answer came from the cache are dropped from the running
						// list, so only the rest are asked again.
						myListOfRunningHostRequests.remove(theResponseHost.myHostAddress);
					}
				}

				// Everything came from the cache, so the work ends at once without sending.
				if (theCompletelyCached) {
					setRequest2Null();
					endTime();
				}
			}
			return theMatch;
		} else {
			if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG)) {
				RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "tryToProcess",
						"" + this + " ; myListOfResponses.isEmpty : " + myListOfResponses.isEmpty() + " ; isFinished : " + this.isFinished() + " ; RQID : " + aNewRequest.getRequestId());
			}
			return false;
		}
	}

	/**
	 * removes the cached response of the given host from the list!
	 *
	 * @param aHostAddress the host whose response shall be removed.
	 */
	void removeResponse(final HostAddress aHostAddress) {
		if (!myListOfResponses.isEmpty()) {
			ResponseHostStructure theResponseHost = null;

			int i;
			int theHostId = aHostAddress.getHostId();

			// Only the newest entry of the host is removed, then the method returns.
			for (i = myListOfResponses.size() - 1; i >= 0; i--) {
				theResponseHost = (ResponseHostStructure) myListOfResponses.get(i);

				if (theResponseHost.myHostId == theHostId) {
					myListOfResponses.remove(i);
					return;
				}
			}
		}
	}

	/**
	 * returns the current state of the work fill level! Used for output purposes!
	 *
	 * @return the current state of the work fill level!
	 */
	String getFillLevel() {
		// Example output: "(2 of 3) " means two hosts have answered out of three.
		return "(" + myListOfResponses.size() + " of " + getCountOfHosts() + ") ";
	}
}
