/*
 * Matches incoming response bytes to sent requests, which are held in a map keyed by request ID.
 * The matching is done by a serial or parallel strategy chosen from the operation mode. dataReady
 * logs the bytes, translates them, and then chooses a case. A fast-request response triggers an
 * immediate follow-up write and restarts the request's timeout. A matched live request receives
 * the response, and is unregistered once finished. A response with no match, or one for a
 * cancelled or finished request, goes to the unidentified DataListener. addRequest starts a
 * request's timeout and removeRequest stops it, so registration and timeout handling stay paired.
 */
package com.siemens.fsp.turia.communication.core.impl;

import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.communication.core.DataListener;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.core.request.RPCResponseWithFastRequest;
import com.siemens.fsp.turia.communication.core.request.internal.InternalRequest;
import com.siemens.fsp.turia.communication.core.timeout.TimeoutService;
import com.siemens.fsp.turia.communication.core.timeout.Timeoutable;
import com.siemens.fsp.turia.communication.exceptions.TimedoutException;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.utils.BinaryUtil;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.core.runtime.Assert;

public class ResponseHandler {
	private static final Log LOGGER = LogFactory.getLog(ResponseHandler.class);

	private final ServiceManagement _communicationManagement;

	/**
	 * Concurrent map, yet the check-then-put in addRequest and each removal also lock on it, so no
	 * two registrations can pass the duplicate check for the same ID.
	 */
	private final Map<Integer, InternalRequest> _sentRequests;
	private final DataListener _unidentifiedListener;

	/**
	 * Chosen once from the operation mode; dataReady delegates both the lookup and the match check
	 * to it.
	 */
	private final OperationModeResponseHandlingBehaviour _responseHandlingBehaviour;

	public ResponseHandler(ServiceManagement communicationManagement,
	        DataListener unidentifiedListener,
	        PortCommunicationService.OperationMode operationMode) {
		_sentRequests = new ConcurrentHashMap<Integer, InternalRequest>();
		Assert.isNotNull(communicationManagement,
		        "The communicationManagement must not be null!");
		_communicationManagement = communicationManagement;
		_unidentifiedListener = unidentifiedListener;

		switch (operationMode) {
			case SERIAL:
				_responseHandlingBehaviour = new SerialResponseHandlingBehaviour();
				break;
			case PARALLEL:
				_responseHandlingBehaviour = new ParallelResponseHandlingBehaviour();
				break;
			default:
				_responseHandlingBehaviour = null;
				break;
		}
	}

	/**
	 * Null, cancelled and finished requests are ignored, and a request expecting zero responses is
	 * neither stored nor timed. Adding an ID that is already present fails the Eclipse Assert,
	 * which throws AssertionFailedException.
	 */
	public void addRequest(final InternalRequest request) {
		if ((request != null) && (!(request.isCancelled() || request
		        .isFinished()))) {

			final Integer requestID = request.getID();
			final int responseCount = request.getExpectedResponseCount();

			synchronized (_sentRequests) {
				Assert
				        .isTrue(
				                !_sentRequests.containsKey(requestID),
				                "request with ID <"
				                        + requestID
				                        + "> is already queued and cannot be added twice");
				if (responseCount > 0) {
					_sentRequests.put(requestID, request);
				}
			}
			if (responseCount > 0) {
				// The timeout starts outside the map lock, after the request is stored.
				TimeoutService.getInstance().start(request);
			}
		}
	}

	/**
	 * Stops the timeout before removing by ID, and returns true for any non-null request, even one
	 * that was not registered. The assert rejects removal of a different request object stored
	 * under the same ID, but only after that entry has already been removed.
	 */
	public boolean removeRequest(InternalRequest request) {
		boolean result = false;

		if (request != null) {
			Integer requestID = request.getID();

			TimeoutService.getInstance().stop(request);
			InternalRequest returnValue = null;
			synchronized (_sentRequests) {
				returnValue = _sentRequests.remove(requestID);
			}
			Assert.isTrue(returnValue == null || request.equals(returnValue));
			result = true;
		}

		return result;
	}

	/**
	 * Iterating a ConcurrentHashMap's values while removing entries is allowed, because its
	 * iterators are weakly consistent.
	 */
	public synchronized void close() {
		for (InternalRequest request : _sentRequests.values()) {
			removeRequest(request);
		}
	}

	/**
	 * The exception's artifact is used as the response, so a failed translation can still be
	 * dispatched by dataReady.
	 */
	private RPCResponse handleException(final TuriaCommException e) {
		return (RPCResponse) e.getCommunicationArtfact();
	}

	/**
	 * Marks the matching request as timed out. The method always returns null, so dataReady does
	 * nothing more with this response.
	 */
	private RPCResponse handleException(final TimedoutException e)
	        throws TuriaCommException {
		RPCResponse rpcResponse = (RPCResponse) e.getCommunicationArtfact();

		if (rpcResponse != null) {
			InternalRequest foundRPCRequest = lookupInternalRequest(rpcResponse);
			if (foundRPCRequest != null) {
				handleTimeout(foundRPCRequest);
			}
		}
		return null;
	}

	private InternalRequest lookupInternalRequest(RPCResponse rpcResponse)
	        throws TuriaCommException {
		return _responseHandlingBehaviour.lookupRequest(_sentRequests,
		        rpcResponse);
	}

	public void dataReady(final byte[] response) throws TuriaCommException {
		if (LOGGER.isTraceEnabled()) {
			String responseString = BinaryUtil.getSafeStringAsHex(response);
			LOGGER.trace(".dataReady: Received response: " + responseString);
		}

		// The bytes are logged before translation, so untranslatable data is logged too.
		_communicationManagement.dataReceived(response);
		RPCResponse rpcResponse = null;

		try {
			rpcResponse = _communicationManagement.getTranslator()
			        .translateResponse(response);
		} catch (TimedoutException e) {
			rpcResponse = handleException(e);
		} catch (TuriaCommException e) {
			rpcResponse = handleException(e);
		}

		// A fast-request response is not passed to handleResponse; the request stays registered
		// and only its timer is restarted.
		if (rpcResponse instanceof RPCResponseWithFastRequest) {
			RPCResponseWithFastRequest responseWithFastReq = (RPCResponseWithFastRequest) rpcResponse;
			byte[] fastRequest = responseWithFastReq.getFastRequest();

			if (LOGGER.isTraceEnabled()) {
				String requestString = BinaryUtil
				        .getSafeStringAsHex(fastRequest);
				LOGGER.trace(".dataReady: replying with fast request: "
				        + requestString);
			}

			InternalRequest foundRPCRequest = lookupInternalRequest(responseWithFastReq);
			if (foundRPCRequest != null) {
				// Restart timeout service
				TimeoutService.getInstance().stop(foundRPCRequest);
				TimeoutService.getInstance().start(foundRPCRequest);
			}
			try {
				// The follow-up is written on the thread that called dataReady. An IOException is
				// handed to the exception service, while a communication exception from getWriter
				// propagates to the caller.
				_communicationManagement.getWriter().write(fastRequest);
			} catch (IOException e) {
				if (LOGGER.isErrorEnabled()) {
					String requestString = BinaryUtil
					        .getSafeStringAsHex(fastRequest);
					LOGGER.error(".dataReady: fast request failed: "
					        + requestString);
				}
				ExceptionHandlerService.getInstance().handleException(e);
			}
		} else if (rpcResponse != null) {
			InternalRequest foundRPCRequest = lookupInternalRequest(rpcResponse);

			if (foundRPCRequest == null) {
				handleUnidentifiedResponse(rpcResponse);
			} else {
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace(".dataReady: matching request found");
				}

				// A mismatch is logged and then handled as a normal response.
				if (!_responseHandlingBehaviour.doRequestResponseMatch(
				        foundRPCRequest, rpcResponse)) {
					handleRequestResponseMismatch(foundRPCRequest, rpcResponse);
				} else {
					// A stale request is unregistered and its response forwarded as unidentified.
					if (foundRPCRequest.isCancelled()
					        || foundRPCRequest.isFinished()) {
						handleFinishedOrCancelledRequest(foundRPCRequest,
						        rpcResponse);
					} else {
						handleResponse(foundRPCRequest, rpcResponse);
					}
				}
			}
		}
	}

	private void handleUnidentifiedResponse(final RPCResponse response) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(".handleUnidentifiedResponse: No matching request found. "
			        + "Response is delegated to DataListener.");
		}
		_unidentifiedListener.responseReady(response);
	}

	private void handleTimeout(final Timeoutable request)
	        throws TuriaCommException {
		request.timedOut();
	}

	private void handleFinishedOrCancelledRequest(
	        final InternalRequest request, final RPCResponse response) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(".handleFinishedOrCancelledRequest: Business request is cancelled or finished. "
			        + "Delegate response to DataListener.");
		}
		removeRequest(request);

		_unidentifiedListener.responseReady(response);
	}

	/**
	 * Attaches the originating request to the response before updating the request, and
	 * unregisters the request once the update leaves it finished.
	 */
	private void handleResponse(final InternalRequest request,
	        final RPCResponse response) throws TuriaCommException {
		response.setRequest(request.getRequest());
		request.updateResponse(response);

		if (request.isFinished()) {

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(".handleResponse: Request finished. "
				        + "Removing request from response and timeout handling.");
			}

			removeRequest(request);
		}
	}

	private void handleRequestResponseMismatch(final InternalRequest request,
	        final RPCResponse response) throws TuriaCommException {
		LOGGER.error(".handleRequestResponseMismatch: "
		             + "Incorrect request/ response matching!!!");
		handleResponse(request, response);
	}

	/**
	 * Removes entries directly through the iterator, so unlike removeRequest it leaves any running
	 * timeouts untouched.
	 */
	public void removeCancelledRequests() {
		synchronized (_sentRequests) {
			for (Iterator<InternalRequest> iterator = _sentRequests.values()
			        .iterator(); iterator.hasNext();) {
				InternalRequest request = iterator.next();

				if (request.isCancelled() || request.isFinished()) {
					iterator.remove();
				}
			}
		}
	}

	/**
	 * Either a non-empty map or any pending timer task in TimeoutService keeps this true.
	 */
	public boolean isResponsesAwaited() {
		if (_sentRequests.isEmpty()
		    && !TimeoutService.getInstance().hasTimerTasks()) {
			return false;
		}

		return true;
	}
}
