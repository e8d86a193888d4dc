/*
 * Builds the "info.r" call, which asks for a number of bytes starting at an offset, under keys "1"
 * and "2". The target type is optional: the three-argument constructor passes null through the
 * four-argument one. A timeout is logged and then handed to the base request.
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

public class InfoRRPCRequest extends SwingRPCRequest
{
	public static final String METHOD_NAME = "info.r";

	public static final String OFFSET_KEY = "1";
	public static final String NUMBER_OF_BYTES_KEY = "2";

	private static final Log logger = LogFactory.getLog(InfoRRPCRequest.class);

	private SortedMap<String, Object> parameters = null;

	public InfoRRPCRequest(BusinessRequest businessRequest, int offset, int numberOfBytes)
	{
		// The four-argument constructor receives a null target type, which is then handed to the
		// base request as is.
		this(businessRequest, null, offset, numberOfBytes);
	}

	public InfoRRPCRequest(BusinessRequest businessRequest, TargetType targetType, int offset, int numberOfBytes)
	{
		super(businessRequest, targetType);

		parameters = new TreeMap<String, Object>();
		parameters.put(OFFSET_KEY, offset);
		// Both values are boxed Integers, and the offset comes first because "1" sorts before "2".
		parameters.put(NUMBER_OF_BYTES_KEY, numberOfBytes);
	}

	@Override
	public void timedOut() throws TuriaCommException
	{
		if (logger.isInfoEnabled())
		{
			logger.info("info.r RPC timed out");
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
		// The live map is returned, not a copy.
		return parameters;
	}
}
