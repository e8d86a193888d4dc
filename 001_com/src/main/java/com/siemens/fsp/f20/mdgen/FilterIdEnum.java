/*
 * Defines a fixed set of named codes, each given twice: once as a public int constant whose name
 * starts with an underscore, and once as a FilterIdEnum object built from the same name without
 * the underscore plus that int. The ints are compile-time constants, so callers can use them as
 * switch case labels, and the compiler copies their values into each caller's compiled code. The
 * objects are created once, when the class is initialized. Every int constant has exactly one
 * matching object, and both lists run in the same ascending order from 0 to 90. The class keeps no
 * other state and does no work beyond handing each name and code to the imported Enum base class.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * A subclass of the imported Enum type that adds only the code table and the shared instances
 * below: 88 int codes and 88 instances, one instance per code.
 */
public class FilterIdEnum extends Enum {
	
	/**
	 * _UNDEFINED is 0, the lowest code, and each later constant is larger than the one before it,
	 * so declaration order and numeric order agree. Because these are inlined constants, changing
	 * a value here only reaches other classes once they are recompiled.
	 */
	public final static int _UNDEFINED = 0;
	public final static int _LED_ALARM = 1;
	public final static int _LED_PREALARM = 2;
	public final static int _LED_ALARM_BR_NONE = 3;
	public final static int _LED_PREALARM_BR_NONE = 4;
	public final static int _LED_ALARM_BR_CONT_OR_INTERM = 5;
	public final static int _LED_PREALARM_BR_CONT_OR_INTERM = 6;
	/**
	 * _LED_FAULT is 7 while _LED_FAULT_UNACK further down is 50, so an UNACK code cannot be
	 * derived from its base code by adding a fixed number; find each pair by name.
	 */
	public final static int _LED_FAULT = 7;
	public final static int _LED_ISOLATION = 8;
	public final static int _LED_TEST = 9;
	public final static int _LED_TECHNICAL = 10;
	public final static int _LED_ACTIVE = 11;
	public final static int _LED_INFO = 12;
	public final static int _LED_SYSTEM_ON = 13;
	public final static int _LED_SYSTEM_FAULT = 14;
	public final static int _LED_MORE_ALARMS = 15;
	public final static int _LED_REMOTE_ALARM_ACTIVE = 16;
	public final static int _LED_REMOTE_ALARM_FAULT = 17;
	public final static int _LED_REMOTE_ALARM_OFF = 18;
	public final static int _LED_ALARM_DEVICE_ACTIVE = 19;
	public final static int _LED_ALARM_DEVICE_FAULT = 20;
	public final static int _LED_ALARM_DEVICE_OFF = 21;
	public final static int _LED_CONTROL_ACTIVE = 22;
	public final static int _LED_CONTROL_FAULT = 23;
	public final static int _LED_CONTROL_OFF = 24;
	public final static int _LED_ACKNOWLEDGE = 25;
	public final static int _LED_RESET = 26;
	public final static int _LED_ALARM_DELAY_OFF = 27;
	public final static int _LED_MANNED = 28;
	public final static int _LED_REMOTE_ALARM_NOT_REL = 29;
	public final static int _LED_KEY_DEPOT_SABO = 30;
	public final static int _LED_KEY_DEPOT_UNLOCKED = 31;
	public final static int _LED_POWER_SUPPLY_FAULT = 32;
	public final static int _LED_ISOL_EXTAUTO = 33;
	public final static int _LED_ISOL_EXTMANUAL = 34;
	/**
	 * The sequence jumps from 34 to 36 here, and no constant takes 35. Code that loops over 0..90,
	 * or sizes an array by the highest code, must allow for values that have no name.
	 */
	public final static int _LED_ALARM_FIRE_AUTOMATIC_EXTRELEASED = 36;
	public final static int _LED_MANNED_AND_UNMANNED = 37;
	public final static int _LED_CONTROL_ACTIVE_CONFIRMED = 38;
	public final static int _LED_CONTROL_ACTIVE_ALL = 39;
	public final static int _LED_ALARM_FIRE = 40;
	public final static int _LED_ALARM_GAS = 41;
	public final static int _LED_SUPERVISORY = 42;
	public final static int _LED_FAULT_ISOL = 43;
	public final static int _LED_FAULT_EARTH = 44;
	public final static int _LED_ALARM_DEVICE_DEACTIVATED = 45;
	public final static int _LED_FAULT_PREALARM = 46;
	/**
	 * The base codes 40 to 46 and their UNACK forms 47 to 53 are in different orders, so the gaps
	 * between pairs differ. FIRE, GAS and SUPERVISORY each add 7 (40 to 47), FAULT_ISOL adds 8 (43
	 * to 51), FAULT_EARTH adds 9 (44 to 53), and FAULT_PREALARM adds 6 (46 to 52).
	 */
	public final static int _LED_ALARM_FIRE_UNACK = 47;
	public final static int _LED_ALARM_GAS_UNACK = 48;
	public final static int _LED_SUPERVISORY_UNACK = 49;
	public final static int _LED_FAULT_UNACK = 50;
	public final static int _LED_FAULT_ISOL_UNACK = 51;
	public final static int _LED_FAULT_PREALARM_UNACK = 52;
	public final static int _LED_FAULT_EARTH_UNACK = 53;
	public final static int _LED_RELEASING_FIRST_ALARM = 54;
	public final static int _LED_RELEASING_PREDISCHARGE = 55;
	public final static int _LED_RELEASING_DISCHARGED = 56;
	public final static int _LED_RELEASING_ABORT = 57;
	public final static int _LED_INTERVENTION_TEXT_AVAILABLE = 58;
	public final static int _LED_SYSTEM_ON_ISOL = 59;
	public final static int _LED_SYSTEM_ON_FAULT = 60;
	public final static int _LED_SYSTEM_ON_FAULT_OR_ISOL = 61;
	public final static int _LED_SYSTEM_ON_FAULT_MAINS = 62;
	public final static int _LED_SOUNDERS_OFF = 63;
	public final static int _LED_ALARM_DEVICE_ACTIVE_ALARMING_DELAYED = 64;
	public final static int _LED_ACTIVE_FIRE_DRILL = 65;
	public final static int _LED_T2_CANCELLED = 66;
	public final static int _LED_T2_RUNNING = 67;
	public final static int _LED_ALARM_MASSNOTIFICATIONHIGH = 68;
	public final static int _LED_ALARM_MASSNOTIFICATIONLOW = 69;
	public final static int _LED_EMERGENCY = 70;
	/**
	 * In this block each UNACK code sits 3 above its base: 68 to 71, 69 to 72 and 70 to 73.
	 */
	public final static int _LED_ALARM_MASSNOTIFICATIONHIGH_UNACK = 71;
	public final static int _LED_ALARM_MASSNOTIFICATIONLOW_UNACK = 72;
	public final static int _LED_EMERGENCY_UNACK = 73;
	public final static int _LED_FAULT_FIRE = 74;
	public final static int _LED_FAULT_MASSNOTIFICATION = 75;
	/**
	 * Here the gap between a base code and its UNACK form is 2: 74 to 76 and 75 to 77.
	 */
	public final static int _LED_FAULT_FIRE_UNACK = 76;
	public final static int _LED_FAULT_MASSNOTIFICATION_UNACK = 77;
	public final static int _LED_RESET_FIRE = 78;
	public final static int _LED_RESET_MASSNOTIFICATION = 79;
	public final static int _LED_CONTROL_OUTPUT_AUTOMATIC = 80;
	public final static int _LED_CONTROL_OUTPUT_MANUAL = 81;
	/**
	 * Its sibling _LED_SYSTEM_ON_FAULT_MAINS is 62, twenty codes earlier, so related names are not
	 * grouped by value. Look up related names directly rather than by scanning nearby numbers.
	 */
	public final static int _LED_SYSTEM_ON_FAULT_MAINS_OFF = 82;
	public final static int _LED_CONTROL_ACTIVE_UNCONFIRMED = 83;
	public final static int _LED_GB_ACTIVATION = 84;
	/**
	 * After 84 the codes jump to 87; 85 and 86 have no constant, which makes a second gap besides
	 * 35.
	 */
	public final static int _LED_CTRL_DELAYED = 87;
	public final static int _LED_BUZZER_SILENCED = 88;
	public final static int _LED_ACKNOWLEDGE_AND_RESET = 89;
	/**
	 * 90 is the highest code. A new code needs a matching object in the second list, at the same
	 * position, to keep the one-to-one pairing and the ascending order in both lists.
	 */
	public final static int _LED_INSPECTION = 90;

	/**
	 * Constructor
	 *
	 * @param stringValue
	 *            The string value of the enum value
	 * @param intValue
	 *            The integer value of the enum value
	 */
	public FilterIdEnum(String stringValue, int intValue) {
		// Hands both values to the imported base class unchanged and checks neither. Nothing here
		// rejects a repeated name or code, so uniqueness depends on keeping the two lists in step
		// by hand.
		super(stringValue, intValue);
	}

	/**
	 * These static fields are initialized in textual order when the class is first initialized.
	 * Each reads an underscored int that is a compile-time constant, so its value is fixed no
	 * matter where it is declared. Unlike the ints, these objects are not constants and cannot be
	 * switch case labels.
	 */
	public final static FilterIdEnum UNDEFINED = new FilterIdEnum("UNDEFINED", _UNDEFINED);
	/**
	 * Each initializer pairs a string equal to its field name with the int of the same name.
	 * Pairing the wrong int with a string, for example "LED_ALARM" with _LED_PREALARM, would still
	 * compile, so check both when copying a line.
	 */
	public final static FilterIdEnum LED_ALARM = new FilterIdEnum("LED_ALARM", _LED_ALARM);
	public final static FilterIdEnum LED_PREALARM = new FilterIdEnum("LED_PREALARM", _LED_PREALARM);
	public final static FilterIdEnum LED_ALARM_BR_NONE = new FilterIdEnum("LED_ALARM_BR_NONE", _LED_ALARM_BR_NONE);
	public final static FilterIdEnum LED_PREALARM_BR_NONE = new FilterIdEnum("LED_PREALARM_BR_NONE", _LED_PREALARM_BR_NONE);
	public final static FilterIdEnum LED_ALARM_BR_CONT_OR_INTERM = new FilterIdEnum("LED_ALARM_BR_CONT_OR_INTERM", _LED_ALARM_BR_CONT_OR_INTERM);
	public final static FilterIdEnum LED_PREALARM_BR_CONT_OR_INTERM = new FilterIdEnum("LED_PREALARM_BR_CONT_OR_INTERM", _LED_PREALARM_BR_CONT_OR_INTERM);
	public final static FilterIdEnum LED_FAULT = new FilterIdEnum("LED_FAULT", _LED_FAULT);
	public final static FilterIdEnum LED_ISOLATION = new FilterIdEnum("LED_ISOLATION", _LED_ISOLATION);
	public final static FilterIdEnum LED_TEST = new FilterIdEnum("LED_TEST", _LED_TEST);
	public final static FilterIdEnum LED_TECHNICAL = new FilterIdEnum("LED_TECHNICAL", _LED_TECHNICAL);
	public final static FilterIdEnum LED_ACTIVE = new FilterIdEnum("LED_ACTIVE", _LED_ACTIVE);
	public final static FilterIdEnum LED_INFO = new FilterIdEnum("LED_INFO", _LED_INFO);
	public final static FilterIdEnum LED_SYSTEM_ON = new FilterIdEnum("LED_SYSTEM_ON", _LED_SYSTEM_ON);
	public final static FilterIdEnum LED_SYSTEM_FAULT = new FilterIdEnum("LED_SYSTEM_FAULT", _LED_SYSTEM_FAULT);
	public final static FilterIdEnum LED_MORE_ALARMS = new FilterIdEnum("LED_MORE_ALARMS", _LED_MORE_ALARMS);
	public final static FilterIdEnum LED_REMOTE_ALARM_ACTIVE = new FilterIdEnum("LED_REMOTE_ALARM_ACTIVE", _LED_REMOTE_ALARM_ACTIVE);
	public final static FilterIdEnum LED_REMOTE_ALARM_FAULT = new FilterIdEnum("LED_REMOTE_ALARM_FAULT", _LED_REMOTE_ALARM_FAULT);
	public final static FilterIdEnum LED_REMOTE_ALARM_OFF = new FilterIdEnum("LED_REMOTE_ALARM_OFF", _LED_REMOTE_ALARM_OFF);
	public final static FilterIdEnum LED_ALARM_DEVICE_ACTIVE = new FilterIdEnum("LED_ALARM_DEVICE_ACTIVE", _LED_ALARM_DEVICE_ACTIVE);
	public final static FilterIdEnum LED_ALARM_DEVICE_FAULT = new FilterIdEnum("LED_ALARM_DEVICE_FAULT", _LED_ALARM_DEVICE_FAULT);
	public final static FilterIdEnum LED_ALARM_DEVICE_OFF = new FilterIdEnum("LED_ALARM_DEVICE_OFF", _LED_ALARM_DEVICE_OFF);
	public final static FilterIdEnum LED_CONTROL_ACTIVE = new FilterIdEnum("LED_CONTROL_ACTIVE", _LED_CONTROL_ACTIVE);
	public final static FilterIdEnum LED_CONTROL_FAULT = new FilterIdEnum("LED_CONTROL_FAULT", _LED_CONTROL_FAULT);
	public final static FilterIdEnum LED_CONTROL_OFF = new FilterIdEnum("LED_CONTROL_OFF", _LED_CONTROL_OFF);
	public final static FilterIdEnum LED_ACKNOWLEDGE = new FilterIdEnum("LED_ACKNOWLEDGE", _LED_ACKNOWLEDGE);
	public final static FilterIdEnum LED_RESET = new FilterIdEnum("LED_RESET", _LED_RESET);
	public final static FilterIdEnum LED_ALARM_DELAY_OFF = new FilterIdEnum("LED_ALARM_DELAY_OFF", _LED_ALARM_DELAY_OFF);
	public final static FilterIdEnum LED_MANNED = new FilterIdEnum("LED_MANNED", _LED_MANNED);
	public final static FilterIdEnum LED_REMOTE_ALARM_NOT_REL = new FilterIdEnum("LED_REMOTE_ALARM_NOT_REL", _LED_REMOTE_ALARM_NOT_REL);
	public final static FilterIdEnum LED_KEY_DEPOT_SABO = new FilterIdEnum("LED_KEY_DEPOT_SABO", _LED_KEY_DEPOT_SABO);
	public final static FilterIdEnum LED_KEY_DEPOT_UNLOCKED = new FilterIdEnum("LED_KEY_DEPOT_UNLOCKED", _LED_KEY_DEPOT_UNLOCKED);
	public final static FilterIdEnum LED_POWER_SUPPLY_FAULT = new FilterIdEnum("LED_POWER_SUPPLY_FAULT", _LED_POWER_SUPPLY_FAULT);
	public final static FilterIdEnum LED_ISOL_EXTAUTO = new FilterIdEnum("LED_ISOL_EXTAUTO", _LED_ISOL_EXTAUTO);
	public final static FilterIdEnum LED_ISOL_EXTMANUAL = new FilterIdEnum("LED_ISOL_EXTMANUAL", _LED_ISOL_EXTMANUAL);
	/**
	 * Built from 36, so the gap at 35 carries over to the objects: no instance here holds that
	 * code.
	 */
	public final static FilterIdEnum LED_ALARM_FIRE_AUTOMATIC_EXTRELEASED = new FilterIdEnum("LED_ALARM_FIRE_AUTOMATIC_EXTRELEASED", _LED_ALARM_FIRE_AUTOMATIC_EXTRELEASED);
	public final static FilterIdEnum LED_MANNED_AND_UNMANNED = new FilterIdEnum("LED_MANNED_AND_UNMANNED", _LED_MANNED_AND_UNMANNED);
	public final static FilterIdEnum LED_CONTROL_ACTIVE_CONFIRMED = new FilterIdEnum("LED_CONTROL_ACTIVE_CONFIRMED", _LED_CONTROL_ACTIVE_CONFIRMED);
	public final static FilterIdEnum LED_CONTROL_ACTIVE_ALL = new FilterIdEnum("LED_CONTROL_ACTIVE_ALL", _LED_CONTROL_ACTIVE_ALL);
	public final static FilterIdEnum LED_ALARM_FIRE = new FilterIdEnum("LED_ALARM_FIRE", _LED_ALARM_FIRE);
	public final static FilterIdEnum LED_ALARM_GAS = new FilterIdEnum("LED_ALARM_GAS", _LED_ALARM_GAS);
	public final static FilterIdEnum LED_SUPERVISORY = new FilterIdEnum("LED_SUPERVISORY", _LED_SUPERVISORY);
	public final static FilterIdEnum LED_FAULT_ISOL = new FilterIdEnum("LED_FAULT_ISOL", _LED_FAULT_ISOL);
	public final static FilterIdEnum LED_FAULT_EARTH = new FilterIdEnum("LED_FAULT_EARTH", _LED_FAULT_EARTH);
	public final static FilterIdEnum LED_ALARM_DEVICE_DEACTIVATED = new FilterIdEnum("LED_ALARM_DEVICE_DEACTIVATED", _LED_ALARM_DEVICE_DEACTIVATED);
	public final static FilterIdEnum LED_FAULT_PREALARM = new FilterIdEnum("LED_FAULT_PREALARM", _LED_FAULT_PREALARM);
	public final static FilterIdEnum LED_ALARM_FIRE_UNACK = new FilterIdEnum("LED_ALARM_FIRE_UNACK", _LED_ALARM_FIRE_UNACK);
	public final static FilterIdEnum LED_ALARM_GAS_UNACK = new FilterIdEnum("LED_ALARM_GAS_UNACK", _LED_ALARM_GAS_UNACK);
	public final static FilterIdEnum LED_SUPERVISORY_UNACK = new FilterIdEnum("LED_SUPERVISORY_UNACK", _LED_SUPERVISORY_UNACK);
	public final static FilterIdEnum LED_FAULT_UNACK = new FilterIdEnum("LED_FAULT_UNACK", _LED_FAULT_UNACK);
	public final static FilterIdEnum LED_FAULT_ISOL_UNACK = new FilterIdEnum("LED_FAULT_ISOL_UNACK", _LED_FAULT_ISOL_UNACK);
	public final static FilterIdEnum LED_FAULT_PREALARM_UNACK = new FilterIdEnum("LED_FAULT_PREALARM_UNACK", _LED_FAULT_PREALARM_UNACK);
	public final static FilterIdEnum LED_FAULT_EARTH_UNACK = new FilterIdEnum("LED_FAULT_EARTH_UNACK", _LED_FAULT_EARTH_UNACK);
	public final static FilterIdEnum LED_RELEASING_FIRST_ALARM = new FilterIdEnum("LED_RELEASING_FIRST_ALARM", _LED_RELEASING_FIRST_ALARM);
	public final static FilterIdEnum LED_RELEASING_PREDISCHARGE = new FilterIdEnum("LED_RELEASING_PREDISCHARGE", _LED_RELEASING_PREDISCHARGE);
	public final static FilterIdEnum LED_RELEASING_DISCHARGED = new FilterIdEnum("LED_RELEASING_DISCHARGED", _LED_RELEASING_DISCHARGED);
	public final static FilterIdEnum LED_RELEASING_ABORT = new FilterIdEnum("LED_RELEASING_ABORT", _LED_RELEASING_ABORT);
	public final static FilterIdEnum LED_INTERVENTION_TEXT_AVAILABLE = new FilterIdEnum("LED_INTERVENTION_TEXT_AVAILABLE", _LED_INTERVENTION_TEXT_AVAILABLE);
	public final static FilterIdEnum LED_SYSTEM_ON_ISOL = new FilterIdEnum("LED_SYSTEM_ON_ISOL", _LED_SYSTEM_ON_ISOL);
	public final static FilterIdEnum LED_SYSTEM_ON_FAULT = new FilterIdEnum("LED_SYSTEM_ON_FAULT", _LED_SYSTEM_ON_FAULT);
	public final static FilterIdEnum LED_SYSTEM_ON_FAULT_OR_ISOL = new FilterIdEnum("LED_SYSTEM_ON_FAULT_OR_ISOL", _LED_SYSTEM_ON_FAULT_OR_ISOL);
	public final static FilterIdEnum LED_SYSTEM_ON_FAULT_MAINS = new FilterIdEnum("LED_SYSTEM_ON_FAULT_MAINS", _LED_SYSTEM_ON_FAULT_MAINS);
	public final static FilterIdEnum LED_SOUNDERS_OFF = new FilterIdEnum("LED_SOUNDERS_OFF", _LED_SOUNDERS_OFF);
	public final static FilterIdEnum LED_ALARM_DEVICE_ACTIVE_ALARMING_DELAYED = new FilterIdEnum("LED_ALARM_DEVICE_ACTIVE_ALARMING_DELAYED", _LED_ALARM_DEVICE_ACTIVE_ALARMING_DELAYED);
	public final static FilterIdEnum LED_ACTIVE_FIRE_DRILL = new FilterIdEnum("LED_ACTIVE_FIRE_DRILL", _LED_ACTIVE_FIRE_DRILL);
	public final static FilterIdEnum LED_T2_CANCELLED = new FilterIdEnum("LED_T2_CANCELLED", _LED_T2_CANCELLED);
	public final static FilterIdEnum LED_T2_RUNNING = new FilterIdEnum("LED_T2_RUNNING", _LED_T2_RUNNING);
	public final static FilterIdEnum LED_ALARM_MASSNOTIFICATIONHIGH = new FilterIdEnum("LED_ALARM_MASSNOTIFICATIONHIGH", _LED_ALARM_MASSNOTIFICATIONHIGH);
	public final static FilterIdEnum LED_ALARM_MASSNOTIFICATIONLOW = new FilterIdEnum("LED_ALARM_MASSNOTIFICATIONLOW", _LED_ALARM_MASSNOTIFICATIONLOW);
	public final static FilterIdEnum LED_EMERGENCY = new FilterIdEnum("LED_EMERGENCY", _LED_EMERGENCY);
	public final static FilterIdEnum LED_ALARM_MASSNOTIFICATIONHIGH_UNACK = new FilterIdEnum("LED_ALARM_MASSNOTIFICATIONHIGH_UNACK", _LED_ALARM_MASSNOTIFICATIONHIGH_UNACK);
	public final static FilterIdEnum LED_ALARM_MASSNOTIFICATIONLOW_UNACK = new FilterIdEnum("LED_ALARM_MASSNOTIFICATIONLOW_UNACK", _LED_ALARM_MASSNOTIFICATIONLOW_UNACK);
	public final static FilterIdEnum LED_EMERGENCY_UNACK = new FilterIdEnum("LED_EMERGENCY_UNACK", _LED_EMERGENCY_UNACK);
	public final static FilterIdEnum LED_FAULT_FIRE = new FilterIdEnum("LED_FAULT_FIRE", _LED_FAULT_FIRE);
	public final static FilterIdEnum LED_FAULT_MASSNOTIFICATION = new FilterIdEnum("LED_FAULT_MASSNOTIFICATION", _LED_FAULT_MASSNOTIFICATION);
	public final static FilterIdEnum LED_FAULT_FIRE_UNACK = new FilterIdEnum("LED_FAULT_FIRE_UNACK", _LED_FAULT_FIRE_UNACK);
	public final static FilterIdEnum LED_FAULT_MASSNOTIFICATION_UNACK = new FilterIdEnum("LED_FAULT_MASSNOTIFICATION_UNACK", _LED_FAULT_MASSNOTIFICATION_UNACK);
	public final static FilterIdEnum LED_RESET_FIRE = new FilterIdEnum("LED_RESET_FIRE", _LED_RESET_FIRE);
	public final static FilterIdEnum LED_RESET_MASSNOTIFICATION = new FilterIdEnum("LED_RESET_MASSNOTIFICATION", _LED_RESET_MASSNOTIFICATION);
	public final static FilterIdEnum LED_CONTROL_OUTPUT_AUTOMATIC = new FilterIdEnum("LED_CONTROL_OUTPUT_AUTOMATIC", _LED_CONTROL_OUTPUT_AUTOMATIC);
	public final static FilterIdEnum LED_CONTROL_OUTPUT_MANUAL = new FilterIdEnum("LED_CONTROL_OUTPUT_MANUAL", _LED_CONTROL_OUTPUT_MANUAL);
	/**
	 * Uses 82 while its name neighbour LED_SYSTEM_ON_FAULT_MAINS uses 62, mirroring the int list,
	 * where related names are not adjacent in value.
	 */
	public final static FilterIdEnum LED_SYSTEM_ON_FAULT_MAINS_OFF = new FilterIdEnum("LED_SYSTEM_ON_FAULT_MAINS_OFF", _LED_SYSTEM_ON_FAULT_MAINS_OFF);
	public final static FilterIdEnum LED_CONTROL_ACTIVE_UNCONFIRMED = new FilterIdEnum("LED_CONTROL_ACTIVE_UNCONFIRMED", _LED_CONTROL_ACTIVE_UNCONFIRMED);
	public final static FilterIdEnum LED_GB_ACTIVATION = new FilterIdEnum("LED_GB_ACTIVATION", _LED_GB_ACTIVATION);
	/**
	 * Built from 87; no instance here holds 85 or 86.
	 */
	public final static FilterIdEnum LED_CTRL_DELAYED = new FilterIdEnum("LED_CTRL_DELAYED", _LED_CTRL_DELAYED);
	public final static FilterIdEnum LED_BUZZER_SILENCED = new FilterIdEnum("LED_BUZZER_SILENCED", _LED_BUZZER_SILENCED);
	public final static FilterIdEnum LED_ACKNOWLEDGE_AND_RESET = new FilterIdEnum("LED_ACKNOWLEDGE_AND_RESET", _LED_ACKNOWLEDGE_AND_RESET);
	/**
	 * The last instance; both it and _LED_INSPECTION carry 90. The string in each call must match
	 * its field name, so renaming a field means changing the string too, because the compiler does
	 * not compare them.
	 */
	public final static FilterIdEnum LED_INSPECTION = new FilterIdEnum("LED_INSPECTION", _LED_INSPECTION);
}
