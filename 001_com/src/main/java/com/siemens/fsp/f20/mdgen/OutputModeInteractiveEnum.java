/*
 * Defines four interactive output modes as Enum instances whose strings match their field names.
 */
package com.siemens.fsp.f20.mdgen;

public class OutputModeInteractiveEnum extends com.siemens.fsp.quickstep.types.Enum {

	/**
	 * Codes start at 1, not 0, so no constant here has code 0 and a zero int matches none of these
	 * modes.
	 */
	public static final int _OFF_ON           = 1;
	public static final int _OFF_INTERMITTENT = 2;
	public static final int _ON_OFF           = 3;
	public static final int _INTERMITTENT_OFF = 4;


	public OutputModeInteractiveEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
    }

	public static final OutputModeInteractiveEnum OFF_ON = new OutputModeInteractiveEnum(
		"OFF_ON", _OFF_ON);

	public static final OutputModeInteractiveEnum OFF_INTERMITTENT = new OutputModeInteractiveEnum(
		"OFF_INTERMITTENT", _OFF_INTERMITTENT);

	public static final OutputModeInteractiveEnum ON_OFF = new OutputModeInteractiveEnum(
		"ON_OFF", _ON_OFF);

	public static final OutputModeInteractiveEnum INTERMITTENT_OFF = new OutputModeInteractiveEnum(
		"INTERMITTENT_OFF", _INTERMITTENT_OFF);


}
