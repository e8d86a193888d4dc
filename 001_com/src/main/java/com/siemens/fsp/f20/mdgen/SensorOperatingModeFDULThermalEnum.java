/*
 * Defines two typed sensor operating modes, NORMAL_T coded 0 and OFF coded 3, so codes 1 and 2
 * have no named constant.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class SensorOperatingModeFDULThermalEnum extends Enum {
	public static final	int	_NORMAL_T	= 0;

	public static final	int	_OFF	= 3;


	public	static	final	SensorOperatingModeFDULThermalEnum	NORMAL_T	= new SensorOperatingModeFDULThermalEnum ("NORMAL_T", 0);

	public	static	final	SensorOperatingModeFDULThermalEnum	OFF	= new SensorOperatingModeFDULThermalEnum ("OFF", 3);


	public SensorOperatingModeFDULThermalEnum (String string, int hashCode) {
		super (string, hashCode);
	}
}
