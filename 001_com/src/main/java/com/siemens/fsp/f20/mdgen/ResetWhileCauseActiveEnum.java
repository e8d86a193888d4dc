package com.siemens.fsp.f20.mdgen;

// Namespace: ResetWhileCauseActiveEnum
/**
 * Enum class ResetWhileCauseActiveEnum.
 * <p>
 * Allows to reset the Group while the cause is still active (even for non-suppressed inputs)
 */
public class ResetWhileCauseActiveEnum extends com.siemens.fsp.quickstep.types.Enum {

  /**
   * Enum values with names and int values.
   */
  public static final int _NOT_ALLOWED = 0;
  /**
   * The int values are the encoded form of the enum and must stay stable; 0 means a reset is not
   * allowed while the cause is active.
   */
  public static final int _ALLOWED_REACTIVATE = 1;
  /**
   * The values run from 0 to 2; the two allowed variants differ only by name here.
   */
  public static final int _ALLOWED_FAULT = 2;

  /**
   * Enum values as static objects.
   */
  public final static ResetWhileCauseActiveEnum NOT_ALLOWED = new ResetWhileCauseActiveEnum("NOT_ALLOWED",_NOT_ALLOWED);
  /**
   * Each static object pairs its name with the matching int constant.
   */
  public final static ResetWhileCauseActiveEnum ALLOWED_REACTIVATE = new ResetWhileCauseActiveEnum("ALLOWED_REACTIVATE",_ALLOWED_REACTIVATE);
  /**
   * Adding a value needs both a new int constant and a new static object.
   */
  public final static ResetWhileCauseActiveEnum ALLOWED_FAULT = new ResetWhileCauseActiveEnum("ALLOWED_FAULT",_ALLOWED_FAULT);

  /**
   * Constructor for the enum class ResetWhileCauseActiveEnum.
   *
   * @param stringValue
   *          The name of the enum.
   * @param intValue
   *          The int value of the enum.
   */
  public ResetWhileCauseActiveEnum(String stringValue, int intValue) {
    // call base class constructor
    super(stringValue, intValue);
  }


}
