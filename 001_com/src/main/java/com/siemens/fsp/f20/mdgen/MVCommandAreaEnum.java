/*
 * Enumeration of area commands built on the quickstep Enum type, each pairing a name with a number
 * from 1 to 6.
 */
package com.siemens.fsp.f20.mdgen;

public class MVCommandAreaEnum extends com.siemens.fsp.quickstep.types.Enum {
    /**
     * Each int constant equals the intValue of the instance with the same name. As compile-time
     * constants, they can serve as switch case labels.
     */
    public static final int _NONE = 1;
    public static final int _ACK_ALL = 2;
    public static final int _RESET_ALL = 3;
    public static final int _SILENCE_ALL = 4;
    public static final int _UNSILENCE_ALL = 5;
    public static final int _ALARM_DELAY_OFF = 6;
    public static final MVCommandAreaEnum NONE = new MVCommandAreaEnum("NONE", 1);
    public static final MVCommandAreaEnum ACK_ALL = new MVCommandAreaEnum("ACK_ALL", 2);
    public static final MVCommandAreaEnum RESET_ALL = new MVCommandAreaEnum("RESET_ALL", 3);
    public static final MVCommandAreaEnum SILENCE_ALL = new MVCommandAreaEnum("SILENCE_ALL", 4);
    public static final MVCommandAreaEnum UNSILENCE_ALL = new MVCommandAreaEnum("UNSILENCE_ALL", 5);
    public static final MVCommandAreaEnum ALARM_DELAY_OFF = new MVCommandAreaEnum("ALARM_DELAY_OFF", 6);

    /**
     * The constructor is public, so instances beyond the six listed can be created.
     */
    public MVCommandAreaEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
