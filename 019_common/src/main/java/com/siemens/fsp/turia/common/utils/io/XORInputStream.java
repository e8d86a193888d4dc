/*
 * Wraps an input stream and XORs every byte it reads with one fixed code byte, so data written by
 * the matching output stream with the same code comes back unchanged; both read methods apply the
 * same transform.
 */
package com.siemens.fsp.turia.common.utils.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class XORInputStream extends FilterInputStream {
    private byte _code = 0;

    public XORInputStream(InputStream inputStream, byte code) {
        super(inputStream);
        this._code = code;
    }

    @Override
    public int read(byte[] inputBuffer, int offset, int length)
            throws IOException {
        // Reads into a scratch array of length bytes, then copies each byte XOR-ed into
        // inputBuffer from offset; on end of stream, -1 skips the loop and is returned as is.
        byte[] input = new byte[length];
        int numberOfBytes = in.read(input);
        for (int i = 0; i < numberOfBytes; i++) {
            inputBuffer[offset + i] = (byte)(input[i] ^ _code);
        }
        return numberOfBytes;
    }

    @Override
    public int read() throws IOException {
        int input = in.read();
        if (input < 0) {
            return input;
        } else {
            // keep the result within 0..255 so it is not mistaken for end of stream
            return (input ^ _code) & 0xFF;
        }
    }
}
