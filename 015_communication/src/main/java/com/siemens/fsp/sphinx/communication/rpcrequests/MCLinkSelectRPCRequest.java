/*
 * Builds the "mclink.select" call, which carries one long address under key "1". The typed
 * constructor targets FDCW_241. The map constructor adopts a prepared map and passes no target
 * type. A timeout is logged before the base request handles it.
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

public class MCLinkSelectRPCRequest extends SwingRPCRequest
{
	public static final String METHOD_NAME = "mclink.select";

	public static final String ADDRESS_KEY = "1";

	private static final Log logger = LogFactory.getLog(MCLinkSelectRPCRequest.class);

	private SortedMap<String, Object> _parameters = null;

	public MCLinkSelectRPCRequest(BusinessRequest businessRequest, long address)
	{
		super(businessRequest, TargetType.FDCW_241);

		_parameters = new TreeMap<String, Object>();
		// The address goes only into the parameters and is not passed to the base constructor.
		_parameters.put(ADDRESS_KEY, address);
	}

	public MCLinkSelectRPCRequest(BusinessRequest businessRequest, SortedMap<String, Object> parameters)
	{
		super(businessRequest);
		// The caller's map is kept by reference, so later changes to it show through.
		_parameters = parameters;
	}

	@Override
	public void timedOut() throws TuriaCommException
	{
		if (logger.isInfoEnabled())
		{
			logger.info("mclink.select RPC timed out");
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
		// The live map is returned, not a copy.
		return _parameters;
	}
}
