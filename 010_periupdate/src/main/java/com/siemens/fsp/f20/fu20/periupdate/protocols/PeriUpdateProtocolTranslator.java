/*
 * Turns PeriUpdate RPC requests into bytes and turns the reply bytes back into responses, using
 * the response processor carried by the most recently sent request. translateRequest stores that
 * processor. isBreakCondition asks it whether the received bytes form a complete reply.
 * translateResponse uses it to build the result and drops it once a single reply has been handled.
 * All access to the shared processor field is synchronized on the translator, and
 * translateResponse throws if no request has set a processor first.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocols;

import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateRPCRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.ResponseProcessor;
import com.siemens.fsp.turia.communication.core.Translator;
import com.siemens.fsp.turia.communication.core.eordetector.EORDetector;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.core.request.RPCResponseWithFastRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public final class PeriUpdateProtocolTranslator implements Translator, EORDetector {

	private static Log logger = LogFactory.getLog(PeriUpdatePlugin.getDefault(),
			PeriUpdateProtocolTranslator.class);

	@Override
	public synchronized boolean isBreakCondition(byte[] data, int length) {
		// With no pending processor there is nothing to wait for, so any received data ends the
		// reply at once.
		if (responseProcessor != null) {
			return responseProcessor.isResponseReady(data, length);
		}
		return true;
	}

	@Override
	public byte[] translateRequest(RPCRequest request)
			throws TuriaCommException {
		if (request instanceof PeriUpdateRPCRequest) {
			PeriUpdateRPCRequest r = (PeriUpdateRPCRequest)request;
			synchronized (this) {
				// The processor is stored under the same lock before the bytes are returned, so
				// the reply to this request is parsed by this request's processor.
				responseProcessor =  r.getResponseProcessor();
				return r.toByteArray();
			}
		}
		throw new TuriaCommException(".translateRequest(): Wrong request", null);
	}

	@Override
	public RPCResponse translateResponse(byte[] response)
			throws TuriaCommException {
		synchronized (this) {
			if (responseProcessor == null) {
				throw new TuriaCommException(".translateResponse(): Response processor is not defined", null);
			}
			RPCResponse result = responseProcessor.translateResponse(response);
			if (result != null) {
				// Fast-request responses keep the processor so that the following replies can
				// still be parsed.
				if (! (result instanceof RPCResponseWithFastRequest)) {
					//single response results do not require a new request
					responseProcessor = null;
				}
				return result;
			}
		}
		// A null result leaves the processor in place and is logged with the raw buffer.
		logger.error(".translateResponse(): can not translate the response: "
				+ PeriUpdateRPCRequest.bufferToLogString(response));
		return null;
	}

	private ResponseProcessor responseProcessor = null;
}
