/*
 * Defines four named air-flow window sizes, each pairing its constant name with an int code from 0
 * to 3, rising with size.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * Enumeration of AsdAirFlowWindowEnum.
 *
 */
public class AsdAirFlowWindowEnum extends com.siemens.fsp.quickstep.types.Enum {
  /**
   * These codes are compile-time constants, so they can be used as switch labels and are inlined
   * into callers, which must be recompiled if a value changes.
   */
  public final static int _ASD_SMALL = 0;
  public final static int _ASD_MEDIUM = 1;
  public final static int _ASD_LARGE = 2;
  public final static int _ASD_XLARGE = 3;

  /**
   * Small.
   */
  public final static AsdAirFlowWindowEnum ASD_SMALL = new AsdAirFlowWindowEnum("ASD_SMALL", _ASD_SMALL);
  /**
   * Medium.
   */
  public final static AsdAirFlowWindowEnum ASD_MEDIUM = new AsdAirFlowWindowEnum("ASD_MEDIUM", _ASD_MEDIUM);
  /**
   * Large.
   */
  public final static AsdAirFlowWindowEnum ASD_LARGE = new AsdAirFlowWindowEnum("ASD_LARGE", _ASD_LARGE);
  /**
   * Extra large.
   */
  public final static AsdAirFlowWindowEnum ASD_XLARGE = new AsdAirFlowWindowEnum("ASD_XLARGE", _ASD_XLARGE);

  public AsdAirFlowWindowEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }
}
