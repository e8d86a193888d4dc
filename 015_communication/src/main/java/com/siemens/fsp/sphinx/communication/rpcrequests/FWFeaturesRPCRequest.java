/*
 * Describes an fw.features RPC with no parameters, sent to address 0L of the given target type.
 * The timeout and retry count are set by the caller. getParameters returns the shared immutable
 * empty map from Collections.
 */
package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;

import java.util.Collections;
import java.util.Map;

public class FWFeaturesRPCRequest extends SwingRPCRequest
{
    // constants

    public static final String METHOD_NAME = "fw.features";
    
    /**
     * These initial values are replaced by the arguments of the only constructor, so every
     * instance reports the caller's timeout and retries.
     */
    private long _timeout = 20000L;
    
    private int _retries = 2;
    
    // constructors

    public FWFeaturesRPCRequest (BusinessRequest aParentRequest, TargetType targetType, long timeout, int retries)
    {
        super(aParentRequest, targetType, 0L);
        _timeout = timeout;
        _retries = retries;
    }

	public int getRetries()
	{
		return _retries;
	}

	public long getTimeout()
	{
		return _timeout;
	}

    // methods
    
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
        return Collections.<String, Object>emptyMap();
    }
}
