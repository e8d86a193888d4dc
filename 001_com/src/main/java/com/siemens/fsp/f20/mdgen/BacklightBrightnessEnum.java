/*
 * Enumerates five backlight brightness levels, from 0 to 100 percent in steps of 25. Each level is
 * an Enum instance pairing its name with an int code.
 */
package com.siemens.fsp.f20.mdgen;

public class BacklightBrightnessEnum extends com.siemens.fsp.quickstep.types.Enum
{

  /**
   * Codes start at 1, not 0, so a level's code is its percentage / 25 + 1. For example, PERCENT_75
   * is 75 / 25 + 1 = 4.
   */
  public static final int _PERCENT_0 = 0x1;
  public static final int _PERCENT_25 = 0x2;
  public static final int _PERCENT_50 = 0x3;
  public static final int _PERCENT_75 = 0x4;
  public static final int _PERCENT_100 = 0x5;

  public static final BacklightBrightnessEnum PERCENT_0 = new BacklightBrightnessEnum("PERCENT_0", _PERCENT_0);
  public static final BacklightBrightnessEnum PERCENT_25 =
      new BacklightBrightnessEnum("PERCENT_25", _PERCENT_25);
  public static final BacklightBrightnessEnum PERCENT_50 =
      new BacklightBrightnessEnum("PERCENT_50", _PERCENT_50);
  public static final BacklightBrightnessEnum PERCENT_75 =
      new BacklightBrightnessEnum("PERCENT_75", _PERCENT_75);
  public static final BacklightBrightnessEnum PERCENT_100 =
      new BacklightBrightnessEnum("PERCENT_100", _PERCENT_100);

  public BacklightBrightnessEnum(String stringValue, int intValue)
  {
    super(stringValue, intValue);
  }

}
