package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;

/**
 * The interactive serial number representation: the factory serial number with the appended check digit.
 */
public interface InteractiveSerialNumber extends Encodable {
    /**
     * @return the serial number value
     */
    long getValue();
}
