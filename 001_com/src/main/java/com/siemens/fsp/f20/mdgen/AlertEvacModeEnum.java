/*
 * Defines two mode constants, ALERT with code 0 and EVAC with code 1, built from name and int
 * pairs.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * AlertEvac enum
 */

public class AlertEvacModeEnum extends com.siemens.fsp.quickstep.types.Enum 
{
  public final static int _ALERT = 0;
  public final static int _EVAC = 1;
   
  public final static AlertEvacModeEnum ALERT = new AlertEvacModeEnum("ALERT", _ALERT);
  public final static AlertEvacModeEnum EVAC = new AlertEvacModeEnum("EVAC", _EVAC);

  /**
   * The constructor is public, so callers can create instances beyond these two.
   */
  public AlertEvacModeEnum(java.lang.String stringValue, int intValue)
  {
    super(stringValue, intValue);
  }
}
