/*
 * Builds the parameterless "id" call toward a given target type. It can optionally name an
 * address, a timeout and a retry count. The parameter map is always empty, and a timeout is logged
 * before the base request handles it.
 */
package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.Map;

public class IDRPCRequest extends SwingRPCRequest
{
	public static final String METHOD_NAME = "id";

	private static final Log logger = LogFactory.getLog(IDRPCRequest.class);
	
	public IDRPCRequest(BusinessRequest businessRequest, TargetType targetType)
	{
		super(businessRequest, targetType);
	}

	public IDRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address, long timeout, int retries)
	{
		super(businessRequest, targetType, address);
		// Timeout and retries are set only by this constructor; the other two leave the base
		// request's values untouched.
		setTimeout(timeout);
		setRetries(retries);
	}

	public IDRPCRequest(BusinessRequest request, TargetType targetType, long address)
	{
		super(request, targetType, address);
	}

	@Override
	public String getMethodName()
	{
		return METHOD_NAME;
	}

	@Override
	public Map<String, Object> getParameters()
	{
		// This is the shared immutable empty map, so callers cannot add parameters to it.
		return Collections.emptyMap();
	}
	
	@Override
	public void timedOut() throws TuriaCommException
	{
		if (logger.isInfoEnabled())
		{
			logger.info("id RPC timed out");
		}
		super.timedOut();
	}
}
