/*
 * Defines the fixed failsafe position values, each a FailsafePositionEnum instance that pairs its
 * name string with the int code from the matching underscore-prefixed constant. The int codes run
 * from 0 to 6 with no gaps, so code that switches on an int can use the _ constants while fields
 * hold the shared instances.
 */
package com.siemens.fsp.f20.mdgen;

public class FailsafePositionEnum extends com.siemens.fsp.quickstep.types.Enum {
    public static final int _FREEZE = 0;
public static final int _OPEN = 1;
public static final int _CLOSE = 2;
public static final int _SOUNDER = 3;
public static final int _FAST = 4;
public static final int _SLOW = 5;
public static final int _SOUNDER_NONSILENCEABLE = 6;
    /**
     * Each instance passes its own field name as the string value, so FREEZE carries "FREEZE" with
     * code 0.
     */
    public static final FailsafePositionEnum FREEZE = new FailsafePositionEnum ("FREEZE", _FREEZE);
public static final FailsafePositionEnum OPEN = new FailsafePositionEnum ("OPEN", _OPEN);
public static final FailsafePositionEnum CLOSE = new FailsafePositionEnum ("CLOSE", _CLOSE);
public static final FailsafePositionEnum SOUNDER = new FailsafePositionEnum ("SOUNDER", _SOUNDER);
public static final FailsafePositionEnum FAST = new FailsafePositionEnum ("FAST", _FAST);
public static final FailsafePositionEnum SLOW = new FailsafePositionEnum ("SLOW", _SLOW);
public static final FailsafePositionEnum SOUNDER_NONSILENCEABLE = new FailsafePositionEnum ("SOUNDER_NONSILENCEABLE", _SOUNDER_NONSILENCEABLE);

    public FailsafePositionEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
