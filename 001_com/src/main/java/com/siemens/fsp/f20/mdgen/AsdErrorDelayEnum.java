/*
 * Defines four error delay stages as named values whose int codes are zero-based, so stage n has
 * code n minus one; for example, ASD_ERROR_DELAY_3 has code 2.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * Enumeration of AsdErrorDelayEnum.
 *
 */
public class AsdErrorDelayEnum extends com.siemens.fsp.quickstep.types.Enum {
  /**
   * As compile-time int constants, these values are inlined into any code that reads them, and
   * that code must be recompiled if a value changes.
   */
  public final static int _ASD_ERROR_DELAY_1 = 0;
  public final static int _ASD_ERROR_DELAY_2 = 1;
  public final static int _ASD_ERROR_DELAY_3 = 2;
  public final static int _ASD_ERROR_DELAY_4 = 3;

  /**
   * Error Delay Stage 1.
   */
  public final static AsdErrorDelayEnum ASD_ERROR_DELAY_1 = new AsdErrorDelayEnum("ASD_ERROR_DELAY_1", _ASD_ERROR_DELAY_1);
  /**
   * Error Delay Stage 2.
   */
  public final static AsdErrorDelayEnum ASD_ERROR_DELAY_2 = new AsdErrorDelayEnum("ASD_ERROR_DELAY_2", _ASD_ERROR_DELAY_2);
  /**
   * Error Delay Stage 3.
   */
  public final static AsdErrorDelayEnum ASD_ERROR_DELAY_3 = new AsdErrorDelayEnum("ASD_ERROR_DELAY_3", _ASD_ERROR_DELAY_3);
  /**
   * Error Delay Stage 4.
   */
  public final static AsdErrorDelayEnum ASD_ERROR_DELAY_4 = new AsdErrorDelayEnum("ASD_ERROR_DELAY_4", _ASD_ERROR_DELAY_4);

  public AsdErrorDelayEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }
}
