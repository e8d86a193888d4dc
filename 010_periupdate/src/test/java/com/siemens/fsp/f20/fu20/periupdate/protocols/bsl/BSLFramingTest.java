/*
 * Tests the BSL framing. Each request first sends the synch byte 0x80 on its own, and only the ACK
 * 0x90 makes its translated response carry the command frame as a fast request. A frame is 0x80,
 * the command, the length twice, the payload, and then the inverted XOR of the even-indexed bytes
 * followed by the inverted XOR of the odd-indexed bytes. Replies are checked by the same rule, and
 * the command timeout is split between the synch and the command.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.core.request.RPCResponseWithFastRequest;

import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BSLFramingTest
{
    @BeforeAll
    static void startPlugin() throws Exception
    {
        PeriUpdateTestPlugin.start();
    }

    /** Sends the synch byte, takes the ACK and returns the frame the request then sends. */
    private static byte[] frameAfterSynch(RPCBSLRequest request)
    {
        // Nothing but the synch byte goes out first.
        assertArrayEquals(new byte[] {(byte) 0x80}, request.toByteArray());
        byte[] ack = {(byte) 0x90};
        assertTrue(request.isResponseReady(ack, 1));
        RPCResponse response = request.translateResponse(ack);
        // The cast requires the ACK's response to be an RPCResponseWithFastRequest; the frame it
        // carries is what the request sends next.
        return ((RPCResponseWithFastRequest) response).getFastRequest();
    }

    private static byte[] bytes(int... values)
    {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++)
        {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    void postDataFrameCarriesAddressLengthDataAndInvertedXorChecksums()
    {
        // Address 0x1234 is sent low byte first (34 12), and so is the data length 2 (02 00). The
        // length 06, given twice, counts the address, length and data bytes.
        RPCBSLRequest request = new BSLCmdPostData(null, 0x1234, bytes(0xAA, 0x55), 2).generatePayloadRequest();
        byte[] frame = frameAfterSynch(request);
        // even bytes 80 06 34 02 AA: XOR 0x1A, inverted E5; odd bytes 12 06 12 00 55: XOR 0x53, inverted AC
        assertArrayEquals(bytes(0x80, 0x12, 0x06, 0x06, 0x34, 0x12, 0x02, 0x00, 0xAA, 0x55, 0xE5, 0xAC), frame);

        byte[] ack = {(byte) 0x90};
        // Once the frame has been sent, 0x90 means accepted and 0xA0 means rejected.
        assertSame(Status.OK_STATUS, request.translateResponse(ack).getStatus());
        assertSame(PeriUpdateBusinessRequest.STATUS_REQUEST_REJECTED, request.translateResponse(bytes(0xA0)).getStatus());
    }

    @Test
    void versionReplyIsCheckedAndReadBigEndian() throws Exception
    {
        BSLCmdGetBSLVersion command = new BSLCmdGetBSLVersion(null);
        RPCBSLRequest request = command.generatePayloadRequest();
        // Worked checksums: the even bytes 80 04 00 00 XOR to 0x84, inverted 0x7B; the odd bytes
        // 1E 04 00 00 XOR to 0x1A, inverted 0xE5.
        assertArrayEquals(bytes(0x80, 0x1E, 0x04, 0x04, 0, 0, 0, 0, 0x7B, 0xE5), frameAfterSynch(request));

        byte[] data = bytes(0xF1, 0x49, 0, 0, 0, 0, 0, 0, 0, 0, 0x02, 0x05);
        // The reply is 0x80, a zero byte, the data length twice, the 12 data bytes and two
        // checksum bytes, 18 bytes in all.
        byte[] reply = new byte[4 + data.length + 2];
        reply[0] = (byte) 0x80;
        reply[2] = (byte) data.length;
        reply[3] = (byte) data.length;
        System.arraycopy(data, 0, reply, 4, data.length);
        byte ckl = 0;
        byte ckh = 0;
        // The same rule as for sending: bytes at even indices go into ckl, bytes at odd indices
        // into ckh, and both are inverted at the end.
        for (int i = 0; i < reply.length - 2; i++)
        {
            if ((i & 1) == 0)
            {
                ckl ^= reply[i];
            }
            else
            {
                ckh ^= reply[i];
            }
        }
        reply[reply.length - 2] = (byte) ~ckl;
        reply[reply.length - 1] = (byte) ~ckh;
        // No prefix counts as ready, not even one that already holds the header and both length
        // bytes; only all 18 bytes do.
        for (int n = 1; n < reply.length; n++)
        {
            assertFalse(request.isResponseReady(reply, n), "ready after " + n + " bytes");
        }
        assertTrue(request.isResponseReady(reply, reply.length));

        RPCResponse response = request.translateResponse(reply);
        assertSame(Status.OK_STATUS, response.getStatus());
        // The payload is returned under the key "0", without header or checksums.
        assertArrayEquals(data, (byte[]) response.getResponse().get("0"));
        command.processResponseData((byte[]) response.getResponse().get("0"));
        // Data bytes F1 49 read big endian give the family 0xF149, and data bytes 10 and 11 (02
        // 05) give the version 0x0205.
        assertEquals(0xF149, command.getDeviceFamily());
        assertEquals(0x0205, command.getBSLVersion());
    }

    @Test
    void replyWithBadChecksumIsAFrameError()
    {
        RPCBSLRequest request = new BSLCmdGetBSLVersion(null).generatePayloadRequest();
        frameAfterSynch(request);
        // Length 1, data 0x42 and checksums 00 00. The correct checksums would be ~(80^01^42) = 3C
        // and ~(00^01) = FE, so the frame is complete but wrong.
        byte[] reply = bytes(0x80, 0x00, 0x01, 0x01, 0x42, 0x00, 0x00);
        boolean ready = false;
        // The loop stops at the first ready prefix, so the check holds whichever length the
        // request waits for.
        for (int n = 1; n <= reply.length && !ready; n++)
        {
            ready = request.isResponseReady(reply, n);
        }
        assertTrue(ready);
        assertSame(PeriUpdateBusinessRequest.STATUS_REQUEST_ERROR, request.translateResponse(reply).getStatus());
    }

    @Test
    void synchTimeoutIsTakenOffTheCommandTimeout()
    {
        RPCBSLRequest request = new BSLCmdMassErase(null).generatePayloadRequest();
        request.setTimeout(1000);
        request.toByteArray();
        // Of the 1000 ms, 400 go to the synch wait once the synch byte is produced, and the
        // remaining 600 go to the command after the ACK.
        assertEquals(400, request.getTimeout());
        frameAfterSynch(request);
        assertEquals(600, request.getTimeout());
    }
}
