package com.siemens.fsp.f20.mdgen;

/**
 * Fixed set of extinguishing-function values for a cause group. Each instance pairs a name with
 * the int also exposed as an underscore constant for switch statements. The name and number handed
 * to the constructor must match that constant; a switch over getValue-style results relies on the
 * two agreeing.
 */
public class CauseGroupFunctionExtinguishingEnum extends
				com.siemens.fsp.quickstep.types.Enum {
	/**
	 * The _UNDEFINED constant to be used in switch expressions.
	 */
	public static final int _UNDEFINED = 0;
	/**
	 * The _AUTOMATIC_RELEASE constant to be used in switch expressions.
	 */
	public static final int _AUTOMATIC_RELEASE = 1;
	/**
	 * The _AUTOMATIC_RELEASE_PREACTIVATE constant to be used in switch expressions.
	 */
	public static final int _AUTOMATIC_RELEASE_PREACTIVATE = 2;
	/**
	 * The _AUTOMATIC_RELEASE_ACTIVATE constant to be used in switch expressions.
	 */
	public static final int _AUTOMATIC_RELEASE_ACTIVATE = 3;
	/**
	 * The _AUTOMATIC_RELEASE_BLOCK constant to be used in switch expressions.
	 */
	public static final int _AUTOMATIC_RELEASE_BLOCK = 4;
	/**
	 * The _MANUAL_RELEASE_ACTIVATE constant to be used in switch expressions.
	 */
	public static final int _MANUAL_RELEASE_ACTIVATE = 5;
	/**
	 * The _MECHANICAL_RELEASE_ACTIVATE constant to be used in switch expressions.
	 */
	public static final int _MECHANICAL_RELEASE_ACTIVATE = 6;
	/**
	 * The _EMERGENCY_ABORT constant to be used in switch expressions.
	 */
	public static final int _EMERGENCY_ABORT = 7;
	/**
	 * The _EMERGENCY_HOLD constant to be used in switch expressions.
	 */
	public static final int _EMERGENCY_HOLD = 8;
	/**
	 * The _EMERGENCY_STOP constant to be used in switch expressions.
	 */
	public static final int _EMERGENCY_STOP = 9;
	/**
	 * The _EMERGENCY_STOP_RESET constant to be used in switch expressions.
	 */
	public static final int _EMERGENCY_STOP_RESET = 10;
	/**
	 * The _LOSS_OF_AGENT_MAIN constant to be used in switch expressions.
	 */
	public static final int _LOSS_OF_AGENT_MAIN = 11;
	/**
	 * The _SENSOR constant to be used in switch expressions.
	 */
	public static final int _SENSOR = 12;
	/**
	 * The _RESERVE_BATTERY_SWITCH constant to be used in switch expressions.
	 */
	public static final int _RESERVE_BATTERY_SWITCH = 13;
	/**
	 * The _AUTOMATIC_MANUAL_RELEASE_BLOCK constant to be used in switch expressions.
	 */
	public static final int _AUTOMATIC_MANUAL_RELEASE_BLOCK = 14;
	/**
	 * The _CONFIRMATION_BEFORE_RELEASE constant to be used in switch expressions.
	 */
	public static final int _CONFIRMATION_BEFORE_RELEASE = 15;
	/**
	 * The _EXTERNAL_RELEASE_ACTIVATE constant to be used in switch expressions.
	 */
	public static final int _EXTERNAL_RELEASE_ACTIVATE = 16;
	/**
	 * The _AUTOMATIC_RELEASE_BLOCK_REMAINING constant to be used in switch expressions.
	 */
	public static final int _AUTOMATIC_RELEASE_BLOCK_REMAINING = 17;
	/**
	 * The _MECHANICAL_BLOCK_ACTIVATE constant to be used in switch expressions.
	 */
	public static final int _MECHANICAL_BLOCK_ACTIVATE = 18;
	/**
	 * The _LOSS_OF_AGENT_RESERVE constant to be used in switch expressions.
	 */
	public static final int _LOSS_OF_AGENT_RESERVE = 19;
	/**
	 * The _GENERIC constant to be used in switch expressions.
	 */
	public static final int _GENERIC = 20;
	/**
	 * The _FAULT_SECTOR_BLOCKING constant to be used in switch expressions.
	 */
	public static final int _FAULT_SECTOR_BLOCKING = 21;
	/**
	 * The _FAULT_AUTOMATIC_BLOCKING constant to be used in switch expressions.
	 */
	public static final int _FAULT_AUTOMATIC_BLOCKING = 22;
	/**
	 * The _FAULT_NO_BLOCKING constant to be used in switch expressions.
	 */
	public static final int _FAULT_NO_BLOCKING = 23;
	/**
	 * The _FAULT_EARTH_PLUS constant to be used in switch expressions.
	 */
	public static final int _FAULT_EARTH_PLUS = 24;
	/**
	 * The _FAULT_EARTH_MINUS constant to be used in switch expressions.
	 */
	public static final int _FAULT_EARTH_MINUS = 25;
	/**
	 * The _FAULT_OUTPUT_DRIVER_FUSE constant to be used in switch expressions.
	 */
	public static final int _FAULT_OUTPUT_DRIVER_FUSE = 26;
	/**
	 * The _PERIPHERAL_DEVICE constant to be used in switch expressions.
	 */
	public static final int _PERIPHERAL_DEVICE = 27;
	/**
	 * The _FAULT_XBUS constant to be used in switch expressions.
	 */
	public static final int _FAULT_XBUS = 29;
	/**
	 * The _EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_REMAINING_IN_QUIET constant to be used in switch expressions.
	 */
	public static final int _EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_REMAINING_IN_QUIET = 30;
	/**
	 * The _EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_IN_QUIET constant to be used in switch expressions.
	 */
	public static final int _EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_IN_QUIET = 31;
	/**
	 * The _EMERGENCY_ABORT_AUTOMATIC_RELEASE_BLOCK_IN_QUIET constant to be used in switch expressions.
	 */
	public static final int _EMERGENCY_ABORT_AUTOMATIC_RELEASE_BLOCK_IN_QUIET = 32;
	/**
	 * The _INCORRECT_POSITION constant to be used in switch expressions.
	 */
	public static final int _INCORRECT_POSITION = 33;
	/**
	 * The _FAULT_ACTIVATE_NOT_RELEASE constant to be used in switch expressions.
	 */
	public static final int _FAULT_ACTIVATE_NOT_RELEASE = 34;
	/**
	 * The _MANUAL_RELEASE_BLOCK constant to be used in switch expressions.
	 */
	public static final int _MANUAL_RELEASE_BLOCK = 35;
	/**
	 * The _INTERLOCK constant to be used in switch expressions.
	 */
	public static final int _INTERLOCK = 36;
	/**
	 * The _FAULT_CHANNEL constant to be used in switch expressions.
	 */
	public static final int _FAULT_CHANNEL = 37;
	/**
	 * The _FAULT_EXTERNAL_SECTOR_BLOCKING constant to be used in switch expressions.
	 */
	public static final int _FAULT_EXTERNAL_SECTOR_BLOCKING = 38;
	/**
	 * The _FAULT_EXTERNAL_AUTOMATIC_BLOCKING constant to be used in switch expressions.
	 */
	public static final int _FAULT_EXTERNAL_AUTOMATIC_BLOCKING = 39;
	/**
	 * The _FAULT_EXTERNAL_NO_BLOCKING constant to be used in switch expressions.
	 */
	public static final int _FAULT_EXTERNAL_NO_BLOCKING = 40;
	/**
	 * The _ISOLATION_EXTERNAL constant to be used in switch expressions.
	 */
	public static final int _ISOLATION_EXTERNAL = 41;
	/**
	 * Each instance below uses the same number as the underscore constant of the same name. Values
	 * run from 0 to 41 with 28 unassigned, so code that indexes by value must allow for that gap
	 * rather than assume a dense range.
	 */
	public static final CauseGroupFunctionExtinguishingEnum UNDEFINED =
		new CauseGroupFunctionExtinguishingEnum("UNDEFINED", 0);
	public static final CauseGroupFunctionExtinguishingEnum AUTOMATIC_RELEASE =
		new CauseGroupFunctionExtinguishingEnum("AUTOMATIC_RELEASE", 1);
	public static final CauseGroupFunctionExtinguishingEnum AUTOMATIC_RELEASE_PREACTIVATE =
		new CauseGroupFunctionExtinguishingEnum("AUTOMATIC_RELEASE_PREACTIVATE", 2);
	public static final CauseGroupFunctionExtinguishingEnum AUTOMATIC_RELEASE_ACTIVATE =
		new CauseGroupFunctionExtinguishingEnum("AUTOMATIC_RELEASE_ACTIVATE", 3);
	public static final CauseGroupFunctionExtinguishingEnum AUTOMATIC_RELEASE_BLOCK =
		new CauseGroupFunctionExtinguishingEnum("AUTOMATIC_RELEASE_BLOCK", 4);
	public static final CauseGroupFunctionExtinguishingEnum MANUAL_RELEASE_ACTIVATE =
		new CauseGroupFunctionExtinguishingEnum("MANUAL_RELEASE_ACTIVATE", 5);
	public static final CauseGroupFunctionExtinguishingEnum MECHANICAL_RELEASE_ACTIVATE =
		new CauseGroupFunctionExtinguishingEnum("MECHANICAL_RELEASE_ACTIVATE", 6);
	public static final CauseGroupFunctionExtinguishingEnum EMERGENCY_ABORT =
		new CauseGroupFunctionExtinguishingEnum("EMERGENCY_ABORT", 7);
	public static final CauseGroupFunctionExtinguishingEnum EMERGENCY_HOLD =
		new CauseGroupFunctionExtinguishingEnum("EMERGENCY_HOLD", 8);
	public static final CauseGroupFunctionExtinguishingEnum EMERGENCY_STOP =
		new CauseGroupFunctionExtinguishingEnum("EMERGENCY_STOP", 9);
	public static final CauseGroupFunctionExtinguishingEnum EMERGENCY_STOP_RESET =
		new CauseGroupFunctionExtinguishingEnum("EMERGENCY_STOP_RESET", 10);
	public static final CauseGroupFunctionExtinguishingEnum LOSS_OF_AGENT_MAIN =
		new CauseGroupFunctionExtinguishingEnum("LOSS_OF_AGENT_MAIN", 11);
	public static final CauseGroupFunctionExtinguishingEnum SENSOR =
		new CauseGroupFunctionExtinguishingEnum("SENSOR", 12);
	public static final CauseGroupFunctionExtinguishingEnum RESERVE_BATTERY_SWITCH =
		new CauseGroupFunctionExtinguishingEnum("RESERVE_BATTERY_SWITCH", 13);
	public static final CauseGroupFunctionExtinguishingEnum AUTOMATIC_MANUAL_RELEASE_BLOCK =
		new CauseGroupFunctionExtinguishingEnum("AUTOMATIC_MANUAL_RELEASE_BLOCK", 14);
	public static final CauseGroupFunctionExtinguishingEnum CONFIRMATION_BEFORE_RELEASE =
		new CauseGroupFunctionExtinguishingEnum("CONFIRMATION_BEFORE_RELEASE", 15);
	public static final CauseGroupFunctionExtinguishingEnum EXTERNAL_RELEASE_ACTIVATE =
		new CauseGroupFunctionExtinguishingEnum("EXTERNAL_RELEASE_ACTIVATE", 16);
	public static final CauseGroupFunctionExtinguishingEnum AUTOMATIC_RELEASE_BLOCK_REMAINING =
		new CauseGroupFunctionExtinguishingEnum("AUTOMATIC_RELEASE_BLOCK_REMAINING", 17);
	public static final CauseGroupFunctionExtinguishingEnum MECHANICAL_BLOCK_ACTIVATE =
		new CauseGroupFunctionExtinguishingEnum("MECHANICAL_BLOCK_ACTIVATE", 18);
	public static final CauseGroupFunctionExtinguishingEnum LOSS_OF_AGENT_RESERVE =
		new CauseGroupFunctionExtinguishingEnum("LOSS_OF_AGENT_RESERVE", 19);
	public static final CauseGroupFunctionExtinguishingEnum GENERIC =
		new CauseGroupFunctionExtinguishingEnum("GENERIC", 20);
	public static final CauseGroupFunctionExtinguishingEnum FAULT_SECTOR_BLOCKING =
		new CauseGroupFunctionExtinguishingEnum("FAULT_SECTOR_BLOCKING", 21);
	public static final CauseGroupFunctionExtinguishingEnum FAULT_AUTOMATIC_BLOCKING =
		new CauseGroupFunctionExtinguishingEnum("FAULT_AUTOMATIC_BLOCKING", 22);
	public static final CauseGroupFunctionExtinguishingEnum FAULT_NO_BLOCKING =
		new CauseGroupFunctionExtinguishingEnum("FAULT_NO_BLOCKING", 23);
	public static final CauseGroupFunctionExtinguishingEnum FAULT_EARTH_PLUS =
		new CauseGroupFunctionExtinguishingEnum("FAULT_EARTH_PLUS", 24);
	public static final CauseGroupFunctionExtinguishingEnum FAULT_EARTH_MINUS =
		new CauseGroupFunctionExtinguishingEnum("FAULT_EARTH_MINUS", 25);
	public static final CauseGroupFunctionExtinguishingEnum FAULT_OUTPUT_DRIVER_FUSE =
		new CauseGroupFunctionExtinguishingEnum("FAULT_OUTPUT_DRIVER_FUSE", 26);
	public static final CauseGroupFunctionExtinguishingEnum PERIPHERAL_DEVICE =
		new CauseGroupFunctionExtinguishingEnum("PERIPHERAL_DEVICE", 27);
	/**
	 * This value is 29; no constant in this class uses 28.
	 */
	public static final CauseGroupFunctionExtinguishingEnum FAULT_XBUS =
		new CauseGroupFunctionExtinguishingEnum("FAULT_XBUS", 29);
	public static final CauseGroupFunctionExtinguishingEnum EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_REMAINING_IN_QUIET =
		new CauseGroupFunctionExtinguishingEnum("EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_REMAINING_IN_QUIET", 30);
	public static final CauseGroupFunctionExtinguishingEnum EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_IN_QUIET =
		new CauseGroupFunctionExtinguishingEnum("EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_IN_QUIET", 31);
	public static final CauseGroupFunctionExtinguishingEnum EMERGENCY_ABORT_AUTOMATIC_RELEASE_BLOCK_IN_QUIET =
		new CauseGroupFunctionExtinguishingEnum("EMERGENCY_ABORT_AUTOMATIC_RELEASE_BLOCK_IN_QUIET", 32);
	public static final CauseGroupFunctionExtinguishingEnum INCORRECT_POSITION =
		new CauseGroupFunctionExtinguishingEnum("INCORRECT_POSITION", 33);
	public static final CauseGroupFunctionExtinguishingEnum FAULT_ACTIVATE_NOT_RELEASE =
		new CauseGroupFunctionExtinguishingEnum("FAULT_ACTIVATE_NOT_RELEASE", 34);
	public static final CauseGroupFunctionExtinguishingEnum MANUAL_RELEASE_BLOCK =
		new CauseGroupFunctionExtinguishingEnum("MANUAL_RELEASE_BLOCK", 35);
	public static final CauseGroupFunctionExtinguishingEnum INTERLOCK =
		new CauseGroupFunctionExtinguishingEnum("INTERLOCK", 36);
	public static final CauseGroupFunctionExtinguishingEnum FAULT_CHANNEL =
		new CauseGroupFunctionExtinguishingEnum("FAULT_CHANNEL", 37);
	public static final CauseGroupFunctionExtinguishingEnum FAULT_EXTERNAL_SECTOR_BLOCKING =
		new CauseGroupFunctionExtinguishingEnum("FAULT_EXTERNAL_SECTOR_BLOCKING", 38);
	public static final CauseGroupFunctionExtinguishingEnum FAULT_EXTERNAL_AUTOMATIC_BLOCKING =
		new CauseGroupFunctionExtinguishingEnum("FAULT_EXTERNAL_AUTOMATIC_BLOCKING", 39);
	public static final CauseGroupFunctionExtinguishingEnum FAULT_EXTERNAL_NO_BLOCKING =
		new CauseGroupFunctionExtinguishingEnum("FAULT_EXTERNAL_NO_BLOCKING", 40);
	public static final CauseGroupFunctionExtinguishingEnum ISOLATION_EXTERNAL =
		new CauseGroupFunctionExtinguishingEnum("ISOLATION_EXTERNAL", 41);
	
	/**
	 * The constructor is public, so instances beyond the listed constants can be created. Those
	 * are not among the predefined values above, and comparing them by reference against the
	 * constants will not match even when name and number are equal.
	 */
	public CauseGroupFunctionExtinguishingEnum(String name, int value) {
		super(name, value);
	}
}
