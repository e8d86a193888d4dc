/*
 * Replies to the tool with a fixed security protocol version string, resending until the send
 * completes, then finishes the request.
 */
package com.siemens.fsp.epos.tcs_impl.function.security;

import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;

/**
 * Functionality for tool-security
 */
public class GetSecurityProtocolVersionFunction extends ComFunction
{
    /**
     * Null only before the first run; after that it holds the fixed version, so reschedules resend
     * the same text.
     */
    private String result = null;

    public GetSecurityProtocolVersionFunction(Request request, int functionID)
    {
        super(request, functionID);
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.epos.tcs_impl.function.ComFunction#run()
     */

    public final void run()
    {
        if (request.isClosing()) 
        {
            return;
        }
        
        if (result == null)
        {
            //hardcoded version
            //for tool-security.
            result = "103";
        }

        boolean done = true;
        done =
                send(
                    functionID,
                    result);
        // A false from send reschedules this run; true finishes the request.
        if (!done)
        {
            reschedule();
        }
        else
        {
            request.finishRequest();
        }
    }
}
