/*
 * Defines eight COLL_LINE values as base Enum objects whose codes match the number in each name: 0
 * to 4, then 6, 12 and 14. Each object is built from its same-named int, so the raw code and the
 * object always agree.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class CollectiveLineTypeInteractiveEnum extends Enum {
  public static final int _COLL_LINE_0 = 0;

  public static final int _COLL_LINE_1 = 1;

  public static final int _COLL_LINE_2 = 2;

  public static final int _COLL_LINE_3 = 3;

  public static final int _COLL_LINE_4 = 4;

  /**
   * Codes 5, 7 to 11 and 13 have no constant, so the set cannot be walked by counting up from 0.
   */
  public static final int _COLL_LINE_6 = 6;

  public static final int _COLL_LINE_12 = 12;

  public static final int _COLL_LINE_14 = 14;

  /**
   * Each object takes its field name as id and the same-named int as enum_id, so COLL_LINE_12 is
   * ("COLL_LINE_12", 12).
   */
  public static final CollectiveLineTypeInteractiveEnum COLL_LINE_0 = new CollectiveLineTypeInteractiveEnum("COLL_LINE_0", _COLL_LINE_0);

  public static final CollectiveLineTypeInteractiveEnum COLL_LINE_1 = new CollectiveLineTypeInteractiveEnum("COLL_LINE_1", _COLL_LINE_1);

  public static final CollectiveLineTypeInteractiveEnum COLL_LINE_2 = new CollectiveLineTypeInteractiveEnum("COLL_LINE_2", _COLL_LINE_2);

  public static final CollectiveLineTypeInteractiveEnum COLL_LINE_3 = new CollectiveLineTypeInteractiveEnum("COLL_LINE_3", _COLL_LINE_3);

  public static final CollectiveLineTypeInteractiveEnum COLL_LINE_4 = new CollectiveLineTypeInteractiveEnum("COLL_LINE_4", _COLL_LINE_4);

  public static final CollectiveLineTypeInteractiveEnum COLL_LINE_6 = new CollectiveLineTypeInteractiveEnum("COLL_LINE_6", _COLL_LINE_6);

  public static final CollectiveLineTypeInteractiveEnum COLL_LINE_12 = new CollectiveLineTypeInteractiveEnum("COLL_LINE_12", _COLL_LINE_12);

  public static final CollectiveLineTypeInteractiveEnum COLL_LINE_14 = new CollectiveLineTypeInteractiveEnum("COLL_LINE_14", _COLL_LINE_14);

  /** Constructor
   *@param id the string id of the enum
   *@param enum_id the enumarated id of the enum
   */
  public CollectiveLineTypeInteractiveEnum(String id, int enum_id) {
    // id and enum_id pass unchanged to the base Enum constructor.
    super(id, enum_id);
  }

}
