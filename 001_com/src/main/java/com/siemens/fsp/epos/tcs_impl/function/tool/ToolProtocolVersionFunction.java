/*
 * Answers a tool request with a fixed three-digit protocol version string and then finishes the
 * request. If send reports failure, the task is rescheduled, and the cached string is sent again
 * on the next run.
 */
package com.siemens.fsp.epos.tcs_impl.function.tool;

import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;

public class ToolProtocolVersionFunction extends ComFunction
{
   private String result = null;
   
   public ToolProtocolVersionFunction(Request request, int functionID)
   {
       super(request,functionID);
   }
   
   public final void run()
   {
       if (request.isClosing())
           return;
           
        if (result == null)
        {
            // protocol version as a three-digit string
            result = "116";
        }
        
        boolean done = true;
        done = send(functionID, result);
        
        if (!done)
        {
            reschedule();
            return;
        }

        request.finishRequest();
   }   
}
