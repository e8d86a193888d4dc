/*
 * Enumeration of four auxiliary power modes, coded 0 for STEADY_ON_ALWAYS through 3 for OFF, with
 * _ int constants that must stay equal to the instance codes.
 */
package com.siemens.fsp.f20.mdgen;

public class AuxPowerModeEnum extends com.siemens.fsp.quickstep.types.Enum {
	public AuxPowerModeEnum (String s, int i) {
		super (s,i);
	}

	public static final int _STEADY_ON_ALWAYS = 0;
	public static final int _STEADY_ON_AC_POWERED = 1;
	public static final int _STEADY_ON_RESETTABLE = 2;
	public static final int _OFF = 3;
	public static final AuxPowerModeEnum STEADY_ON_ALWAYS = new AuxPowerModeEnum ("STEADY_ON_ALWAYS", 0);
	public static final AuxPowerModeEnum STEADY_ON_AC_POWERED = new AuxPowerModeEnum ("STEADY_ON_AC_POWERED", 1);
	public static final AuxPowerModeEnum STEADY_ON_RESETTABLE = new AuxPowerModeEnum ("STEADY_ON_RESETTABLE", 2);
	public static final AuxPowerModeEnum OFF = new AuxPowerModeEnum ("OFF", 3);

}
