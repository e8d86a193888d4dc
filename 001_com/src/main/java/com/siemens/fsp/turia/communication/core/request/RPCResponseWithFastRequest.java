package com.siemens.fsp.turia.communication.core.request;

/**
 * Base class for every RPCResponse which has been processed by a {@link ProtocolPlugin} and has triggered a fast-request.
 * 
 * @see ProtocolPlugin
 */
public abstract class RPCResponseWithFastRequest extends RPCResponse {

    /**
     * Creates new response with fast request.
     */
    public RPCResponseWithFastRequest() {
        // Only the fast request content is left to subclasses.
        super();
    }

    /**
     * Gets the byte-array content of the fast request.
     * 
     * @return The fast request.
     */
    public abstract byte[] getFastRequest();
}
