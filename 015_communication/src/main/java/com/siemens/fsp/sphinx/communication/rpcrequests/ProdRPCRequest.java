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

/**
 * Product Mode call.
 */
public class ProdRPCRequest extends SwingRPCRequest
{
    // The logger
    private static final Log logger = LogFactory.getLog(ProdRPCRequest.class);

    public static final String METHOD_NAME = "prod";

    public static final String VALUE_KEY = "1";

    // parameter map storing all parameters for this request
    private SortedMap<String, Object> _parameters = null;

    /**
     * Constructs an ProdRPCRequest message with the default product mode value.
     * 
     * @param businessRequest the BusinessRequest this message belongs to
     * @param targetType the target-type for this RPC
     * @param address the Serial Nummer from Device
     */
    public ProdRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address)
    {
	// Uses a fixed default product mode value when the caller gives none.
	this(businessRequest, targetType, address, -1759721875);
    }

    /**
     * Constructs an ProdRPCRequest message with given parameters.
     * 
     * @param businessRequest the BusinessRequest this message belongs to
     * @param targetType the target-type for this RPC
     * @param address the Serial Nummer from Device
     * @param value product mode id
     */
    public ProdRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address, int value)
    {
	// The value is stored under key "1" as an Integer, so negative values such as the default are
	// sent as signed ints.
	super(businessRequest, targetType, address);

	_parameters = new TreeMap<String, Object>();

	_parameters.put(VALUE_KEY, Integer.valueOf(value));
    }

    /**
     * Constructs an ProdRPCRequest message with the given parameters.
     * 
     * @param businessRequest the BusinessRequst this message belongs to
     * @param parameters parameters of the request
     */
    public ProdRPCRequest(BusinessRequest businessRequest, SortedMap<String, Object> parameters)
    {
	// This constructor keeps the caller's map without copying it and sets no target type or
	// address of its own.
	super(businessRequest);
	_parameters = parameters;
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
