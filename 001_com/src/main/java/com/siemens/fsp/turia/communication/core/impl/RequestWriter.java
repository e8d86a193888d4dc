/*
 * Runs as a dedicated writer thread that repeatedly takes the next request from the service
 * management's request provider, translates it to bytes and writes them out. Before the write, a
 * request that expects responses is registered with the response handler; after the write, the
 * request is notified and the bytes are passed to the data logger. close() sets a shared flag and
 * interrupts the recorded thread, which wakes a blocked fetch so the loop can end. A failed write
 * also ends the loop, after the request is unregistered and told of the failure.
 */
package com.siemens.fsp.turia.communication.core.impl;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.communication.core.request.internal.InternalRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.turia.communication.utils.BinaryUtil;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * \~english Used to encapsulate the write operation of the core task which are
 * executed asynchro. \~german Kapselt Schreiboperationen, die in einem
 * separatem Thread ausgeführt werden.
 */
public class RequestWriter extends Thread {
	private final static Log LOGGER = LogFactory.getLog(CommunicationPlugin
	        .getDefault(), RequestWriter.class);

	/**
	 * Written by close() from another thread and read by the writer thread at the top of each pass
	 * and right after each fetch; the AtomicBoolean makes the write visible across threads.
	 */
	private final AtomicBoolean _closing;
	/**
	 * Null until run() records the executing thread; close() interrupts it and getStarted() tests
	 * it.
	 */
	private Thread _thread = null;
	private ServiceManagement _serviceMgmt = null;

	public RequestWriter(ServiceManagement serviceManagement) {
		super();

		_closing = new AtomicBoolean();
		_serviceMgmt = serviceManagement;
		_closing.set(false);
	}

	@Override
	public void run() {
		// The lock is the class object, so the startup section of every instance is serialized,
		// not just this one.
		synchronized (RequestWriter.class) {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug(".RequestWriter: starting thread ...");
			}

			// If close() runs before this assignment, nothing is interrupted, and the loop stops
			// only when it next reads the flag.
			_thread = Thread.currentThread();
			_thread.setName(this.getClass().getSimpleName());

			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace(String.format(".run: thread %s started", this
				        .getClass().getSimpleName()));
			}
		}

		handleRequest();
	}

	/**
	 * Loops until closed, the provider yields null, or a write fails.
	 */
	private void handleRequest() {
		while (!_closing.get()) {
			InternalRequest nextRequest = getNextRequest();

			// A fetch interrupted by close() returns null, and the flag may be set while the fetch
			// was blocked, so both are tested before any work is done.
			if (_closing.get() || (nextRequest == null)) {
				// required: check after getNextRequest here!!
				break;
			}

			// Stays null when translation throws, so the write block below is skipped and the
			// warning branch runs.
			byte[] requestBytes = null;
			String safeRequestString = null;
			try {
				requestBytes = _serviceMgmt.getTranslator().translateRequest(
				        nextRequest.getRequest());

				if (LOGGER.isTraceEnabled()) {
					safeRequestString = BinaryUtil
					        .getSafeStringAsHex(requestBytes);

					LOGGER
					        .trace(String
					                .format(
					                        ".run: InternalRequest translated: %s, prefix=0x%X",
					                        safeRequestString,
					                        safeRequestString.isEmpty() ? 0 : (int) safeRequestString.charAt(0)));
				}
			} catch (BaseException e) {
				LOGGER
				        .error(String
				                .format(
				                        ".run: failed to translate Request -> trying getRequestRaw(%s) ...",
				                        safeRequestString));
				// The loop goes on to the next request; only write failures end it.
				nextRequest.notifySentFailed();
			}

			// Null or empty bytes are neither registered nor written.
			if ((requestBytes != null) && (requestBytes.length > 0)) {
				try {
					if (LOGGER.isTraceEnabled()) {
						String msg = null;
						safeRequestString = BinaryUtil
						        .getSafeStringAsHex(requestBytes);

						if (safeRequestString.length() > 0) {
							msg = String.format(
							        ".run: Writing request <0x%X%s>",
							        (int) safeRequestString.charAt(0),
							        safeRequestString);
						} else {
							msg = String.format(".run: Writing request <%s>",
							        "NaN" + safeRequestString);
						}

						LOGGER.trace(msg);
					}

					// Registration, write, notifySent and dataSend run in that order; registration
					// happens before the write, so a fast response always finds its request. A
					// failed write removes the registration again.
					if (nextRequest.getExpectedResponseCount() > 0) {
						if (LOGGER.isTraceEnabled()) {
							LOGGER
							        .trace(String
							                .format(
							                        ".run: expectedResponseCount=%d -> adding Request to ResponseHandler",
							                        nextRequest
							                                .getExpectedResponseCount()));
						}

						_serviceMgmt.getResponseHandler().addRequest(
						        nextRequest);
					}

					_serviceMgmt.getWriter().write(requestBytes);
					nextRequest.notifySent();

					// Reached only after a successful write, so the data logger sees only bytes
					// that went out.
					_serviceMgmt.dataSend(requestBytes);
				} catch (IOException | TuriaCommException e) {
					// Unregistering is harmless when the request was never added, because it
					// expected no responses.
					_serviceMgmt.getResponseHandler().removeRequest(nextRequest);
					nextRequest.notifySentFailed();
					ExceptionHandlerService.getInstance().handleException(e);
					// A write failure stops this writer thread, so no further requests are taken.
					break;
				}
			} else {
				LOGGER.warn(".run: Failed to get any string request from RPCRequest!");
			}
		}
	}

	/**
	 * Returns null instead of propagating an interruption, which the caller treats as the signal
	 * to stop.
	 */
	private InternalRequest getNextRequest() {
		InternalRequest nextRequest = null;

		try {
			nextRequest = _serviceMgmt.getRequestProvider().getNext();
		} catch (InterruptedException e) {
			if (LOGGER.isTraceEnabled()) {
				LOGGER
				        .trace(".run: Interrupted while waiting for next request");
			}
		}
		return nextRequest;
	}

	public void close() {
		_closing.set(true);

		if (_thread != null) {
			_thread.interrupt();
		}
	}

	/**
	 * Becomes true once run() has recorded its thread and stays true after the loop has ended.
	 */
	public boolean getStarted() {
		if (_thread != null) {
			return true;
		}

		return false;
	}
}
