/*
 * A fixed set of four battery capacity values on the shared Enum base, each pairing a name with an
 * int code. The codes run 0 to 3 in order of capacity, so they are positions, not amounts. The int
 * constants are compile-time values and can be used in switch statements.
 */
package com.siemens.fsp.f20.mdgen;

public class BatteryCapacityEnum extends com.siemens.fsp.quickstep.types.Enum {

  public static final int _CAPACITY_18_AH = 0;
  public static final int _CAPACITY_35_AH = 1;
  public static final int _CAPACITY_55_AH = 2;
  public static final int _CAPACITY_100_AH = 3;
  public static final BatteryCapacityEnum CAPACITY_18_AH = new BatteryCapacityEnum("CAPACITY_18_AH", _CAPACITY_18_AH);
  public static final BatteryCapacityEnum CAPACITY_35_AH = new BatteryCapacityEnum("CAPACITY_35_AH", _CAPACITY_35_AH);
  public static final BatteryCapacityEnum CAPACITY_55_AH = new BatteryCapacityEnum("CAPACITY_55_AH", _CAPACITY_55_AH);
  public static final BatteryCapacityEnum CAPACITY_100_AH = new BatteryCapacityEnum("CAPACITY_100_AH", _CAPACITY_100_AH);

  public BatteryCapacityEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }

}
