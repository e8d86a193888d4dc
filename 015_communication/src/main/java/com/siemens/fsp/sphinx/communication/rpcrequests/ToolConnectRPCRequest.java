package com.siemens.fsp.sphinx.communication.rpcrequests;

import com.siemens.fsp.sphinx.communication.base.SwingRPCRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The tool connect RPC request
 *
 * <b>Method call</b>
 * <ul>
 *   <li>mac_addr: Tool Identifier</li>
 *   <li>pw: the password of the diagnostic gateway</li>
 * </ul>
 *
 */

public class ToolConnectRPCRequest extends SwingRPCRequest
{
    // The logger
    private static final Log logger = LogFactory.getLog(ToolConnectRPCRequest.class);

    public static final String METHOD_NAME = "tool.connect";

    // parameter map storing all parameters for this request
    private SortedMap<String, Object> parameters = null;

    /**
     * Constructs an ToolConnectRPCRequest message with given parameters.
     *
     * @param parentRequest the BusinessRequst this message belongs to
     * @param mac_addr Tool Identifier
     * @param pw the password of the diagnostic gateway
     * @param targetType the target-type for this RPC
     * @param retries number of retries for the RPC
     */
    public ToolConnectRPCRequest(BusinessRequest parentRequest, long mac_addr, int pw, TargetType targetType, int retries)
    {
        super(parentRequest, targetType, mac_addr);

        parameters = new TreeMap<String, Object>();
        // The tool address is sent as a Long in key "1" and also given to the base class as the
        // target address.
        parameters.put("1", Long.valueOf(mac_addr));
        // The password goes under key "2" as an int, unlike the disconnect request, which sends it
        // as a String.
        parameters.put("2", Integer.valueOf(pw));

        setRetries(retries);
    }

    /**
     * Constructs an ToolConnectRPCRequest message without password.
     * @param businessRequest the BusinessRequst this message belongs to
     * @param targetType the type of the device/network
     * @param address Tool Identifier
     */
    public ToolConnectRPCRequest(BusinessRequest businessRequest, TargetType targetType, long address)
    {
        super(businessRequest, targetType, address);
        parameters = new TreeMap<String, Object>();
        // Autoboxing stores a Long here, the same type as in the other constructor.
        parameters.put("1", address);
    }

    @Override
    public String getMethodName()
    {
        return METHOD_NAME;
    }

    @Override
    public Map<String, Object> getParameters()
    {
        return parameters;
    }

    /**
     * Unlike the other requests, this override only logs and does not call super.timedOut().
     */
    @Override
    public void timedOut()
    {
        if (logger.isInfoEnabled())
        {
            logger.info(METHOD_NAME + " RPC timed out");
        }
    }
}
