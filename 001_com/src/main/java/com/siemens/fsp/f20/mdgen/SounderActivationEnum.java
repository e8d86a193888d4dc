/*
 * Defines three fixed sounder activation choices as shared instances, each pairing its name string
 * with an integer code from 0 to 2 and handing both to the quickstep Enum base class.
 */
package com.siemens.fsp.f20.mdgen;

public class SounderActivationEnum extends com.siemens.fsp.quickstep.types.Enum {
	
	/**
	 * Because these codes are compile-time constants, they can serve as switch case labels
	 * wherever an instance's integer code is compared.
	 */
	public static final int _ACTIVATE_ALL_SOUNDERS = 0;
	public static final int _ACTIVATE_DEACTIVATED_SOUNDERS_ONLY = 1;
	public static final int _ACTIVATE_ALL_EXTERNAL_SOUNDERS = 2;

	public static final SounderActivationEnum ACTIVATE_ALL_SOUNDERS
		= new SounderActivationEnum("ACTIVATE_ALL_SOUNDERS", _ACTIVATE_ALL_SOUNDERS);

	public static final SounderActivationEnum ACTIVATE_DEACTIVATED_SOUNDERS_ONLY
		= new SounderActivationEnum("ACTIVATE_DEACTIVATED_SOUNDERS_ONLY", _ACTIVATE_DEACTIVATED_SOUNDERS_ONLY);

	public static final SounderActivationEnum ACTIVATE_ALL_EXTERNAL_SOUNDERS
		= new SounderActivationEnum("ACTIVATE_ALL_EXTERNAL_SOUNDERS", _ACTIVATE_ALL_EXTERNAL_SOUNDERS);

	public SounderActivationEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}
}
