/*
 * Answers with a fixed protocol version string under its function ID and then finishes the
 * request.
 */
package com.siemens.fsp.epos.tcs_impl.function.generic;

import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;

public class TCSProtocolVersionFunction extends ComFunction {
    public TCSProtocolVersionFunction (Request request, int functionID) {
        super(request, functionID);

    }
    public final void run() {

        // A closing request gets no answer and is not finished here.
        if (request.isClosing()) {
            return;
        }
        boolean done = true;
        done = send(functionID, "104");
        if (!done) {
            reschedule();
        }
        request.finishRequest();
    }
}
