/*
 * Defines buzzer states as typed constants on the quickstep Enum base, each built from a public
 * int code so callers can also compare or switch on the plain numbers. The real states use 1 to 6
 * and NO_CHANGE uses 99, well apart from them.
 */
package com.siemens.fsp.epos.ws;

public class EnBuzzerState extends com.siemens.fsp.quickstep.types.Enum {

    public static final int _INTERMIT_SLOW = 3;
    public static final int _INTERMIT_FAST = 2;
    public static final int _NO_CHANGE = 99;
    public static final int _OFF = 1;
    public static final int _ON = 4;
    public static final int _SHORT_BEEP = 5;
    public static final int _LONG_BEEP = 6;

    public static final EnBuzzerState OFF = new EnBuzzerState("OFF", _OFF);
    public static final EnBuzzerState ON = new EnBuzzerState("ON", _ON);
    /**
     * The constant named INTERMIT carries the name INTERMIT_SLOW and the slow code 3, while
     * INTERMIT_FAST is a separate constant with code 2.
     */
    public static final EnBuzzerState INTERMIT = new EnBuzzerState("INTERMIT_SLOW", 
            _INTERMIT_SLOW);
    public static final EnBuzzerState INTERMIT_FAST = new EnBuzzerState("INTERMIT_FAST", 
            _INTERMIT_FAST);
    public static final EnBuzzerState SHORT_BEEP = new EnBuzzerState("SHORT_BEEP", 
            _SHORT_BEEP);
    public static final EnBuzzerState LONG_BEEP = new EnBuzzerState("LONG_BEEP", 
            _LONG_BEEP);
    public static final EnBuzzerState NO_CHANGE = new EnBuzzerState("NO_CHANGEP", 
            _NO_CHANGE);

    private EnBuzzerState(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
