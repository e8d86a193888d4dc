/*
 * Picks a route prefix for requests that need no wrapping and leaves the rest for subclasses.
 * translateRequest first matches connect, disconnect and ping requests by class and gives them
 * prefix 20. It then switches on the target type, setting prefix 1 for ADAPTER_BOARD and 20 for
 * TOOL_NODE on the same request object. Any other target type returns null, which each subclass
 * takes as its cue to wrap the request itself.
 */
package com.siemens.fsp.sphinx.communication.translators;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.PingRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.ToolConnectRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.ToolDisconnectRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import org.eclipse.core.runtime.Assert;

/**
 * Abstract base class for concrete translator strategies. Each concrete strategy will wrap requests depending on the
 * target.
 * 
 */
public abstract class AbstractBaseTranslatorStrategy implements TranslatorStrategy {
	@Override
	public SwingRPCRequest translateRequest(SwingRPCRequest request) throws TuriaCommException {
		// The target type must be set even for connect, disconnect and ping requests; a null
		// target fails this Eclipse assertion with an exception.
		Assert.isNotNull(request.getTargetType());
		// common rpc request which should not be wrapped by any translator
		if (ToolConnectRPCRequest.class == request.getClass()) {
			request.setRoutePrefix((char) 20);
			return request;
		} else if (ToolDisconnectRPCRequest.class == request.getClass()) {
			request.setRoutePrefix((char) 20);
			return request;
		} else if ((PingRPCRequest.class == request.getClass())) {
			request.setRoutePrefix((char) 20);
			return request;
		}

		// request wrapping
		SwingRPCRequest finalSwingRPCRequest = null;
		// Target types not listed here leave the result null for the calling subclass to handle.
		switch (request.getTargetType()) {
		case ADAPTER_BOARD:
			finalSwingRPCRequest = request;
			finalSwingRPCRequest.setRoutePrefix((char) 0x1);
			break;
		case TOOL_NODE:
			finalSwingRPCRequest = request;
			finalSwingRPCRequest.setRoutePrefix((char) 20);
			break;
		}
		return finalSwingRPCRequest;
	}

	@Override
	public RPCResponse translateResponse(String response) {
		return null;
	}
}
