/*
 * Holds three activation choices for external Ai during one-step commissioning as Enum instances,
 * each built from its own field name and a matching int code.
 */
package com.siemens.fsp.f20.mdgen;

public class OneStepCommissioningExternalAiActivationEnum extends com.siemens.fsp.quickstep.types.Enum {

	public static final int _NO_ACTIVATION                   = 0;
	public static final int _PHYSICALLY_CONNECTED_EXT_AI_ONLY	= 1;
	public static final int _ACTIVATION_ACCORDING_CONFIGURATION = 2;


	/**
	 * Passes the name and code straight to the base class; the static instances below use codes 0,
	 * 1 and 2 in declaration order.
	 */
	public OneStepCommissioningExternalAiActivationEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
    }

	public static final OneStepCommissioningExternalAiActivationEnum NO_ACTIVATION = new OneStepCommissioningExternalAiActivationEnum(
		"NO_ACTIVATION", _NO_ACTIVATION);

	public static final OneStepCommissioningExternalAiActivationEnum PHYSICALLY_CONNECTED_EXT_AI_ONLY = new OneStepCommissioningExternalAiActivationEnum(
		"PHYSICALLY_CONNECTED_EXT_AI_ONLY", _PHYSICALLY_CONNECTED_EXT_AI_ONLY);

	public static final OneStepCommissioningExternalAiActivationEnum ACTIVATION_ACCORDING_CONFIGURATION = new OneStepCommissioningExternalAiActivationEnum(
		"ACTIVATION_ACCORDING_CONFIGURATION", _ACTIVATION_ACCORDING_CONFIGURATION);


}
