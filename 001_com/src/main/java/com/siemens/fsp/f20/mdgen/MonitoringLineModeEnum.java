/*
 * Defines the monitoring line modes as shared instances of the base Enum type, each pairing a
 * string name with an int code. The plain int codes are declared first, and each instance is built
 * from the code with the matching name.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * Values of the monitoring line mode.
 */
public class MonitoringLineModeEnum
    extends com.siemens.fsp.quickstep.types.Enum
{
        
    /**
     * These are compile-time constants, so they can serve as switch case labels. The codes skip 1
     * to 4, so no listed mode has those values.
     */
    public static final int _UNUSED=0;
    public static final int _WAIT_SAFETY_POSITION=5;
    public static final int _WAIT_POSITION=6;
    public static final int _SAFETY_POSITION=7;
    public static final int _WAIT_60S_POSITION=8;
    public static final int _WAIT_60S_SAFETY_POSITION=9;

    public static final MonitoringLineModeEnum UNUSED=new MonitoringLineModeEnum("UNUSED",_UNUSED);
    public static final MonitoringLineModeEnum WAIT_SAFETY_POSITION=new MonitoringLineModeEnum("WAIT_SAFETY_POSITION",_WAIT_SAFETY_POSITION);
    public static final MonitoringLineModeEnum WAIT_POSITION=new MonitoringLineModeEnum("WAIT_POSITION",_WAIT_POSITION);
    public static final MonitoringLineModeEnum SAFETY_POSITION=new MonitoringLineModeEnum("SAFETY_POSITION",_SAFETY_POSITION);
    public static final MonitoringLineModeEnum WAIT_60S_POSITION=new MonitoringLineModeEnum("WAIT_60S_POSITION",_WAIT_60S_POSITION);
    public static final MonitoringLineModeEnum WAIT_60S_SAFETY_POSITION=new MonitoringLineModeEnum("WAIT_60S_SAFETY_POSITION",_WAIT_60S_SAFETY_POSITION);

/**
 * @param stringValue string Value
 * @param intValue int Value
 */          
    
    public MonitoringLineModeEnum(String stringValue,int intValue) {
       // Both the name and the code go unchanged to the base Enum constructor.
       super(stringValue,intValue);
    }
}
