/*
 * Defines typed constants for three sensor operating modes coded 0, 1 and 3; no constant uses code
 * 2, so a value of 2 has no named instance here.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class SensorOperatingModeFDULNeuralEnum extends Enum {
	public static final	int	_NORMAL_OOT	= 0;

	public static final	int	_ONLY_O	= 1;

	/**
	 * OFF takes code 3, not the next free code 2.
	 */
	public static final	int	_OFF	= 3;


	public	static	final	SensorOperatingModeFDULNeuralEnum	NORMAL_OOT	= new SensorOperatingModeFDULNeuralEnum ("NORMAL_OOT", 0);

	public	static	final	SensorOperatingModeFDULNeuralEnum	ONLY_O	= new SensorOperatingModeFDULNeuralEnum ("ONLY_O", 1);

	public	static	final	SensorOperatingModeFDULNeuralEnum	OFF	= new SensorOperatingModeFDULNeuralEnum ("OFF", 3);


	public SensorOperatingModeFDULNeuralEnum (String string, int hashCode) {
		super (string, hashCode);
	}
}
