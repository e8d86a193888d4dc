/*
 * Describes an fw.list RPC that sends no parameters, with an optional address and an optional
 * timeout and retry count. Constructors without timeout and retries keep 20000 ms and 2. The
 * constructors without an address use the two-argument superclass constructor.
 */
package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class FWListRPCRequest extends SwingRPCRequest
{
    // constants

    public static final String METHOD_NAME = "fw.list";
    
    /**
     * The first two constructors keep these defaults; the last two overwrite them with the
     * caller's values.
     */
    private long _timeout = 20000L;
    
    private int _retries = 2;
    
    // constructors

    public FWListRPCRequest(BusinessRequest businessRequest, TargetType targetType)
    {
        super(businessRequest, targetType);
    }
    
    public FWListRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address)
    {
        super(businessRequest, targetType, address);
    }

    public FWListRPCRequest(BusinessRequest businessRequest, TargetType targetType, long timeout, int retries)
    {
        super(businessRequest, targetType);
        _timeout = timeout;
        _retries = retries;
    }
    
    public FWListRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address, long timeout, int retries)
    {
        super(businessRequest, targetType, address);
        _timeout = timeout;
        _retries = retries;
    }

	public long getTimeout() {
		return _timeout;
	}
    
    // methods
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#getParameters()
     */
    public Map<String, Object> getParameters()
    {
        // fw.list takes no parameters
        SortedMap<String, Object> parameters = new TreeMap<String, Object>();

		// A new empty TreeMap is built on every call, so each caller gets its own modifiable map
		// and changes to one never reach another.
		return parameters;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#getMethodName()
     */
    public String getMethodName()
    {
        return METHOD_NAME;
    }

	/**
	 * For example, FWListRPCRequest(br, type) reports 2 retries and a 20000 ms timeout, while the
	 * five-argument form reports whatever was passed.
	 */
	public int getRetries()
	{
		return _retries;
	}

}
