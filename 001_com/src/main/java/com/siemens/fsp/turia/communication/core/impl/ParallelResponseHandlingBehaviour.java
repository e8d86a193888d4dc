/*
 * Parallel-mode matching pairs a response with a sent request by ID: the lookup uses the
 * response's ID as the key into the sent-request map, and a match means equal IDs.
 */
package com.siemens.fsp.turia.communication.core.impl;

import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.core.request.internal.InternalRequest;

import java.util.Map;

//Framework internal
public class ParallelResponseHandlingBehaviour implements OperationModeResponseHandlingBehaviour {

    @Override
    public InternalRequest lookupRequest(Map<Integer, InternalRequest> sentRequests,
            RPCResponse rpcResponse) {
        InternalRequest foundRPCRequest = null;
        // An ID of zero or below never looks anything up, so null is returned.
        if (rpcResponse.getID() > 0) {
            foundRPCRequest = sentRequests.get(rpcResponse.getID());
        }
        return foundRPCRequest;
    }

    @Override
    public boolean doRequestResponseMatch(InternalRequest request, RPCResponse response) {
        if (response.getID() == request.getID()) {
            return true;
        }
        return false;
    }
    
}
