package com.siemens.fsp.turia.communication.core;

/**
 * This interface is used to allow a plugin to log the serial communication data on the bus
 */
public interface DataLogger {

    /**
     * Receives the raw bytes as they are written to the bus.
     */
    void dataSend(byte[] dataSend);

    /**
     * Receives the raw bytes as they are read from the bus.
     */
    void dataReceived(byte[] dataReceived);

}
