/*
 * Defines LED display states as typed constants on the quickstep Enum base, with matching public
 * int codes. OFF is 1, the blink, steady and flash modes take 2 to 6, and NO_CHANGE takes 99.
 */
package com.siemens.fsp.epos.ws;

public class EnLEDState extends com.siemens.fsp.quickstep.types.Enum {

    public static final int _OFF = 1;
    public static final int _BLINK_FAST = 2;
    public static final int _BLINK_NORMAL = 3;
    public static final int _ON = 4;
    public static final int _SHORT_FLASH = 5;
    public static final int _LONG_FLASH = 6;
    public static final int _NO_CHANGE = 99;

    /**
     * ON (code 4) is declared before OFF (code 1), so the declaration order of these constants is
     * not their code order.
     */
    public static final EnLEDState ON = new EnLEDState("ON", _ON);
    public static final EnLEDState OFF = new EnLEDState("OFF", _OFF);
    public static final EnLEDState BLINK_NORMAL = new EnLEDState("BLINK_NORMAL", 
            _BLINK_NORMAL);
    public static final EnLEDState BLINK_FAST = new EnLEDState("BLINK_FAST", _BLINK_FAST);
    public static final EnLEDState  SHORT_FLASH = new EnLEDState("SHORT_FLASH", 
            _SHORT_FLASH);
    public static final EnLEDState LONG_FLASH = new EnLEDState("LONG_FLASH", _LONG_FLASH);
    public static final EnLEDState NO_CHANGE = new EnLEDState("NO_CHANGE", _NO_CHANGE);

    private EnLEDState(String aName, int aOrdinal){
        super(aName, aOrdinal);    
    }
}
