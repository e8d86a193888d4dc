/*
 * Sends a raw string over the TTY channel and returns the device's reply as unparsed US-ASCII
 * text. Unlike TTYCommand, it adds no prefix or suffix. A caller-given byte terminator decides
 * when the reply is complete. initialize clears the previous answer and queues an RPCTTYRequest
 * that carries a new SequenceProcessor. doUpdateResponse stores the raw text and finishes, but
 * only when the status is OK.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocols.tty;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.BinaryLib;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.ResponseProcessor;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.Status;

/**
 * Class is responsible for executing a single TTY command on the device, returning however raw data
 * instead of prepared content.
 */
public class TTYSequence
        extends PeriUpdateBusinessRequest {
    public static final int TTY_RESPONSE_TIMEOUT = 200;

    /**
     * This is a non-static inner class, so each instance reads the terminator of the TTYSequence
     * that created it.
     */
    protected class SequenceProcessor
            implements ResponseProcessor {

        @Override
        public boolean isResponseReady(byte[] data, int length) {
            // A buffer shorter than the terminator cannot end with it. With an empty terminator,
            // every buffer counts as ready at once.
            if (length < terminator.length) {
                return false;
            }

            // For a two-byte terminator and length 10, this compares data[8] and data[9] against
            // it in order.
            int i = length - terminator.length;
            for (byte b : terminator) {
                if (b != data[i++]) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public RPCResponse translateResponse(byte[] response) {
            RPCResponse res = new RPCResponse();
            // The status is always OK here, so doUpdateResponse always stores this raw text.
            res.setStatus(Status.OK_STATUS);
            res.setRaw(BinaryLib.convertToString(response, StandardCharsets.US_ASCII));
            return res;
        }
    }

    private byte[] terminator;
    private String sequence;
    private String answer = null;
    

    public TTYSequence(PeripheralDevice aDevice, byte[] eos, String data) {
        super(aDevice);
        this.sequence = data;
        terminator = eos;
    }


    public String getResponse() {
        return answer;
    }


    public long getTimeout() {
        return TTY_RESPONSE_TIMEOUT;
    }

    protected void initialize()
            throws TuriaCommException {
        try {
            // Cleared so that a rerun does not expose the previous reply before a new one arrives.
            answer = null;
            getPortCommunicationService().addRequest(new RPCTTYRequest(this,
                    new SequenceProcessor(), this.sequence));
        } catch (TuriaCommException e) {
            fail(PeriUpdatePlugin.getDefault(), PeriUpdateResourceKeys.KEY_ERR_BSL_GEN_ERROR, e);
        }
    }

    protected void doUpdateResponse(RPCResponse response)
            throws TuriaCommException {

        // For a non-OK status, neither finish nor fail is called here, and answer stays null.
        if (Status.OK_STATUS == response.getStatus()) {
            answer = response.getRaw();
            finish();
        }
    }


}
