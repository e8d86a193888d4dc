package com.siemens.fsp.f20.mdgen;

/**
 * Pre-defined condition identifiers.
 */
public class ConditionIdEnum extends com.siemens.fsp.quickstep.types.Enum
{
  /** Enum constant UNDEFINED. */
  public static final int _UNDEFINED = 0;

  /** Enum constant CONDITION_ALARM. */
  public static final int _CONDITION_ALARM = 1;

  /** Enum constant UNDEFINED. */
  public static final ConditionIdEnum UNDEFINED = new ConditionIdEnum("UNDEFINED", _UNDEFINED);

  /** Enum constant CONDITION_ALARM. */
  public static final ConditionIdEnum CONDITION_ALARM = new ConditionIdEnum("CONDITION_ALARM", _CONDITION_ALARM);


  /**
   * Creates an enum constant.
   * @param stringValue The label.
   * @param intValue The intValue.
   */
  public ConditionIdEnum(String stringValue, int intValue)
  {
    // The int value is passed to the base class unchanged; UNDEFINED is 0.
    super(stringValue, intValue);
  }
}
