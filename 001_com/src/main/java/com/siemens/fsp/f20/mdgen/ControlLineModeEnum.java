/*
 * Defines five control-line operating modes as constants of the quickstep Enum type. Each constant
 * pairs its name with a fixed ordinal from 11 to 15.
 */
package com.siemens.fsp.f20.mdgen;

/*
Description
"This enumeration defines the operating modes
of a control line."

*/

public class ControlLineModeEnum extends com.siemens.fsp.quickstep.types.Enum {
	
	/**
	 * Each int code is the ordinal handed to the object constant of the same name below; for
	 * example, OFF_ON gets 14.
	 */
	public static final int _ON_OFF = 11;
	public static final int _UNUSED = 12;
	public static final int _OFF_PULSE_10S = 13;
	public static final int _OFF_ON = 14;
	public static final int _ON_OFF_BATTERY_15MIN = 15;
	
	public static final ControlLineModeEnum ON_OFF = new ControlLineModeEnum("ON_OFF", _ON_OFF);
	public static final ControlLineModeEnum UNUSED = new ControlLineModeEnum("UNUSED", _UNUSED);
	public static final ControlLineModeEnum OFF_PULSE_10S = new ControlLineModeEnum("OFF_PULSE_10S", _OFF_PULSE_10S);
	public static final ControlLineModeEnum OFF_ON = new ControlLineModeEnum("OFF_ON", _OFF_ON);
	public static final ControlLineModeEnum ON_OFF_BATTERY_15MIN = new ControlLineModeEnum("ON_OFF_BATTERY_15MIN", _ON_OFF_BATTERY_15MIN);
	
	
	/**
	 * Public, so instances with any name and ordinal can be made besides the five constants.
	 */
	public ControlLineModeEnum(String name, int ordinal) {
		super(name, ordinal);
	}
	
}
