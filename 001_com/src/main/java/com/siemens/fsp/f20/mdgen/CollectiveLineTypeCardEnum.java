/*
 * Defines nine collective line card types as base Enum objects, from UNCONFIGURED with code 0 to
 * SYNO_APOLLO_EOL20 with code 8. The int fields give the raw codes, and each object is built from
 * its same-named int, so both forms agree. The codes are consecutive with no gaps.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class CollectiveLineTypeCardEnum extends Enum {
  /**
   * UNCONFIGURED takes code 0, the lowest value in this type.
   */
  public static final int _UNCONFIGURED = 0;

  public static final int _NO_GREY_ZONE_TZ20V = 1;

  public static final int _NO_GREY_ZONE_EOL22EX = 2;

  public static final int _GREY_ZONE_EOL22EX = 3;

  public static final int _GREY_ZONE_EOL3_3KOHM = 4;

  public static final int _GREY_ZONE_EOL4_7KOHM = 5;

  public static final int _SYNO_APOLLO_EOL22EX = 6;

  public static final int _SYNO_APOLLO_TZ20V = 7;

  public static final int _SYNO_APOLLO_EOL20 = 8;

  /**
   * Each object's string id equals its field name, so GREY_ZONE_EOL22EX is built as
   * ("GREY_ZONE_EOL22EX", 3).
   */
  public static final CollectiveLineTypeCardEnum UNCONFIGURED = new CollectiveLineTypeCardEnum("UNCONFIGURED", _UNCONFIGURED);

  public static final CollectiveLineTypeCardEnum NO_GREY_ZONE_TZ20V = new CollectiveLineTypeCardEnum("NO_GREY_ZONE_TZ20V", _NO_GREY_ZONE_TZ20V);

  public static final CollectiveLineTypeCardEnum NO_GREY_ZONE_EOL22EX = new CollectiveLineTypeCardEnum("NO_GREY_ZONE_EOL22EX", _NO_GREY_ZONE_EOL22EX);

  public static final CollectiveLineTypeCardEnum GREY_ZONE_EOL22EX = new CollectiveLineTypeCardEnum("GREY_ZONE_EOL22EX", _GREY_ZONE_EOL22EX);

  public static final CollectiveLineTypeCardEnum GREY_ZONE_EOL3_3KOHM = new CollectiveLineTypeCardEnum("GREY_ZONE_EOL3_3KOHM", _GREY_ZONE_EOL3_3KOHM);

  public static final CollectiveLineTypeCardEnum GREY_ZONE_EOL4_7KOHM = new CollectiveLineTypeCardEnum("GREY_ZONE_EOL4_7KOHM", _GREY_ZONE_EOL4_7KOHM);

  public static final CollectiveLineTypeCardEnum SYNO_APOLLO_EOL22EX = new CollectiveLineTypeCardEnum("SYNO_APOLLO_EOL22EX", _SYNO_APOLLO_EOL22EX);

  public static final CollectiveLineTypeCardEnum SYNO_APOLLO_TZ20V = new CollectiveLineTypeCardEnum("SYNO_APOLLO_TZ20V", _SYNO_APOLLO_TZ20V);

  public static final CollectiveLineTypeCardEnum SYNO_APOLLO_EOL20 = new CollectiveLineTypeCardEnum("SYNO_APOLLO_EOL20", _SYNO_APOLLO_EOL20);

  /** Constructor
   *@param id the string id of the enum
   *@param enum_id the enumarated id of the enum
   */
  public CollectiveLineTypeCardEnum(String id, int enum_id) {
    // id and enum_id pass unchanged to the base Enum constructor.
    super(id, enum_id);
  }

}
