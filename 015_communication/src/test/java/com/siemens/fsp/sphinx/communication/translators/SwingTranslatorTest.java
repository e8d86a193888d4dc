package com.siemens.fsp.sphinx.communication.translators;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.phoenix.communication.utils.CRC8;
import com.siemens.fsp.phoenix.communication.utils.ChecksumProviderUtils;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.businessrequests.GenericBusinessRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.EchoRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class SwingTranslatorTest
{
    private final SwingTranslator translator = new SwingTranslator();

    private static String line(final String json)
    {
        return json + (char) SwingTranslator.CRC_SEPARATOR + ChecksumProviderUtils.calculateChecksumHexString(new CRC8(), json.getBytes(StandardCharsets.UTF_8))
                + (char) SwingTranslator.LF;
    }

    @Test
    void requestBecomesRoutedChecksummedJsonLine() throws Exception
    {
        final EchoRPCRequest echo = new EchoRPCRequest(new GenericBusinessRequest(), TargetType.ADAPTER_BOARD, "ping me");
        final String sent = new String(translator.translateRequest(echo), StandardCharsets.UTF_8);

        assertEquals((char) 0x01, sent.charAt(0));
        final String json = sent.substring(1, sent.indexOf((char) SwingTranslator.CRC_SEPARATOR));
        assertEquals("\u0001" + line(json), sent);
        final JSONObject request = new JSONObject(json);
        assertEquals("echo", request.getString("method"));
        assertEquals(echo.getID(), request.getInt("id"));
        assertEquals("ping me", request.getJSONArray("params").getString(0));
    }

    @Test
    void checksummedResponseLineIsTranslated() throws Exception
    {
        final String json = "{\"id\":7,\"result\":[4711,\"gw\"],\"error\":null}";
        final RPCResponse response = translator.translateResponse(line(json).getBytes(StandardCharsets.UTF_8));

        assertEquals(7, response.getID());
        assertEquals(Map.of("0", 4711, "1", "gw"), response.getResponse());
        assertTrue(response.getStatus().isOK());
        assertEquals(ChecksumProviderUtils.calculateChecksumHexString(new CRC8(), json.getBytes(StandardCharsets.UTF_8)), response.getCRC());
    }

    @Test
    void responseWithWrongChecksumIsDropped() throws Exception
    {
        final String corrupted = line("{\"id\":7,\"result\":[1]}").replace("[1]", "[2]");
        assertNull(translator.translateResponse(corrupted.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void responseWithNonHexChecksumIsDropped() throws Exception
    {
        final String garbled = "{\"id\":7,\"result\":[1]}" + (char) SwingTranslator.CRC_SEPARATOR + "zz" + (char) SwingTranslator.LF;
        assertNull(translator.translateResponse(garbled.getBytes(StandardCharsets.UTF_8)));
    }
}
