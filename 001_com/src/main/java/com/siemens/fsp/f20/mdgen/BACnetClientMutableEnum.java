package com.siemens.fsp.f20.mdgen;

/**
 * Mutability codes start at 1, not 0.
 */
public class BACnetClientMutableEnum extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * Codes 1 and 2 are the only values; 2 is the default for the mutable property.
     */
    public static final int _BACNET_CLIENT_MUTABLE = 1;

    public static final BACnetClientMutableEnum BACNET_CLIENT_MUTABLE = new BACnetClientMutableEnum(
            "BACNET_CLIENT_MUTABLE", _BACNET_CLIENT_MUTABLE);

    public static final int _BACNET_CLIENT_NOT_MUTABLE = 2;

    public static final BACnetClientMutableEnum BACNET_CLIENT_NOT_MUTABLE = new BACnetClientMutableEnum(
            "BACNET_CLIENT_NOT_MUTABLE", _BACNET_CLIENT_NOT_MUTABLE);

    /**
     * Enum used to generate static instances.
     * 
     * @param stringValue
     *            String representation of this Enum.
     * @param intValue
     *            int representation of this Enum.
     */
    public BACnetClientMutableEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
