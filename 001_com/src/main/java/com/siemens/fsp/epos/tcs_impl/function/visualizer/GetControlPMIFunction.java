/*
 * Grants the session host full control of the visualizer when the received PIN passes the access
 * check. It replies "OK", "ERR", "ERR_NOT_POSSIBLE" or the checker's error text. The reply is
 * decided on the first run only and cached in result, so retries after a failed send do not repeat
 * the check or accessOn.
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

public class GetControlPMIFunction extends ComFunction
{   
    private String result = null;
    
    public GetControlPMIFunction(Request request, int functionID)
    {
        super(request,functionID);
    }
   
    public final void run()
    {
        if (request.isClosing())
           return;
   
        if (result == null)
        {   
           if (TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI))
               result = "ERR";
           else
           {
               result = "ERR";
               StringBuffer errorStr = new StringBuffer();
               Visualizer visualizer = Widgets.getWidgetFactory().getVisualizer();
               // The PIN is the raw request bytes decoded with the platform default charset.
               String pin = new String(receivedData);
               boolean isVisPinAllowed = visualizer.checkAccessAllowed(pin,errorStr);
               if (isVisPinAllowed)            
               {
                   // "OK" is set before accessOn, so it stays only if accessOn returns normally;
                   // an IllegalStateException replaces it with "ERR_NOT_POSSIBLE".
                   result = "OK";
                   try
                   {
                      visualizer.accessOn(request.getSession().getHostID());
                   } 
                   catch (IllegalStateException e)
                   {
                       log.logp(
                           Level.ERROR,
                           getClass().getName(),
                           "run",
                           "failed to get full control for Visualizer");
                       result = "ERR_NOT_POSSIBLE";
                       // A PIN that passed the check but could not take control is still written
                       // to the security log as a failed login with the host id.
                       securityLogger.logp(
                           Level.WARN,
                           getClass().getName(),
                           "run",
                           new StringBuffer().append(Topic.AUTHENTICATION).append(
                               ": Operation=Login; Result=Failed; Who=SintesoView; HostId=").
                               append(request.getSession().getHostID()).toString());
                   }
               }
               else
               {
                   // For a refused PIN, the failure is logged to the security log and the reply is
                   // whatever checkAccessAllowed wrote into errorStr.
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
