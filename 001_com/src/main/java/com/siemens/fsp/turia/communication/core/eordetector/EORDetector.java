package com.siemens.fsp.turia.communication.core.eordetector;

/**
 * Decides when enough bytes have arrived to form one response.
 */
public interface EORDetector {

    /**
     * Returns if the received data in the receive buffer meets the specified break condition.
     * @param data the receive buffer array
     * @param length the byte length of the received response
     * @return true if the end of the response has been reached
     */
    boolean isBreakCondition(byte[] data, int length);
}
