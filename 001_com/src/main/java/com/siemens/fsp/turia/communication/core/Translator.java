package com.siemens.fsp.turia.communication.core;

import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

/**
 * This interface is used by a TURIA device which needs changes to the
 * stream of bytes send and received on the serial line. Whenever the byte stream
 * must converted from an abstract request to serial bytes and vice versa a Translator
 * instance is necessary
 *
 */
public interface Translator {

    /**
     * Translates a request to a serial stream of bytes
     *
     * @param request is the request to be converted
     * @return the serial stream of bytes
     */
    byte[] translateRequest(RPCRequest request) throws TuriaCommException;

    /**
     * Translates a serial stream of bytes to a response valid for TURIA
     *
     * @param byteArray the serial stream of bytes to be converted
     * @return a valid TURIA response
     */
    RPCResponse translateResponse(byte[] byteArray) throws TuriaCommException;

}
