/*
 * Defines four modes as fixed instances of the library Enum type: code 0 is UNDEFINED and the
 * others are numbered 1 to 3, with each int constant matching the code passed to its object.
 */
package com.siemens.fsp.f20.mdgen;

public class ModeEnum
    extends com.siemens.fsp.quickstep.types.Enum
{
    public static final int _UNDEFINED = 0;

    public static final int _ON = 1;

    public static final int _OFF = 2;

    public static final int _TEST = 3;

    public static final ModeEnum UNDEFINED = new ModeEnum( "UNDEFINED",
        _UNDEFINED );

    public static final ModeEnum ON = new ModeEnum( "ON" ,
        _ON );

    public static final ModeEnum OFF = new ModeEnum( "OFF" ,
        _OFF );

    public static final ModeEnum TEST = new ModeEnum( "TEST" ,
        _TEST );

    
    /** Konstruktor der Enum-Klasse */
    public ModeEnum( String stringValue,
                     int intValue )
    {
        super(stringValue, intValue);
    }

}
