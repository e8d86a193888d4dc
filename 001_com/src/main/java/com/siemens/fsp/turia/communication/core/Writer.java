package com.siemens.fsp.turia.communication.core;

import java.io.IOException;

/**
 * This interface is used by a Communicator to write requests to slave devices
 */
public interface Writer {

    /**
     * Write the whole buffer to serial/parallel port
     *
     * @param buffer to be written
     * @throws IOException is thrown when there is a problem with sending the buffer to the hardware
     */
    void write(byte[] buffer) throws IOException;

    /**
     * Write a part of byte[] to serial/parallel port
     *
     * @param buffer buffered
     * @param offSet from which the bytes will be written
     * @param bytesToWrite number of bytes to be written
     * @throws IOException is thrown when there is a problem with sending the buffer to the hardware
     */
    void write(byte[] buffer, final int offSet,
            final int bytesToWrite) throws IOException;

    /**
     * Closes this writer instance
     *
     * @throws IOException is thrown if there is a problem with closing the associated port
     */
    void close() throws IOException;

}
