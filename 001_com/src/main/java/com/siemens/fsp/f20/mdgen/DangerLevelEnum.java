package com.siemens.fsp.f20.mdgen;

/**
 * Enum type for four danger levels; each constant pairs a name with an int index, and the index
 * constants 0 to 3 are usable as switch labels.
 */
public class DangerLevelEnum extends com.siemens.fsp.quickstep.types.Enum {

    public static final int _DANGER_LEVEL0 = 0;
    public static final int _DANGER_LEVEL1 = 1;
    public static final int _DANGER_LEVEL2 = 2;
    public static final int _DANGER_LEVEL3 = 3;

    /** The C20Type Enum DANGER_LEVEL0 */
    public static final DangerLevelEnum DANGER_LEVEL0 = new DangerLevelEnum("DANGER_LEVEL0", _DANGER_LEVEL0);

    /** The C20Type Enum DANGER_LEVEL1 */
    public static final DangerLevelEnum DANGER_LEVEL1 = new DangerLevelEnum("DANGER_LEVEL1", _DANGER_LEVEL1);

    /** The C20Type Enum DANGER_LEVEL2 */
    public static final DangerLevelEnum DANGER_LEVEL2 = new DangerLevelEnum("DANGER_LEVEL2", _DANGER_LEVEL2);

    /** The C20Type Enum DANGER_LEVEL3 */
    public static final DangerLevelEnum DANGER_LEVEL3 = new DangerLevelEnum("DANGER_LEVEL3", _DANGER_LEVEL3);
    
    /**
     * Creates a new DangerLevelEnum depending on the given parameters
     * 
     * @param name The name of this DangerLevelEnum
     * @param index The number that corresponds to this DangerLevelEnum
     */
    public DangerLevelEnum(String name, int index) {
        // The name and index are handed to the base Enum unchanged; no range check is done here.
        super(name, index);
    }
}
