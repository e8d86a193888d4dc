/*
 * Wraps another request as an "fdcw" call. Its first parameter is the wrapped method name, and the
 * wrapped parameter values follow it, renumbered. The wrapper takes the parent request, address
 * and ID from the wrapped request, but it always uses the FDCW_241 target type.
 */
package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class FdcwRPCRequest extends SwingRPCRequest
{
	public static final String METHOD_NAME = "fdcw";

	public static final String METHOD_NAME_KEY = "1";

	private static final Log logger = LogFactory.getLog(FdcwRPCRequest.class);

	private SortedMap<String, Object> _parameters = null;

	public FdcwRPCRequest(SwingRPCRequest request)
	{
		super(request.getParentRequest(), TargetType.FDCW_241, request.getAddress());

		// The ID is copied so that the wrapper and the wrapped request share it.
		setID(request.getID());

		_parameters = new TreeMap<String, Object>();
		_parameters.put(METHOD_NAME_KEY, request.getMethodName());

		// Wrapped values get keys from "2" upward, in the order the wrapped map yields them, and
		// their own keys are dropped. For example, "fw.write" with {"1": 256L, "2": "ab"} becomes
		// {"1": "fw.write", "2": 256L, "3": "ab"}.
		int key = 2;
		// A null parameter map leaves only the method name under "1".
		if (request.getParameters() != null)
		{
			for (Object value : request.getParameters().values())
			{
				_parameters.put(String.valueOf(key++), value);
			}
		}
	}

	@Override
	public void timedOut() throws TuriaCommException
	{
		if (logger.isInfoEnabled())
		{
			logger.info("fdcw RPC timed out");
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
