/*
 * Battery capacity values whose codes equal the number in each name (7, 25, 55), with 0 for
 * UNDEFINED. BatteryCapacityEnum instead uses the positions 0 to 3. These codes are not
 * consecutive, so they cannot serve as array indexes.
 */
package com.siemens.fsp.f20.mdgen;

public class BatteryCapacityFp2017Enum extends com.siemens.fsp.quickstep.types.Enum {

  public static final int _UNDEFINED = 0;
  public static final int _CAPACITY_7_AH = 7;
  public static final int _CAPACITY_25_AH = 25;
  public static final int _CAPACITY_55_AH = 55;
  public static final BatteryCapacityFp2017Enum UNDEFINED = new BatteryCapacityFp2017Enum("UNDEFINED", _UNDEFINED);
  public static final BatteryCapacityFp2017Enum CAPACITY_7_AH = new BatteryCapacityFp2017Enum("CAPACITY_7_AH", _CAPACITY_7_AH);
  public static final BatteryCapacityFp2017Enum CAPACITY_25_AH = new BatteryCapacityFp2017Enum("CAPACITY_25_AH", _CAPACITY_25_AH);
  public static final BatteryCapacityFp2017Enum CAPACITY_55_AH = new BatteryCapacityFp2017Enum("CAPACITY_55_AH", _CAPACITY_55_AH);

  public BatteryCapacityFp2017Enum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }

}
