package com.siemens.fsp.f20.mdgen;

/**
 * This class represents the enumeration type InputMinActivationDurationEnum.
 * 
 * Minimum activation duration: in case of a short activation, the 
 *         input is considered to be activated for this time period 
 *         (then the flag gets reset).
 * 
 *                         0: "Device default" Minimum activation 
 *                            duration: Device default value. The 
 *                            minimum activation duration is set 
 *                            automatically according to the input 
 *                            type and the device settings.
 *                         1: "VAL_1" Minimum activation duration: In 
 *                            case of a short activation the input is 
 *                            considered to be activated for 
 *                            0,05:0,05:0 seconds. Unit of measure 
 *                            0,05 minimum activation duration = 
 *                            Maximum input cycle time x minimum 
 *                            activation duration factor.
 *                         2: "VAL_2" Minimum activation duration: In 
 *                            case of a short activation the input is 
 *                            considered to be activated for 
 *                            0,10:0,10:0 seconds. Unit of measure 
 *                            0,05 minimum activation duration = 
 *                            Maximum input cycle time x minimum 
 *                            activation duration factor.
 *                         3: "VAL_3" Minimum activation duration: In 
 *                            case of a short activation the input is 
 *                            considered to be activated for 
 *                            0,15:0,15:0 seconds. Unit of measure 
 *                            0,05 minimum activation duration = 
 *                            Maximum input cycle time x minimum 
 *                            activation duration factor.
 *                         4: "VAL_4" Minimum activation duration: In 
 *                            case of a short activation the input is 
 *                            considered to be activated for 
 *                            0,20:0,20:0 seconds. Unit of measure 
 *                            0,05 minimum activation duration = 
 *                            Maximum input cycle time x minimum 
 *                            activation duration factor.
 *                         5: "VAL_5" Minimum activation duration: In 
 *                            case of a short activation the input is 
 *                            considered to be activated for 
 *                            0,25:0,25:0 seconds. Unit of measure 
 *                            0,05 minimum activation duration = 
 *                            Maximum input cycle time x minimum 
 *                            activation duration factor.
 *                         6: "VAL_6" Minimum activation duration: In 
 *                            case of a short activation the input is 
 *                            considered to be activated for 
 *                            0,30:0,30:0 seconds. Unit of measure 
 *                            0,05 minimum activation duration = 
 *                            Maximum input cycle time x minimum 
 *                            activation duration factor.
 *                         7: "VAL_7" Minimum activation duration: In 
 *                            case of a short activation the input is 
 *                            considered to be activated for 
 *                            0,35:0,35:0 seconds. Unit of measure 
 *                            0,05 minimum activation duration = 
 *                            Maximum input cycle time x minimum 
 *                            activation duration factor.
 *                         8: "VAL_8" Minimum activation duration: In 
 *                            case of a short activation the input is 
 *                            considered to be activated for 
 *                            0,40:0,40:0 seconds. Unit of measure 
 *                            0,05 minimum activation duration = 
 *                            Maximum input cycle time x minimum 
 *                            activation duration factor.
 *                         9: "VAL_9" Minimum activation duration: In 
 *                            case of a short activation the input is 
 *                            considered to be activated for 
 *                            0,45:0,45:0 seconds. Unit of measure 
 *                            0,05 minimum activation duration = 
 *                            Maximum input cycle time x minimum 
 *                            activation duration factor.
 *                         10: "VAL_10" Minimum activation duration: 
 *                            In case of a short activation the input 
 *                            is considered to be activated for 
 *                            0,50:0,50:0 seconds. Unit of measure 
 *                            0,05 minimum activation duration = 
 *                            Maximum input cycle time x minimum 
 *                            activation duration factor.
 *                         11: "VAL_11" Minimum activation duration: 
 *                            In case of a short activation the input 
 *                            is considered to be activated for 
 *                            0,55:0,55:0 seconds. Unit of measure 
 *                            0,05 minimum activation duration = 
 *                            Maximum input cycle time x minimum 
 *                            activation duration factor.
 *                         12: "VAL_12" Minimum activation duration: 
 *                            In case of a short activation the input 
 *                            is considered to be activated for 
 *                            0,60:0,60:0 seconds. Unit of measure 
 *                            0,05 minimum activation duration = 
 *                            Maximum input cycle time x minimum 
 *                            activation duration factor.
 *                         13: "VAL_13" Minimum activation duration: 
 *                            In case of a short activation the input 
 *                            is considered to be activated for 
 *                            0,65:0,65:0 seconds. Unit of measure 
 *                            0,05 minimum activation duration = 
 *                            Maximum input cycle time x minimum 
 *                            activation duration factor.
 *                         14: "VAL_14" Minimum activation duration: 
 *                            In case of a short activation the input 
 *                            is considered to be activated for 
 *                            00:0,70:0 seconds. Unit of measure 
 *                            0,05 minimum activation duration = 
 *                            Maximum input cycle time x minimum 
 *                            activation duration factor.
 */

public class InputMinActivationDurationEnum extends com.siemens.fsp.quickstep.types.Enum
{
    // declaration of integer values
    /** integer representation of enumeration value "Device default" **/
    public static final int _DEVICE_DEFAULT = 0;

    /** integer representation of enumeration value "VAL_1" **/
    public static final int _VAL_1 = 1;

    /** integer representation of enumeration value "VAL_2" **/
    public static final int _VAL_2 = 2;

    /** integer representation of enumeration value "VAL_3" **/
    public static final int _VAL_3 = 3;

    /** integer representation of enumeration value "VAL_4" **/
    public static final int _VAL_4 = 4;

    /** integer representation of enumeration value "VAL_5" **/
    public static final int _VAL_5 = 5;

    /** integer representation of enumeration value "VAL_6" **/
    public static final int _VAL_6 = 6;

    /** integer representation of enumeration value "VAL_7" **/
    public static final int _VAL_7 = 7;

    /** integer representation of enumeration value "VAL_8" **/
    public static final int _VAL_8 = 8;

    /** integer representation of enumeration value "VAL_9" **/
    public static final int _VAL_9 = 9;

    /** integer representation of enumeration value "VAL_10" **/
    public static final int _VAL_10 = 10;

    /** integer representation of enumeration value "VAL_11" **/
    public static final int _VAL_11 = 11;

    /** integer representation of enumeration value "VAL_12" **/
    public static final int _VAL_12 = 12;

    /** integer representation of enumeration value "VAL_13" **/
    public static final int _VAL_13 = 13;

    /** integer representation of enumeration value "VAL_14" **/
    public static final int _VAL_14 = 14;

    // declaration of String values (enumeration type)
    /** enumeration value "Device default" (integer representation: 0) **/
    public static final InputMinActivationDurationEnum DEVICE_DEFAULT = new InputMinActivationDurationEnum("DEVICE_DEFAULT", _DEVICE_DEFAULT);
                    
    /** enumeration value "VAL_1" (integer representation: 1) **/
    public static final InputMinActivationDurationEnum VAL_1 = new InputMinActivationDurationEnum("VAL_1", _VAL_1);
                    
    /** enumeration value "VAL_2" (integer representation: 2) **/
    public static final InputMinActivationDurationEnum VAL_2 = new InputMinActivationDurationEnum("VAL_2", _VAL_2);
                    
    /** enumeration value "VAL_3" (integer representation: 3) **/
    public static final InputMinActivationDurationEnum VAL_3 = new InputMinActivationDurationEnum("VAL_3", _VAL_3);
                    
    /** enumeration value "VAL_4" (integer representation: 4) **/
    public static final InputMinActivationDurationEnum VAL_4 = new InputMinActivationDurationEnum("VAL_4", _VAL_4);
                    
    /** enumeration value "VAL_5" (integer representation: 5) **/
    public static final InputMinActivationDurationEnum VAL_5 = new InputMinActivationDurationEnum("VAL_5", _VAL_5);
                    
    /** enumeration value "VAL_6" (integer representation: 6) **/
    public static final InputMinActivationDurationEnum VAL_6 = new InputMinActivationDurationEnum("VAL_6", _VAL_6);
                    
    /** enumeration value "VAL_7" (integer representation: 7) **/
    public static final InputMinActivationDurationEnum VAL_7 = new InputMinActivationDurationEnum("VAL_7", _VAL_7);
                    
    /** enumeration value "VAL_8" (integer representation: 8) **/
    public static final InputMinActivationDurationEnum VAL_8 = new InputMinActivationDurationEnum("VAL_8", _VAL_8);
                    
    /** enumeration value "VAL_9" (integer representation: 9) **/
    public static final InputMinActivationDurationEnum VAL_9 = new InputMinActivationDurationEnum("VAL_9", _VAL_9);
                    
    /** enumeration value "VAL_10" (integer representation: 10) **/
    public static final InputMinActivationDurationEnum VAL_10 = new InputMinActivationDurationEnum("VAL_10", _VAL_10);
                    
    /** enumeration value "VAL_11" (integer representation: 11) **/
    public static final InputMinActivationDurationEnum VAL_11 = new InputMinActivationDurationEnum("VAL_11", _VAL_11);
                    
    /** enumeration value "VAL_12" (integer representation: 12) **/
    public static final InputMinActivationDurationEnum VAL_12 = new InputMinActivationDurationEnum("VAL_12", _VAL_12);
                    
    /** enumeration value "VAL_13" (integer representation: 13) **/
    public static final InputMinActivationDurationEnum VAL_13 = new InputMinActivationDurationEnum("VAL_13", _VAL_13);
                    
    /** enumeration value "VAL_14" (integer representation: 14) **/
    public static final InputMinActivationDurationEnum VAL_14 = new InputMinActivationDurationEnum("VAL_14", _VAL_14);

    /**
     * constructor
     * 
     * @param stringValue String representation of the enumeration element
     * 
     * @param intValue Integer representation of the enumeration element
     */ 
    public InputMinActivationDurationEnum(String stringValue, int intValue)
    {
        // initialize super class
        super(stringValue, intValue);
    }
}
