/*
 * Sends a request's cancel message under its function ID. Once the send succeeds, it removes the
 * request from its session; a failed send is retried after a delay. The message is the cause set
 * beforehand, or an empty string when none was set.
 */
package com.siemens.fsp.epos.tcs_impl.function.generic;

import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;

/**
 *  Sends the cancel message of a request and removes the request from its session.
 */
public class CancelRequestFunction extends ComFunction {
	private String cause = null;

	/**
	 * Delay passed to reschedule when the cancel message could not be sent.
	 */
	private static final int CANCEL_RE_SCHEDULE_DELAY_TIME = 1000;

    public CancelRequestFunction(Request request, int functionID) {
        super(request, functionID);
    }
    public final void setCause(String cause) {
        this.cause = cause;
    }

    /**
     * Subclasses override this to send a different message; the base version never returns null.
     */
    protected String getCancelMessage(){
        if (cause != null) {
            return cause;
        } else {
            return "";
        }
    }
    public final void run() {
        boolean done = send(functionID, getCancelMessage());
        if (!done) {
            reschedule(CANCEL_RE_SCHEDULE_DELAY_TIME);
        } else {
            request.getSession().removeRequest(request);
        }
    }
}
