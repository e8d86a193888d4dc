/*
 * Defines the alarming type constants LOCAL, DELAY, GLOBAL and NOT_USED, each pairing its name
 * with an int code passed to the base type's constructor.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * Alarming type enum
 */

public class AlarmingTypeEnum extends com.siemens.fsp.quickstep.types.Enum 
{
  public final static int _LOCAL = 0;
  public final static int _DELAY = 1;
  public final static int _GLOBAL = 2;
  public final static int _NOT_USED = 3;
   
  /**
   * Each instance reuses the int constant above with the same name, so LOCAL carries 0 and
   * NOT_USED carries 3.
   */
  public final static AlarmingTypeEnum LOCAL = new AlarmingTypeEnum("LOCAL", _LOCAL);
  public final static AlarmingTypeEnum DELAY = new AlarmingTypeEnum("DELAY", _DELAY);
  public final static AlarmingTypeEnum GLOBAL = new AlarmingTypeEnum("GLOBAL", _GLOBAL);
  public final static AlarmingTypeEnum NOT_USED = new AlarmingTypeEnum("NOT_USED", _NOT_USED);
  
  public AlarmingTypeEnum(java.lang.String stringValue, int intValue)
  {
    super(stringValue, intValue);
  }
}
