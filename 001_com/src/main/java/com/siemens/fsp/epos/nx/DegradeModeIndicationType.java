/*
 * Closed set of degrade mode indication kinds returned by DegradeModeIndication.getIndicationType.
 * Its private constructor leaves ALARM, HORN_SILENCE and REMOTE_TRANSMISSION_ACTIVE, coded 0 to 2,
 * as the only instances.
 */
package com.siemens.fsp.epos.nx;

public final class DegradeModeIndicationType extends com.siemens.fsp.quickstep.types.Enum {

  /**
   * Common constructor, not public.
   * 
   * @param aStringValue
   * @param anIntValue
   */
  private DegradeModeIndicationType(String aStringValue, int anIntValue) {
    super(aStringValue, anIntValue);
  }
  public static final DegradeModeIndicationType ALARM = new DegradeModeIndicationType("ALARM", 0);
  public static final DegradeModeIndicationType HORN_SILENCE = new DegradeModeIndicationType("HORN_SILENCE", 1);
  public static final DegradeModeIndicationType REMOTE_TRANSMISSION_ACTIVE = new DegradeModeIndicationType("REMOTE_TRANSMISSION_ACTIVE", 2);
}
