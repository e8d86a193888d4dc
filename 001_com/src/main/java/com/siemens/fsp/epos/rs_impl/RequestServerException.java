package com.siemens.fsp.epos.rs_impl;

/**
 * Exception Class for the Request Server.
 *
 */
public class RequestServerException extends RuntimeException {

    private static final long serialVersionUID = -1777453877202190870L;

    /**
     * RequestServerException Constructor.
     * @param s String
     */
    public RequestServerException(String s) {
        // This exception is unchecked, so callers such as getRequestId need not declare it.
        super(s);
    }
}
