/*
 * Describes an fw.info RPC whose parameters, timeout and retry count come from the caller. The two
 * longer constructors set all three. The short one keeps the 20000 ms timeout and 2 retries and
 * leaves the parameter map null. timedOut here only logs and does not call the superclass.
 */
package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

public class FWInfoRPCRequest extends SwingRPCRequest
{
    // constants

    public static final String METHOD_NAME = "fw.info";
    
    private static Log logger = LogFactory.getLog(FWInfoRPCRequest.class);
    
    // instance variables
    
    private Map<String, Object> _parameters;
    
    private long _timeout = 20000L;
    
    private int _retries = 2;
    
    // constructors

    public FWInfoRPCRequest (BusinessRequest aParentRequest, TargetType targetType, long timeout, int retries, Map<String, Object> parameters)
    {
        // Defaults the address to 0L and passes everything else through.
        this(aParentRequest, targetType, 0L, timeout, retries, parameters);
    }
    
    public FWInfoRPCRequest (BusinessRequest aParentRequest, TargetType targetType, long address, long timeout, int retries, Map<String, Object> parameters)
    {
        super(aParentRequest, targetType, address);
        // The map is stored by reference, not copied.
        _parameters = parameters;
        _timeout = timeout;
        _retries = retries;
    }
    
    public FWInfoRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address)
    {
		// _parameters is not assigned here, so getParameters returns null for requests built with
		// this constructor.
		super(businessRequest, targetType, address);
    }

    // methods

    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#timedOut()
     */
    @Override
    public void timedOut()
    {
	// only logged, the default timeout handling is not invoked
	if (logger.isInfoEnabled())
	    {
		// This override declares no checked exception, since it calls nothing that throws one.
		logger.info("fw.info RPC timed out");
	    }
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

	/**
	 * Returns the caller's timeout, or 20000 ms for the short constructor.
	 */
	public long getTimeout()
	{
		return _timeout;
	}

	public int getRetries()
	{
		return _retries;
	}
}
