/*
 * Describes one dev.get.status RPC whose only argument is a slot index. The parameter map is
 * either built from a slot index under key "1" or taken whole from the caller. getMethodName and
 * getParameters give the framework the call name and arguments, and timedOut logs before handing
 * the timeout to the superclass.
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

public class DevGetStatusRPCRequest extends SwingRPCRequest
{
    // constants

    public static final String METHOD_NAME = "dev.get.status";
    
    public static final String SLOT_INDEX_KEY = "1";
    
    private static final Log logger = LogFactory.getLog(DevGetStatusRPCRequest.class);
    
    // attributes
    
    private SortedMap<String, Object> _parameters = null;
    
    // constructors

    public DevGetStatusRPCRequest (BusinessRequest parentRequest, int slotIndex)
    {
    	// Short form: it targets FDCW_241 at address 0L, so DevGetStatusRPCRequest(parent, 2)
    	// sends {"1"=2} to that target.
    	this(parentRequest, TargetType.FDCW_241, 0L, slotIndex);
    }
    
    public DevGetStatusRPCRequest (BusinessRequest parentRequest, TargetType targetType, long address, int slotIndex)
    {
        super(parentRequest, targetType, address);

        // A TreeMap keeps its keys in ascending string order, so iteration over the parameters is
        // deterministic.
        _parameters = new TreeMap<String, Object>();
        _parameters.put(SLOT_INDEX_KEY, slotIndex);
    }
    
    public DevGetStatusRPCRequest (BusinessRequest aParentRequest, SortedMap<String, Object> parameters)
    {
        super(aParentRequest);
        // The caller's map is stored itself, not copied, so later changes by the caller show up in
        // getParameters.
        _parameters = parameters;
        
    }

    // methods
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#timedOut()
     */
    @Override
    public void timedOut() throws TuriaCommException
    {
	// The guard skips building the log entry when info logging is off; super.timedOut still runs
	// either way.
	if (logger.isInfoEnabled())
	    {
		logger.info("dev.get.status RPC timed out");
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
