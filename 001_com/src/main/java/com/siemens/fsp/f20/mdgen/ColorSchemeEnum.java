/*
 * Defines four color schemes as base Enum objects, with UNDEFINED at code 0 and the others built
 * from their same-named ints.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class ColorSchemeEnum extends Enum {
  public static final int _UNDEFINED = 0;

  public static final int _COLOR_SCHEME_EN_DEFAULT = 1;

  public static final int _COLOR_SCHEME_EN_VARIANT_1 = 2;

  /**
   * The UL default jumps to code 10, leaving 3 to 9 unused, so the codes are not contiguous.
   */
  public static final int _COLOR_SCHEME_UL_DEFAULT = 10;

  /**
   * Each object is built from its name and its same-named int, for example
   * ("COLOR_SCHEME_UL_DEFAULT", 10).
   */
  public static final ColorSchemeEnum UNDEFINED = new ColorSchemeEnum("UNDEFINED", _UNDEFINED);

  public static final ColorSchemeEnum COLOR_SCHEME_EN_DEFAULT = new ColorSchemeEnum("COLOR_SCHEME_EN_DEFAULT", _COLOR_SCHEME_EN_DEFAULT);

  public static final ColorSchemeEnum COLOR_SCHEME_EN_VARIANT_1 = new ColorSchemeEnum("COLOR_SCHEME_EN_VARIANT_1", _COLOR_SCHEME_EN_VARIANT_1);

  public static final ColorSchemeEnum COLOR_SCHEME_UL_DEFAULT = new ColorSchemeEnum("COLOR_SCHEME_UL_DEFAULT", _COLOR_SCHEME_UL_DEFAULT);

  /** Constructor
   *@param id the string id of the enum
   *@param enum_id the enumarated id of the enum
   */
  public ColorSchemeEnum(String id, int enum_id) {
    super(id, enum_id);
  }

}
