/*
 * Three states of an mv input, INACTIVE (1), ACTIVE (2) and FAULT (3), each kept as an int code
 * and as a quickstep Enum instance of the same name and code.
 */
package com.siemens.fsp.f20.mdgen;

public class MVInputStateEnum extends com.siemens.fsp.quickstep.types.Enum {

    public static final int _INACTIVE = 1;
    public static final int _ACTIVE = 2;
    public static final int _FAULT = 3;    

    public static final MVInputStateEnum INACTIVE = new MVInputStateEnum("INACTIVE", _INACTIVE);
    public static final MVInputStateEnum ACTIVE = new MVInputStateEnum("ACTIVE", _ACTIVE);
    public static final MVInputStateEnum FAULT = new MVInputStateEnum("FAULT", _FAULT);
    
    /**
     * Creates a MVInputStateEnum
     *
     * @param stringValue
     * @param intValue
     */
    public MVInputStateEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
