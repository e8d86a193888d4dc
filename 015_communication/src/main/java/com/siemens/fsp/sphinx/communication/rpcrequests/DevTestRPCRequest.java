/*
 * Describes one dev.test RPC carrying a single integer result value under key "1", or a parameter
 * map supplied by the caller. The framework reads the call name from getMethodName and the
 * arguments from getParameters. timedOut logs and then passes on to the superclass handling.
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

public class DevTestRPCRequest extends SwingRPCRequest
{
    // constants

    public static final String METHOD_NAME = "dev.test";
    
    public static final String RESULT_KEY = "1";
    
    private static final Log logger = LogFactory.getLog(DevTestRPCRequest.class);
    
    // attributes
    
    private SortedMap<String, Object> _parameters = null;
    
    // constructors

    public DevTestRPCRequest (BusinessRequest parentRequest, TargetType targetType, long address, int result)
    {
        super(parentRequest, targetType, address);

        // The int result is boxed to an Integer, so a result of 3 gives the map {"1"=3}.
        _parameters = new TreeMap<String, Object>();
        _parameters.put(RESULT_KEY, result);
    }
    
    public DevTestRPCRequest (BusinessRequest aParentRequest, SortedMap<String, Object> parameters)
    {
        super(aParentRequest);
        // Uses the given map by reference, so getParameters returns whatever changes the caller
        // makes afterwards.
        _parameters = parameters;
        
    }

    // methods
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#timedOut()
     */
    @Override
    public void timedOut() throws TuriaCommException
    {
	// Logging is conditional but the call to super.timedOut below is not, so the default timeout
	// handling always follows.
	if (logger.isInfoEnabled())
	    {
		logger.info("dev.test RPC timed out");
	    }
	
	super.timedOut();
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
