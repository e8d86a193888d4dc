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
 * RPC request for slot.count, which takes no parameters.
 */
public class SlotCountRPCRequest extends SwingRPCRequest
{
    public static final String METHOD_NAME = "slot.count";

    // The logger
    private static final Log logger = LogFactory.getLog(SlotCountRPCRequest.class);

    /**
     * Public constructor with the default target device type
     * 
     * @param businessRequest the business request this RPC belongs to
     */
    public SlotCountRPCRequest(BusinessRequest businessRequest)
    {
	// Uses the base class's default target type and address.
	super(businessRequest);
    }

    /**
     * Public Constructor
     * 
     * @param businessRequest the business request this RPC belongs to
     * @param targetType the target-type for this RPC
     * @param address MAC address of destination device
     */
    public SlotCountRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address)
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
	// Always returns an empty, immutable map.
	return Collections.emptyMap();
    }
}
