/*
 * Builds the parameterless "log.list" call to the FDCW_241 target. Its fixed timeout of 5000 is
 * larger than the other fixed timeouts in these classes.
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

public class LogListRPCRequest extends SwingRPCRequest
{
	public static final String METHOD_NAME = "log.list";

	private static final Log logger = LogFactory.getLog(LogListRPCRequest.class);

	public LogListRPCRequest(BusinessRequest businessRequest)
	{
		super(businessRequest, TargetType.FDCW_241);
	}

	@Override
	public void timedOut() throws TuriaCommException
	{
		if (logger.isInfoEnabled())
		{
			logger.info("log.list RPC timed out");
		}
		// The message is logged first, then the base timeout handling runs.
		super.timedOut();
	}

	@Override
	public String getMethodName()
	{
		return METHOD_NAME;
	}

	public long getTimeout()
	{
		return 5000;
	}

	@Override
	public Map<String, Object> getParameters()
	{
		// An immutable empty map is returned, because the call carries no arguments.
		return Collections.emptyMap();
	}
}
