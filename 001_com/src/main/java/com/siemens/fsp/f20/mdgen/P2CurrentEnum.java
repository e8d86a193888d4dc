/*
 * Gives three P2 current settings as Enum instances with codes 0, 1 and 2 and strings equal to the
 * field names.
 */
package com.siemens.fsp.f20.mdgen;

public class P2CurrentEnum extends com.siemens.fsp.quickstep.types.Enum {

    public static final int _CURRENT_500_MILLIAMPERE  = 0;
    public static final int _CURRENT_1500_MILLIAMPERE = 1;
    /**
     * Code 2 names two currents, 1000 and 500 milliampere, and follows the 1500 setting, so code
     * order does not follow current.
     */
    public static final int _CURRENT_1000_500_MILLIAMPERE = 2;


    public P2CurrentEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }

    public static final P2CurrentEnum CURRENT_500_MILLIAMPERE = new P2CurrentEnum(
        "CURRENT_500_MILLIAMPERE", _CURRENT_500_MILLIAMPERE);

    public static final P2CurrentEnum CURRENT_1500_MILLIAMPERE = new P2CurrentEnum(
        "CURRENT_1500_MILLIAMPERE", _CURRENT_1500_MILLIAMPERE);

    public static final P2CurrentEnum CURRENT_1000_500_MILLIAMPERE = new P2CurrentEnum(
        "CURRENT_1000_500_MILLIAMPERE", _CURRENT_1000_500_MILLIAMPERE);


}
