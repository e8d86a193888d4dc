/*
 * Replies with the visualizer layout, image and font paths from the resource manager, joined into
 * one pipe-separated string, or "ERR" on a station without a PMI. The string is built only on the
 * first run and kept in result, so a rescheduled run after a failed send resends it unchanged.
 */
package com.siemens.fsp.epos.tcs_impl.function.visualizer;

import com.siemens.fsp.epos.rpl.ResourceProviderLibrary;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.logging.Level;

public class GetResourcePath extends ComFunction
{   
    private String result = null;
    
    public GetResourcePath(Request request, int functionID)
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
                String layoutPath = "";
                String iconPath = "";
                String fontPath = "";

                // The trace check keeps the log call from running when trace output is off.
                if (log.isLoggable(Level.TRACE))
                    log.logp(
                        Level.TRACE,
                        getClass().getName(),
                        "run",
                        "package received");
               
                // The three paths enter the reply in the order layout, images, fonts. For example,
                // paths a, b and c give "a|b|c||". An empty path still keeps its separator, so
                // field positions stay fixed.
                layoutPath =
                    ResourceProviderLibrary
                        .getBDVResourcesManager().getVisualizerLayoutsPath();
                iconPath =
                    ResourceProviderLibrary.
                        getBDVResourcesManager().getVisualizerImagesPath();
                fontPath =
                    ResourceProviderLibrary.
                       getBDVResourcesManager().getVisualizerFontsPath();
               
                /**
                 * construct visualizer path
                 *     layoutPath|iconPath|fontPath||
                 */
                result = new StringBuffer().append(layoutPath).append("|").
                append(iconPath).append("|").append(fontPath).append("||").toString();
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
