/*
 * Decides when a TTY reply is complete and parses it into a response map. A reply counts as
 * complete once its last byte is EOT. The bytes before the first FS become the output text under
 * key "0", and the digits between that FS and the next EOT become the exit code under key "1".
 * TTYCommand reads both keys in doUpdateResponse. An exit code of zero, or no exit code at all,
 * gives OK; any other code gives the rejected status.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocols.tty;

import com.siemens.fsp.f20.fu20.periupdate.protocols.common.BinaryLib;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.ResponseProcessor;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Status;

class TTYResponseProcessor implements ResponseProcessor {
    private static final byte FS = 28;
    private static final byte EOT = 4;

    static final String PRM_OUTPUT_TEXT = "0";
    static final String PRM_EXIT_CODE = "1";

    @Override
    public boolean isResponseReady(byte[] data, int length) {
        // Only the byte at length-1 is tested, so length must be between 1 and data.length.
        if (EOT == data[length - 1]) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public RPCResponse translateResponse(byte[] response) {
        RPCResponse result = new RPCResponse();

        // State 0 searches for the first FS; state 1 searches for the EOT that closes the exit
        // code.
        int state = 0;
        int start = -1;
        Integer exitCode = null;
        Map<String, Object> responseMap = new HashMap<>(2);

        for (int i = 0; i < response.length; i++) {
            if (0 == state && FS == response[i]) {
                // Takes all i bytes before the separator as the output text; with the separator at
                // index 0 the text is empty.
                responseMap.put(PRM_OUTPUT_TEXT, (i > 0) //
                        ? BinaryLib.convertToString(response, 0, i, StandardCharsets.US_ASCII) : "");
                start = i + 1;
                state = 1;
            } else if (1 == state && EOT == response[i]) {
                // For bytes 'o','k',FS,'0',EOT the text is "ok", start is 3 and i is 4, so one
                // digit "0" is parsed as exit code 0. Empty or non-numeric digits make
                // Integer.valueOf throw NumberFormatException.
                exitCode = Integer.valueOf(BinaryLib.convertToString(response, start, i - start, StandardCharsets.US_ASCII));
                responseMap.put(PRM_EXIT_CODE, exitCode);
                break;
            }
        }
        // If no FS is found, or no EOT follows it, exitCode stays null and the status is still OK.
        result.setStatus((null == exitCode || 0 == exitCode) ? Status.OK_STATUS
                : PeriUpdateBusinessRequest.STATUS_REQUEST_REJECTED);
        result.setResponseMap(responseMap);
        return result;
    }
}
