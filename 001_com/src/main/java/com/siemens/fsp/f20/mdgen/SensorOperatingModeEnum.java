/*
 * Defines typed constants for a sensor operating mode, coded 0 to 2 with no gaps; unlike the
 * serial and port enums in this package, these codes start at zero.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class SensorOperatingModeEnum extends Enum {
	public static final	int	_NORMAL_OOT	= 0;

	public static final	int	_ONLY_T	= 1;

	public static final	int	_ONLY_O	= 2;


	public	static	final	SensorOperatingModeEnum	NORMAL_OOT	= new SensorOperatingModeEnum ("NORMAL_OOT", 0);

	public	static	final	SensorOperatingModeEnum	ONLY_T	= new SensorOperatingModeEnum ("ONLY_T", 1);

	public	static	final	SensorOperatingModeEnum	ONLY_O	= new SensorOperatingModeEnum ("ONLY_O", 2);


	public SensorOperatingModeEnum (String string, int hashCode) {
		super (string, hashCode);
	}
}
