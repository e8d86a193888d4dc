/*
 * Checks the TTY text protocol. A request goes out as the ASCII bytes of its command line, and
 * TTYResponseProcessor decides when an answer is complete. It then splits the answer into output
 * text and an exit code that sets the status.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocols.tty;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;

import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TTYProtocolTest
{
    /**
     * JUnit makes a new instance for each test method, so each test gets its own processor.
     */
    private final TTYResponseProcessor processor = new TTYResponseProcessor();

    @BeforeAll
    static void startPlugin() throws Exception
    {
        PeriUpdateTestPlugin.start();
    }

    private static byte[] ascii(String text)
    {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    void commandLineGoesOutAsAsciiBytes()
    {
        RPCTTYRequest request = new RPCTTYRequest(new TTYCommand(null, "ver"), processor, "\037ver 1\n");
        // The bytes are the third constructor argument in US-ASCII; a new request has no retries.
        assertArrayEquals(ascii("\037ver 1\n"), request.toByteArray());
        assertEquals(0, request.getRetries());
        assertSame(processor, request.getResponseProcessor());
    }

    @Test
    void answerEndsWithEotAndCarriesTextAndExitCode()
    {
        byte[] answer = ascii("V2.13\r\0340\004");
        // Length minus one leaves out the final byte, so the answer counts as complete only once
        // that byte is present.
        assertFalse(processor.isResponseReady(answer, answer.length - 1));
        assertTrue(processor.isResponseReady(answer, answer.length));

        RPCResponse response = processor.translateResponse(answer);
        assertSame(Status.OK_STATUS, response.getStatus());
        // The text before the separator byte, trailing carriage return included, is the output;
        // the digit after it is the exit code, and 0 gives OK_STATUS.
        assertEquals("V2.13\r", response.getResponse().get(TTYResponseProcessor.PRM_OUTPUT_TEXT));
        assertEquals(0, response.getResponse().get(TTYResponseProcessor.PRM_EXIT_CODE));
    }

    @Test
    void nonZeroExitCodeRejectsTheCommand()
    {
        RPCResponse response = processor.translateResponse(ascii("denied\r\0343\004"));
        // Exit code 3 gives the rejected status, and the code itself is still returned.
        assertSame(PeriUpdateBusinessRequest.STATUS_REQUEST_REJECTED, response.getStatus());
        assertEquals(3, response.getResponse().get(TTYResponseProcessor.PRM_EXIT_CODE));
    }
}
