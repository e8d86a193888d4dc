/*
 * A two-state value on the shared Enum base, with INACTIVE coded 0 and ACTIVE coded 1, so the code
 * reads as a single bit.
 */
package com.siemens.fsp.f20.mdgen;

public class BinaryValueEnum extends com.siemens.fsp.quickstep.types.Enum {

  public static final int _INACTIVE = 0;
  public static final int _ACTIVE = 1;
  public static final BinaryValueEnum INACTIVE = new BinaryValueEnum("INACTIVE", _INACTIVE);
  public static final BinaryValueEnum ACTIVE = new BinaryValueEnum("ACTIVE", _ACTIVE);

  public BinaryValueEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }

}
