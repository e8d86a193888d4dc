/*
 * Fixed set of six named values coded 0 to 5, each pairing a string name with an int code.
 */
package com.siemens.fsp.f20.mdgen;

public class ReleasingActivationDurationPAD5Enum extends com.siemens.fsp.quickstep.types.Enum {
  /**
   * The codes are sequential positions, not minutes. For example, _DURATION_5_MIN is 3 and
   * _DURATION_15_MIN is 5, so code the duration from the name, not from the number.
   */
  public static final int _DURATION_WHILE_ACTIVE = 0;

  public static final int _DURATION_1_MIN = 1;

  public static final int _DURATION_3_MIN = 2;

  public static final int _DURATION_5_MIN = 3;

  public static final int _DURATION_10_MIN = 4;

  public static final int _DURATION_15_MIN = 5;

  /**
   * Each instance passes its name and matching int code to the quickstep Enum constructor; the
   * public constructor allows further instances to be created.
   */
  public static final ReleasingActivationDurationPAD5Enum DURATION_WHILE_ACTIVE = new ReleasingActivationDurationPAD5Enum(
      "DURATION_WHILE_ACTIVE", _DURATION_WHILE_ACTIVE);

  public static final ReleasingActivationDurationPAD5Enum DURATION_1_MIN = new ReleasingActivationDurationPAD5Enum(
      "DURATION_1_MIN", _DURATION_1_MIN);

  public static final ReleasingActivationDurationPAD5Enum DURATION_3_MIN = new ReleasingActivationDurationPAD5Enum(
      "DURATION_3_MIN", _DURATION_3_MIN);

  public static final ReleasingActivationDurationPAD5Enum DURATION_5_MIN = new ReleasingActivationDurationPAD5Enum(
      "DURATION_5_MIN", _DURATION_5_MIN);

  public static final ReleasingActivationDurationPAD5Enum DURATION_10_MIN = new ReleasingActivationDurationPAD5Enum(
      "DURATION_10_MIN", _DURATION_10_MIN);

  public static final ReleasingActivationDurationPAD5Enum DURATION_15_MIN = new ReleasingActivationDurationPAD5Enum(
      "DURATION_15_MIN", _DURATION_15_MIN);

  /**
   * constructor
   */
  public ReleasingActivationDurationPAD5Enum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }
}
