/*
 * Defines the LED colours as shared Enum instances, each paired with an int constant usable in
 * switch statements.
 */
package com.siemens.fsp.f20.mdgen;

public class LedColorEnum extends com.siemens.fsp.quickstep.types.Enum {
    /**
     * Public constructor, so instances other than these eight constants can exist.
     */
    public LedColorEnum(java.lang.String enumString, int enumValue) {
        super(enumString, enumValue);
    }

  /**
   * UNDEFINED takes code 0, so an int left at 0 maps to it rather than to a real colour; the seven
   * colours take codes 1 to 7.
   */
  public final static int _UNDEFINED = 0x0;
  public final static int _COLOR_RED = 0x1;
  public final static int _COLOR_YELLOW = 0x2;
  public final static int _COLOR_GREEN = 0x3;
  public final static int _COLOR_BLUE = 0x4;
  public final static int _COLOR_WHITE = 0x5;
  public final static int _COLOR_PURPLE = 0x6;
  public final static int _COLOR_CYAN = 0x7;
  public final static LedColorEnum UNDEFINED = new LedColorEnum("UNDEFINED", _UNDEFINED);
  public final static LedColorEnum COLOR_RED = new LedColorEnum("COLOR_RED", _COLOR_RED);
  public final static LedColorEnum COLOR_YELLOW = new LedColorEnum("COLOR_YELLOW", _COLOR_YELLOW);
  public final static LedColorEnum COLOR_GREEN = new LedColorEnum("COLOR_GREEN", _COLOR_GREEN);
  public final static LedColorEnum COLOR_BLUE = new LedColorEnum("COLOR_BLUE", _COLOR_BLUE);
  public final static LedColorEnum COLOR_WHITE = new LedColorEnum("COLOR_WHITE", _COLOR_WHITE);
  public final static LedColorEnum COLOR_PURPLE = new LedColorEnum("COLOR_PURPLE", _COLOR_PURPLE);
  public final static LedColorEnum COLOR_CYAN = new LedColorEnum("COLOR_CYAN", _COLOR_CYAN);
}
