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

public class SlotEnabledRPCRequest extends SwingRPCRequest
{
    public static final String METHOD_NAME = "slot.enabled";

    public static final String SLOT_INDEX_KEX = "1";

    // The logger
    private static final Log logger = LogFactory.getLog(SlotEnabledRPCRequest.class);

    private SortedMap<String, Object> _parameters = null;

    /**
     * Keeps the caller's map without copying it, so it must hold the slot index under
     * SLOT_INDEX_KEX itself.
     */
    public SlotEnabledRPCRequest(BusinessRequest businessRequest, SortedMap<String, Object> parameters)
    {
	super(businessRequest);
	this._parameters = parameters;
    }

    /**
     * Public constructor with FDCW_241 as target device type
     * 
     * @param businessRequest the business request this RPC belongs to
     * @param slotIndex The index of the slot
     */
    public SlotEnabledRPCRequest(BusinessRequest businessRequest, int slotIndex)
    {
	// Defaults to FDCW_241 with address 0.
	this(businessRequest, TargetType.FDCW_241, 0, slotIndex);
    }

    /**
     * Public Constructor
     * 
     * @param businessRequest the business request this RPC belongs to
     * @param targetType the target-type for this RPC
     * @param address MAC address of destination device
     * @param slotIndex The index of the slot
     */
    public SlotEnabledRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address, int slotIndex)
    {
	super(businessRequest, targetType, address);

	_parameters = new TreeMap<String, Object>();
	// The slot index is the only parameter, under key "1".
	_parameters.put(SLOT_INDEX_KEX, Integer.valueOf(slotIndex));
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
