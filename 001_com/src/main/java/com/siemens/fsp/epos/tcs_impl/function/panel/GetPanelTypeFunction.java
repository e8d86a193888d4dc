/*
 * Sends the hardware panel type as text under its function ID. It reads the type once and caches
 * it in result, so a rescheduled run after a failed send resends the same value. The request
 * finishes after a successful send.
 */
package com.siemens.fsp.epos.tcs_impl.function.panel;

import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.TypeLibrary;

public class GetPanelTypeFunction extends ComFunction {
    private String result = null;      // String with result in text

    public GetPanelTypeFunction(Request request, int functionID) {
        super(request, functionID);
    }

    public final void run() {
        if (request.isClosing()) {
            return;
        }
        if (result == null){
            // Concatenating with an empty string turns the panel type into text.
            result = "" + TypeLibrary.getHardwareOptions().getPanelType();
        }
        boolean done = true;
        done = send(functionID, result);
        if (!done) {
            reschedule();
            return;
        }
        request.finishRequest();
    }
}
