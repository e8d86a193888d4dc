/*
 * Defines seven flashing-pattern constants, FLASH_0 to FLASH_6, on the base Enum type, each built
 * from its name and an int code from 0 to 6; the underscore int constants hold the same codes for
 * use where only an int is at hand, such as a switch.
 */
package com.siemens.fsp.f20.mdgen;

public class FlashingPatternCoupledEnum extends com.siemens.fsp.quickstep.types.Enum
{
    public static final int _FLASH_0 = 0;
    public static final int _FLASH_1 = 1;
    public static final int _FLASH_2 = 2;
    public static final int _FLASH_3 = 3;
    public static final int _FLASH_4 = 4;
    public static final int _FLASH_5 = 5;
    public static final int _FLASH_6 = 6;

    /**
     * Each object is built with the code of its underscore twin, e.g. FLASH_3 with 3, matching
     * _FLASH_3.
     */
    public static final FlashingPatternCoupledEnum FLASH_0 = new FlashingPatternCoupledEnum("FLASH_0", 0);
    public static final FlashingPatternCoupledEnum FLASH_1 = new FlashingPatternCoupledEnum("FLASH_1", 1);
    public static final FlashingPatternCoupledEnum FLASH_2 = new FlashingPatternCoupledEnum("FLASH_2", 2);
    public static final FlashingPatternCoupledEnum FLASH_3 = new FlashingPatternCoupledEnum("FLASH_3", 3);
    public static final FlashingPatternCoupledEnum FLASH_4 = new FlashingPatternCoupledEnum("FLASH_4", 4);
    public static final FlashingPatternCoupledEnum FLASH_5 = new FlashingPatternCoupledEnum("FLASH_5", 5);
    public static final FlashingPatternCoupledEnum FLASH_6 = new FlashingPatternCoupledEnum("FLASH_6", 6);


    /**
     * Constructor
     */
    public FlashingPatternCoupledEnum(final String stringValue, final int intValue)
    {
        // Name and code go unchanged to the base Enum; being public, this lets callers build
        // values beyond the seven constants.
        super(stringValue, intValue);
    }
}
