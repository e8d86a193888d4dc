/*
 * Describes four output monitoring settings as Enum instances named like their fields.
 */
package com.siemens.fsp.f20.mdgen;

public class OutputMonitoringEnum extends com.siemens.fsp.quickstep.types.Enum {

	/**
	 * Codes are 0, 2, 3 and 8, not consecutive, so they cannot be used as positions 0 to 3; codes
	 * 1 and 4 to 7 belong to no value here.
	 */
	public static final int _JUMPER_POS2_NOT_MONITORED = 0;
	public static final int _JUMPER_POS2_MONITORED     = 2;
	public static final int _OFF                       = 3;
	public static final int _JUMPER_POS1_NOT_MONITORED = 8;


	public OutputMonitoringEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
    }

	public static final OutputMonitoringEnum JUMPER_POS2_NOT_MONITORED = new OutputMonitoringEnum(
		"JUMPER_POS2_NOT_MONITORED", _JUMPER_POS2_NOT_MONITORED);

	public static final OutputMonitoringEnum JUMPER_POS2_MONITORED = new OutputMonitoringEnum(
		"JUMPER_POS2_MONITORED", _JUMPER_POS2_MONITORED);

	public static final OutputMonitoringEnum OFF = new OutputMonitoringEnum(
		"OFF", _OFF);

	public static final OutputMonitoringEnum JUMPER_POS1_NOT_MONITORED = new OutputMonitoringEnum(
		"JUMPER_POS1_NOT_MONITORED", _JUMPER_POS1_NOT_MONITORED);


}
