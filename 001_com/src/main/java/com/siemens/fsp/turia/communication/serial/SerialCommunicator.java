package com.siemens.fsp.turia.communication.serial;

import com.siemens.fsp.turia.communication.core.Communicator;

/**
 * This interface defines a communication interface to a serial port.
 * It provides the data needed for configuring the serial port communication.
 */
public interface SerialCommunicator extends Communicator {

    /**
     * Key to denote the parameter {@code receiveTimeout} for opening a serial port.
     */
    String RECEIVE_TIMEOUT = "receiveTimeout";

    /**
     * Key to denote the parameter {@code baud rate} for opening a serial port.
     */
    String BAUD_RATE = "baudRate";

    /**
     * Key to denote the parameter {@code parity} for opening a serial port.
     */
    String PARITY_BITS = "parityBits";

    /**
     * Key to denote the parameter {@code number of data bits} for opening a serial
     * port.
     */
    String DATA_BITS = "dataBits";

    /**
     * Key to denote the parameter {@code number of stop bits} for opening a serial
     * port.
     */
    String STOP_BITS = "stopBits";

    /**
     * Key to denote the parameter {@code rts line state} for opening a serial port.
     */
    String RTS = "rts";

    /**
     * Key to denote the parameter {@code dtr line state} for opening a serial port.
     */
    String DTR = "dtr";

    /**
     * Key to denote the {@code EORDetector} for creating a {@code Reader} instance 
     * for the serial communcation.
     * The parameter decribed with this key is mandatory.
     */
    String EOR_DETECTOR = "eorDetector";

    /**
     * Key to denote the Translator for creating a serial communication communicator.
     * The parameter decribed with this key <b>is not mandatory</b> so no mapping for
     * this parameter can be safely be supposed.
     */
    String TRANSLATOR = "translator";

    /**
     * Key to denote the operation mode of the Turia framework.
     * The parameter decribed with this key <b>is not mandatory</b> so no mapping for
     * this parameter can be safely be supposed.
     */
    String OPERATION_MODE = "operationMode";
}
