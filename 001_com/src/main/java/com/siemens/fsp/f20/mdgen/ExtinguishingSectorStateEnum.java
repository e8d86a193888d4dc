/*
 * Defines a fixed set of named integer codes, 73 in all and numbered 0 through 72 without gaps,
 * together with one shared object per code built from its name string and its number. Each code
 * exists twice: as a primitive int field whose name starts with an underscore, and as an object
 * constant of this class that takes that int and a string equal to the field name without the
 * underscore. For example, FLOODING is built as the pair "FLOODING" and 56 from _FLOODING. The
 * object constants are created once, in the order they are declared, when the class is
 * initialized, and callers then share those same instances.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * The int fields are compile-time constants, so callers can use them as switch case labels or in
 * other constant expressions where the object constants cannot go; the object constants carry the
 * same number plus a readable name. Adding a state means adding both an int field and a matching
 * object constant whose string is spelled exactly like the field name. The next free number is 73,
 * and numbers already in use should stay as they are, since both forms of each state must keep the
 * same value.
 */
public class ExtinguishingSectorStateEnum extends Enum
{
	  /** Enum value */
	  public static final int _QUIET = 0;
	  
	  /** Enum value */
	  public static final int _PRE_ACTIVATED = 1;
	  
	  /** Enum value */
	  public static final int _ACTIVATED = 2;
	  
	  /** Enum value */
	  public static final int _EMERGENCY_HOLD = 3;
	  
	  /** Enum value */
	  public static final int _RELEASED = 4;
	  
	  /** Enum value */
	  public static final int _BUZZER_SILENCED = 5;
	  
	  /** Enum value */
	  public static final int _EMERGENCY_ABORT = 6;
	  
	  /** Enum value */
	  public static final int _RESETTABLE = 7;
	  
	  /** Enum value */
	  public static final int _BUZZER_SILENCEABLE = 8;
	  
	  /** Enum value */
	  public static final int _SYSTEM_ON = 9;
	  
	  /** Enum value */
	  public static final int _ACTIVATED_AUTOMATIC = 10;
	  
	  /** Enum value */
	  public static final int _ACTIVATED_MANUAL = 11;
	  
	  /** Enum value */
	  public static final int _ACTIVATED_EXTERNAL = 12;
	  
	  /** Enum value */
	  public static final int _ACTIVATED_MECHANICAL = 13;
	  
	  /** Enum value */
	  public static final int _ISOLATION = 14;
	  
	  /** Enum value */
	  public static final int _SOUNDER_SILENCEABLE = 15;
	  
	  /** Enum value */
	  public static final int _SOUNDER_SILENCED = 16;
	  
	  /** Enum value */
	  public static final int _BLOCKED_MANUAL = 17;
	  
	  /** Enum value */
	  public static final int _BLOCKED_AUTOMATIC = 18;
	  
	  /** Enum value */
	  public static final int _MECHANICAL_BLOCKED = 19;
	  
	  /** Enum value */
	  public static final int _ISOLATION_FIRECONTROL = 20;
	  
	  /** Enum value */
	  public static final int _ISOLATION_ACTUATOR = 21;
	  
	  /** Enum value */
	  public static final int _LOSS_OF_AGENT = 22;
	  
	  /** Enum value */
	  public static final int _LOSS_OF_AGENT_MAIN = 23;
	  
	  /** Enum value */
	  public static final int _LOSS_OF_AGENT_RESERVE = 24;
	  
	  /** Enum value */
	  public static final int _ACTIVATED_SENSOR = 25;
	  
	  /** Enum value */
	  public static final int _ACTIVATED_GENERIC = 26;
	  
	  /** Enum value */
	  public static final int _ACTIVATED_PERIPHERAL_DEVICE = 27;
	  
	  /** Enum value */
	  public static final int _ACCESS_LEVEL_PIN_ENTER = 28;
	  
	  /** Enum value */
	  public static final int _ACCESS_LEVEL_REACHED = 29;
	  
	  /** Enum value */
	  public static final int _RESERVE_BATTERY_SELECTED = 30;
	  
	  /** Enum value */
	  public static final int _FAULT = 31;
	  
	  /** Enum value */
	  public static final int _INTERBLOCKED = 32;
	  
	  /** Enum value */
	  public static final int _REQUEST_CONFIGURATION = 33;
	  
	  /** Enum value */
	  public static final int _CONFIGURATION_IN_PROGRESS = 34;
	  
	  /** Enum value */
	  public static final int _CONFIGURATION_FAULT = 35;
	  
	  /** Enum value */
	  public static final int _ILLUMINATED_WARNING_PANEL_RESETABLE = 36;
	  
	  /** Enum value */
	  public static final int _TERMINAL_SERIAL_NUMBER_MISMATCH = 37;
	  
	  /** Enum value */
	  public static final int _CHANNEL_FAULT = 38;
	  
	  /** Enum value */
	  public static final int _FAULT_OUTPUT_DRIVER_FUSE = 39;
	  
	  /** Enum value */
	  public static final int _SOUNDER_ACTIVE = 40;
	  
	  /** Enum value */
	  public static final int _RELEASE_ACTUATOR = 41;
	  
	  /** Enum value */
	  public static final int _EVENT_BUFFER_OVERFLOW = 42;
	  
	  /** Enum value */
	  public static final int _RELEASE_ACTUATOR_MAIN_BATTERY = 43;
	  
	  /** Enum value */
	  public static final int _RELEASE_ACTUATOR_RESERVE_BATTERY = 44;
	  
	  /** Enum value */
	  public static final int _FAULT_EARTH_PLUS = 45;
	  
	  /** Enum value */
	  public static final int _FAULT_EARTH_MINUS = 46;
	  
	  /** Enum value */
	  public static final int _WAIT_FOR_CONFIRMATION = 47;
	  
	  /** Enum value */
	  public static final int _ISOLATION_GENERICCONTROL = 48;
	  
	  /** Enum value */
	  public static final int _INCORRECT_POSITION = 49;
	  
	  /** Enum value */
	  public static final int _CONTROL_TEST_MODE = 50;
	  
	  /** Enum value */
	  public static final int _FAULT_XBUS = 51;
	  
	  /** Enum value */
	  public static final int _ISOLATION_ALARMING_DEVICES = 52;
	  
	  /** Enum value */
	  public static final int _RELEASED_RESETTABLE = 53;
	  
	  /** Enum value */
	  public static final int _ISOLATION_NOT_READY = 54;
	  
	  /** Enum value */
	  public static final int _TIMER_RUNNING = 55;
	  
	  /** Enum value */
	  public static final int _FLOODING = 56;
	  
	  /** Enum value */
	  public static final int _ACTIVATED_MAIN_BATTERY = 57;
	  
	  /** Enum value */
	  public static final int _ACTIVATED_RESERVE_BATTERY = 58;
	  
	  /** Enum value */
	  public static final int _EMERGENCY_HOLD_INDICATION = 59;
	  
	  /** Enum value */
	  public static final int _NOT_RELEASED = 60;
	  
	  /** Enum value */
	  public static final int _ACTIVATED_EMERGENCY_HOLD_DEVICE = 61;
	  
	  /** Enum value */
	  public static final int _ACTIVATED_EMERGENCY_ABORT_DEVICE = 62;
	  
	  /** Enum value */
	  public static final int _ISOLATION_DEVICE_SUPERVISION = 63;
	  
	  /** Enum value */
	  public static final int _EMERGENCY_ABORT_INDICATION = 64;
	  
	  /** Enum value */
	  public static final int _EMERGENCY_HOLD_IN_QUIET = 65;
	  
	  /** Enum value */
	  public static final int _EMERGENCY_ABORT_IN_QUIET = 66;
	  
	  /** Enum value */
	  public static final int _FAULT_EXTERNAL = 67;
	  
	  /** Enum value */
	  public static final int _ISOLATION_EXTERNAL = 68;
	  
	  /** Enum value */
	  public static final int _FAULT_PRESSURE_SWITCH_TIMEOUT = 69;
	  
	  /** Enum value */
	  public static final int _MECHANICAL_BLOCKED_PREVENTS_RELEASE = 70;
	  
	  /** Enum value */
	  public static final int _EMERGENCY_ABORT_RESETTABLE = 71;
	  
	  /** Enum value */
	  public static final int _NOT_RELEASED_RESETTABLE = 72;
	  
	  

	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum QUIET = new ExtinguishingSectorStateEnum("QUIET",  _QUIET);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum PRE_ACTIVATED = new ExtinguishingSectorStateEnum("PRE_ACTIVATED",  _PRE_ACTIVATED);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ACTIVATED = new ExtinguishingSectorStateEnum("ACTIVATED",  _ACTIVATED);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum EMERGENCY_HOLD = new ExtinguishingSectorStateEnum("EMERGENCY_HOLD",  _EMERGENCY_HOLD);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum RELEASED = new ExtinguishingSectorStateEnum("RELEASED",  _RELEASED);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum BUZZER_SILENCED = new ExtinguishingSectorStateEnum("BUZZER_SILENCED",  _BUZZER_SILENCED);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum EMERGENCY_ABORT = new ExtinguishingSectorStateEnum("EMERGENCY_ABORT",  _EMERGENCY_ABORT);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum RESETTABLE = new ExtinguishingSectorStateEnum("RESETTABLE",  _RESETTABLE);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum BUZZER_SILENCEABLE = new ExtinguishingSectorStateEnum("BUZZER_SILENCEABLE",  _BUZZER_SILENCEABLE);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum SYSTEM_ON = new ExtinguishingSectorStateEnum("SYSTEM_ON",  _SYSTEM_ON);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ACTIVATED_AUTOMATIC = new ExtinguishingSectorStateEnum("ACTIVATED_AUTOMATIC",  _ACTIVATED_AUTOMATIC);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ACTIVATED_MANUAL = new ExtinguishingSectorStateEnum("ACTIVATED_MANUAL",  _ACTIVATED_MANUAL);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ACTIVATED_EXTERNAL = new ExtinguishingSectorStateEnum("ACTIVATED_EXTERNAL",  _ACTIVATED_EXTERNAL);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ACTIVATED_MECHANICAL = new ExtinguishingSectorStateEnum("ACTIVATED_MECHANICAL",  _ACTIVATED_MECHANICAL);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ISOLATION = new ExtinguishingSectorStateEnum("ISOLATION",  _ISOLATION);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum SOUNDER_SILENCEABLE = new ExtinguishingSectorStateEnum("SOUNDER_SILENCEABLE",  _SOUNDER_SILENCEABLE);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum SOUNDER_SILENCED = new ExtinguishingSectorStateEnum("SOUNDER_SILENCED",  _SOUNDER_SILENCED);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum BLOCKED_MANUAL = new ExtinguishingSectorStateEnum("BLOCKED_MANUAL",  _BLOCKED_MANUAL);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum BLOCKED_AUTOMATIC = new ExtinguishingSectorStateEnum("BLOCKED_AUTOMATIC",  _BLOCKED_AUTOMATIC);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum MECHANICAL_BLOCKED = new ExtinguishingSectorStateEnum("MECHANICAL_BLOCKED",  _MECHANICAL_BLOCKED);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ISOLATION_FIRECONTROL = new ExtinguishingSectorStateEnum("ISOLATION_FIRECONTROL",  _ISOLATION_FIRECONTROL);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ISOLATION_ACTUATOR = new ExtinguishingSectorStateEnum("ISOLATION_ACTUATOR",  _ISOLATION_ACTUATOR);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum LOSS_OF_AGENT = new ExtinguishingSectorStateEnum("LOSS_OF_AGENT",  _LOSS_OF_AGENT);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum LOSS_OF_AGENT_MAIN = new ExtinguishingSectorStateEnum("LOSS_OF_AGENT_MAIN",  _LOSS_OF_AGENT_MAIN);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum LOSS_OF_AGENT_RESERVE = new ExtinguishingSectorStateEnum("LOSS_OF_AGENT_RESERVE",  _LOSS_OF_AGENT_RESERVE);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ACTIVATED_SENSOR = new ExtinguishingSectorStateEnum("ACTIVATED_SENSOR",  _ACTIVATED_SENSOR);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ACTIVATED_GENERIC = new ExtinguishingSectorStateEnum("ACTIVATED_GENERIC",  _ACTIVATED_GENERIC);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ACTIVATED_PERIPHERAL_DEVICE = new ExtinguishingSectorStateEnum("ACTIVATED_PERIPHERAL_DEVICE",  _ACTIVATED_PERIPHERAL_DEVICE);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ACCESS_LEVEL_PIN_ENTER = new ExtinguishingSectorStateEnum("ACCESS_LEVEL_PIN_ENTER",  _ACCESS_LEVEL_PIN_ENTER);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ACCESS_LEVEL_REACHED = new ExtinguishingSectorStateEnum("ACCESS_LEVEL_REACHED",  _ACCESS_LEVEL_REACHED);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum RESERVE_BATTERY_SELECTED = new ExtinguishingSectorStateEnum("RESERVE_BATTERY_SELECTED",  _RESERVE_BATTERY_SELECTED);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum FAULT = new ExtinguishingSectorStateEnum("FAULT",  _FAULT);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum INTERBLOCKED = new ExtinguishingSectorStateEnum("INTERBLOCKED",  _INTERBLOCKED);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum REQUEST_CONFIGURATION = new ExtinguishingSectorStateEnum("REQUEST_CONFIGURATION",  _REQUEST_CONFIGURATION);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum CONFIGURATION_IN_PROGRESS = new ExtinguishingSectorStateEnum("CONFIGURATION_IN_PROGRESS",  _CONFIGURATION_IN_PROGRESS);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum CONFIGURATION_FAULT = new ExtinguishingSectorStateEnum("CONFIGURATION_FAULT",  _CONFIGURATION_FAULT);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ILLUMINATED_WARNING_PANEL_RESETABLE = new ExtinguishingSectorStateEnum("ILLUMINATED_WARNING_PANEL_RESETABLE",  _ILLUMINATED_WARNING_PANEL_RESETABLE);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum TERMINAL_SERIAL_NUMBER_MISMATCH = new ExtinguishingSectorStateEnum("TERMINAL_SERIAL_NUMBER_MISMATCH",  _TERMINAL_SERIAL_NUMBER_MISMATCH);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum CHANNEL_FAULT = new ExtinguishingSectorStateEnum("CHANNEL_FAULT",  _CHANNEL_FAULT);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum FAULT_OUTPUT_DRIVER_FUSE = new ExtinguishingSectorStateEnum("FAULT_OUTPUT_DRIVER_FUSE",  _FAULT_OUTPUT_DRIVER_FUSE);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum SOUNDER_ACTIVE = new ExtinguishingSectorStateEnum("SOUNDER_ACTIVE",  _SOUNDER_ACTIVE);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum RELEASE_ACTUATOR = new ExtinguishingSectorStateEnum("RELEASE_ACTUATOR",  _RELEASE_ACTUATOR);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum EVENT_BUFFER_OVERFLOW = new ExtinguishingSectorStateEnum("EVENT_BUFFER_OVERFLOW",  _EVENT_BUFFER_OVERFLOW);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum RELEASE_ACTUATOR_MAIN_BATTERY = new ExtinguishingSectorStateEnum("RELEASE_ACTUATOR_MAIN_BATTERY",  _RELEASE_ACTUATOR_MAIN_BATTERY);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum RELEASE_ACTUATOR_RESERVE_BATTERY = new ExtinguishingSectorStateEnum("RELEASE_ACTUATOR_RESERVE_BATTERY",  _RELEASE_ACTUATOR_RESERVE_BATTERY);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum FAULT_EARTH_PLUS = new ExtinguishingSectorStateEnum("FAULT_EARTH_PLUS",  _FAULT_EARTH_PLUS);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum FAULT_EARTH_MINUS = new ExtinguishingSectorStateEnum("FAULT_EARTH_MINUS",  _FAULT_EARTH_MINUS);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum WAIT_FOR_CONFIRMATION = new ExtinguishingSectorStateEnum("WAIT_FOR_CONFIRMATION",  _WAIT_FOR_CONFIRMATION);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ISOLATION_GENERICCONTROL = new ExtinguishingSectorStateEnum("ISOLATION_GENERICCONTROL",  _ISOLATION_GENERICCONTROL);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum INCORRECT_POSITION = new ExtinguishingSectorStateEnum("INCORRECT_POSITION",  _INCORRECT_POSITION);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum CONTROL_TEST_MODE = new ExtinguishingSectorStateEnum("CONTROL_TEST_MODE",  _CONTROL_TEST_MODE);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum FAULT_XBUS = new ExtinguishingSectorStateEnum("FAULT_XBUS",  _FAULT_XBUS);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ISOLATION_ALARMING_DEVICES = new ExtinguishingSectorStateEnum("ISOLATION_ALARMING_DEVICES",  _ISOLATION_ALARMING_DEVICES);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum RELEASED_RESETTABLE = new ExtinguishingSectorStateEnum("RELEASED_RESETTABLE",  _RELEASED_RESETTABLE);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ISOLATION_NOT_READY = new ExtinguishingSectorStateEnum("ISOLATION_NOT_READY",  _ISOLATION_NOT_READY);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum TIMER_RUNNING = new ExtinguishingSectorStateEnum("TIMER_RUNNING",  _TIMER_RUNNING);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum FLOODING = new ExtinguishingSectorStateEnum("FLOODING",  _FLOODING);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ACTIVATED_MAIN_BATTERY = new ExtinguishingSectorStateEnum("ACTIVATED_MAIN_BATTERY",  _ACTIVATED_MAIN_BATTERY);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ACTIVATED_RESERVE_BATTERY = new ExtinguishingSectorStateEnum("ACTIVATED_RESERVE_BATTERY",  _ACTIVATED_RESERVE_BATTERY);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum EMERGENCY_HOLD_INDICATION = new ExtinguishingSectorStateEnum("EMERGENCY_HOLD_INDICATION",  _EMERGENCY_HOLD_INDICATION);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum NOT_RELEASED = new ExtinguishingSectorStateEnum("NOT_RELEASED",  _NOT_RELEASED);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ACTIVATED_EMERGENCY_HOLD_DEVICE = new ExtinguishingSectorStateEnum("ACTIVATED_EMERGENCY_HOLD_DEVICE",  _ACTIVATED_EMERGENCY_HOLD_DEVICE);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ACTIVATED_EMERGENCY_ABORT_DEVICE = new ExtinguishingSectorStateEnum("ACTIVATED_EMERGENCY_ABORT_DEVICE",  _ACTIVATED_EMERGENCY_ABORT_DEVICE);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ISOLATION_DEVICE_SUPERVISION = new ExtinguishingSectorStateEnum("ISOLATION_DEVICE_SUPERVISION",  _ISOLATION_DEVICE_SUPERVISION);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum EMERGENCY_ABORT_INDICATION = new ExtinguishingSectorStateEnum("EMERGENCY_ABORT_INDICATION",  _EMERGENCY_ABORT_INDICATION);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum EMERGENCY_HOLD_IN_QUIET = new ExtinguishingSectorStateEnum("EMERGENCY_HOLD_IN_QUIET",  _EMERGENCY_HOLD_IN_QUIET);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum EMERGENCY_ABORT_IN_QUIET = new ExtinguishingSectorStateEnum("EMERGENCY_ABORT_IN_QUIET",  _EMERGENCY_ABORT_IN_QUIET);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum FAULT_EXTERNAL = new ExtinguishingSectorStateEnum("FAULT_EXTERNAL",  _FAULT_EXTERNAL);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum ISOLATION_EXTERNAL = new ExtinguishingSectorStateEnum("ISOLATION_EXTERNAL",  _ISOLATION_EXTERNAL);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum FAULT_PRESSURE_SWITCH_TIMEOUT = new ExtinguishingSectorStateEnum("FAULT_PRESSURE_SWITCH_TIMEOUT",  _FAULT_PRESSURE_SWITCH_TIMEOUT);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum MECHANICAL_BLOCKED_PREVENTS_RELEASE = new ExtinguishingSectorStateEnum("MECHANICAL_BLOCKED_PREVENTS_RELEASE",  _MECHANICAL_BLOCKED_PREVENTS_RELEASE);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum EMERGENCY_ABORT_RESETTABLE = new ExtinguishingSectorStateEnum("EMERGENCY_ABORT_RESETTABLE",  _EMERGENCY_ABORT_RESETTABLE);
	  
	  /** Enum constant */
	  public static final ExtinguishingSectorStateEnum NOT_RELEASED_RESETTABLE = new ExtinguishingSectorStateEnum("NOT_RELEASED_RESETTABLE",  _NOT_RELEASED_RESETTABLE);
	  

	/**
	 * Builds one state from its display name and its numeric code by handing both straight to the
	 * base type, with no checks here. Because the constructor is public, code outside this class
	 * can build more instances with any name and any number, including a number that one of the
	 * listed constants already uses. Nothing shown here compares such instances with the
	 * predefined list or keeps them from clashing with it.
	 */
	public ExtinguishingSectorStateEnum(String name, int intvalue) 
	{
        // All of the state, meaning the name and the number, is passed to the base type, and this
        // class declares no instance fields of its own. Whatever the base type does with the pair,
        // such as lookup or comparison, applies unchanged to every constant declared above.
        super(name, intvalue);
    }

}
