package com.siemens.fsp.turia.communication.core;

import java.io.IOException;

/**
 * This interface is used by a Communicator to read responses from slave devices
 */
public interface Reader {

    /**
     * Opens this reader to be ready to reading incoming data.
     */
    void open();

    /**
     * Closes this reader
     *
     * @throws IOException is thrown if there is a problem with the connection to the hardware
     */
    void close() throws IOException;

}
