/*
 * Client side: invoke a request, collect completed requests, then dispose.
 */
package com.siemens.fsp.epos.rs;

/**
 * Requester interface.
 */
public interface RequestGate {

    void invoke(Request request);


    Request getCompletedRequest();
    
    
    void dispose();
}
