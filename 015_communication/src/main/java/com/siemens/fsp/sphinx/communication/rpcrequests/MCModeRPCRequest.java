/*
 * Builds the "mcmode" call, which carries a single flag under key "1", with 1 for on and 0 for
 * off. The typed constructor targets FDCW_241. The map constructor adopts a prepared map and
 * passes no target type. A timeout is logged before the base request handles it.
 */
package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class MCModeRPCRequest extends SwingRPCRequest
{
	public static final String METHOD_NAME = "mcmode";

	public static final String FLAG_KEY = "1";

	public static final int MC_MODE_ON_FLAG = 1;
	public static final int MC_MODE_OFF_FLAG = 0;

	private static final Log logger = LogFactory.getLog(MCModeRPCRequest.class);

	private SortedMap<String, Object> _parameters = null;

	public MCModeRPCRequest(BusinessRequest businessRequest, int flag)
	{
		super(businessRequest, TargetType.FDCW_241);

		_parameters = new TreeMap<String, Object>();
		// Any int is stored; nothing restricts it to MC_MODE_ON_FLAG or MC_MODE_OFF_FLAG.
		_parameters.put(FLAG_KEY, flag);
	}

	public MCModeRPCRequest(BusinessRequest businessRequest, SortedMap<String, Object> parameters)
	{
		super(businessRequest);
		// The caller's map is kept by reference and not checked.
		_parameters = parameters;
	}

	@Override
	public void timedOut() throws TuriaCommException
	{
		if (logger.isInfoEnabled())
		{
			logger.info("mcmode RPC timed out");
		}
		// The message is logged first, then the base timeout handling runs.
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
		return _parameters;
	}
}
