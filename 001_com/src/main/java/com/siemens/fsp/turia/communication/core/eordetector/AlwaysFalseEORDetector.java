/*
 * Detector that never reports end of response, whatever data has arrived.
 */
package com.siemens.fsp.turia.communication.core.eordetector;

public class AlwaysFalseEORDetector implements EORDetector {

    @Override
    public boolean isBreakCondition(byte[] data, int length) {
        return false;
    }

}
