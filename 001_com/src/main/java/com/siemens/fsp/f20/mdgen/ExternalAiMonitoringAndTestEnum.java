/*
 * Defines three monitoring-and-test settings with contiguous codes from 0 to 2, each object
 * pairing its name string with its code.
 */
package com.siemens.fsp.f20.mdgen;

public class ExternalAiMonitoringAndTestEnum extends com.siemens.fsp.quickstep.types.Enum{

  public ExternalAiMonitoringAndTestEnum(String stringValue, int intValue){
    super(stringValue,intValue);
}

  /**
   * DISABLED is 0 here but 1 in ExternalAiMonitoringModeEnum, so codes of the two types must not
   * be mixed.
   */
  public static final int _DISABLED=0;
  public static final int _MONITORING_ONLY=1;
  public static final int _MONITORING_AND_TEST_IN_ADT=2;

  public static final ExternalAiMonitoringAndTestEnum DISABLED
                     =new ExternalAiMonitoringAndTestEnum(
                               "DISABLED",
                               _DISABLED);
  public static final ExternalAiMonitoringAndTestEnum MONITORING_ONLY
                     =new ExternalAiMonitoringAndTestEnum(
                               "MONITORING_ONLY",
                               _MONITORING_ONLY);
  public static final ExternalAiMonitoringAndTestEnum MONITORING_AND_TEST_IN_ADT
                     =new ExternalAiMonitoringAndTestEnum(
                               "MONITORING_AND_TEST_IN_ADT",
                               _MONITORING_AND_TEST_IN_ADT);

}
