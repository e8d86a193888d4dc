/*
 * Framework-internal strategy for one operation mode: finding which sent request, from a map keyed
 * by integer, a response answers, and deciding whether a given request and response belong
 * together.
 */
package com.siemens.fsp.turia.communication.core.impl;

import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.core.request.internal.InternalRequest;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.Map;

//Framework internal
public interface OperationModeResponseHandlingBehaviour {
    
    InternalRequest lookupRequest(Map<Integer, InternalRequest> sentRequests, RPCResponse rpcResponse)
            throws TuriaCommException;

    boolean doRequestResponseMatch(InternalRequest request, RPCResponse response);
}
