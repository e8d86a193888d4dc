/*
 * Defines four sounder line supervision types as shared instances for the quickstep Enum base
 * class: OFF, RESISTOR_1, RESISTOR_2 and AUTO_CALIBRATION, with codes 0 to 3.
 */
package com.siemens.fsp.f20.mdgen;

public class SounderLineSupervisionTypeEnum extends com.siemens.fsp.quickstep.types.Enum {
	
	/**
	 * OFF holds code 0, and the other types follow in declaration order as 1, 2 and 3.
	 */
	public static final int _OFF = 0;
	public static final int _RESISTOR_1 = 1;
	public static final int _RESISTOR_2 = 2;
	public static final int _AUTO_CALIBRATION = 3;

	public static final SounderLineSupervisionTypeEnum OFF
		= new SounderLineSupervisionTypeEnum("OFF", _OFF);

	public static final SounderLineSupervisionTypeEnum RESISTOR_1
		= new SounderLineSupervisionTypeEnum("RESISTOR_1", _RESISTOR_1);

	public static final SounderLineSupervisionTypeEnum RESISTOR_2
		= new SounderLineSupervisionTypeEnum("RESISTOR_2", _RESISTOR_2);

	public static final SounderLineSupervisionTypeEnum AUTO_CALIBRATION
		= new SounderLineSupervisionTypeEnum("AUTO_CALIBRATION", _AUTO_CALIBRATION);

	public SounderLineSupervisionTypeEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}
}
