/*
 * Describes an fw.finish RPC that takes no parameters. One constructor leaves the target type and
 * address to the one-argument superclass constructor; the other sets them explicitly. timedOut
 * logs at info level and then runs the superclass timeout handling.
 */
package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.Map;

public class FWFinishRPCRequest extends SwingRPCRequest
{
    // constants

    public static final String METHOD_NAME = "fw.finish";
    
    private static final Log logger = LogFactory.getLog(FWFinishRPCRequest.class);
    
    // constructors

    public FWFinishRPCRequest (BusinessRequest aParentRequest)
    {
        super(aParentRequest);
    }
    
    public FWFinishRPCRequest (BusinessRequest businessRequest, TargetType targetType, long address)
    {
        super(businessRequest, targetType, address);
    }

    // methods
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#timedOut()
     */
    @Override
    public void timedOut() throws TuriaCommException
    {
	// The log call is guarded by isInfoEnabled, while super.timedOut runs whether or not anything
	// was logged.
	if (logger.isInfoEnabled())
	    {
		logger.info("fw.finish RPC timed out");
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
        // Collections.emptyMap returns an immutable shared empty map, so callers cannot add
        // entries to it.
        return Collections.<String, Object>emptyMap();
    }
}
