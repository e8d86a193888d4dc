/*
 * Defines typed constants for four sensor operating modes, coded 0 to 3 in declaration order.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class SensorOperatingModeFDAEnum extends Enum {
	/**
	 * The int constants and the instance codes must stay equal because both name the same choice,
	 * so changing only one would make the int and object views disagree.
	 */
	public static final	int	_SOM_AUTO	= 0;

	public static final	int	_SOM_ROBUST	= 1;

	public static final	int	_SOM_ULTRA	= 2;

	public static final	int	_SOM_RESERVE	= 3;


	public	static	final	SensorOperatingModeFDAEnum	SOM_AUTO	= new SensorOperatingModeFDAEnum ("SOM_AUTO", 0);

	public	static	final	SensorOperatingModeFDAEnum	SOM_ROBUST	= new SensorOperatingModeFDAEnum ("SOM_ROBUST", 1);

	public	static	final	SensorOperatingModeFDAEnum	SOM_ULTRA	= new SensorOperatingModeFDAEnum ("SOM_ULTRA", 2);

	public	static	final	SensorOperatingModeFDAEnum	SOM_RESERVE	= new SensorOperatingModeFDAEnum ("SOM_RESERVE", 3);


	public SensorOperatingModeFDAEnum (String string, int hashCode) {
		super (string, hashCode);
	}
}
