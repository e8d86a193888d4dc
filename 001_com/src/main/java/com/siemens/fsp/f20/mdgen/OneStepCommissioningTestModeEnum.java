/*
 * Defines two one-step commissioning test modes, DETECTOR_TEST with code 0 and WALK_TEST with code
 * 1, as Enum instances whose strings equal their field names.
 */
package com.siemens.fsp.f20.mdgen;

public class OneStepCommissioningTestModeEnum extends com.siemens.fsp.quickstep.types.Enum {

	public static final int _DETECTOR_TEST = 0;
	public static final int _WALK_TEST     = 1;


	public OneStepCommissioningTestModeEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
    }

	public static final OneStepCommissioningTestModeEnum DETECTOR_TEST = new OneStepCommissioningTestModeEnum(
		"DETECTOR_TEST", _DETECTOR_TEST);

	public static final OneStepCommissioningTestModeEnum WALK_TEST = new OneStepCommissioningTestModeEnum(
		"WALK_TEST", _WALK_TEST);


}
