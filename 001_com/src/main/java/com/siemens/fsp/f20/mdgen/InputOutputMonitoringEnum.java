package com.siemens.fsp.f20.mdgen;

/**
 * This class represents the enumeration type InputOutputMonitoringEnum.
 * 
 * Monitoring of output.
 *                         0: "Open only" The output is monitored only 
 *                            for open.
 *                         1: "No monitoring" The output is not 
 *                            monitored.
 *                         2: "Open and short" The output may be 
 *                            monitored for open only, or for both 
 *                            open and short, according to the type 
 *                            of output unit in
 *                            use.
 */

public class InputOutputMonitoringEnum extends com.siemens.fsp.quickstep.types.Enum
{
    // declaration of integer values
    /** integer representation of enumeration value "Open only" **/
    public static final int _OPEN_ONLY = 0;

    /** integer representation of enumeration value "No monitoring" **/
    public static final int _NO_MONITORING = 1;

    /** integer representation of enumeration value "Open and short" **/
    public static final int _OPEN_AND_SHORT = 2;

    // declaration of String values (enumeration type)
    /** enumeration value "Open only" (integer representation: 0) **/
    public static final InputOutputMonitoringEnum OPEN_ONLY = new InputOutputMonitoringEnum("OPEN_ONLY", _OPEN_ONLY);
                    
    /** enumeration value "No monitoring" (integer representation: 1) **/
    public static final InputOutputMonitoringEnum NO_MONITORING = new InputOutputMonitoringEnum("NO_MONITORING", _NO_MONITORING);
                    
    /** enumeration value "Open and short" (integer representation: 2) **/
    public static final InputOutputMonitoringEnum OPEN_AND_SHORT = new InputOutputMonitoringEnum("OPEN_AND_SHORT", _OPEN_AND_SHORT);

    /**
     * constructor
     * 
     * @param stringValue String representation of the enumeration element
     * 
     * @param intValue Integer representation of the enumeration element
     */ 
    public InputOutputMonitoringEnum(String stringValue, int intValue)
    {
        // initialize super class
        super(stringValue, intValue);
    }
}
