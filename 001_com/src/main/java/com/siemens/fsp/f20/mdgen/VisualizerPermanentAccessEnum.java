/*
 * Three named access levels, OFF, OBSERVE and ACCESS, each pairing its name with an int code of 0,
 * 1 or 2 through the base Enum type; the underscore constants give the raw codes where an int is
 * needed, such as in a switch.
 */
package com.siemens.fsp.f20.mdgen;

public class VisualizerPermanentAccessEnum extends com.siemens.fsp.quickstep.types.Enum {
	public static final int _OFF =  0;
	public static final int _OBSERVE =  1;
	public static final int _ACCESS =  2;
	public static final VisualizerPermanentAccessEnum OFF =  new VisualizerPermanentAccessEnum("OFF",_OFF);
	public static final VisualizerPermanentAccessEnum OBSERVE =  new VisualizerPermanentAccessEnum("OBSERVE",_OBSERVE);
	public static final VisualizerPermanentAccessEnum ACCESS =  new VisualizerPermanentAccessEnum("ACCESS",_ACCESS);

	public VisualizerPermanentAccessEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}
}
