package com.siemens.fsp.turia.common.utils.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class XOROutputStream extends FilterOutputStream {
    private byte _code = 0;
    /**
     * XOR with the same code reverses itself, so XORInputStream with an equal code decodes what
     * this writes.
     */
    public XOROutputStream(OutputStream outputStream, byte code) {
        super(outputStream);
        this._code = code;
    }

    @Override
    public void write(byte[] output, int offset, int length) throws IOException {
        byte[] codedOutput = new byte[length];
        for (int i = 0; i < length; i++) {
            codedOutput[i] = (byte) (output[offset + i] ^ _code);
        }
        // The encoded copy leaves the caller's array untouched.
        out.write(codedOutput);
    }

    @Override
    public void write(int output) throws IOException {
        // Only the low byte of the int is encoded, negative values included, and the
        // underlying stream writes that low byte.
        out.write(((byte) output) ^ _code);
    }
}
