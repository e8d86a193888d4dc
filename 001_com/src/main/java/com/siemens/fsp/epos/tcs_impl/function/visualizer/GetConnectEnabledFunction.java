/*
 * Reports whether visualizer connections are enabled by sending the name of an EnPermission value.
 * It uses NO_VIS_ALLOWED when the station has no PMI, and the widget factory's current visualizer
 * enable state otherwise. The text is cached in result, so a retried send repeats it.
 */
package com.siemens.fsp.epos.tcs_impl.function.visualizer;

import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.EnPermission;
import com.siemens.fsp.epos.ws.Widgets;

public class GetConnectEnabledFunction extends ComFunction
{   
    private String result = null;
    
    public GetConnectEnabledFunction(Request request, int functionID)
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
                result = EnPermission.NO_VIS_ALLOWED.toString();
            else
            {  
                // The state is read only once per request, so a change after this point is not
                // reflected in a resend.
                EnPermission visPermission = Widgets.getWidgetFactory().getVisualizerEnableState();
                result = visPermission.toString();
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
