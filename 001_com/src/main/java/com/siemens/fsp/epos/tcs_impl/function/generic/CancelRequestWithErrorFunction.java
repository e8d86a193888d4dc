package com.siemens.fsp.epos.tcs_impl.function.generic;

import com.siemens.fsp.epos.tcs_impl.session.Request;

/**
 *  Cancels a request with a numeric error code as cancel message.
 */
public class CancelRequestWithErrorFunction extends CancelRequestFunction {

    private int error = 0;
    public CancelRequestWithErrorFunction(Request request, int functionID) {
        super(request, functionID);
    }

    public final void setError(int error){
        this.error = error;
    }

    /**
     * The message is the decimal form of the error code, "0" if setError was never called; the
     * cause from setCause is ignored here.
     */
    protected final String getCancelMessage(){
        return (error + "");
    }

}
