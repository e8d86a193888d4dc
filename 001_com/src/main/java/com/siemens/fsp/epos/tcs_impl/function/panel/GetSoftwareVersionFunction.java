/*
 * Sends the software version as a string under its function ID. It reads the version once and
 * caches it in result, so a retry after a failed send resends the same text. The request finishes
 * after a successful send.
 */
package com.siemens.fsp.epos.tcs_impl.function.panel;

import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tl.TypeLibrary;

public class GetSoftwareVersionFunction extends ComFunction {
    private String result = null;      // String with result, a version string

    public GetSoftwareVersionFunction(Request request, int functionID) {
        super(request, functionID);
    }

    /**
     * Like the other panel queries, it sends nothing once the request is closing.
     */
    public final void run() {
        if (request.isClosing()) {
            return;
        }
        if (result == null){
            result = "" + TypeLibrary.getSoftwareInfo().getVersion().toString();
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
