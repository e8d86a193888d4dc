/*
 * Routes Network A requests that the base class declined, using route prefix 19 for each of its
 * own cases. FDCW_241 requests are sent unwrapped, GW_NODE requests are wrapped in an RM request,
 * and FIELD_DEVICE requests in a WRPC request addressed to the device. Requests the base class
 * handled keep its prefix of 1 or 20.
 */
package com.siemens.fsp.sphinx.communication.translators;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.RMRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.WrpcRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import org.eclipse.core.runtime.Assert;

/**
 * Concrete specific strategy for translation of requests for Network A.
 * 
 */
public class NetworkATranslatorStrategy extends AbstractBaseTranslatorStrategy {

	@Override
	public SwingRPCRequest translateRequest(SwingRPCRequest request) throws TuriaCommException {
		SwingRPCRequest finalSwingRPCRequest = super.translateRequest(request);
		if (finalSwingRPCRequest == null) {
			switch (request.getTargetType()) {
			case FDCW_241:
				// No envelope here; the caller's request object is changed in place and returned.
				finalSwingRPCRequest = request;
				finalSwingRPCRequest.setRoutePrefix((char) 19);
				break;
			case GW_NODE:
				finalSwingRPCRequest = new RMRPCRequest(request);
				finalSwingRPCRequest.setRoutePrefix((char) 19);
				break;
			case FIELD_DEVICE:
				finalSwingRPCRequest = new WrpcRPCRequest(request.getAddress(), request);
				finalSwingRPCRequest.setRoutePrefix((char) 19);
				break;
			}
		}
		// Fails with an exception for any target type left unrouted by both switches.
		Assert.isNotNull(finalSwingRPCRequest);
		return finalSwingRPCRequest;
	}

	@Override
	public RPCResponse translateResponse(String response) {
		return null;
	}
}
