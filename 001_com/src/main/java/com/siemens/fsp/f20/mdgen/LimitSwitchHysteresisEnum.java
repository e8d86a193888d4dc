package com.siemens.fsp.f20.mdgen;

/**
 * The numbers 0 and 1 are the numerals used for this value, and each constant pair (_NORMAL with
 * NORMAL, _LARGE with LARGE) must carry the same number.
 */
public class LimitSwitchHysteresisEnum extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * Creates an Enum representing the given literal and numerical value.
     * @param literal The literal representing the logical enumeration value.
     * @param numeral The numeral representing the logical enumeration value.
     */
    public LimitSwitchHysteresisEnum(String literal, int numeral) {
        // The literal and numeral are passed through unchanged and are not checked here.
        super(literal, numeral);
    }

    /** Internal numeral representing the "NORMAL" value of Enum LimitSwitchHysteresisEnum. */
    public static final int _NORMAL = 0;

    /** Internal literal representing the "NORMAL" value of Enum LimitSwitchHysteresisEnum. */
    public static final LimitSwitchHysteresisEnum NORMAL = new LimitSwitchHysteresisEnum("NORMAL", 0);

    /** Internal numeral representing the "LARGE" value of Enum LimitSwitchHysteresisEnum. */
    public static final int _LARGE = 1;

    /** Internal literal representing the "LARGE" value of Enum LimitSwitchHysteresisEnum. */
    public static final LimitSwitchHysteresisEnum LARGE = new LimitSwitchHysteresisEnum("LARGE", 1);

}
