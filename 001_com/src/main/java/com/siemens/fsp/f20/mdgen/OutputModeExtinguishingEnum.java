/*
 * Lists ten extinguishing output modes as Enum instances, each carrying its field name as its
 * string and a distinct int code from 0 to 9. The FS20 and LEGACY forms of the slow, fast and
 * pulse modes are separate values: OFF_SLOW_FS20 is 1 and OFF_SLOW_LEGACY is 7, so any code that
 * compares codes sees them as different modes.
 */
package com.siemens.fsp.f20.mdgen;

public class OutputModeExtinguishingEnum extends com.siemens.fsp.quickstep.types.Enum {

	public static final int _OFF_OFF        = 0;
	public static final int _OFF_SLOW_FS20  = 1;
	public static final int _OFF_FAST_FS20  = 2;
	public static final int _OFF_PULSE_FS20 = 3;
	public static final int _OFF_ON         = 4;
	public static final int _ON_ON          = 5;
	public static final int _ON_OFF         = 6;
	/**
	 * The LEGACY codes 7 to 9 come after ON_OFF, so codes 0 to 6 keep their meaning alongside
	 * them.
	 */
	public static final int _OFF_SLOW_LEGACY  = 7;
	public static final int _OFF_FAST_LEGACY  = 8;
	public static final int _OFF_PULSE_LEGACY = 9;


	/**
	 * Accepts any name and code; the ten static instances below are the values this class defines.
	 */
	public OutputModeExtinguishingEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
    }

	public static final OutputModeExtinguishingEnum OFF_OFF = new OutputModeExtinguishingEnum(
		"OFF_OFF", _OFF_OFF);

	public static final OutputModeExtinguishingEnum OFF_SLOW_FS20 = new OutputModeExtinguishingEnum(
		"OFF_SLOW_FS20", _OFF_SLOW_FS20);

	public static final OutputModeExtinguishingEnum OFF_FAST_FS20 = new OutputModeExtinguishingEnum(
		"OFF_FAST_FS20", _OFF_FAST_FS20);

	public static final OutputModeExtinguishingEnum OFF_PULSE_FS20 = new OutputModeExtinguishingEnum(
		"OFF_PULSE_FS20", _OFF_PULSE_FS20);

	public static final OutputModeExtinguishingEnum OFF_ON = new OutputModeExtinguishingEnum(
		"OFF_ON", _OFF_ON);

	public static final OutputModeExtinguishingEnum ON_ON = new OutputModeExtinguishingEnum(
		"ON_ON", _ON_ON);

	public static final OutputModeExtinguishingEnum ON_OFF = new OutputModeExtinguishingEnum(
		"ON_OFF", _ON_OFF);

	public static final OutputModeExtinguishingEnum OFF_SLOW_LEGACY = new OutputModeExtinguishingEnum(
		"OFF_SLOW_LEGACY", _OFF_SLOW_LEGACY);

	public static final OutputModeExtinguishingEnum OFF_FAST_LEGACY = new OutputModeExtinguishingEnum(
		"OFF_FAST_LEGACY", _OFF_FAST_LEGACY);

	public static final OutputModeExtinguishingEnum OFF_PULSE_LEGACY = new OutputModeExtinguishingEnum(
		"OFF_PULSE_LEGACY", _OFF_PULSE_LEGACY);


}
