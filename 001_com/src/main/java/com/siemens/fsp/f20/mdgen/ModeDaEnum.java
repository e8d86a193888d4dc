/*
 * Defines the operating modes as fixed instances of the library Enum type, each pairing a name
 * with an int code. The int constants give the codes for use in switch statements, and each object
 * constant is built from its name and matching code.
 */
package com.siemens.fsp.f20.mdgen;

public class ModeDaEnum
    extends com.siemens.fsp.quickstep.types.Enum
{
    public static final int _ON = 0;

    public static final int _OFF = 1;

    public static final int _RENOVATION = 2;

    public static final int _DETECTOR_TEST = 3;

    public static final int _INSTALLATION_TEST = 4;

    /**
     * The codes jump from 4 to 6 and no constant here uses code 5, so a new entry cannot be
     * assumed to take the code after the highest one.
     */
    public static final int _OFF_ALARM_EVALUATION = 6;

    public static final int _WALK_TEST = 7;

    public static final int _OFF_LIMITED_DURATION = 8;

    public static final int _REPLACE_AND_TEST_DEVICE = 9;

    /**
     * ON has code 0, so here code 0 is a real mode and not an undefined value.
     */
    public static final ModeDaEnum ON = new ModeDaEnum( "ON",
        _ON );

    public static final ModeDaEnum OFF = new ModeDaEnum( "OFF" ,
        _OFF );

    public static final ModeDaEnum RENOVATION = new ModeDaEnum( "RENOVATION" ,
        _RENOVATION );

    public static final ModeDaEnum DETECTOR_TEST = new ModeDaEnum( "DETECTOR_TEST" ,
        _DETECTOR_TEST );

    public static final ModeDaEnum INSTALLATION_TEST = new ModeDaEnum( "INSTALLATION_TEST" ,
        _INSTALLATION_TEST );

    public static final ModeDaEnum OFF_ALARM_EVALUATION = new ModeDaEnum( "OFF_ALARM_EVALUATION" ,
        _OFF_ALARM_EVALUATION );

    public static final ModeDaEnum WALK_TEST = new ModeDaEnum( "WALK_TEST" ,
        _WALK_TEST );

    public static final ModeDaEnum OFF_LIMITED_DURATION = new ModeDaEnum( "OFF_LIMITED_DURATION" ,
        _OFF_LIMITED_DURATION );

    public static final ModeDaEnum REPLACE_AND_TEST_DEVICE = new ModeDaEnum( "REPLACE_AND_TEST_DEVICE" ,
        _REPLACE_AND_TEST_DEVICE );

    
    /** Konstruktor der Enum-Klasse */
    public ModeDaEnum( String stringValue,
                       int intValue )
    {
        super(stringValue, intValue);
    }

}
