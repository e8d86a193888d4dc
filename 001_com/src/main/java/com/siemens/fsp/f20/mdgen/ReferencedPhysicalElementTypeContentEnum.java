/*
 * Fixed set of two named values, each pairing a string name with an int code: NONE is 0 and
 * DEVICE_OR_CHANNEL_PHYS is 1.
 */
package com.siemens.fsp.f20.mdgen;

public class ReferencedPhysicalElementTypeContentEnum extends com.siemens.fsp.quickstep.types.Enum {
  /**
   * The int constants can be used in switch statements, and each one mirrors the code of the
   * matching instance.
   */
  public static final int _NONE = 0;

  public static final int _DEVICE_OR_CHANNEL_PHYS = 1;

  public static final ReferencedPhysicalElementTypeContentEnum NONE = new ReferencedPhysicalElementTypeContentEnum(
      "NONE", _NONE);

  public static final ReferencedPhysicalElementTypeContentEnum DEVICE_OR_CHANNEL_PHYS = new ReferencedPhysicalElementTypeContentEnum(
      "DEVICE_OR_CHANNEL_PHYS", _DEVICE_OR_CHANNEL_PHYS);

  /**
   * constructor
   */
  public ReferencedPhysicalElementTypeContentEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }
}
