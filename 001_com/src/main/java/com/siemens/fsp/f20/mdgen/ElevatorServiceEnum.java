/*
 * Defines three fixed elevator-service values, each pairing its name with an int shortcut (0, 1 or
 * 2) that callers can compare or switch on; both forms are handed to the shared Enum base class.
 */
package com.siemens.fsp.f20.mdgen;

public class ElevatorServiceEnum extends com.siemens.fsp.quickstep.types.Enum {
  /*
   * 
   * Possible values as int shortcuts
   */
  public static final int           _SERVED_BY_ELEVATOR        = 0;
  
  public static final int           _NOT_SERVED_BY_ELEVATOR    = 1;
  
  public static final int           _DISCHARGE_LEVEL           = 2;
  
  /*
   * Public enum definitions
   */
  public static final ElevatorServiceEnum SERVED_BY_ELEVATOR     = new ElevatorServiceEnum("SERVED_BY_ELEVATOR", _SERVED_BY_ELEVATOR);
  
  /**
   * Each constant is built from its own int shortcut, so the shortcut and the object's int value
   * agree.
   */
  public static final ElevatorServiceEnum NOT_SERVED_BY_ELEVATOR = new ElevatorServiceEnum("NOT_SERVED_BY_ELEVATOR",
                                                                                                                                               _NOT_SERVED_BY_ELEVATOR);
  
  public static final ElevatorServiceEnum DISCHARGE_LEVEL        = new ElevatorServiceEnum("DISCHARGE_LEVEL", _DISCHARGE_LEVEL);
  
  /**
   * A new value
   * 
   * @param stringValue String value
   * @param intValue int shortcut value
   */
  public ElevatorServiceEnum(String stringValue, int intValue) {
    // The constructor is public, so values other than the three constants can also be created.
    super(stringValue, intValue);
  }
}
