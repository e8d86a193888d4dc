/*
 * Defines four monitoring modes with contiguous codes from 0 to 3, each object pairing its name
 * string with its code.
 */
package com.siemens.fsp.f20.mdgen;

public class ExternalAiMonitoringModeEnum extends com.siemens.fsp.quickstep.types.Enum{

  public ExternalAiMonitoringModeEnum(String stringValue, int intValue){
    super(stringValue,intValue);
}

  /**
   * NOT_SUPPORTED takes code 0 and shifts the other modes up by one compared with
   * ExternalAiMonitoringAndTestEnum. Example: DISABLED is 1 here and 0 there.
   */
  public static final int _NOT_SUPPORTED=0;
  public static final int _DISABLED=1;
  public static final int _ONLY_MONITORING=2;
  public static final int _MONITORING_AND_TEST=3;

  public static final ExternalAiMonitoringModeEnum NOT_SUPPORTED
                     =new ExternalAiMonitoringModeEnum(
                               "NOT_SUPPORTED",
                               _NOT_SUPPORTED);
  public static final ExternalAiMonitoringModeEnum DISABLED
                     =new ExternalAiMonitoringModeEnum(
                               "DISABLED",
                               _DISABLED);
  public static final ExternalAiMonitoringModeEnum ONLY_MONITORING
                     =new ExternalAiMonitoringModeEnum(
                               "ONLY_MONITORING",
                               _ONLY_MONITORING);
  public static final ExternalAiMonitoringModeEnum MONITORING_AND_TEST
                     =new ExternalAiMonitoringModeEnum(
                               "MONITORING_AND_TEST",
                               _MONITORING_AND_TEST);

}
