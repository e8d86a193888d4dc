/*
 * Defines two exchange-date update modes: CURRENT_DATE with code 0 and INVALIDATE with code 1.
 * Each object pairs its name string with that code, and the int constants also work as switch
 * labels.
 */
package com.siemens.fsp.f20.mdgen;

public class ExchangeDateUpdateModeEnum extends com.siemens.fsp.quickstep.types.Enum{

  public ExchangeDateUpdateModeEnum(String stringValue, int intValue){
    super(stringValue,intValue);
}

  public static final int _CURRENT_DATE=0;
  public static final int _INVALIDATE=1;

  public static final ExchangeDateUpdateModeEnum CURRENT_DATE
                     =new ExchangeDateUpdateModeEnum(
                               "CURRENT_DATE",
                               _CURRENT_DATE);
  public static final ExchangeDateUpdateModeEnum INVALIDATE
                     =new ExchangeDateUpdateModeEnum(
                               "INVALIDATE",
                               _INVALIDATE);

}
