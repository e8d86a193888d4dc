/*
 * Defines named constants for a fixed set of function names, each pairing a name string with an
 * int code from 0 to 8, on top of the quickstep Enum base class. Callers can switch on the int
 * codes or compare the shared instances.
 */
package com.siemens.fsp.f20.mdgen;

public class FunctionNameEnum extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * Int codes used both as the switchable constants and as the numeric value of the matching
     * instance below; each code appears exactly once.
     */
    public static final int _UNDEFINED = 0;
    public static final int _ON_OFF = 1;
    public static final int _TEST = 2;
    public static final int _ACT_DEACT = 3;
    public static final int _INFORMATION = 4;
    public static final int _CONFIGURATION = 5;
    public static final int _MAINTENANCE = 6;
    public static final int _ALL_FUNCTIONS = 7;
    public static final int _REPORT = 8;

    /**
     * Each instance is built from its name spelled exactly as the field and the matching int code,
     * so the string and int forms stay paired.
     */
    public static final FunctionNameEnum UNDEFINED = new FunctionNameEnum("UNDEFINED", _UNDEFINED);
    public static final FunctionNameEnum ON_OFF = new FunctionNameEnum("ON_OFF", _ON_OFF);
    public static final FunctionNameEnum TEST = new FunctionNameEnum("TEST", _TEST);
    public static final FunctionNameEnum ACT_DEACT = new FunctionNameEnum("ACT_DEACT", _ACT_DEACT);
    public static final FunctionNameEnum INFORMATION = new FunctionNameEnum("INFORMATION", _INFORMATION);
    public static final FunctionNameEnum CONFIGURATION = new FunctionNameEnum("CONFIGURATION", _CONFIGURATION);
    public static final FunctionNameEnum MAINTENANCE = new FunctionNameEnum("MAINTENANCE", _MAINTENANCE);
    public static final FunctionNameEnum ALL_FUNCTIONS = new FunctionNameEnum("ALL_FUNCTIONS", _ALL_FUNCTIONS);
    public static final FunctionNameEnum REPORT = new FunctionNameEnum("REPORT", _REPORT);

    /**
     * Create a new FunctionNameEnum Enum.
     *
     * @param stringValue The String representation of the Enum attribute.
     * @param intValue The int representation of the Enum attribute.
     */
    public FunctionNameEnum(String stringValue, int intValue) {
        // Both representations are handed to the base Enum.
        super(stringValue, intValue);
    }
}
