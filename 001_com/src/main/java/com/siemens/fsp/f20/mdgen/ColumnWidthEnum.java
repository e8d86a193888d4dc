package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * Codes start at 1, not 0; no constant carries code 0.
 */
public class ColumnWidthEnum extends Enum {
  public static final int _COLUMN_WIDTH_80 = 1;

  public static final int _COLUMN_WIDTH_132 = 2;

  public static final ColumnWidthEnum COLUMN_WIDTH_80 = new ColumnWidthEnum("COLUMN_WIDTH_80", _COLUMN_WIDTH_80);

  public static final ColumnWidthEnum COLUMN_WIDTH_132 = new ColumnWidthEnum("COLUMN_WIDTH_132", _COLUMN_WIDTH_132);

  /** Constructor
   *@param id the string id of the enum
   *@param enum_id the enumarated id of the enum
   */
  public ColumnWidthEnum(String id, int enum_id) {
    super(id, enum_id);
  }

}
