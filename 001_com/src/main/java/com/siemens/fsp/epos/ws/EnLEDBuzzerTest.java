/*
 * Defines the states of an LED and buzzer test as typed constants with matching public int codes:
 * OFF at 0 and the two phases at 1 and 2, whose name strings read PHASE_1 and PHASE_2.
 */
package com.siemens.fsp.epos.ws;

public class EnLEDBuzzerTest extends com.siemens.fsp.quickstep.types.Enum {

    public static final int _OFF = 0;
    public static final int _PHASE1 = 1;
    public static final int _PHASE2 = 2;

    public static final EnLEDBuzzerTest OFF = new EnLEDBuzzerTest("OFF", _OFF);
    public static final EnLEDBuzzerTest PHASE1 = new EnLEDBuzzerTest("PHASE_1", 
            _PHASE1);
    public static final EnLEDBuzzerTest PHASE2 = new EnLEDBuzzerTest("PHASE_2", 
            _PHASE2);

    private EnLEDBuzzerTest(String aName, int aOrdinal){
        super(aName, aOrdinal);    
    }
}
