/*
 * Enumeration of damper states on the quickstep Enum type, with ten named values numbered 1 to 10.
 */
package com.siemens.fsp.f20.mdgen;

public class MVDamperStateEnum extends com.siemens.fsp.quickstep.types.Enum {
    /**
     * Numbers 1 and 2 name OPEN and CLOSED, as in MVDamperControlStateEnum. From 3 on, the two
     * enums give different names to the same numbers; for example, 3 is UNDEFINED here and
     * CLOSED_INACTIVE there.
     */
    public static final int _OPEN = 1;
    public static final int _CLOSED = 2;
    public static final int _UNDEFINED = 3;
    public static final int _CLOSED_UNCONFIRMED = 4;
    public static final int _CLOSED_UNEXPECTED = 5;
    public static final int _OPEN_UNCONFIRMED = 6;
    public static final int _OPEN_UNEXPECTED = 7;
    public static final int _CLOSING = 8;
    public static final int _OPENING = 9;
    public static final int _FAULT = 10;
    /**
     * Each instance carries the number of the int constant with the same name, so FAULT and _FAULT
     * are both 10.
     */
    public static final MVDamperStateEnum OPEN = new MVDamperStateEnum("OPEN", 1);
    public static final MVDamperStateEnum CLOSED = new MVDamperStateEnum("CLOSED", 2);
    public static final MVDamperStateEnum UNDEFINED = new MVDamperStateEnum("UNDEFINED", 3);
    public static final MVDamperStateEnum CLOSED_UNCONFIRMED = new MVDamperStateEnum("CLOSED_UNCONFIRMED", 4);
    public static final MVDamperStateEnum CLOSED_UNEXPECTED = new MVDamperStateEnum("CLOSED_UNEXPECTED", 5);
    public static final MVDamperStateEnum OPEN_UNCONFIRMED = new MVDamperStateEnum("OPEN_UNCONFIRMED", 6);
    public static final MVDamperStateEnum OPEN_UNEXPECTED = new MVDamperStateEnum("OPEN_UNEXPECTED", 7);
    public static final MVDamperStateEnum CLOSING = new MVDamperStateEnum("CLOSING", 8);
    public static final MVDamperStateEnum OPENING = new MVDamperStateEnum("OPENING", 9);
    public static final MVDamperStateEnum FAULT = new MVDamperStateEnum("FAULT", 10);

    /**
     * The name and number go to the base class unchanged; the constructor is public.
     */
    public MVDamperStateEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
