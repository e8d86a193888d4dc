package com.siemens.fsp.turia.communication.core.impl;

import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.core.request.internal.InternalRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.Map;

/**
 * \~english Responsible to perform the request response matching in case of
 * serial communication mode. If in this mode more than one open request is
 * awaiting a response, the lookup fails with an exception. \~german
 * Verantwortlich für das Request-Response Matching für den seriellen
 * Kommunikationsmodus. Wenn in diesem Modus mehr als ein offener Request auf
 * eine Antwort wartet, schlägt die Suche mit einer Exception fehl.
 */
public class SerialResponseHandlingBehaviour
		implements
			OperationModeResponseHandlingBehaviour {

	@Override
	public InternalRequest lookupRequest(
			Map<Integer, InternalRequest> sentRequests, RPCResponse response)
			throws TuriaCommException {
		InternalRequest foundRPCRequest = null;

		// Only requests that are not cancelled or finished are counted, and the lookup below takes
		// the single such entry, or else a lone entry of the map, which dataReady then removes.
		if (countValidRequests(sentRequests) > 1) {
			throw new TuriaCommException(
					"Turia communication is in serial mode but there is more than one request pending",
					null);
		} else {
			// With several entries of which none is still valid, or with an empty map, this
			// returns null and the response is treated as unidentified.
			for (InternalRequest req : sentRequests.values()) {
				if (!req.isCancelled() && !req.isFinished()) {
					foundRPCRequest = req;
				}
			}
			if (foundRPCRequest == null && sentRequests.size() == 1) {
				foundRPCRequest = sentRequests.values().iterator().next();
			}
		}
		return foundRPCRequest;
	}

	/**
	 * Serial mode has only one outstanding request, so any response is accepted as belonging to
	 * it.
	 */
	@Override
	public boolean doRequestResponseMatch(InternalRequest request,
			RPCResponse response) {
		// nothing to do here
		return true;
	}

	private int countValidRequests(Map<Integer, InternalRequest> sentRequests) {
		int result = 0;
		for (Map.Entry<Integer, InternalRequest> entry : sentRequests.entrySet()) {
			InternalRequest req = entry.getValue();
			if (!req.isCancelled() && !req.isFinished()) {
				result++;
			}
		}
		return result;
	}
}
