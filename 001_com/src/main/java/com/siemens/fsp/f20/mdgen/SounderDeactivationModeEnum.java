/*
 * Defines three fixed sounder deactivation modes as shared instances, NONE, SOUNDER_EXTERNAL and
 * EVAC_AND_EXTERNAL, carrying codes 0, 1 and 2 for the quickstep Enum base class.
 */
package com.siemens.fsp.f20.mdgen;

public class SounderDeactivationModeEnum extends com.siemens.fsp.quickstep.types.Enum {
	
	/**
	 * NONE takes code 0, so a zero code maps to this instance.
	 */
	public static final int _NONE = 0;
	public static final int _SOUNDER_EXTERNAL = 1;
	public static final int _EVAC_AND_EXTERNAL = 2;

	public static final SounderDeactivationModeEnum NONE
		= new SounderDeactivationModeEnum("NONE", _NONE);

	public static final SounderDeactivationModeEnum SOUNDER_EXTERNAL
		= new SounderDeactivationModeEnum("SOUNDER_EXTERNAL", _SOUNDER_EXTERNAL);

	public static final SounderDeactivationModeEnum EVAC_AND_EXTERNAL
		= new SounderDeactivationModeEnum("EVAC_AND_EXTERNAL", _EVAC_AND_EXTERNAL);

	public SounderDeactivationModeEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}
}
