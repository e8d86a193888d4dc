/*
 * Builds the stat.get RPC for a named statistic on an addressed device. The varargs constructors
 * fill a sorted map with the statistic name at "1", a fixed 0 at "2" and each index from "3" on.
 * Another constructor adopts a caller's map as is, and getParameters returns whichever map was
 * set.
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

public class StatGetRPCRequest extends SwingRPCRequest
{
    public static final String METHOD_NAME = "stat.get";

    public static final String STATISTIC_NAME_KEY = "1";

    public static final String CONSTANT_KEY = "2";

    // The logger
    private static final Log logger = LogFactory.getLog(StatGetRPCRequest.class);

    private SortedMap<String, Object> _parameters = null;

    public StatGetRPCRequest(BusinessRequest parentRequest, long address, String statisticName, int... indices)
    {
	// Defaults the target type to FIELD_DEVICE.
	this(parentRequest, TargetType.FIELD_DEVICE, address, statisticName, indices);
    }

    public StatGetRPCRequest(BusinessRequest parentRequest, TargetType targetType, long address, String statisticName,
	    int... indices)
    {
	super(parentRequest, targetType, address);
	_parameters = new TreeMap<String, Object>();
	_parameters.put(STATISTIC_NAME_KEY, statisticName);
	_parameters.put(CONSTANT_KEY, Integer.valueOf(0));

	// No index is required, and with none only keys "1" and "2" exist. For example, name "x" with
	// indices 5 and 6 gives {"1":"x", "2":0, "3":5, "4":6}. Keys compare as strings, so a key "10"
	// sorts before "2".
	int key = 3;
	for (int index : indices)
	{
	    _parameters.put(String.valueOf(key++), Integer.valueOf(index));
	}
    }

    /**
     * public constructor with a given target type and address
     * 
     * @param businessRequest
     * @param targetType
     * @param address
     */
    public StatGetRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address)
    {
	// No map is created here, so getParameters returns null for requests built this way.
	super(businessRequest, targetType, address);
    }

    /**
     * public constructor.
     * 
     * @param parentRequest
     * @param parameters
     */
    public StatGetRPCRequest(BusinessRequest parentRequest, SortedMap<String, Object> parameters)
    {
	super(parentRequest);
	// The caller's map is kept by reference, so later changes to it show up in getParameters.
	this._parameters = parameters;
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
