/*
 * Two named values, EN54 and VDS, with codes 1 and 2; no value uses 0.
 */
package com.siemens.fsp.f20.mdgen;

public class RegulationTypeEnum extends com.siemens.fsp.quickstep.types.Enum {
  public static final int _EN54 = 1;

  public static final int _VDS = 2;

  /**
   * Each instance pairs the string name with its int code through the quickstep Enum superclass.
   */
  public static final RegulationTypeEnum EN54 = new RegulationTypeEnum("EN54", _EN54);

  public static final RegulationTypeEnum VDS = new RegulationTypeEnum("VDS", _VDS);

  /**
   * constructor
   */
  public RegulationTypeEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }
}
