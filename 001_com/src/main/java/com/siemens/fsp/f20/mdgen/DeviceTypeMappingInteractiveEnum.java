/*
 * Defines a three-value mapping enumeration on the shared Enum base class: NONE, DCW1151 and
 * DOW1171 with codes 0 to 2 in declaration order, each constant object holding its own name as a
 * string and its matching int code.
 */
package com.siemens.fsp.f20.mdgen;

public class DeviceTypeMappingInteractiveEnum extends com.siemens.fsp.quickstep.types.Enum {

	/**
	 * These static final int fields are compile-time constants, so they can serve as switch case
	 * labels.
	 */
	public static final int _NONE = 0;
	public static final int _DCW1151 = 1;
	public static final int _DOW1171 = 2;


  public static final DeviceTypeMappingInteractiveEnum NONE = new DeviceTypeMappingInteractiveEnum("NONE", _NONE);
  public static final DeviceTypeMappingInteractiveEnum DCW1151 = new DeviceTypeMappingInteractiveEnum("DCW1151", _DCW1151);
  public static final DeviceTypeMappingInteractiveEnum DOW1171 = new DeviceTypeMappingInteractiveEnum("DOW1171", _DOW1171);


  public DeviceTypeMappingInteractiveEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }

}
