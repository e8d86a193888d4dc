/*
 * Describes a discover RPC sent to the tool node at a given address. It carries three parameters,
 * expects two responses and allows no retries. It also asks for the response counter to be reset
 * before any retry. timedOut logs and then defers to the superclass.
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

public class DiscoverRPCRequest extends SwingRPCRequest
{
    // constants

    public static final String METHOD_NAME = "discover";
    
    public static final String ADDRESS_KEY = "1";
    
    public static final String PIND_ID_KEY = "2";
    
    public static final String CONSTANT_KEY = "3";
    
    private static final Log logger = LogFactory.getLog(DiscoverRPCRequest.class);
    
    // attributes
    
    private SortedMap<String, Object> _parameters = null;
    
    // constructors

    public DiscoverRPCRequest (BusinessRequest parentRequest, long address, long anId)
    {
        // The address goes both to the superclass and into the parameter map under key "1".
        super(parentRequest, TargetType.TOOL_NODE, address);

        _parameters = new TreeMap<String, Object>();
        // For address 5 and id 7 the map becomes {"1"=5L, "2"=7L, "3"=1}. The first two are boxed
        // Longs and the constant is an Integer, and the TreeMap keeps them in that key order.
        _parameters.put(ADDRESS_KEY, address);
        _parameters.put(PIND_ID_KEY, anId);
        _parameters.put(CONSTANT_KEY, 1);
    }
    
    public DiscoverRPCRequest (BusinessRequest aParentRequest, SortedMap<String, Object> parameters)
    {
        super(aParentRequest);
        // Stores the caller's map as given; with this constructor the target type and address come
        // from the one-argument superclass constructor.
        _parameters = parameters;
    }

    // methods
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#getExpectedResponseCount()
     */
    @Override
    public int getExpectedResponseCount()
    {
        return 2;
    }
    
    public boolean shouldResetResponseCounterBeforeRetry()
    {
        // Together with getExpectedResponseCount of 2, this asks for the response counter to start
        // from zero again before a retry, although getRetries reports 0.
        return true;
    }
    
    /**
     * no retries
     */
    public int getRetries() {
    	return 0;
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#timedOut()
     */
    @Override
    public void timedOut() throws TuriaCommException
    {
	if (logger.isInfoEnabled())
	    {
		logger.info("discover RPC timed out");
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
