/*
 * Defines a fixed set of voice switch function values on the quickstep Enum base type, each
 * instance pairing a name with a numeric code that also exists as a plain int constant.
 */
package com.siemens.fsp.f20.mdgen;

public class VoiceSwitchFunctionEnum extends  com.siemens.fsp.quickstep.types.Enum
{
  /**
   * These int codes mirror the named instances below; as compile-time constants they can serve as
   * switch case labels. Codes 4 to 6 are not used.
   */
  public static final int _ACCESS_REQUEST = 1;
  public static final int _ACCESS_GRANT = 2;
  public static final int _ACCESS_DENY = 3;
  public static final int _PAGE_TO_ACTIVE = 7;
  public static final int _PAGE_TO_EVAC = 8;
  public static final int _PAGE_TO_ALERT = 9;
  public static final int _ACCESS_STATION_IN_CONTROL = 10;
  public static final int _ALL = 11;
  public static final int _SELECTIVE = 12;

  /**
   * Each instance's string equals its field name and its int equals the matching _ constant, e.g.
   * PAGE_TO_EVAC carries 8 like _PAGE_TO_EVAC.
   */
  public static final VoiceSwitchFunctionEnum ACCESS_REQUEST =
    new VoiceSwitchFunctionEnum("ACCESS_REQUEST", 1);
  public static final VoiceSwitchFunctionEnum ACCESS_GRANT =
    new VoiceSwitchFunctionEnum("ACCESS_GRANT", 2);
  public static final VoiceSwitchFunctionEnum ACCESS_DENY =
    new VoiceSwitchFunctionEnum("ACCESS_DENY", 3);
  public static final VoiceSwitchFunctionEnum PAGE_TO_ACTIVE =
    new VoiceSwitchFunctionEnum("PAGE_TO_ACTIVE", 7);
  public static final VoiceSwitchFunctionEnum PAGE_TO_EVAC =
    new VoiceSwitchFunctionEnum("PAGE_TO_EVAC", 8);
  public static final VoiceSwitchFunctionEnum PAGE_TO_ALERT =
    new VoiceSwitchFunctionEnum("PAGE_TO_ALERT", 9);
  public static final VoiceSwitchFunctionEnum ACCESS_STATION_IN_CONTROL =
    new VoiceSwitchFunctionEnum("ACCESS_STATION_IN_CONTROL", 10);
  public static final VoiceSwitchFunctionEnum ALL =
    new VoiceSwitchFunctionEnum("ALL", 11);
  public static final VoiceSwitchFunctionEnum SELECTIVE =
    new VoiceSwitchFunctionEnum("SELECTIVE", 12);

  /**
   * Public, so other code can create values beyond the listed ones; both arguments go straight to
   * the base Enum constructor.
   */
  public VoiceSwitchFunctionEnum(String stringValue, int intValue)
  {
    super(stringValue, intValue);
  } 
}
