/*
 * Defines a four-value wiring enumeration on the shared Enum base class, from UNDEFINED at code 0
 * through ISOLATOR_UNSUPPORTED at code 3, each constant pairing its name string with its int code.
 */
package com.siemens.fsp.f20.mdgen;

public class DeviceWiringEnum extends com.siemens.fsp.quickstep.types.Enum {

	public static final int _UNDEFINED = 0;
	public static final int _POLARITY_INVARIANT = 1;
	public static final int _ISOLATOR = 2;
	public static final int _ISOLATOR_UNSUPPORTED = 3;


  /**
   * Each object constant takes its code from the plain int field of the same name, so the int and
   * object forms stay in step.
   */
  public static final DeviceWiringEnum UNDEFINED = new DeviceWiringEnum("UNDEFINED", _UNDEFINED);
  public static final DeviceWiringEnum POLARITY_INVARIANT = new DeviceWiringEnum("POLARITY_INVARIANT", _POLARITY_INVARIANT);
  public static final DeviceWiringEnum ISOLATOR = new DeviceWiringEnum("ISOLATOR", _ISOLATOR);
  public static final DeviceWiringEnum ISOLATOR_UNSUPPORTED = new DeviceWiringEnum("ISOLATOR_UNSUPPORTED", _ISOLATOR_UNSUPPORTED);


  public DeviceWiringEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }

}
