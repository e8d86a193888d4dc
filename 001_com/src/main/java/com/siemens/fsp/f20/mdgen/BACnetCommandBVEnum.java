package com.siemens.fsp.f20.mdgen;

/**
 * <p> Title: BACnet Binary Value Command Enum</p>
 */
public class BACnetCommandBVEnum extends com.siemens.fsp.quickstep.types.Enum
{
    /**
     * Integer codes of the enum values; each matches the constant created with it below.
     */
    public static final int _EMPTY = 0;
    public static final int _ACTIVATE = 1;
    public static final int _DEACTIVATE = 2;

    /**
     * Each constant pairs the name with its code, e.g. ACTIVATE with 1.
     */
    public static final BACnetCommandBVEnum EMPTY = new BACnetCommandBVEnum( "EMPTY", _EMPTY);
    public static final BACnetCommandBVEnum ACTIVATE = new BACnetCommandBVEnum( "ACTIVATE", _ACTIVATE);
    public static final BACnetCommandBVEnum DEACTIVATE = new BACnetCommandBVEnum( "DEACTIVATE", _DEACTIVATE);

    /**
     * creates an enumeration value with its name and its integer value.
     */
    public BACnetCommandBVEnum( String stringValue, int intValue)
    {
        super( stringValue, intValue);
    }
}
