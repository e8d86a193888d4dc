package com.siemens.fsp.turia.communication.core;

import com.siemens.fsp.turia.communication.core.request.RPCResponse;

/**
 * This interface is used to abstract the ResponseReady method of a device model and a {@link PortCommunicationService}.
 * Implement this interface when the responseReady method must be a non static one.
 *
 */
public interface DataListener {

    /**
     * This method is called when a response has been parsed successfully. The method is not called when a
     * timeout appears.
     *
     * @param response is the parsed response
     */
    void responseReady(RPCResponse response);

}
