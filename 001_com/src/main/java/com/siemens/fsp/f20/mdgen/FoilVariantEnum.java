/*
 * Defines nine foil-variant constants on the base Enum type, each built from its name and an int
 * code from 1 to 9; the underscore int constants hold the same codes for use where only the int is
 * at hand, such as a switch.
 */
package com.siemens.fsp.f20.mdgen;

public class FoilVariantEnum extends com.siemens.fsp.quickstep.types.Enum
{
    /**
     * Codes start at 1, not 0, so no constant here carries the code 0.
     */
    public static final int _FOIL_EN_SINTESO = 1;
    public static final int _FOIL_EN_CERBERUS = 2;
    public static final int _FOIL_FR_SINTESO = 3;
    public static final int _FOIL_FR_CERBERUS = 4;
    public static final int _FOIL_UL_SINTESO = 5;
    public static final int _FOIL_UL_CERBERUS = 6;
    public static final int _FOIL_CN_CERBERUS = 7;
    public static final int _FOIL_CH_SINTESO = 8;
    public static final int _FOIL_AU_CERBERUS = 9;

    /**
     * Each object is built with the code of its underscore twin, e.g. FOIL_UL_SINTESO with 5,
     * matching _FOIL_UL_SINTESO.
     */
    public static final FoilVariantEnum FOIL_EN_SINTESO = new FoilVariantEnum("FOIL_EN_SINTESO", 1);
    public static final FoilVariantEnum FOIL_EN_CERBERUS = new FoilVariantEnum("FOIL_EN_CERBERUS", 2);
    public static final FoilVariantEnum FOIL_FR_SINTESO = new FoilVariantEnum("FOIL_FR_SINTESO", 3);
    public static final FoilVariantEnum FOIL_FR_CERBERUS = new FoilVariantEnum("FOIL_FR_CERBERUS", 4);
    public static final FoilVariantEnum FOIL_UL_SINTESO = new FoilVariantEnum("FOIL_UL_SINTESO", 5);
    public static final FoilVariantEnum FOIL_UL_CERBERUS = new FoilVariantEnum("FOIL_UL_CERBERUS", 6);
    public static final FoilVariantEnum FOIL_CN_CERBERUS = new FoilVariantEnum("FOIL_CN_CERBERUS", 7);
    public static final FoilVariantEnum FOIL_CH_SINTESO = new FoilVariantEnum("FOIL_CH_SINTESO", 8);
    public static final FoilVariantEnum FOIL_AU_CERBERUS = new FoilVariantEnum("FOIL_AU_CERBERUS", 9);


    /**
     * Constructor
     */
    public FoilVariantEnum(final String stringValue, final int intValue)
    {
        // Name and code go to the base Enum unchanged.
        super(stringValue, intValue);
    }
}
