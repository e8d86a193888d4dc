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

public class SlotReadRPCRequest extends SwingRPCRequest
{
    public static final String METHOD_NAME = "slot.read";

    public static final String SLOT_INDEX_KEX = "1";

    public static final String START_BYTE_KEY = "2";

    public static final String END_BYTE_KEY = "3";

    // The logger
    private static final Log logger = LogFactory.getLog(SlotReadRPCRequest.class);

    private SortedMap<String, Object> _parameters = null;

    /**
     * Public Constructor with given parameters
     * 
     * @param businessRequest the business request this RPC belongs to
     * @param targetType the target-type for this RPC
     * @param slotIndex The index of the slot that should be read. (start 0)
     * @param startByte The start byte within the slot
     * @param endByte The end byte within the slot
     */
    public SlotReadRPCRequest(BusinessRequest businessRequest, TargetType targetType, int slotIndex, int startByte,
	    int endByte)
    {
	// Address 0 is used when no address is given.
	this(businessRequest, targetType, 0, slotIndex, startByte, endByte);
    }

    /**
     * Public Constructor with given parameters
     * 
     * @param businessRequest the business request this RPC belongs to
     * @param targetType the target-type for this RPC
     * @param address MAC address of destination device
     * @param slotIndex The index of the slot that should be read. (start 0)
     * @param startByte The start byte within the slot
     * @param endByte The end byte within the slot
     */
    public SlotReadRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address, int slotIndex,
	    int startByte, int endByte)
    {
	super(businessRequest, targetType, address);
	_parameters = new TreeMap<String, Object>();
	// Parameter order is slot index, start byte, end byte under keys "1" to "3"; none of the three
	// values is checked against the others.
	_parameters.put(SLOT_INDEX_KEX, Integer.valueOf(slotIndex));
	_parameters.put(START_BYTE_KEY, Integer.valueOf(startByte));
	_parameters.put(END_BYTE_KEY, Integer.valueOf(endByte));
    }

    /**
     * Keeps the caller's map without copying it, and the map must supply keys "1" to "3" itself.
     */
    public SlotReadRPCRequest(BusinessRequest businessRequest, SortedMap<String, Object> parameters)
    {
	super(businessRequest);
	this._parameters = parameters;
    }

    /**
     * Public Constructor
     * 
     * @param businessRequest the business request this RPC belongs to
     * @param targetType the target-type for this RPC
     * @param address MAC address of destination device
     */
    public SlotReadRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address)
    {
	// This constructor leaves _parameters null, so getParameters returns null unless a subclass or
	// caller fills it another way.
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
	return _parameters;
    }
}
