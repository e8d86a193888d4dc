/*
 * Describes an fw.upgrade RPC carrying a hardware type under key "1", or a map supplied by the
 * caller, with a fixed 5000 ms timeout. Both constructors use the two-argument superclass
 * constructor without an address. timedOut logs at info level and then runs the superclass timeout
 * handling.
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

public class FWUpgradeRPCRequest extends SwingRPCRequest
{
    // constants

    public static final String METHOD_NAME = "fw.upgrade";
    
    public static final String HW_TYPE_KEY = "1";
    
    private static final Log logger = LogFactory.getLog(FWUpgradeRPCRequest.class);
    
    // instance variables
    
    private SortedMap<String, Object> _parameters = null;
    
    // constructors

    public FWUpgradeRPCRequest (BusinessRequest businessRequest, TargetType targetType, int hwType)
    {
        super(businessRequest, targetType);
        
        _parameters = new TreeMap<String, Object>();
        // A hwType of 3 yields the map {"1"=3}, with the int boxed to an Integer and kept in a
        // TreeMap.
        _parameters.put(HW_TYPE_KEY, hwType);
    }
    
    
    public FWUpgradeRPCRequest (BusinessRequest businessRequest, TargetType targetType, SortedMap<String, Object> parameters)
    {
        super(businessRequest, targetType);
        // Stored by reference, so the caller's later edits appear in getParameters.
        _parameters = parameters;
    }

    // methods
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#timedOut()
     */
    @Override
    public void timedOut() throws TuriaCommException
    {
	// Only the logging is conditional; super.timedOut runs in every case.
	if (logger.isInfoEnabled())
	    {
		logger.info("fw.upgrade RPC timed out");
	    }

	super.timedOut();
    }
    
    public long getTimeout()
    {
        // The same 5000 ms applies whichever constructor built the request.
        return 5000L;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#getMethodName()
     */
    public String getMethodName()
    {
        return METHOD_NAME;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#getParameters()
     */
    public Map<String, Object> getParameters()
    {
        return _parameters;
    }
}
