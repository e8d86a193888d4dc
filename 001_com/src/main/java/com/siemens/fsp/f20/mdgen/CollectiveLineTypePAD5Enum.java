/*
 * Defines four collective line types as base Enum objects with consecutive codes 0 to 3, each
 * paired by name with its int constant.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class CollectiveLineTypePAD5Enum extends Enum {
  /**
   * Code order does not follow the numbers in the names: the 175MA entry is 0 and the 100MA entry
   * is 2.
   */
  public static final int _CURRENT_LIMIT_175MA = 0;

  public static final int _SIEMENS_BEAM = 1;

  public static final int _CURRENT_LIMIT_100MA = 2;

  public static final int _UL_TEST = 3;

  public static final CollectiveLineTypePAD5Enum CURRENT_LIMIT_175MA = new CollectiveLineTypePAD5Enum("CURRENT_LIMIT_175MA", _CURRENT_LIMIT_175MA);

  public static final CollectiveLineTypePAD5Enum SIEMENS_BEAM = new CollectiveLineTypePAD5Enum("SIEMENS_BEAM", _SIEMENS_BEAM);

  public static final CollectiveLineTypePAD5Enum CURRENT_LIMIT_100MA = new CollectiveLineTypePAD5Enum("CURRENT_LIMIT_100MA", _CURRENT_LIMIT_100MA);

  public static final CollectiveLineTypePAD5Enum UL_TEST = new CollectiveLineTypePAD5Enum("UL_TEST", _UL_TEST);

  /** Constructor
   *@param id the string id of the enum
   *@param enum_id the enumarated id of the enum
   */
  public CollectiveLineTypePAD5Enum(String id, int enum_id) {
    // id and enum_id pass unchanged to the base Enum constructor.
    super(id, enum_id);
  }

}
