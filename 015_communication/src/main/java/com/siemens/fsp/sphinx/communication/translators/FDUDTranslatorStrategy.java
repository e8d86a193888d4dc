/*
 * Wraps requests for FDUD in WRPC envelopes once the base class has declined them. If the base
 * result is not null it is returned as is. Otherwise FDCW_241, GW_NODE and FIELD_DEVICE targets
 * are each wrapped and given route prefix 20.
 */
package com.siemens.fsp.sphinx.communication.translators;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.FdcwRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.WrpcRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import org.eclipse.core.runtime.Assert;

/**
 * Concrete specific strategy for translation of requests for FDUD. Wraps requests into WRPC requests.
 */
public class FDUDTranslatorStrategy extends AbstractBaseTranslatorStrategy {

	@Override
	public SwingRPCRequest translateRequest(SwingRPCRequest request) throws TuriaCommException {
		SwingRPCRequest finalSwingRPCRequest = super.translateRequest(request);
		// Null means the base class did not route this target type, so wrapping is needed.
		if (finalSwingRPCRequest == null) {
			switch (request.getTargetType()) {
			case FDCW_241:
				// Two layers: the request becomes an FDCW request, and that is wrapped in a WRPC
				// request addressed to the gateway.
				finalSwingRPCRequest = new WrpcRPCRequest(request.getGatewayAddress(),
				    new FdcwRPCRequest(request));
				finalSwingRPCRequest.setRoutePrefix((char) 20);
				break;
			case GW_NODE:
				finalSwingRPCRequest = new WrpcRPCRequest(request.getGatewayAddress(), request);
				finalSwingRPCRequest.setRoutePrefix((char) 20);
				break;
			case FIELD_DEVICE:
				// Unlike the gateway cases, this envelope uses the device's own address rather
				// than the gateway address.
				finalSwingRPCRequest = new WrpcRPCRequest(request.getAddress(), request);
				finalSwingRPCRequest.setRoutePrefix((char) 20);
				break;
			}
		}
		// Fails with an exception for any target type that neither the base class nor this switch
		// handles.
		Assert.isNotNull(finalSwingRPCRequest);
		return finalSwingRPCRequest;
	}

	@Override
	public RPCResponse translateResponse(String response) {
		return null;
	}

}
