/*
 * Defines six control states of an mv-extractor as quickstep Enum instances, each pairing a name
 * string with an int code from 1 to 6. The same codes are also public int constants with a leading
 * underscore, so code that holds only the int can compare against them directly, for example in
 * switch case labels.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * This enumeration contains the possible control-states of the mv-extractor.
 */
public class MVExtractorControlStateEnum extends com.siemens.fsp.quickstep.types.Enum {

    /**
     * Codes run from 1 to 6 with no gaps, and no state uses 0.
     */
    public static final int _INACTIVE = 1;
    public static final int _ACTIVE = 2;
    public static final int _ACTIVATED_INACTIVE = 3;
    public static final int _ACTIVATED_UNDEFINED = 4;
    public static final int _DEACTIVATED_ACTIVE = 5;
    public static final int _DEACTIVATED_UNDEFINED = 6;

    /**
     * Each instance takes its field name as the string and its code from the matching int constant
     * above, so both lists need an entry when a state is added.
     */
    public static final MVExtractorControlStateEnum INACTIVE = new MVExtractorControlStateEnum("INACTIVE", _INACTIVE);
    public static final MVExtractorControlStateEnum ACTIVE = new MVExtractorControlStateEnum("ACTIVE", _ACTIVE);
    public static final MVExtractorControlStateEnum ACTIVATED_INACTIVE = new MVExtractorControlStateEnum("ACTIVATED_INACTIVE", _ACTIVATED_INACTIVE);
    public static final MVExtractorControlStateEnum ACTIVATED_UNDEFINED = new MVExtractorControlStateEnum("ACTIVATED_UNDEFINED", _ACTIVATED_UNDEFINED);
    public static final MVExtractorControlStateEnum DEACTIVATED_ACTIVE = new MVExtractorControlStateEnum("DEACTIVATED_ACTIVE", _DEACTIVATED_ACTIVE);
    public static final MVExtractorControlStateEnum DEACTIVATED_UNDEFINED = new MVExtractorControlStateEnum("DEACTIVATED_UNDEFINED", _DEACTIVATED_UNDEFINED);

    /**
     * Creates a MVExtractorControlStateEnum
     *
     * @param stringValue
     * @param intValue
     */
    public MVExtractorControlStateEnum(String stringValue, int intValue) {
        // The constructor is public, so instances other than the six constants can also be built;
        // it passes name and code unchanged to the quickstep Enum base class.
        super(stringValue, intValue);
    }
}
