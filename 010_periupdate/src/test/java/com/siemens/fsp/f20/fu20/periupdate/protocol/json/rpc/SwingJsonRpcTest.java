/*
 * Tests the Swing JSON-RPC line format. A request sends a leading byte for its route target, then
 * the JSON text, a 0x10 separator, the text's CRC8 as two hex digits and a newline. A reply in the
 * same format is ready only once its newline has arrived, and it is translated only when its CRC
 * fits. The helper line() builds such a line independently, so the tests can compare it with what
 * a request sends and feed it to a request's response processor.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocol.json.rpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;
import com.siemens.fsp.f20.fu20.periupdate.devices.impl.FDUZ227Device;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.SwingGetComponentId;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.rpc.SwingRPCRequest.FDUZRouteTarget;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.ResponseProcessor;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SwingJsonRpcTest
{
    @BeforeAll
    static void startPlugin() throws Exception
    {
        PeriUpdateTestPlugin.start();
    }

    /** The JSON text, the 0x10 separator, the CRC8 of the text as two hex digits, the newline. */
    private static byte[] line(String json)
    {
        // The CRC covers only the UTF-8 bytes of the JSON text, not the separator or the newline.
        // %02X gives two uppercase digits, so 0xA1 becomes "A1" and 0x05 becomes "05".
        CRC8 crc = new CRC8();
        for (byte b : json.getBytes(StandardCharsets.UTF_8))
        {
            crc.add(b);
        }
        return (json + '\u0010' + String.format("%02X", crc.getCRC()) + '\n').getBytes(StandardCharsets.UTF_8);
    }

    private static SwingRPCRequest request(String method, Object... params)
    {
        // Each request gets a fresh FDUZ227Device and targets the radio module, both for the
        // component id and for the route.
        return new SwingRPCRequest(new SwingGetComponentId(new FDUZ227Device(), FDUZRouteTarget.RadioModule), FDUZRouteTarget.RadioModule,
                method, params);
    }

    @Test
    void crc8IsTheOneWireCrc()
    {
        CRC8 crc = new CRC8();
        for (byte b : "123456789".getBytes(StandardCharsets.US_ASCII))
        {
            crc.add(b);
        }
        // "123456789" is the usual check string, and 0xA1 is the standard check value of the
        // 1-Wire CRC-8 for it.
        assertEquals(0xA1, crc.getCRC());
    }

    @Test
    void requestIsRoutedJsonWithCrcAndNewline() throws Exception
    {
        SwingRPCRequest request = request("info.r", 0, 4);
        byte[] sent = request.toByteArray();

        // The route byte 0x14 comes before the text and is not part of the CRC.
        assertEquals(0x14, sent[0]);
        String text = new String(sent, 1, sent.length - 1, StandardCharsets.UTF_8);
        String json = text.substring(0, text.indexOf('\u0010'));
        // Rebuilding the line from the extracted JSON and comparing the whole text checks the
        // separator, both CRC digits and the newline at once.
        assertEquals(new String(line(json), StandardCharsets.UTF_8), text);
        JSONObject object = new JSONObject(json);
        assertEquals("info.r", object.getString("method"));
        assertEquals(List.of(0, 4), object.getJSONArray("params").toList());
        assertEquals(request.getID(), object.getInt("id"));
    }

    @Test
    void replyIsReadWhenTheNewlineCameAndItsCrcFits()
    {
        ResponseProcessor processor = request("id").getResponseProcessor();
        byte[] reply = line("{\"id\":12,\"result\":{\"id\":[1,2,3,4],\"type\":\"radio\"}}");

        // One byte short means the newline is still missing, so the processor has to keep waiting.
        assertFalse(processor.isResponseReady(reply, reply.length - 1));
        assertTrue(processor.isResponseReady(reply, reply.length));
        RPCResponse response = processor.translateResponse(reply);
        assertEquals(12, response.getID());
        assertTrue(response.getStatus().isOK());
        assertEquals(Map.of("id", List.of(1, 2, 3, 4), "type", "radio"), response.getResponse());
    }

    @Test
    void pongCarriesItsIdInTheParams()
    {
        // A pong carries no id field, so its id of 33 is taken from the second param.
        RPCResponse response = request("ping").getResponseProcessor()
                .translateResponse(line("{\"method\":\"pong\",\"params\":[0,33]}"));
        assertEquals(33, response.getID());
        assertEquals("pong", response.getMethod());
    }

    @Test
    void replyWithWrongCrcIsDroppedAndErrorListGivesErrorStatus()
    {
        ResponseProcessor processor = request("id").getResponseProcessor();
        byte[] corrupted = line("{\"id\":5,\"result\":[1]}");
        // Changes one byte of the text after the CRC was computed, so the reply no longer fits its
        // CRC and translateResponse returns null instead of a response.
        corrupted[17] = '2';
        assertNull(processor.translateResponse(corrupted));

        // An error array yields an ERROR status and keeps its entries as the response values, in
        // order.
        RPCResponse failed = processor.translateResponse(line("{\"id\":6,\"error\":[\"NAME\",\"no such property\"]}"));
        assertEquals(6, failed.getID());
        assertEquals(IStatus.ERROR, failed.getStatus().getSeverity());
        assertEquals(List.of("NAME", "no such property"), List.copyOf(failed.getResponse().values()));
    }
}
