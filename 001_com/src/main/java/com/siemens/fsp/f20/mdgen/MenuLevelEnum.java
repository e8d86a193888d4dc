/*
 * Defines the named menu levels as fixed instances of the library Enum type, each pairing a name
 * with an int code from 0 to 9. The int constants give the codes for switch-style use, while the
 * object constants are the values menu levels hold; MenuLevelElem uses UNDEFINED as the default of
 * its menuLevelName property.
 */
package com.siemens.fsp.f20.mdgen;

public class MenuLevelEnum
    extends com.siemens.fsp.quickstep.types.Enum
{
    /**
     * Code 0 marks a level with no assigned name.
     */
    public static final int _UNDEFINED = 0;

    public static final int _MAINMENU = 1;

    public static final int _FUNCTIONS = 2;

    public static final int _SEARCH = 3;

    public static final int _SETTINGS = 4;

    public static final int _SETTINGS_PIN = 5;

    public static final int _SETTINGS_DISPLAY = 6;

    public static final int _SETTINGS_SYSTEM = 7;

    public static final int _SETTINGS_VOLUME = 8;

    public static final int _SETTINGS_SYSTEM_ON_OFF = 9;

    /**
     * Each instance passes its own name and the matching code, so a new level needs both a code
     * constant and an instance.
     */
    public static final MenuLevelEnum UNDEFINED = new MenuLevelEnum( "UNDEFINED",
        _UNDEFINED );

    public static final MenuLevelEnum MAINMENU = new MenuLevelEnum( "MAINMENU" ,
        _MAINMENU );

    public static final MenuLevelEnum FUNCTIONS = new MenuLevelEnum( "FUNCTIONS" ,
        _FUNCTIONS );

    public static final MenuLevelEnum SEARCH = new MenuLevelEnum( "SEARCH" ,
        _SEARCH );

    public static final MenuLevelEnum SETTINGS = new MenuLevelEnum( "SETTINGS" ,
        _SETTINGS );

    public static final MenuLevelEnum SETTINGS_PIN = new MenuLevelEnum( "SETTINGS_PIN" ,
        _SETTINGS_PIN );

    public static final MenuLevelEnum SETTINGS_DISPLAY = new MenuLevelEnum( "SETTINGS_DISPLAY" ,
        _SETTINGS_DISPLAY );

    public static final MenuLevelEnum SETTINGS_SYSTEM = new MenuLevelEnum( "SETTINGS_SYSTEM" ,
        _SETTINGS_SYSTEM );

    public static final MenuLevelEnum SETTINGS_VOLUME = new MenuLevelEnum( "SETTINGS_VOLUME" ,
        _SETTINGS_VOLUME );

    public static final MenuLevelEnum SETTINGS_SYSTEM_ON_OFF = new MenuLevelEnum( "SETTINGS_SYSTEM_ON_OFF" ,
        _SETTINGS_SYSTEM_ON_OFF );

    
    /** Konstruktor der Enum-Klasse */
    public MenuLevelEnum( String stringValue,
                          int intValue )
    {
        super(stringValue, intValue);
    }

}
