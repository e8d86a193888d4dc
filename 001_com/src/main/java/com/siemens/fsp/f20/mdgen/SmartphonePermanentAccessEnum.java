/*
 * Defines three access levels as shared instances, pairing a name with 0, 1 or 2. The underscore
 * int constants repeat those numbers as compile-time constants, which switch case labels need.
 */
package com.siemens.fsp.f20.mdgen;

public class SmartphonePermanentAccessEnum extends com.siemens.fsp.quickstep.types.Enum {
  public static final int _OFF = 0;

  public static final int _OBSERVE = 1;

  public static final int _ACCESS = 2;

  public static final SmartphonePermanentAccessEnum OFF = new SmartphonePermanentAccessEnum(
      "OFF", 0);

  public static final SmartphonePermanentAccessEnum OBSERVE = new SmartphonePermanentAccessEnum(
      "OBSERVE", 1);

  public static final SmartphonePermanentAccessEnum ACCESS = new SmartphonePermanentAccessEnum(
      "ACCESS", 2);

  public SmartphonePermanentAccessEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }
}
