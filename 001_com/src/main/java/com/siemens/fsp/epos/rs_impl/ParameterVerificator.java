package com.siemens.fsp.epos.rs_impl;

/**
 * Formal checks run on a request before it is processed and before it is sent back. A false result
 * marks the request as not ok.
 */
public interface ParameterVerificator{

    /** Checkkin-method.
 *
     * <br>
     * Formal check of incoming request, before the request is processed.
     * <p>
     * @return true if request is ok, otherwise false <br>
     */
    public boolean checkInputParams();

    /** Checkin-method.
      * <br>
      * Formal check of outgoing request, before the request is sent to the requester.
      * <p>
      * @return true if request is ok, otherwise false <br>
      */
    public boolean checkOutputParams();

}
