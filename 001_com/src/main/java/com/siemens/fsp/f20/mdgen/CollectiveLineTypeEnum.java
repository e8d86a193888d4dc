/*
 * Defines five collective line types as base Enum objects. Their codes are not consecutive: 0 and
 * 1, then 8, 9 and 10.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class CollectiveLineTypeEnum extends Enum {
  public static final int _SYNO_EOL22 = 0;

  public static final int _SYNO_TZ20V = 1;

  /**
   * The jump from 1 to 8 leaves codes 2 to 7 without a value, so do not treat the codes as dense
   * or use them as array indexes.
   */
  public static final int _SIEMENS_EOL22 = 8;

  public static final int _SIEMENS_TS820V = 9;

  public static final int _SIEMENS_EOL22EX = 10;

  public static final CollectiveLineTypeEnum SYNO_EOL22 = new CollectiveLineTypeEnum("SYNO_EOL22", _SYNO_EOL22);

  public static final CollectiveLineTypeEnum SYNO_TZ20V = new CollectiveLineTypeEnum("SYNO_TZ20V", _SYNO_TZ20V);

  public static final CollectiveLineTypeEnum SIEMENS_EOL22 = new CollectiveLineTypeEnum("SIEMENS_EOL22", _SIEMENS_EOL22);

  public static final CollectiveLineTypeEnum SIEMENS_TS820V = new CollectiveLineTypeEnum("SIEMENS_TS820V", _SIEMENS_TS820V);

  public static final CollectiveLineTypeEnum SIEMENS_EOL22EX = new CollectiveLineTypeEnum("SIEMENS_EOL22EX", _SIEMENS_EOL22EX);

  /** Constructor
   *@param id the string id of the enum
   *@param enum_id the enumarated id of the enum
   */
  public CollectiveLineTypeEnum(String id, int enum_id) {
    // id and enum_id pass unchanged to the base Enum constructor.
    super(id, enum_id);
  }

}
