/*
 * Builds the parameterless "logout" call to FDCW_241, at address 0 unless an address is given. It
 * declares that no response is expected. A timeout is logged before the base request handles it.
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

public class LogoutRPCRequest extends SwingRPCRequest
{
	public static final String METHOD_NAME = "logout";

	private static final Log logger = LogFactory.getLog(LogoutRPCRequest.class);

	public LogoutRPCRequest(BusinessRequest businessRequest)
	{
		// This behaves like the address constructor called with address 0.
		super(businessRequest, TargetType.FDCW_241, 0);
	}

	public LogoutRPCRequest(BusinessRequest businessRequest, long address)
	{
		super(businessRequest, TargetType.FDCW_241, address);
	}

	@Override
	public void timedOut() throws TuriaCommException
	{
		if (logger.isInfoEnabled())
		{
			logger.info("logout RPC timed out");
		}
		super.timedOut();
	}

	@Override
	public String getMethodName()
	{
		return METHOD_NAME;
	}

	@Override
	public Map<String, Object> getParameters()
	{
		// An immutable empty map is returned, because logout sends no arguments.
		return Collections.emptyMap();
	}

	@Override
	public int getExpectedResponseCount()
	{
		// Unlike login, logout reports zero expected responses.
		return 0;
	}
}
