/*
 * Sends the request-finished code with an empty body, rescheduling until the send succeeds, then
 * removes the request from its session.
 */
package com.siemens.fsp.epos.tcs_impl.function.generic;

import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;

public class FinishRequestFunction extends ComFunction {

    public FinishRequestFunction(Request request, int functionID) {
        super(request, functionID);
    }

    public final void run() {

        // Uses the fixed REQUEST_FINISHED code, not this function's own ID.
        boolean done = send(TCSFunctionSet.REQUEST_FINISHED, "");
        if (!done) {
            reschedule();
        } else {
            request.getSession().removeRequest(request);
        }
    }
}
