/*
 * Builds the "fw.write" call, which carries an address and a data string as numbered parameters
 * under keys "1" and "2". A request either fills its own sorted map from typed arguments or adopts
 * a map the caller has already prepared. Both constructors pass the target type on to the base
 * request. A timeout is logged and then handed to the base request.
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

public class FWWriteRPCRequest extends SwingRPCRequest
{
	public static final String METHOD_NAME = "fw.write";

	public static final String ADDRESS_KEY = "1";
	public static final String DATA_KEY = "2";

	private static final Log logger = LogFactory.getLog(FWWriteRPCRequest.class);

	/**
	 * The keys sort as strings, so iteration yields "1" (the address) before "2" (the data).
	 */
	private SortedMap<String, Object> _parameters = null;

	public FWWriteRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address, String data)
	{
		super(businessRequest, targetType);

		_parameters = new TreeMap<String, Object>();
		// The long address is stored as a boxed Long.
		_parameters.put(ADDRESS_KEY, address);
		_parameters.put(DATA_KEY, data);
	}

	// TODO: Check for correct length?
	public FWWriteRPCRequest(BusinessRequest businessRequest, TargetType targetType, SortedMap<String, Object> parameters)
	{
		super(businessRequest, targetType);
		// The caller's map itself is kept, not a copy, so later changes to that map show up in
		// getParameters.
		_parameters = parameters;
	}

	public long getTimeout()
	{
		// The value is fixed for every instance, and nothing here reads a configured timeout.
		return 2000;
	}

	@Override
	public void timedOut() throws TuriaCommException
	{
		if (logger.isInfoEnabled())
		{
			logger.info("fw.write RPC timed out");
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
		return _parameters;
	}
}
