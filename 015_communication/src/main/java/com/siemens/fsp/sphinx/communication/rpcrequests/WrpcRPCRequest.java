/*
 * Wraps another RPC in a wrpc call aimed at a given address. The address and the wrapped method
 * name lead the numbered parameters, and the wrapped request's values follow. The parent request
 * and ID are taken from the wrapped request.
 */
package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class WrpcRPCRequest extends SwingRPCRequest
{
    public static final String METHOD_NAME = "wrpc";

    public static final String ADDRESS_KEY = "1";

    public static final String METHOD_NAME_KEY = "2";

    // The logger
    private static final Log logger = LogFactory.getLog(WrpcRPCRequest.class);

    private SortedMap<String, Object> _parameters = null;

    public WrpcRPCRequest(long address, RPCRequest request)
    {
	super(request.getParentRequest());
	this.setID(request.getID());
	_parameters = new TreeMap<String, Object>();
	_parameters.put(ADDRESS_KEY, Long.valueOf(address));
	_parameters.put(METHOD_NAME_KEY, request.getMethodName());
	int i = 3;
	// A null parameter map is allowed and leaves only keys "1" and "2". Otherwise values go from
	// "3" on in the map's iteration order, so address 5 wrapping "ping" with {"1":0} gives
	// {"1":5L,"2":"ping","3":0}.
	if (request.getParameters() != null)
	{
	    for (Object value : request.getParameters().values())
	    {
		_parameters.put(String.valueOf(i++), value);
	    }
	}
    }

    @Override
    public void timedOut() throws TuriaCommException
    {
	if (logger.isInfoEnabled())
	{
	    logger.info(METHOD_NAME + " RPC timed out");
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
