/*
 * Defines the port mode values as objects of the base Enum type, each built from a name and an int
 * code, with plain int constants mirroring the codes for use in switch labels.
 */
package com.siemens.fsp.f20.mdgen;

public class FecPortModeEnum extends com.siemens.fsp.quickstep.types.Enum {


    public static final int _FEC_STUB_DUAL = 0;
    public static final int _FEC_STUB_A = 1;
    public static final int _FEC_STUB_B = 2;


    /**
     * Each object takes its code from the matching int constant above (0, 1, 2), so the two sets
     * stay in step.
     */
    public static final FecPortModeEnum FEC_STUB_DUAL = new FecPortModeEnum("FEC_STUB_DUAL", _FEC_STUB_DUAL);
    public static final FecPortModeEnum FEC_STUB_A = new FecPortModeEnum("FEC_STUB_A", _FEC_STUB_A);
    public static final FecPortModeEnum FEC_STUB_B = new FecPortModeEnum("FEC_STUB_B", _FEC_STUB_B);


    public FecPortModeEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }

}
