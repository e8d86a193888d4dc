/*
 * Sends the sales channel from the type library's hardware options to the tool, then finishes the
 * request.
 */
package com.siemens.fsp.epos.tcs_impl.function.security;

import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.HardwareOptions;
import com.siemens.fsp.epos.tl.TypeLibrary;

/**
 * Functionality for tool-security
 */
public class GetSalesChannelFunction extends ComFunction
{

    /**
     * Cached after the first run, so rescheduled runs resend the same value without querying the
     * hardware options again.
     */
    private String result = null;

    public GetSalesChannelFunction(Request request, int functionID)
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
            HardwareOptions hwOptions = TypeLibrary.getHardwareOptions();
            result = hwOptions.getSalesChannel();
        }

        boolean done = true;
        done =
                send(
                    functionID,
                    result);
        // While send is not done, the function reschedules and retries; it finishes only once send
        // returns true.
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
