/*
 * Checks a PIN received from the client against the visualizer's observe permission and replies
 * with the outcome as a string. The reply is computed only on the first run and kept in result, so
 * a rescheduled run after a failed send resends the same answer without checking again.
 */
package com.siemens.fsp.epos.tcs_impl.function.visualizer;

import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.Visualizer;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Topic;

public class ConnectPMIFunction extends ComFunction
{   
    private String result = null;
    
    public ConnectPMIFunction(Request request, int functionID)
    {
        super(request,functionID);
    }
   
    public final void run()
    {
        if (request.isClosing())
           return;
   
        if (result == null)
        { 
            // Without a PMI the reply is "ERR" and the PIN is never checked.
            if (TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI))
                result = "ERR";
            else
            {
                result = "ERR";
                StringBuffer errorStr = new StringBuffer();
                Visualizer visualizer = Widgets.getWidgetFactory().getVisualizer();
                // The PIN is the raw request bytes decoded with the platform default charset.
                String pin = new String(receivedData);
                boolean isVisAllowed = visualizer.checkObserveAllowed(pin,errorStr);
                if (isVisAllowed)
                    result = "OK";
                else
                {
                    // A refused PIN is recorded in the security log with the session's host id.
                    // The reply then becomes whatever text checkObserveAllowed wrote into
                    // errorStr, which is empty if it wrote nothing.
                    securityLogger.logp(
                        Level.WARN,
                        getClass().getName(),
                        "run",
                        new StringBuffer().append(Topic.AUTHENTICATION).append(
                            ": Operation=Login; Result=Failed; Who=SintesoView; HostId=").
                            append(request.getSession().getHostID()).toString());
                   result = errorStr.toString();
               }
           }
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
