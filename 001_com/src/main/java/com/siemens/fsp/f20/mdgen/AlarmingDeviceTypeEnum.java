/*
 * Declares the alarming device kinds internal sounder, external sounder and RT as shared instances
 * of the quickstep Enum type, each pairing a name with an int code of 0, 1 or 2. The underscore
 * constants hold the same codes as plain ints.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * defines the type of device
 */

public class AlarmingDeviceTypeEnum extends com.siemens.fsp.quickstep.types.Enum
{

    /** Constructor. */
    public AlarmingDeviceTypeEnum(String stringValue, int intValue)
    {
        // Name and code are handed unchanged to the base Enum; this class adds no checks, so any
        // pair can be built.
        super(stringValue, intValue);
    }

    /** SOUNDER_INTERNAL */
    public static final int _SOUNDER_INTERNAL      = 0;

    /** SOUNDER_EXTERNAL */
    public static final int _SOUNDER_EXTERNAL      = 1;

    /** RT */
    public static final int _RT                    = 2;

    /** SOUNDER_INTERNAL */
    public static final AlarmingDeviceTypeEnum SOUNDER_INTERNAL = new AlarmingDeviceTypeEnum("SOUNDER_INTERNAL",_SOUNDER_INTERNAL );

    /** SOUNDER_EXTERNAL */
    public static final AlarmingDeviceTypeEnum SOUNDER_EXTERNAL = new AlarmingDeviceTypeEnum("SOUNDER_EXTERNAL",_SOUNDER_EXTERNAL );

    /** RT */
    public static final AlarmingDeviceTypeEnum RT  = new AlarmingDeviceTypeEnum("RT",_RT );

}
