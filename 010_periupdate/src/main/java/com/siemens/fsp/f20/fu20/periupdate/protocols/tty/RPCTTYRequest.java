/*
 * Wraps one command string as an RPC request named "TTY.CMD" for the port communication service,
 * with zero retries and a response processor chosen by the caller. TTYCommand passes its shared
 * TTYResponseProcessor, while TTYSequence passes its own terminator-based processor, and the
 * encoded bytes become the request payload.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocols.tty;

import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateRPCRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.ResponseProcessor;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

class RPCTTYRequest extends PeriUpdateRPCRequest {
    private static final String NAME = "TTY.CMD";
    private static final int RETRIES = 0;

    private byte[] data;

    private ResponseProcessor responseProcessor;

    RPCTTYRequest(PeriUpdateBusinessRequest parent, ResponseProcessor rp, String cmd) {
        super(parent);
        // A null command fails here through Eclipse's Assert, before any encoding happens.
        Assert.isNotNull(cmd);
        // Encoded once at construction; characters outside ASCII become the charset's replacement
        // byte.
        data = cmd.getBytes(StandardCharsets.US_ASCII);
        responseProcessor = rp;
    }

    @Override
    public String getMethodName() {
        return NAME;
    }

    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public byte[] toByteArray() {
        return data;
    }

    @Override
    public ResponseProcessor getResponseProcessor() {
        return responseProcessor;
    }
    
    public int getRetries() {
        return RETRIES;
    }
}
