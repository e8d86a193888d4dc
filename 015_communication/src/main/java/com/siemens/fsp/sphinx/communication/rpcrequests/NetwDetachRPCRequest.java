package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.Map;

/**
 * RPC request for netw.detach, which carries no parameters; the target device is given only by
 * target type and address.
 */
public class NetwDetachRPCRequest extends SwingRPCRequest
{
    // The logger
    private static final Log logger = LogFactory.getLog(NetwDetachRPCRequest.class);

    public static final String METHOD_NAME = "netw.detach";

    /**
     * New netw.detach RPC request (with FIELD_DEVICE as target device-type).
     * 
     * @param businessRequest the business request this RPC belongs to
     * @param address the MAC address of the wireless device
     */
    public NetwDetachRPCRequest(BusinessRequest businessRequest, long address)
    {
	// Defaults the target type to FIELD_DEVICE.
	this(businessRequest, TargetType.FIELD_DEVICE, address);
    }

    /**
     * New netw.detach RPC request.
     * 
     * @param businessRequest the business request this RPC belongs to
     * @param targetType the target-type for this RPC
     * @param address the MAC address of the wireless device
     */
    public NetwDetachRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address)
    {
	super(businessRequest, targetType, address);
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
	// Always sends an empty, immutable parameter map.
	return Collections.emptyMap();
    }
}
