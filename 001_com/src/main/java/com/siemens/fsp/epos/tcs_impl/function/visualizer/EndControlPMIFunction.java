/*
 * Releases the session host's control of the visualizer and replies with a single status byte, OK
 * or NOT_OK. The byte array is built once and kept, so a rescheduled run after a failed send
 * resends the same status instead of calling accessOff again.
 */
package com.siemens.fsp.epos.tcs_impl.function.visualizer;

import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.Visualizer;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.quickstep.logging.Level;

public class EndControlPMIFunction extends ComFunction
{   
    private byte[] result = null;
    
    public EndControlPMIFunction(Request request, int functionID)
    {
        super(request,functionID);
    }
   
    public final void run()
    {
        if (request.isClosing())
           return;
   
        if (result == null)
        {
            result = new byte[1];
            // A station without a PMI has no control to release, so NOT_OK is sent.
            if (TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI))
                result[0] = TCSFunctionSet.NOT_OK; // ERROR
            else
            {    
                Visualizer visualizer = Widgets.getWidgetFactory().getVisualizer();
                try
                {
                   visualizer.accessOff(request.getSession().getHostID());
                   result[0] = TCSFunctionSet.OK; // SUCCESS
                } 
                catch (IllegalStateException e)
                {
                    log.logp(
                        Level.ERROR,
                        getClass().getName(),
                        "run",
                        "failed to end control of Visualizer over PMI");
                    result[0] = TCSFunctionSet.NOT_OK; // ERROR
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
