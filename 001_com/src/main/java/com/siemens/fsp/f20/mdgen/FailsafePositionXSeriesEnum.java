/*
 * Defines five failsafe position values for the X series, each built from its name string and an
 * int code running from 0 to 4. The underscore-prefixed ints give the raw codes, and the instances
 * of the same name wrap them for typed use.
 */
package com.siemens.fsp.f20.mdgen;

public class FailsafePositionXSeriesEnum extends com.siemens.fsp.quickstep.types.Enum {
    public static final int _NORMAL = 0;
public static final int _OFF_NORMAL = 1;
public static final int _RETAIN = 2;
public static final int _SOUNDER = 3;
public static final int _SOUNDER_NONSILENCEABLE = 4;
    public static final FailsafePositionXSeriesEnum NORMAL = new FailsafePositionXSeriesEnum ("NORMAL", _NORMAL);
public static final FailsafePositionXSeriesEnum OFF_NORMAL = new FailsafePositionXSeriesEnum ("OFF_NORMAL", _OFF_NORMAL);
public static final FailsafePositionXSeriesEnum RETAIN = new FailsafePositionXSeriesEnum ("RETAIN", _RETAIN);
public static final FailsafePositionXSeriesEnum SOUNDER = new FailsafePositionXSeriesEnum ("SOUNDER", _SOUNDER);
public static final FailsafePositionXSeriesEnum SOUNDER_NONSILENCEABLE = new FailsafePositionXSeriesEnum ("SOUNDER_NONSILENCEABLE", _SOUNDER_NONSILENCEABLE);

    /**
     * Hands both values unchanged to the quickstep Enum base class; this file itself adds no
     * checks on range or uniqueness.
     */
    public FailsafePositionXSeriesEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
