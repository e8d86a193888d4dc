package com.siemens.fsp.f20.mdgen;

/**
 * This class represents the enumeration type InputLimitSwitchEnum.
 * 
 * Input: limit switch type. Depending on the limit switch type, 
 *        the input's logic response changes. The name of the 
 *        selected limit switch type will be printed on reports 
 *        and in the event details screen.
 * 
 *                     0: "Limit off" Switch is off.
 *                     1: "High temperature limit °C" When the temperature 
 *                        exceeds the high temperature limit, the logic 
 *                        response will change. Measurement is in °C.
 *                     2: "Low temperature limit °C" When the temperature 
 *                        drops below the low temperature limit, the logic 
 *                        response will change. Measurement is in °C.
 *                     3: "CO level limit" When the CO level exceeds the CO 
 *                        limit, the logic response will change.
 *                     5: "High temperature limit °F" When the temperature 
 *                        exceeds the high temperature limit, the logic 
 *                        response will change. Measurement is in °F.
 *                     6: "Low temperature limit °F" When the temperature 
 *                        drops below the low temperature limit, the logic 
 *                        response will change. Measurement is in °F.
 */

public class InputLimitSwitchEnum extends com.siemens.fsp.quickstep.types.Enum
{
    // declaration of integer values
    /** integer representation of enumeration value "Limit off" **/
    public static final int _LIMIT_OFF = 0;

    /** integer representation of enumeration value "High temperature limit °C" **/
    public static final int _HIGH_TEMP_LIMIT_C = 1;

    /** integer representation of enumeration value "Low temperature limit °C" **/
    public static final int _LOW_TEMP_LIMIT_C = 2;

    /** integer representation of enumeration value "CO level limit" **/
    public static final int _CO_LEVEL_LIMIT = 3;

    /** integer representation of enumeration value "High temperature limit °F" **/
    public static final int _HIGH_TEMP_LIMIT_F = 5;

    /** integer representation of enumeration value "Low temperature limit °F" **/
    public static final int _LOW_TEMP_LIMIT_F = 6;

    // declaration of String values (enumeration type)
    /** enumeration value "Limit off" (integer representation: 0) **/
    public static final InputLimitSwitchEnum LIMIT_OFF = new InputLimitSwitchEnum("LIMIT_OFF", _LIMIT_OFF);
                    
    /** enumeration value "High temperature limit °C" (integer representation: 1) **/
    public static final InputLimitSwitchEnum HIGH_TEMP_LIMIT_C = new InputLimitSwitchEnum("HIGH_TEMP_LIMIT_C", _HIGH_TEMP_LIMIT_C);
                    
    /** enumeration value "Low temperature limit °C" (integer representation: 2) **/
    public static final InputLimitSwitchEnum LOW_TEMP_LIMIT_C = new InputLimitSwitchEnum("LOW_TEMP_LIMIT_C", _LOW_TEMP_LIMIT_C);
                    
    /** enumeration value "CO level limit" (integer representation: 3) **/
    public static final InputLimitSwitchEnum CO_LEVEL_LIMIT = new InputLimitSwitchEnum("CO_LEVEL_LIMIT", _CO_LEVEL_LIMIT);
                    
    /** enumeration value "High temperature limit °F" (integer representation: 5) **/
    public static final InputLimitSwitchEnum HIGH_TEMP_LIMIT_F = new InputLimitSwitchEnum("HIGH_TEMP_LIMIT_F", _HIGH_TEMP_LIMIT_F);
                    
    /** enumeration value "Low temperature limit °F" (integer representation: 6) **/
    public static final InputLimitSwitchEnum LOW_TEMP_LIMIT_F = new InputLimitSwitchEnum("LOW_TEMP_LIMIT_F", _LOW_TEMP_LIMIT_F);

    /**
     * constructor
     * 
     * @param stringValue String representation of the enumeration element
     * 
     * @param intValue Integer representation of the enumeration element
     */ 
    public InputLimitSwitchEnum(String stringValue, int intValue)
    {
        // initialize super class
        super(stringValue, intValue);
    }
}
