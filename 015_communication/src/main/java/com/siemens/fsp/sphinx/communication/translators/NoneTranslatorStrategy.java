/*
 * Adds no wrapping, so only the base class's cases can be routed.
 */
package com.siemens.fsp.sphinx.communication.translators;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import org.eclipse.core.runtime.Assert;

/**
 * No network selected, common requests will never be wrapped.
 * 
 */
public class NoneTranslatorStrategy extends AbstractBaseTranslatorStrategy {

	@Override
	public SwingRPCRequest translateRequest(SwingRPCRequest request) throws TuriaCommException {
		SwingRPCRequest finalSwingRPCRequest = super.translateRequest(request);
		// Any target type beyond ADAPTER_BOARD and TOOL_NODE, outside connect, disconnect and
		// ping, yields null here and fails this assertion.
		Assert.isNotNull(finalSwingRPCRequest);
		return finalSwingRPCRequest;
	}

	@Override
	public RPCResponse translateResponse(String response) {
		return null;
	}

}
