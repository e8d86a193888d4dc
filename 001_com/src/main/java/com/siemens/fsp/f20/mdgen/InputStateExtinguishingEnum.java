package com.siemens.fsp.f20.mdgen;

/**
 * This class represents the enumeration type InputStateExtinguishingEnum.
 * 
 * The states of the extinguishing input are as follows:
 *                        0: Quiet, 1: Active 1, 2: Short, 3: Open, 
 *                        4: Active 2, 5: Active 1 and 2, 
 *                        6: Incorrect.
 */

public class InputStateExtinguishingEnum extends com.siemens.fsp.quickstep.types.Enum
{
    // declaration of integer values
    /** integer representation of enumeration value "Quiet" **/
    public static final int _QUIET = 0;

    /** integer representation of enumeration value "Active 1" **/
    public static final int _ACTIVE_1 = 1;

    /** integer representation of enumeration value "Short" **/
    public static final int _SHORT = 2;

    /** integer representation of enumeration value "Open" **/
    public static final int _OPEN = 3;

    /** integer representation of enumeration value "Active 2" **/
    public static final int _ACTIVE_2 = 4;

    /** integer representation of enumeration value "Active 1 and 2" **/
    public static final int _ACTIVE_1_ACTIVE_2 = 5;

    /** integer representation of enumeration value "Incorrect" **/
    public static final int _INCORRECT = 6;

    // declaration of String values (enumeration type)
    /** enumeration value "Quiet" (integer representation: 0) **/
    public static final InputStateExtinguishingEnum QUIET = new InputStateExtinguishingEnum("QUIET", _QUIET);
                    
    /** enumeration value "Active 1" (integer representation: 1) **/
    public static final InputStateExtinguishingEnum ACTIVE_1 = new InputStateExtinguishingEnum("ACTIVE_1", _ACTIVE_1);
                    
    /** enumeration value "Short" (integer representation: 2) **/
    public static final InputStateExtinguishingEnum SHORT = new InputStateExtinguishingEnum("SHORT", _SHORT);
                    
    /** enumeration value "Open" (integer representation: 3) **/
    public static final InputStateExtinguishingEnum OPEN = new InputStateExtinguishingEnum("OPEN", _OPEN);
                    
    /** enumeration value "Active 2" (integer representation: 4) **/
    public static final InputStateExtinguishingEnum ACTIVE_2 = new InputStateExtinguishingEnum("ACTIVE_2", _ACTIVE_2);
                    
    /** enumeration value "Active 1 and 2" (integer representation: 5) **/
    public static final InputStateExtinguishingEnum ACTIVE_1_ACTIVE_2 = new InputStateExtinguishingEnum("ACTIVE_1_ACTIVE_2", _ACTIVE_1_ACTIVE_2);
                    
    /** enumeration value "Incorrect" (integer representation: 6) **/
    public static final InputStateExtinguishingEnum INCORRECT = new InputStateExtinguishingEnum("INCORRECT", _INCORRECT);

    /**
     * constructor
     * 
     * @param stringValue String representation of the enumeration element
     * 
     * @param intValue Integer representation of the enumeration element
     */ 
    public InputStateExtinguishingEnum(String stringValue, int intValue)
    {
        // initialize super class
        super(stringValue, intValue);
    }
}
