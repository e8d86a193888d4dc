/*
 * Enumeration of damper control states on the quickstep Enum type, with six named values numbered
 * 1 to 6.
 */
package com.siemens.fsp.f20.mdgen;

public class MVDamperControlStateEnum extends com.siemens.fsp.quickstep.types.Enum {
    /**
     * The int constants mirror the instances' numbers for use in switch statements; for example,
     * _OPEN_ACTIVE and OPEN_ACTIVE are both 5.
     */
    public static final int _OPEN = 1;
    public static final int _CLOSED = 2;
    public static final int _CLOSED_INACTIVE = 3;
    public static final int _CLOSED_UNDEFINED = 4;
    public static final int _OPEN_ACTIVE = 5;
    public static final int _OPEN_UNDEFINED = 6;
    public static final MVDamperControlStateEnum OPEN = new MVDamperControlStateEnum("OPEN", 1);
    public static final MVDamperControlStateEnum CLOSED = new MVDamperControlStateEnum("CLOSED", 2);
    public static final MVDamperControlStateEnum CLOSED_INACTIVE = new MVDamperControlStateEnum("CLOSED_INACTIVE", 3);
    public static final MVDamperControlStateEnum CLOSED_UNDEFINED = new MVDamperControlStateEnum("CLOSED_UNDEFINED", 4);
    public static final MVDamperControlStateEnum OPEN_ACTIVE = new MVDamperControlStateEnum("OPEN_ACTIVE", 5);
    public static final MVDamperControlStateEnum OPEN_UNDEFINED = new MVDamperControlStateEnum("OPEN_UNDEFINED", 6);

    /**
     * The public constructor passes the name and number to the base class unchanged.
     */
    public MVDamperControlStateEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
