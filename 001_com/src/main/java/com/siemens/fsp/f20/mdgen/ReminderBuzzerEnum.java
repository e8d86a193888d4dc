/*
 * Four named values, NO, MAL, ALA and ALL, with codes 1 to 4; no value uses 0.
 */
package com.siemens.fsp.f20.mdgen;

public class ReminderBuzzerEnum extends com.siemens.fsp.quickstep.types.Enum {
  public static final int _NO = 1;

  public static final int _MAL = 2;

  public static final int _ALA = 3;

  public static final int _ALL = 4;

  /**
   * Each instance links its string name to the int constant of the same suffix.
   */
  public static final ReminderBuzzerEnum NO = new ReminderBuzzerEnum("NO", _NO);

  public static final ReminderBuzzerEnum MAL = new ReminderBuzzerEnum("MAL", _MAL);

  public static final ReminderBuzzerEnum ALA = new ReminderBuzzerEnum("ALA", _ALA);

  public static final ReminderBuzzerEnum ALL = new ReminderBuzzerEnum("ALL", _ALL);

  /**
   * constructor
   */
  public ReminderBuzzerEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }
}
