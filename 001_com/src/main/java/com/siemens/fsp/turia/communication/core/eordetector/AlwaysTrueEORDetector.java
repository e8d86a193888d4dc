/*
 * Detector that reports end of response after every read, whatever arrived.
 */
package com.siemens.fsp.turia.communication.core.eordetector;

public class AlwaysTrueEORDetector implements EORDetector {

    @Override
    public boolean isBreakCondition(byte[] data, int length) {
        return true;
    }
    
}
