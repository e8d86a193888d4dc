/*
 * Defines two speaker line voltages as shared instances; their codes are 1 and 2, not the 25 and
 * 70 in the names, so VOLTAGE_70V carries code 2.
 */
package com.siemens.fsp.f20.mdgen;

public class SpeakerLineVoltageEnum extends com.siemens.fsp.quickstep.types.Enum {
	
	public static final int _VOLTAGE_25V = 1;
	public static final int _VOLTAGE_70V = 2;

	public static final SpeakerLineVoltageEnum VOLTAGE_25V
		= new SpeakerLineVoltageEnum("VOLTAGE_25V", _VOLTAGE_25V);

	public static final SpeakerLineVoltageEnum VOLTAGE_70V
		= new SpeakerLineVoltageEnum("VOLTAGE_70V", _VOLTAGE_70V);

	public SpeakerLineVoltageEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}
}
