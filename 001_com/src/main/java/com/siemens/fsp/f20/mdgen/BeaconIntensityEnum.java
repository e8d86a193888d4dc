/*
 * Four beacon intensity levels on the shared Enum base. The codes rise from 0 for MAX to 3 for
 * MIN, so a higher code means a lower level, and comparisons on the int must read it that way.
 */
package com.siemens.fsp.f20.mdgen;

public class BeaconIntensityEnum extends com.siemens.fsp.quickstep.types.Enum {

  public static final int _MAX = 0;
  public static final int _MEDIUM = 1;
  public static final int _LOW = 2;
  public static final int _MIN = 3;
  public static final BeaconIntensityEnum MAX = new BeaconIntensityEnum("MAX", _MAX);
  public static final BeaconIntensityEnum MEDIUM = new BeaconIntensityEnum("MEDIUM", _MEDIUM);
  public static final BeaconIntensityEnum LOW = new BeaconIntensityEnum("LOW", _LOW);
  public static final BeaconIntensityEnum MIN = new BeaconIntensityEnum("MIN", _MIN);

  public BeaconIntensityEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }

}
