package com.siemens.fsp.turia.communication.serial.impl;

import com.siemens.fsp.turia.communication.core.Writer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Implementation of the {@link Writer} interface for sending
 * data to it's associated serial port. It is used by
 * {@link SerialCommunicatorImpl}.
 */
public class SerialWriterImpl implements Writer {

    /** The output Stream instance. */
    private OutputStream _out = null;

    /**
     * This class needs to be instantiated with an OutputStream.
     * 
     * @param out
     *            The OutputStream instance.
     */
    public SerialWriterImpl(OutputStream out) {
        // A null stream is accepted; every write and close then does nothing.
        this._out = out;
    }

    /**
     * writes a byte.
     * 
     * @param b
     *            The byte.
     * @throws IOException
     *             If writing fails.
     */
    public void write(int b) throws IOException {
        if (_out != null) {
            _out.write(b);
        }
    }

    /**
     * writes an array of character.
     * 
     * @param b
     *            The {@code byte}-buffer to write.
     * @throws IOException
     *             {@inheritDoc}
     * 
     * @see java.io.OutputStream#write(byte[])
     */
    @Override
    public void write(byte[] b) throws IOException {
        if (_out != null) {
            _out.write(b);
        }
    }

    /**
     * writes an array of character, starting at index.
     * 
     * @param b
     *            The {@code byte}-buffer.
     * @param off
     *            The offset in the buffer.
     * @param len
     *            The number of characters to write.
     * @throws IOException
     *             {@inheritDoc}
     * 
     * @see java.io.OutputStream#write(byte[], int, int)
     */
    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (_out != null) {
            _out.write(b, off, len);
        }
    }

    /**
     * closes the stream.
     * 
     * @see com.siemens.fsp.turia.communication.core.Writer#close()
     */
    @Override
    public void close() throws IOException {
        if (_out != null) {
            // Flushed before closing so bytes still buffered reach the port first.
            _out.flush();
            _out.close();
        }
    }

}
