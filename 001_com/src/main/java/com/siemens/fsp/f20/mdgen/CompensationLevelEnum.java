package com.siemens.fsp.f20.mdgen;

/**
 * Codelist of possible compensation levels.
 */
public class CompensationLevelEnum extends com.siemens.fsp.quickstep.types.Enum
{
  /** Enum constant NORMAL. */
  public static final int _NORMAL = 0;

  /** Enum constant WARNING. */
  public static final int _WARNING = 1;

  /** Enum constant MAXIMUM. */
  public static final int _MAXIMUM = 2;

  /** Enum constant NORMAL. */
  public static final CompensationLevelEnum NORMAL = new CompensationLevelEnum("NORMAL", _NORMAL);

  /** Enum constant WARNING. */
  public static final CompensationLevelEnum WARNING = new CompensationLevelEnum("WARNING", _WARNING);

  /** Enum constant MAXIMUM. */
  public static final CompensationLevelEnum MAXIMUM = new CompensationLevelEnum("MAXIMUM", _MAXIMUM);


  /**
   * Creates an enum constant.
   * @param stringValue The label.
   * @param intValue The intValue.
   */
  public CompensationLevelEnum(String stringValue, int intValue)
  {
    // The int value is passed to the base class unchanged; the constants run 0 to 2.
    super(stringValue, intValue);
  }
}
