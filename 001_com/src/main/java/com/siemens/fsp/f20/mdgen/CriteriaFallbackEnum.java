/*
 * Defines the fallback criteria as named Enum instances, each built from its name and an int code.
 * The int constants are compile-time values, so they can serve as switch labels, while the
 * instances carry the same code together with the name.
 */
package com.siemens.fsp.f20.mdgen;

public class CriteriaFallbackEnum extends com.siemens.fsp.quickstep.types.Enum{

  
  public static final int _FALLBACK_FAULT_OR_OFF = 0;
  public static final CriteriaFallbackEnum FALLBACK_FAULT_OR_OFF = new CriteriaFallbackEnum("FALLBACK_FAULT_OR_OFF", _FALLBACK_FAULT_OR_OFF);

  public static final int _FALLBACK_DISABLED = 2;
  public static final CriteriaFallbackEnum FALLBACK_DISABLED = new CriteriaFallbackEnum("FALLBACK_DISABLED", _FALLBACK_DISABLED);

  public static final int _FAULT_OR_OFF = 3;
  public static final CriteriaFallbackEnum FAULT_OR_OFF = new CriteriaFallbackEnum("FAULT_OR_OFF", _FAULT_OR_OFF);

  public static final int _FAULT_DANGERLEVEL_FIRST = 4;
  public static final CriteriaFallbackEnum FAULT_DANGERLEVEL_FIRST = new CriteriaFallbackEnum("FAULT_DANGERLEVEL_FIRST", _FAULT_DANGERLEVEL_FIRST);

  public static final int _FAULT = 5;
  public static final CriteriaFallbackEnum FAULT = new CriteriaFallbackEnum("FAULT", _FAULT);

  /**
   * The constructor is public, so instances can be created beyond the five declared here.
   */
  public CriteriaFallbackEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }

}
