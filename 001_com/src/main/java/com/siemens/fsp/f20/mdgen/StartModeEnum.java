/*
 * Defines three start modes as shared instances for the quickstep Enum base class: UNDEFINED with
 * code 0, FORMULA with 1 and RISING with 5.
 */
package com.siemens.fsp.f20.mdgen;

public class StartModeEnum extends com.siemens.fsp.quickstep.types.Enum {
	
	public static final int _UNDEFINED = 0;
	public static final int _FORMULA = 1;
	/**
	 * RISING jumps to 5, so no instance here uses codes 2 to 4.
	 */
	public static final int _RISING = 5;

	public static final StartModeEnum UNDEFINED
		= new StartModeEnum("UNDEFINED", _UNDEFINED);

	public static final StartModeEnum FORMULA
		= new StartModeEnum("FORMULA", _FORMULA);

	public static final StartModeEnum RISING
		= new StartModeEnum("RISING", _RISING);

	public StartModeEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}
}
