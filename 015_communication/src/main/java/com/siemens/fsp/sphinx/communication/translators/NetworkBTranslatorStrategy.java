/*
 * Routes Network B requests that the base class declined by wrapping them in WRPC envelopes with
 * route prefix 20. It matches FDUD except for FIELD_DEVICE, which is wrapped twice: first for the
 * device, then for the gateway.
 */
package com.siemens.fsp.sphinx.communication.translators;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.FdcwRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.WrpcRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import org.eclipse.core.runtime.Assert;

/**
 * Concrete specific strategy for translation of requests for Network B. Wraps requests into WRPC requests.
 */
public class NetworkBTranslatorStrategy extends AbstractBaseTranslatorStrategy {

	@Override
	public SwingRPCRequest translateRequest(SwingRPCRequest request) throws TuriaCommException {
		SwingRPCRequest finalSwingRPCRequest = super.translateRequest(request);
		// A non-null base result skips wrapping and keeps the base prefix.
		if (finalSwingRPCRequest == null) {
			switch (request.getTargetType()) {
			case FDCW_241:
				finalSwingRPCRequest = new WrpcRPCRequest(request.getGatewayAddress(),
				    new FdcwRPCRequest(request));
				finalSwingRPCRequest.setRoutePrefix((char) 20);
				break;
			case GW_NODE:
				finalSwingRPCRequest = new WrpcRPCRequest(request.getGatewayAddress(), request);
				finalSwingRPCRequest.setRoutePrefix((char) 20);
				break;
			case FIELD_DEVICE:
				// The inner WRPC request targets the device address and the outer one the gateway,
				// so the gateway receives it first; only the outer envelope gets a route prefix
				// here.
				finalSwingRPCRequest = new WrpcRPCRequest(request.getGatewayAddress(),
				    new WrpcRPCRequest(request.getAddress(), request));
				finalSwingRPCRequest.setRoutePrefix((char) 20);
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
