/*
 * Lists ten states that an mv-extractor source can report, from INACTIVE (1) to FAULT (10), each
 * as a quickstep Enum instance built from the constant's name and its int code. The int codes are
 * kept beside the instances as public compile-time constants. Code that receives only a number can
 * match it against these constants, while typed code passes the instances themselves.
 */
package com.siemens.fsp.f20.mdgen;

/**
Possible states of a source
*/
public class MVExtractorStateEnum extends com.siemens.fsp.quickstep.types.Enum {
    /** Inactive */
    public static final int _INACTIVE = 1;
    /** Active */
    public static final int _ACTIVE = 2;
    /** Undefined */
    public static final int _UNDEFINED = 3;
    /** Active unconfirmed */
    public static final int _ACTIVE_UNCONFIRMED = 4;
    /** Active unexpected */
    public static final int _ACTIVE_UNEXPECTED = 5;
    /** Inactive unconfirmed */
    public static final int _INACTIVE_UNCONFIRMED = 6;
    /** Inactive unexpected */
    public static final int _INACTIVE_UNEXPECTED = 7;
    /** Activating */
    public static final int _ACTIVATING = 8;
    /** Deactivating */
    public static final int _DEACTIVATING = 9;
    /** Error/fault */
    public static final int _FAULT = 10;

    /**
     * Each instance reuses the int constant of the same name, and its string is spelled exactly
     * like its field name, for example ACTIVE_UNCONFIRMED with code 4.
     */
    public static final MVExtractorStateEnum INACTIVE = new MVExtractorStateEnum("INACTIVE", _INACTIVE);
    public static final MVExtractorStateEnum ACTIVE = new MVExtractorStateEnum("ACTIVE", _ACTIVE);
    public static final MVExtractorStateEnum UNDEFINED = new MVExtractorStateEnum("UNDEFINED", _UNDEFINED);
    public static final MVExtractorStateEnum ACTIVE_UNCONFIRMED = new MVExtractorStateEnum("ACTIVE_UNCONFIRMED",
            _ACTIVE_UNCONFIRMED);
    public static final MVExtractorStateEnum ACTIVE_UNEXPECTED = new MVExtractorStateEnum("ACTIVE_UNEXPECTED",
            _ACTIVE_UNEXPECTED);
    public static final MVExtractorStateEnum INACTIVE_UNCONFIRMED = new MVExtractorStateEnum("INACTIVE_UNCONFIRMED",
            _INACTIVE_UNCONFIRMED);
    public static final MVExtractorStateEnum INACTIVE_UNEXPECTED = new MVExtractorStateEnum("INACTIVE_UNEXPECTED",
            _INACTIVE_UNEXPECTED);
    public static final MVExtractorStateEnum ACTIVATING = new MVExtractorStateEnum("ACTIVATING", _ACTIVATING);
    public static final MVExtractorStateEnum DEACTIVATING = new MVExtractorStateEnum("DEACTIVATING", _DEACTIVATING);
    /**
     * FAULT carries the highest code, 10; a state appended after it would take 11 and needs both
     * an int constant and an instance.
     */
    public static final MVExtractorStateEnum FAULT = new MVExtractorStateEnum("FAULT", _FAULT);
    /**
     * Creates a MVExtractorStateEnum
     *
     * @param stringValue
     * @param intValue
     */
    public MVExtractorStateEnum(String stringValue, int intValue) {
        // Name and code go unchanged to the quickstep Enum base class; the public constructor
        // allows instances beyond the ten listed.
        super(stringValue, intValue);
    }
}
