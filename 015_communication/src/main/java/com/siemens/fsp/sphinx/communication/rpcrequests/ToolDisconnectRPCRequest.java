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
 * The tool disconnect RPC request
 *
 * <b>Method call</b>
 * <ul>
 *   <li>mac_addr: Tool Identifier</li>
 *   <li>pw: the password of the diagnostic gateway (optional parameter)</li>
 * </ul>
 * 
 */
public class ToolDisconnectRPCRequest extends SwingRPCRequest
{
    public static final String METHOD_NAME = "tool.disconnect";

    public static final String ADDRESS_KEY = "1";

    public static final String PASSWORD_KEY = "2";

    // The logger
    private static final Log logger = LogFactory.getLog(ToolDisconnectRPCRequest.class);

    private SortedMap<String, Object> _parameters;

    /**
     * Constructs an ToolDisconnectRPCRequest message.
     * 
     * @param businessRequest the BusinessRequest this message belongs to
     * @param targetType the target-type for this RPC
     * @param address the tool identifier
     */
    public ToolDisconnectRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address)
    {
	super(businessRequest, targetType, address);
	_parameters = new TreeMap<String, Object>();
	// Without a password only key "1" is sent; the password parameter is optional.
	_parameters.put(ADDRESS_KEY, Long.valueOf(address));
    }

    /**
     * Constructs an ToolDisconnectRPCRequest message.
     * 
     * @param businessRequest the BusinessRequest this message belongs to
     * @param targetType the target-type for this RPC
     * @param address the tool identifier
     * @param password the password
     */
    public ToolDisconnectRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address,
	    String password)
    {
	super(businessRequest, targetType, address);
	_parameters = new TreeMap<String, Object>();
	_parameters.put(ADDRESS_KEY, Long.valueOf(address));
	// A null password still creates key "2", now with a null value.
	_parameters.put(PASSWORD_KEY, password);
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
