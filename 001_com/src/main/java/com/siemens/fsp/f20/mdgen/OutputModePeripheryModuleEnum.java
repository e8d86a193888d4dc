/*
 * Defines ten periphery module output modes as Enum instances with codes 0 to 9 and strings equal
 * to their field names. OFF_ON is 4 and ON_OFF is 9, while the reversed SLOW, FAST and PULSE modes
 * sit at 6 to 8, so code order does not pair each mode with its reverse.
 */
package com.siemens.fsp.f20.mdgen;

public class OutputModePeripheryModuleEnum extends com.siemens.fsp.quickstep.types.Enum {

	/**
	 * Same-named constants in the other output mode enums carry different codes: OFF_ON is 4 here
	 * but 1 in OutputModeP2Enum, so codes must not be mixed between these classes.
	 */
	public static final int _OFF_OFF  = 0;
	public static final int _OFF_SLOW = 1;
	public static final int _OFF_FAST = 2;
	public static final int _OFF_PULSE = 3;
	public static final int _OFF_ON   = 4;
	public static final int _ON_ON    = 5;
	public static final int _SLOW_OFF = 6;
	public static final int _FAST_OFF = 7;
	public static final int _PULSE_OFF = 8;
	public static final int _ON_OFF   = 9;


	/**
	 * Name and code go straight to the base class.
	 */
	public OutputModePeripheryModuleEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
    }

	public static final OutputModePeripheryModuleEnum OFF_OFF = new OutputModePeripheryModuleEnum(
		"OFF_OFF", _OFF_OFF);

	public static final OutputModePeripheryModuleEnum OFF_SLOW = new OutputModePeripheryModuleEnum(
		"OFF_SLOW", _OFF_SLOW);

	public static final OutputModePeripheryModuleEnum OFF_FAST = new OutputModePeripheryModuleEnum(
		"OFF_FAST", _OFF_FAST);

	public static final OutputModePeripheryModuleEnum OFF_PULSE = new OutputModePeripheryModuleEnum(
		"OFF_PULSE", _OFF_PULSE);

	public static final OutputModePeripheryModuleEnum OFF_ON = new OutputModePeripheryModuleEnum(
		"OFF_ON", _OFF_ON);

	public static final OutputModePeripheryModuleEnum ON_ON = new OutputModePeripheryModuleEnum(
		"ON_ON", _ON_ON);

	public static final OutputModePeripheryModuleEnum SLOW_OFF = new OutputModePeripheryModuleEnum(
		"SLOW_OFF", _SLOW_OFF);

	public static final OutputModePeripheryModuleEnum FAST_OFF = new OutputModePeripheryModuleEnum(
		"FAST_OFF", _FAST_OFF);

	public static final OutputModePeripheryModuleEnum PULSE_OFF = new OutputModePeripheryModuleEnum(
		"PULSE_OFF", _PULSE_OFF);

	public static final OutputModePeripheryModuleEnum ON_OFF = new OutputModePeripheryModuleEnum(
		"ON_OFF", _ON_OFF);


}
