/*
 * Defines typed constants for a temperature operating mode coded 0 to 2, where 0 is DISABLED and 2
 * names fixed temperature combined with ROR.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class SensorOperatingModeTemperatureEnum extends Enum {
	public static final	int	_DISABLED	= 0;

	public static final	int	_FIXED_TEMP	= 1;

	public static final	int	_FIXED_TEMP_AND_ROR	= 2;


	/**
	 * Each static instance is built when the class initializes, in declaration order.
	 */
	public	static	final	SensorOperatingModeTemperatureEnum	DISABLED	= new SensorOperatingModeTemperatureEnum ("DISABLED", 0);

	public	static	final	SensorOperatingModeTemperatureEnum	FIXED_TEMP	= new SensorOperatingModeTemperatureEnum ("FIXED_TEMP", 1);

	public	static	final	SensorOperatingModeTemperatureEnum	FIXED_TEMP_AND_ROR	= new SensorOperatingModeTemperatureEnum ("FIXED_TEMP_AND_ROR", 2);


	public SensorOperatingModeTemperatureEnum (String string, int hashCode) {
		super (string, hashCode);
	}
}
