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
 * <p>
 * RPC that tests the communication between the f20 device and Sphinx.
 * </p>
 * 
 */
public class EchoRPCRequest extends SwingRPCRequest
{
    /* attributes */

    private static final Log logger = LogFactory.getLog(EchoRPCRequest.class);
    
    /**
     * The echoed string is the only positional argument.
     */
    public static final String DATA_KEY = "1";
    public static final String METHOD_NAME = "echo";
    private SortedMap<String, Object> _parameters = null;

    /* constructors */

    /**
     * Constructs the EchoRPCRequest
     * 
     * @param businessRequest the context of this request
     * @param data           the string to be sent to device
     */
    public EchoRPCRequest(BusinessRequest businessRequest,  TargetType targetType, long address, String data)
    {
        // Uses the target type and address given.
        super(businessRequest, targetType, address);
        
        _parameters = new TreeMap<String, Object>();
        // A null data string gives an empty parameter map rather than a null value under "1".
        if (null != data) {
        	_parameters.put(DATA_KEY, data);
        }
    }
    
    /**
     * Constructs the EchoRPCRequest
     * 
     * @param businessRequest the context of this request
     * @param data           the string to be sent to device
     */
    public EchoRPCRequest(BusinessRequest businessRequest,  TargetType targetType, String data)
    {
    	// Address defaults to 0 when none is given.
    	this(businessRequest, targetType, 0L, data);
    }

    // methods

    /* (non-Javadoc)
     * @see com.siemens.fsp.turia.communication.core.request.RPCRequest#timedOut()
     */
    @Override
    public void timedOut() throws TuriaCommException
    {
	// Logs the timeout and then keeps the inherited timeout handling.
	if (logger.isInfoEnabled())
	    {
		logger.info("echo RPC timed out");
	    }
	
	// Inherited timeout handling still runs after logging.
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
