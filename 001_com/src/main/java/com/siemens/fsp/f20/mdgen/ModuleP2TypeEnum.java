/*
 * Defines a fixed set of named instances on top of the library Enum base class, each pairing a
 * string name with an int code. Each int code is also exposed as a plain compile-time constant, so
 * it can be used where an instance cannot, such as a switch case label.
 */
package com.siemens.fsp.f20.mdgen;

public class ModuleP2TypeEnum extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * UNKNOWN (0) and ONBOARD_UNKNOWN (1) have different codes, so they compare as different
     * values.
     */
    public static final int _UNKNOWN                                = 0;
    public static final int _FCL2001                                = 331;
    public static final int _FCL2008                                = 339;
    public static final int _ONBOARD_UNKNOWN                        = 1;
    public static final int _ONBOARD_FCI2002_FCI2004_FCI2010        = 330;
    public static final int _ONBOARD_FCI2023                        = 1333;
    public static final int _ONBOARD_FCI2024                        = 1334;

    /**
     * The constructor is public, so instances are not limited to those declared below.
     */
    public ModuleP2TypeEnum(String stringValue, int intValue) {
        super (stringValue, intValue);
    }

    /**
     * Each instance's string equals its field name and its int comes from the matching underscore
     * constant, which keeps the two views in step.
     */
    public static final ModuleP2TypeEnum UNKNOWN                                  = new ModuleP2TypeEnum("UNKNOWN", _UNKNOWN);
    public static final ModuleP2TypeEnum FCL2001                                  = new ModuleP2TypeEnum("FCL2001", _FCL2001);
    public static final ModuleP2TypeEnum FCL2008                                  = new ModuleP2TypeEnum("FCL2008", _FCL2008);
    public static final ModuleP2TypeEnum ONBOARD_UNKNOWN                          = new ModuleP2TypeEnum("ONBOARD_UNKNOWN", _ONBOARD_UNKNOWN);
    public static final ModuleP2TypeEnum ONBOARD_FCI2002_FCI2004_FCI2010          = new ModuleP2TypeEnum("ONBOARD_FCI2002_FCI2004_FCI2010", _ONBOARD_FCI2002_FCI2004_FCI2010);
    public static final ModuleP2TypeEnum ONBOARD_FCI2023                          = new ModuleP2TypeEnum("ONBOARD_FCI2023", _ONBOARD_FCI2023);
    public static final ModuleP2TypeEnum ONBOARD_FCI2024                          = new ModuleP2TypeEnum("ONBOARD_FCI2024", _ONBOARD_FCI2024);

}
