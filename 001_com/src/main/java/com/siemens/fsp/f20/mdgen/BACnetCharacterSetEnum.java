package com.siemens.fsp.f20.mdgen;

/**
 * Character set codes held as int constants paired with shared instances.
 */
public class BACnetCharacterSetEnum extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * The int codes 0 to 2 must stay unique within this enum.
     */
    public static final int _ANSI = 0;

    public static final BACnetCharacterSetEnum ANSI = new BACnetCharacterSetEnum("ANSI", _ANSI);

    public static final int _ISO_LATIN_1 = 1;

    public static final BACnetCharacterSetEnum ISO_LATIN_1 = new BACnetCharacterSetEnum(
            "ISO_LATIN_1", _ISO_LATIN_1);

    public static final int _UCS_2 = 2;

    public static final BACnetCharacterSetEnum UCS_2 = new BACnetCharacterSetEnum("UCS_2", _UCS_2);

    /**
     * Enum used to generate static instances.
     * 
     * @param stringValue
     *            String representation of this Enum.
     * @param intValue
     *            int representation of this Enum.
     */
    public BACnetCharacterSetEnum(String stringValue, int intValue) {
        super(stringValue, intValue);
    }
}
