/*
 * Checks that XOROutputStream stores each byte XORed with a one-byte code and that XORInputStream
 * undoes it. The tests cover array writes and reads at an offset, single-byte writes and reads,
 * and end of stream. They also check that a read byte comes back unsigned and that the caller's
 * buffer is left unchanged.
 */
package com.siemens.fsp.turia.common.utils.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class XORStreamsTest
{
    /**
     * Both streams take the same code; XOR with it twice restores the original byte.
     */
    private static final byte CODE = (byte) 0x5A;

    @Test
    void writtenLogIsEncodedAndReadsBackPlain() throws IOException
    {
        final byte[] plain = "Panel 3: line fault".getBytes(StandardCharsets.US_ASCII);
        final ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (OutputStream out = new XOROutputStream(file, CODE))
        {
            out.write(plain, 0, plain.length);
        }
        final byte[] stored = file.toByteArray();
        for (int i = 0; i < plain.length; i++)
        {
            // plain[i] ^ CODE is an int and stored[i] is a byte. They match because an ASCII byte
            // XOR 0x5A stays below 0x80, so the byte is never negative.
            assertEquals(plain[i] ^ CODE, stored[i]);
        }
        final byte[] read = new byte[plain.length + 2];
        try (InputStream in = new XORInputStream(new ByteArrayInputStream(stored), CODE))
        {
            // Reading into offset 2 checks that decoded bytes land at the given position and that
            // the count equals the plain length.
            assertEquals(plain.length, in.read(read, 2, plain.length));
            // The end of stream must come back as -1, not XORed with the code.
            assertEquals(-1, in.read(read, 0, 4));
        }
        assertEquals("Panel 3: line fault", new String(read, 2, plain.length, StandardCharsets.US_ASCII));
    }

    @Test
    void singleBytesStayInByteRangeAndEndOfStreamPassesThrough() throws IOException
    {
        final ByteArrayOutputStream file = new ByteArrayOutputStream();
        final byte[] caller = { 1, 2, 3 };
        try (OutputStream out = new XOROutputStream(file, CODE))
        {
            out.write(0xF0);
            out.write(caller, 1, 2);
        }
        // The caller's array keeps its plain bytes, so the encoding is not done inside the
        // caller's array.
        assertArrayEquals(new byte[] { 1, 2, 3 }, caller);
        try (InputStream in = new XORInputStream(new ByteArrayInputStream(file.toByteArray()), CODE))
        {
            // 0xF0 is 240; read() must return it in the range 0..255, not as the signed byte -16.
            assertEquals(0xF0, in.read());
            assertEquals(2, in.read());
            assertEquals(3, in.read());
            assertEquals(-1, in.read());
        }
    }
}
