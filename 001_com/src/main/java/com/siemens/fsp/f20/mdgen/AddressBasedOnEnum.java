package com.siemens.fsp.f20.mdgen;

/**
 * Selects what the address determination is based on.
 */

public class AddressBasedOnEnum extends com.siemens.fsp.quickstep.types.Enum
{

    /** Constructor. */
    public AddressBasedOnEnum(String stringValue, int intValue)
    {
        // Codes 0 to 2 are contiguous, and 0 is the default UNDEFINED. The int constants must stay
        // equal to the intValues of the objects with the same names.
        super(stringValue, intValue);
    }

    /** undefined */
    public static final int _UNDEFINED             = 0;

    /** ElementCategory */
    public static final int _ELEMENT_CATEGORY      = 1;

    /** short element type */
    public static final int _ELEMENT_TYPE_SHORT    = 2;

    /** undefined */
    public static final AddressBasedOnEnum UNDEFINED = new AddressBasedOnEnum("UNDEFINED",_UNDEFINED );

    /** ElementCategory */
    public static final AddressBasedOnEnum ELEMENT_CATEGORY = new AddressBasedOnEnum("ELEMENT_CATEGORY", _ELEMENT_CATEGORY );

    /** short element type */
    public static final AddressBasedOnEnum ELEMENT_TYPE_SHORT = new AddressBasedOnEnum("ELEMENT_TYPE_SHORT", _ELEMENT_TYPE_SHORT );

}
