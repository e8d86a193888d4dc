/*
 * Wraps another RPC inside an rm call by flattening the wrapped request's method name and
 * parameter values into this request's own numbered parameters. It also takes over the wrapped
 * request's parent request and ID.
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

/**
 * class to model the rm RPC which wraps an arbitrary RPC
 */
public class RMRPCRequest extends SwingRPCRequest
{
    // The logger
    private static final Log logger = LogFactory.getLog(RMRPCRequest.class);

    public static final String METHOD_NAME = "rm";

    public static final String METHOD_NAME_KEY = "1";

    // parameter map storing all parameters for this request
    private SortedMap<String, Object> _parameters = null;

    /**
     * Constructor
     * 
     * @param request the RPCRequest identifying the wrapped RPC
     */
    public RMRPCRequest(RPCRequest request)
    {
	super(request.getParentRequest());
	this.setID(request.getID());

	_parameters = new TreeMap<String, Object>();
	_parameters.put(METHOD_NAME_KEY, request.getMethodName());
	int i = 2;
	// Only values are copied, in the wrapped map's iteration order, so the wrapped keys are
	// dropped and each value moves up one key. The wrapped map must not be null. For example,
	// "slot.read" with {"1":0,"2":4,"3":8} becomes {"1":"slot.read","2":0,"3":4,"4":8}.
	for (Object value : request.getParameters().values())
	{
	    _parameters.put(String.valueOf(i++), value);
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
