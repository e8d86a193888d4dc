package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * <p>
 * The RPCRequest for the ping command
 * </p>
 * The response is sent as pong.
 */
public class PingRPCRequest extends SwingRPCRequest
{

    /**
     * Ping command.
     */
    public static final String METHOD_NAME = "ping";

    /**
     * Ping response command.
     */
    public static final String RESPONSE_METHOD_NAME = "pong";

    /**
     * Destination mac number
     */
    public static final String DEST_MAC_ADDRESS_KEY = "1";

    /**
     * Ping id number.
     */
    public static final String PIND_ID_KEY = "2";

    /**
     * Field network id key.
     */
    public static final String NETWORK_ID_KEY = "3";

    /**
     * Field type/device tx power key.
     */
    public static final String TX_POWER_KEY = "4";

    // parameter map storing all parameters for this request
    private SortedMap<String, Object> parameters;

    /**
     * Constructs an PingRPCRequest message with given parameters.
     * 
     * @param businessRequest the BusinessRequest this message belongs to
     * @param targetType the targetDeviceType of this message
     * @param timeOut the timeOut
     * @param retries number of retries for the RPC
     */
    public PingRPCRequest(BusinessRequest businessRequest, TargetType targetType, int timeOut, int retries)
    {
	// Address 0 is passed as the destination.
	this(businessRequest, targetType, 0, timeOut, retries);
    }

    /**
     * Constructs an PingRPCRequest message with given parameters.
     * 
     * @param businessRequest the BusinessRequest this message belongs to
     * @param targetType the targetDeviceType of this message
     * @param address the destination for this RPC
     * @param timeout the timeOut
     * @param retries number of retries for the RPC
     */
    public PingRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address, int timeout, int retries)
    {
	super(businessRequest, targetType, address);
	parameters = new TreeMap<String, Object>();
	// The destination MAC parameter is always sent as 0, whatever address the request itself
	// targets.
	parameters.put(DEST_MAC_ADDRESS_KEY, Integer.valueOf(0));
	// The ping id key is present with a null value, so the key still counts in the map and its
	// order.
	parameters.put(PIND_ID_KEY, null);
	parameters.put(NETWORK_ID_KEY, Integer.valueOf(0));
	// Transmit power is fixed at 5 for every ping built here.
	parameters.put(TX_POWER_KEY, Integer.valueOf(5));
	setTimeout(timeout);
	setRetries(retries);
	// Up to 100 responses are expected, so several devices can answer one ping.
	setExpectedResponseCount(100);
    }

    @Override
    public Map<String, Object> getParameters()
    {
	return parameters;
    }

    @Override
    public String getMethodName()
    {
	return METHOD_NAME;
    }

}
