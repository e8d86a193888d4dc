/*
 * Defines a two-value address enumeration, FULL_ADDRESS at code 0 and RELATIVE_ADDRESS at code 1,
 * on the shared Enum base class, each constant pairing its name string with its int code.
 */
package com.siemens.fsp.f20.mdgen;

public class DeviceReportAddressEnum extends com.siemens.fsp.quickstep.types.Enum {

	public static final int _FULL_ADDRESS = 0;
	public static final int _RELATIVE_ADDRESS = 1;


  /**
   * The constructor is public, so values beyond these constants can also be built.
   */
  public static final DeviceReportAddressEnum FULL_ADDRESS = new DeviceReportAddressEnum("FULL_ADDRESS", _FULL_ADDRESS);
  public static final DeviceReportAddressEnum RELATIVE_ADDRESS = new DeviceReportAddressEnum("RELATIVE_ADDRESS", _RELATIVE_ADDRESS);


  public DeviceReportAddressEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }

}
