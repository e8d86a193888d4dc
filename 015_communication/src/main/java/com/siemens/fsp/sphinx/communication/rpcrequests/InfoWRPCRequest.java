/*
 * Builds the "info.w" call, which writes a data string at an offset, under keys "1" and "2".
 * Either typed values fill a new sorted map, or a prepared map is adopted. Neither constructor
 * passes a target type to the base request. A timeout is logged before the base request handles
 * it.
 */
package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class InfoWRPCRequest extends SwingRPCRequest
{
	public static final String METHOD_NAME = "info.w";

	public static final String OFFSET_KEY = "1";
	public static final String DATA_KEY = "2";

	private static final Log logger = LogFactory.getLog(InfoWRPCRequest.class);

	private SortedMap<String, Object> _parameters = null;

	public InfoWRPCRequest(BusinessRequest businessRequest, int offset, String data)
	{
		super(businessRequest);

		_parameters = new TreeMap<String, Object>();
		_parameters.put(OFFSET_KEY, offset);
		// The offset comes before the data in iteration, matching the string order of the keys.
		_parameters.put(DATA_KEY, data);
	}

	public InfoWRPCRequest(BusinessRequest businessRequest, SortedMap<String, Object> parameters)
	{
		super(businessRequest);
		// The caller's map is used as is, without copying it or checking that keys "1" and "2"
		// exist.
		_parameters = parameters;
	}

	@Override
	public void timedOut() throws TuriaCommException
	{
		if (logger.isInfoEnabled())
		{
			logger.info("info.w RPC timed out");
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
