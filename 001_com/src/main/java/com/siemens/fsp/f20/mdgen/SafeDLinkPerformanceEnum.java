/*
 * Two performance modes, DISTANCE (1) and SPEED (2), each kept both as an int code and as an Enum
 * object built from the same name and code.
 */
package com.siemens.fsp.f20.mdgen;

public class SafeDLinkPerformanceEnum
  extends com.siemens.fsp.quickstep.types.Enum
{
  public static final int _DISTANCE      = 1;
  public static final int _SPEED         = 2;

  public static final SafeDLinkPerformanceEnum DISTANCE =
      new SafeDLinkPerformanceEnum("DISTANCE", _DISTANCE);
  public static final SafeDLinkPerformanceEnum SPEED =
      new SafeDLinkPerformanceEnum("SPEED", _SPEED);

  public SafeDLinkPerformanceEnum(String stringValue, int intValue)
  {
    super(stringValue, intValue);
  }

}
