/*
 * Defines a fixed set of 114 named signal values, each kept in two forms: an int constant with a
 * leading underscore and a public static final object of this class. The int constants run from
 * 0x00 to 0x71 with no gaps or repeats, one per line. Each object is built from the same name
 * without the underscore, as text, plus the matching int constant. The objects are created in
 * their textual order when the class is initialized. The class has no methods of its own beyond
 * the constructor, so any lookup or comparison of these values comes from the superclass.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * The superclass Enum is extended without type arguments, which makes it a raw type. This
 * annotation silences the compiler warning that such use produces, and has no effect at run time.
 */
@SuppressWarnings("rawtypes")
public class ExtinguishingInternalPrioritizedSignalEnum extends com.siemens.fsp.quickstep.types.Enum
{

	/**
	 * The constructor is public, so other code can build further instances with any text and any
	 * number. Nothing here checks that the text matches a listed name, that the number lies in
	 * 0x00..0x71, or that the pair is not already in use. The listed constants below keep those
	 * pairings by hand.
	 */
	public ExtinguishingInternalPrioritizedSignalEnum(String stringValue, int int_value) {
		// The name and code are handed straight to the superclass Enum constructor. This class
		// declares no instance fields, so anything an instance carries comes from that superclass.
		super(stringValue, int_value);
	}

	/**
	 * Each int below is a constant variable, so javac copies its value into every class that reads
	 * it. Changing a number therefore means rebuilding those classes as well. These constants can
	 * also serve as case labels in a switch. Zero is _UNDEFINED, so an int field left at its Java
	 * default of 0 reads as this value.
	 */
	public static final int _UNDEFINED										= 0x00;
	/**
	 * RESERVE takes the lower code, 0x01, and MAIN the higher, 0x02. The pair is adjacent, but the
	 * order is not alphabetical.
	 */
	public static final int _SWITCH_RESERVE									= 0x01;
	public static final int _SWITCH_MAIN									= 0x02;
	/**
	 * Codes 0x03 to 0x06 mirror 0x07 to 0x0A in the same order, so each partner lies exactly 4
	 * higher. For example, _ENABLE_ACTUATORS is 0x03 and _DISABLE_ACTUATORS is 0x07, while
	 * _UNBLOCK_AUTOMATIC_RELEASE is 0x06 and _BLOCK_AUTOMATIC_RELEASE is 0x0A. This offset of 4
	 * holds only inside this block.
	 */
	public static final int _ENABLE_ACTUATORS								= 0x03;
	public static final int _ENABLE_FIRE_CONTROLS							= 0x04;
	public static final int _UNBLOCK_AUTOMATIC_MANUAL_RELEASE				= 0x05;
	public static final int _UNBLOCK_AUTOMATIC_RELEASE						= 0x06;
	public static final int _DISABLE_ACTUATORS								= 0x07;
	public static final int _DISABLE_FIRE_CONTROLS							= 0x08;
	public static final int _BLOCK_AUTOMATIC_MANUAL_RELEASE					= 0x09;
	public static final int _BLOCK_AUTOMATIC_RELEASE						= 0x0A;
	/**
	 * 0x0B is 11 in decimal. The value has no ACTIVE or INACTIVE partner in the list.
	 */
	public static final int _FLOODING_TIMER_EXPIRED							= 0x0B;
	/**
	 * The INACTIVE form comes first here, at 0x0C. Its ACTIVE partner,
	 * _CONFIRMATION_BEFORE_RELEASE_ACTIVE, sits far away at 0x2A (42), so a partner code cannot be
	 * found by adding 1.
	 */
	public static final int _CONFIRMATION_BEFORE_RELEASE_INACTIVE			= 0x0C;
	/**
	 * _INTERBLOCKING_ACTIVE is 0x0D (13), while _INTERBLOCKING_INACTIVE is 0x16 (22), a gap of 9.
	 * Code that pairs these two has to name both constants explicitly.
	 */
	public static final int _INTERBLOCKING_ACTIVE							= 0x0D;
	/**
	 * In this pair INACTIVE (0x0E) comes before ACTIVE (0x0F), the reverse of most pairs in the
	 * list. The order of a pair therefore says nothing about which form is which.
	 */
	public static final int _MECHANICAL_BLOCK_INACTIVE						= 0x0E;
	public static final int _MECHANICAL_BLOCK_ACTIVE						= 0x0F;
	/**
	 * The sensor pair at 0x10 and 0x11, and the sounder pair at 0x12 and 0x13, are each adjacent.
	 * In both, the first form takes the lower code.
	 */
	public static final int _SENSOR_ACTIVE									= 0x10;
	public static final int _SENSOR_INACTIVE								= 0x11;
	public static final int _SILENCE_SOUNDERS								= 0x12;
	public static final int _UNSILENCE_SOUNDERS								= 0x13;
	/**
	 * 0x14 is 20 in decimal, so the object RESET is built from the text "RESET" and the number 20.
	 */
	public static final int _RESET											= 0x14;
	/**
	 * The TOGGLE_ codes are scattered: 0x15, 0x33 to 0x37, 0x53 and 0x65. A single range check
	 * cannot pick out every toggle value.
	 */
	public static final int _TOGGLE_GENERIC_CONTROL_MODE					= 0x15;
	public static final int _INTERBLOCKING_INACTIVE							= 0x16;
	/**
	 * Codes 0x17 to 0x1A hold four ACTIVE forms, and 0x1B to 0x1E hold the INACTIVE forms in the
	 * same order, so each partner is 4 higher. For example, _MANUAL_RELEASE_ACTIVE is 0x18 (24)
	 * and _MANUAL_RELEASE_INACTIVE is 0x1C (28).
	 */
	public static final int _MECHANICAL_RELEASE_ACTIVE						= 0x17;
	public static final int _MANUAL_RELEASE_ACTIVE							= 0x18;
	public static final int _EXTERNAL_RELEASE_ACTIVE						= 0x19;
	public static final int _AUTOMATIC_RELEASE_ACTIVE						= 0x1A;
	public static final int _MECHANICAL_RELEASE_INACTIVE					= 0x1B;
	public static final int _MANUAL_RELEASE_INACTIVE						= 0x1C;
	public static final int _EXTERNAL_RELEASE_INACTIVE						= 0x1D;
	public static final int _AUTOMATIC_RELEASE_INACTIVE						= 0x1E;
	/**
	 * This pair takes 0x1F (31) and 0x20 (32), so it straddles the boundary between the values
	 * below 32 and those from 32 up.
	 */
	public static final int _AUTOMATIC_PREACTIVATE_ACTIVE					= 0x1F;
	public static final int _AUTOMATIC_PREACTIVATE_INACTIVE					= 0x20;
	/**
	 * Four ACTIVE emergency forms fill 0x21 to 0x24 and their INACTIVE partners fill 0x25 to 0x28
	 * in the same order. The offset is 4 once again. For example, _EMERGENCY_STOP_ACTIVE is 0x23
	 * (35) and _EMERGENCY_STOP_INACTIVE is 0x27 (39).
	 */
	public static final int _EMERGENCY_ABORT_ACTIVE							= 0x21;
	public static final int _EMERGENCY_HOLD_ACTIVE							= 0x22;
	public static final int _EMERGENCY_STOP_ACTIVE							= 0x23;
	public static final int _EMERGENCY_STOP_RESET_ACTIVE					= 0x24;
	public static final int _EMERGENCY_ABORT_INACTIVE						= 0x25;
	public static final int _EMERGENCY_HOLD_INACTIVE						= 0x26;
	public static final int _EMERGENCY_STOP_INACTIVE						= 0x27;
	public static final int _EMERGENCY_STOP_RESET_INACTIVE					= 0x28;
	/**
	 * 0x29 is 41. This value stands alone, with no counterpart.
	 */
	public static final int _PRE_WARNING_TIME_EXPIRED						= 0x29;
	public static final int _CONFIRMATION_BEFORE_RELEASE_ACTIVE				= 0x2A;
	/**
	 * From 0x2B to 0x30, three pairs sit back to back, each with ACTIVE on the lower code and
	 * INACTIVE one higher.
	 */
	public static final int _INCORRECT_POSITION_ACTIVE						= 0x2B;
	public static final int _INCORRECT_POSITION_INACTIVE					= 0x2C;
	public static final int _LOSS_OF_AGENT_MAIN_ACTIVE						= 0x2D;
	public static final int _LOSS_OF_AGENT_MAIN_INACTIVE					= 0x2E;
	public static final int _GENERIC_ACTIVE									= 0x2F;
	public static final int _GENERIC_INACTIVE								= 0x30;
	/**
	 * 0x31 to 0x38 form a run of eight single values, none of which has an ACTIVE or INACTIVE
	 * partner.
	 */
	public static final int _SILENCE_BUZZER									= 0x31;
	public static final int _LAMP_TEST										= 0x32;
	public static final int _TOGGLE_MAIN_RESERVE							= 0x33;
	public static final int _TOGGLE_ACTUATOR_MODE							= 0x34;
	public static final int _TOGGLE_FIRE_CONTROL_MODE						= 0x35;
	public static final int _TOGGLE_OPERATION_MODE							= 0x36;
	public static final int _TOGGLE_SOUNDERS								= 0x37;
	public static final int _RESET_ILLUMINATED_WARNING_PANEL				= 0x38;
	/**
	 * The access level elevation names form a trio: TRIGGER at 0x39, ACTIVE at 0x3A and INACTIVE
	 * at 0x3B. This is the only group of three sharing one stem.
	 */
	public static final int _ACCESS_LEVEL_ELEVATION_TRIGGER					= 0x39;
	public static final int _ACCESS_LEVEL_ELEVATION_ACTIVE					= 0x3A;
	public static final int _ACCESS_LEVEL_ELEVATION_INACTIVE				= 0x3B;
	/**
	 * The reserve pair at 0x3C and 0x3D lies well apart from the main pair at 0x2D and 0x2E. The
	 * offset between them is 15, so the two pairs share no pattern a formula could use.
	 */
	public static final int _LOSS_OF_AGENT_RESERVE_ACTIVE					= 0x3C;
	public static final int _LOSS_OF_AGENT_RESERVE_INACTIVE					= 0x3D;
	/**
	 * The FAULT_ APPEAR/DISAPPEAR pairs from 0x3E to 0x43 put APPEAR on the even code. The later
	 * pairs at 0x48, 0x4A, 0x4C, 0x56 and 0x68 do the same, but the pair at 0x63 does not. Parity
	 * therefore cannot be used to tell APPEAR from DISAPPEAR.
	 */
	public static final int _FAULT_SECTOR_BLOCKING_APPEAR					= 0x3E;
	public static final int _FAULT_SECTOR_BLOCKING_DISAPPEAR				= 0x3F;
	public static final int _FAULT_AUTOMATIC_BLOCKING_APPEAR				= 0x40;
	public static final int _FAULT_AUTOMATIC_BLOCKING_DISAPPEAR				= 0x41;
	public static final int _FAULT_NO_BLOCKING_APPEAR						= 0x42;
	public static final int _FAULT_NO_BLOCKING_DISAPPEAR					= 0x43;
	/**
	 * 0x44 (68) and 0x45 (69) are both single values, each without a partner.
	 */
	public static final int _CALIBRATE										= 0x44;
	public static final int _EMERGENCY_HOLD_MINIMUM_DURATION_EXPIRED		= 0x45;
	/**
	 * This enable/disable pair is adjacent, with an offset of 1. That differs from the 0x03/0x07
	 * and 0x04/0x08 pairs, which use an offset of 4.
	 */
	public static final int _ENABLE_GENERIC_CONTROLS						= 0x46;
	public static final int _DISABLE_GENERIC_CONTROLS						= 0x47;
	/**
	 * Three fault pairs follow one another from 0x48 to 0x4D, each with APPEAR on the even code.
	 */
	public static final int _FAULT_OUTPUT_DRIVER_FUSE_APPEAR				= 0x48;
	public static final int _FAULT_OUTPUT_DRIVER_FUSE_DISAPPEAR				= 0x49;
	public static final int _FAULT_EARTH_PLUS_APPEAR						= 0x4A;
	public static final int _FAULT_EARTH_PLUS_DISAPPEAR						= 0x4B;
	public static final int _FAULT_EARTH_MINUS_APPEAR						= 0x4C;
	public static final int _FAULT_EARTH_MINUS_DISAPPEAR					= 0x4D;
	/**
	 * 0x4E (78) is a single value. The peripheral device pair that follows takes 0x4F and 0x50.
	 */
	public static final int _RELEASE_ACTUATOR_TIMER_EXPIRED					= 0x4E;
	public static final int _PERIPHERAL_DEVICE_ACTIVE						= 0x4F;
	public static final int _PERIPHERAL_DEVICE_INACTIVE						= 0x50;
	/**
	 * Here BLOCK comes first, at 0x51, and UNBLOCK follows at 0x52. In the pair at 0x06 and 0x0A,
	 * UNBLOCK holds the lower code instead.
	 */
	public static final int _BLOCK_AUTOMATIC_RELEASE_REMAINING				= 0x51;
	public static final int _UNBLOCK_AUTOMATIC_RELEASE_REMAINING			= 0x52;
	/**
	 * Note that this toggle value, 0x53, is separate from the enable and disable values for the
	 * same mode at 0x61 and 0x62.
	 */
	public static final int _TOGGLE_ALARMING_DEVICE_MODE					= 0x53;
	/**
	 * This pair uses ON and OFF rather than ACTIVE and INACTIVE, with ON at 0x54 (84) and OFF at
	 * 0x55 (85).
	 */
	public static final int _CONTROL_TEST_MODE_ON							= 0x54;
	public static final int _CONTROL_TEST_MODE_OFF							= 0x55;
	/**
	 * 0x56 is 86 in decimal. APPEAR takes the even code in this pair.
	 */
	public static final int _FAULT_XBUS_APPEAR								= 0x56;
	public static final int _FAULT_XBUS_DISAPPEAR							= 0x57;
	/**
	 * These two names are longer than the rest and are laid out on wider columns. They still
	 * follow the same rule, with ACTIVE at 0x58 (88) and INACTIVE at 0x59 (89).
	 */
	public static final int _EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_REMAINING_IN_QUIET_ACTIVE 		= 0x58;
	public static final int _EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_REMAINING_IN_QUIET_INACTIVE 	= 0x59;
	/**
	 * 0x5A (90) and 0x5B (91) are two single values that sit between the long-named pairs.
	 */
	public static final int _ALL_EFFECT_GROUP_TIMERS_EXPIRED				= 0x5A;
	public static final int _QUIET_READY									= 0x5B;
	/**
	 * Two pairs run from 0x5C to 0x5F, each with ACTIVE on the even code. Their names differ only
	 * in HOLD versus ABORT.
	 */
	public static final int _EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_ACTIVE					= 0x5C;
	public static final int _EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_INACTIVE				= 0x5D;
	public static final int _EMERGENCY_ABORT_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_ACTIVE				= 0x5E;
	public static final int _EMERGENCY_ABORT_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_INACTIVE				= 0x5F;
	/**
	 * 0x60 is 96 and has no partner.
	 */
	public static final int _INTERRUPT_TIMERS												= 0x60;
	/**
	 * Enable comes at 0x61 and disable at 0x62, an offset of 1. The toggle for the same mode is at
	 * 0x53.
	 */
	public static final int _ENABLE_ALARMING_DEVICE_MODE									= 0x61;
	public static final int _DISABLE_ALARMING_DEVICE_MODE									= 0x62;
	/**
	 * In this pair APPEAR is on the odd code, 0x63 (99), and DISAPPEAR on the even code, 0x64
	 * (100). This is the one FAULT_ pair that reverses the even-APPEAR pattern.
	 */
	public static final int _FAULT_ACTIVATE_NOT_RELEASE_APPEAR								= 0x63;
	public static final int _FAULT_ACTIVATE_NOT_RELEASE_DISAPPEAR							= 0x64;
	/**
	 * 0x65 (101) is the last TOGGLE_ value in the list.
	 */
	public static final int _TOGGLE_DEVICE_SUPERVISION_MODE									= 0x65;
	/**
	 * BLOCK takes 0x66 and UNBLOCK takes 0x67. This is a separate pair from the automatic and
	 * manual block values near the top of the list.
	 */
	public static final int _BLOCK_MANUAL_RELEASE											= 0x66;
	public static final int _UNBLOCK_MANUAL_RELEASE											= 0x67;
	/**
	 * In this name CHANNEL_FAULT puts the word FAULT second, so a search for the FAULT_ prefix
	 * misses this pair at 0x68 and 0x69.
	 */
	public static final int _CHANNEL_FAULT_APPEAR											= 0x68;
	public static final int _CHANNEL_FAULT_DISAPPEAR										= 0x69;
	/**
	 * The external fault pairs from 0x6A to 0x6F end in ACTIVE and INACTIVE, not APPEAR and
	 * DISAPPEAR. A name suffix alone therefore does not group every fault value.
	 */
	public static final int _FAULT_EXTERNAL_SECTOR_BLOCKING_ACTIVE					  		= 0x6A;
	public static final int _FAULT_EXTERNAL_SECTOR_BLOCKING_INACTIVE			  			= 0x6B;
	public static final int _FAULT_EXTERNAL_AUTOMATIC_BLOCKING_ACTIVE	 					= 0x6C;
	public static final int _FAULT_EXTERNAL_AUTOMATIC_BLOCKING_INACTIVE	  					= 0x6D;
	public static final int _FAULT_EXTERNAL_NO_BLOCKING_ACTIVE							  	= 0x6E;
	public static final int _FAULT_EXTERNAL_NO_BLOCKING_INACTIVE						  	= 0x6F;
	/**
	 * 0x71 is 113, the highest code, which gives 114 values counting from 0. Every code fits in a
	 * signed byte without turning negative. A new value would need both a new int, at the next
	 * free code 0x72, and a matching object.
	 */
	public static final int _ISOLATION_EXTERNAL_ACTIVE										= 0x70;
	public static final int _ISOLATION_EXTERNAL_INACTIVE									= 0x71;
	
	/**
	 * Each object pairs the constant's name without the underscore, as text, with that same int
	 * constant. Here that gives "UNDEFINED" and 0. The int constants are compile-time constants,
	 * so their position in the file does not matter. The objects, however, are created one by one
	 * during class initialization, top to bottom.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum UNDEFINED 											= new ExtinguishingInternalPrioritizedSignalEnum("UNDEFINED", _UNDEFINED);
	/**
	 * The first argument must spell the field name exactly and the second must be its own
	 * underscore constant. If two lines were swapped, a name would be paired with the wrong code,
	 * and the compiler would not flag it.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum SWITCH_RESERVE 										= new ExtinguishingInternalPrioritizedSignalEnum("SWITCH_RESERVE", _SWITCH_RESERVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum SWITCH_MAIN 											= new ExtinguishingInternalPrioritizedSignalEnum("SWITCH_MAIN", _SWITCH_MAIN);
	public static final ExtinguishingInternalPrioritizedSignalEnum ENABLE_ACTUATORS 									= new ExtinguishingInternalPrioritizedSignalEnum("ENABLE_ACTUATORS", _ENABLE_ACTUATORS);
	public static final ExtinguishingInternalPrioritizedSignalEnum ENABLE_FIRE_CONTROLS  								= new ExtinguishingInternalPrioritizedSignalEnum("ENABLE_FIRE_CONTROLS", _ENABLE_FIRE_CONTROLS);
	public static final ExtinguishingInternalPrioritizedSignalEnum UNBLOCK_AUTOMATIC_MANUAL_RELEASE  					= new ExtinguishingInternalPrioritizedSignalEnum("UNBLOCK_AUTOMATIC_MANUAL_RELEASE", _UNBLOCK_AUTOMATIC_MANUAL_RELEASE);
	public static final ExtinguishingInternalPrioritizedSignalEnum UNBLOCK_AUTOMATIC_RELEASE 							= new ExtinguishingInternalPrioritizedSignalEnum("UNBLOCK_AUTOMATIC_RELEASE", _UNBLOCK_AUTOMATIC_RELEASE);
	public static final ExtinguishingInternalPrioritizedSignalEnum DISABLE_ACTUATORS  									= new ExtinguishingInternalPrioritizedSignalEnum("DISABLE_ACTUATORS", _DISABLE_ACTUATORS);
	public static final ExtinguishingInternalPrioritizedSignalEnum DISABLE_FIRE_CONTROLS 								= new ExtinguishingInternalPrioritizedSignalEnum("DISABLE_FIRE_CONTROLS", _DISABLE_FIRE_CONTROLS);
	public static final ExtinguishingInternalPrioritizedSignalEnum BLOCK_AUTOMATIC_MANUAL_RELEASE 						= new ExtinguishingInternalPrioritizedSignalEnum("BLOCK_AUTOMATIC_MANUAL_RELEASE", _BLOCK_AUTOMATIC_MANUAL_RELEASE);
	public static final ExtinguishingInternalPrioritizedSignalEnum BLOCK_AUTOMATIC_RELEASE 								= new ExtinguishingInternalPrioritizedSignalEnum("BLOCK_AUTOMATIC_RELEASE", _BLOCK_AUTOMATIC_RELEASE); 
	/**
	 * From here the padding before the equals sign varies between tabs and spaces. This only
	 * affects layout, not the values.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum FLOODING_TIMER_EXPIRED    							= new ExtinguishingInternalPrioritizedSignalEnum("FLOODING_TIMER_EXPIRED", _FLOODING_TIMER_EXPIRED);
	public static final ExtinguishingInternalPrioritizedSignalEnum CONFIRMATION_BEFORE_RELEASE_INACTIVE    				= new ExtinguishingInternalPrioritizedSignalEnum("CONFIRMATION_BEFORE_RELEASE_INACTIVE", _CONFIRMATION_BEFORE_RELEASE_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum INTERBLOCKING_ACTIVE    								= new ExtinguishingInternalPrioritizedSignalEnum("INTERBLOCKING_ACTIVE", _INTERBLOCKING_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum MECHANICAL_BLOCK_INACTIVE    							= new ExtinguishingInternalPrioritizedSignalEnum("MECHANICAL_BLOCK_INACTIVE", _MECHANICAL_BLOCK_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum MECHANICAL_BLOCK_ACTIVE    							= new ExtinguishingInternalPrioritizedSignalEnum("MECHANICAL_BLOCK_ACTIVE", _MECHANICAL_BLOCK_ACTIVE);
	/**
	 * From this line the objects follow the same order as the int block, so object n in the list
	 * carries code n minus 1.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum SENSOR_ACTIVE                                       	= new ExtinguishingInternalPrioritizedSignalEnum("SENSOR_ACTIVE", _SENSOR_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum SENSOR_INACTIVE                                     	= new ExtinguishingInternalPrioritizedSignalEnum("SENSOR_INACTIVE", _SENSOR_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum SILENCE_SOUNDERS                                    	= new ExtinguishingInternalPrioritizedSignalEnum("SILENCE_SOUNDERS", _SILENCE_SOUNDERS);
	public static final ExtinguishingInternalPrioritizedSignalEnum UNSILENCE_SOUNDERS                                  	= new ExtinguishingInternalPrioritizedSignalEnum("UNSILENCE_SOUNDERS", _UNSILENCE_SOUNDERS);
	/**
	 * This builds ("RESET", 20), because _RESET is 0x14.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum RESET                                               	= new ExtinguishingInternalPrioritizedSignalEnum("RESET", _RESET);
	public static final ExtinguishingInternalPrioritizedSignalEnum TOGGLE_GENERIC_CONTROL_MODE                         	= new ExtinguishingInternalPrioritizedSignalEnum("TOGGLE_GENERIC_CONTROL_MODE", _TOGGLE_GENERIC_CONTROL_MODE);
	public static final ExtinguishingInternalPrioritizedSignalEnum INTERBLOCKING_INACTIVE                               	= new ExtinguishingInternalPrioritizedSignalEnum("INTERBLOCKING_INACTIVE", _INTERBLOCKING_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum MECHANICAL_RELEASE_ACTIVE                            	= new ExtinguishingInternalPrioritizedSignalEnum("MECHANICAL_RELEASE_ACTIVE", _MECHANICAL_RELEASE_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum MANUAL_RELEASE_ACTIVE                               	= new ExtinguishingInternalPrioritizedSignalEnum("MANUAL_RELEASE_ACTIVE", _MANUAL_RELEASE_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum EXTERNAL_RELEASE_ACTIVE                             	= new ExtinguishingInternalPrioritizedSignalEnum("EXTERNAL_RELEASE_ACTIVE", _EXTERNAL_RELEASE_ACTIVE);
	/**
	 * The four ACTIVE release objects come before their four INACTIVE partners, matching codes
	 * 0x17 to 0x1E.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum AUTOMATIC_RELEASE_ACTIVE                            	= new ExtinguishingInternalPrioritizedSignalEnum("AUTOMATIC_RELEASE_ACTIVE", _AUTOMATIC_RELEASE_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum MECHANICAL_RELEASE_INACTIVE                            	= new ExtinguishingInternalPrioritizedSignalEnum("MECHANICAL_RELEASE_INACTIVE", _MECHANICAL_RELEASE_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum MANUAL_RELEASE_INACTIVE                              	= new ExtinguishingInternalPrioritizedSignalEnum("MANUAL_RELEASE_INACTIVE", _MANUAL_RELEASE_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum EXTERNAL_RELEASE_INACTIVE                            	= new ExtinguishingInternalPrioritizedSignalEnum("EXTERNAL_RELEASE_INACTIVE", _EXTERNAL_RELEASE_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum AUTOMATIC_RELEASE_INACTIVE                           	= new ExtinguishingInternalPrioritizedSignalEnum("AUTOMATIC_RELEASE_INACTIVE", _AUTOMATIC_RELEASE_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum AUTOMATIC_PREACTIVATE_ACTIVE                         	= new ExtinguishingInternalPrioritizedSignalEnum("AUTOMATIC_PREACTIVATE_ACTIVE", _AUTOMATIC_PREACTIVATE_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum AUTOMATIC_PREACTIVATE_INACTIVE                     	= new ExtinguishingInternalPrioritizedSignalEnum("AUTOMATIC_PREACTIVATE_INACTIVE", _AUTOMATIC_PREACTIVATE_INACTIVE);
	/**
	 * The emergency objects follow the int order, with four ACTIVE forms at codes 33 to 36 and
	 * then four INACTIVE forms at codes 37 to 40.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_ABORT_ACTIVE                              	= new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_ABORT_ACTIVE", _EMERGENCY_ABORT_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_HOLD_ACTIVE                               	= new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_HOLD_ACTIVE", _EMERGENCY_HOLD_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_STOP_ACTIVE                               	= new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_STOP_ACTIVE", _EMERGENCY_STOP_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_STOP_RESET_ACTIVE                         	= new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_STOP_RESET_ACTIVE", _EMERGENCY_STOP_RESET_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_ABORT_INACTIVE                             	= new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_ABORT_INACTIVE", _EMERGENCY_ABORT_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_HOLD_INACTIVE                              	= new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_HOLD_INACTIVE", _EMERGENCY_HOLD_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_STOP_INACTIVE                              	= new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_STOP_INACTIVE", _EMERGENCY_STOP_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_STOP_RESET_INACTIVE                        	= new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_STOP_RESET_INACTIVE", _EMERGENCY_STOP_RESET_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum PRE_WARNING_TIME_EXPIRED                            	= new ExtinguishingInternalPrioritizedSignalEnum("PRE_WARNING_TIME_EXPIRED", _PRE_WARNING_TIME_EXPIRED);
	public static final ExtinguishingInternalPrioritizedSignalEnum CONFIRMATION_BEFORE_RELEASE_ACTIVE                  	= new ExtinguishingInternalPrioritizedSignalEnum("CONFIRMATION_BEFORE_RELEASE_ACTIVE", _CONFIRMATION_BEFORE_RELEASE_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum INCORRECT_POSITION_ACTIVE                           	= new ExtinguishingInternalPrioritizedSignalEnum("INCORRECT_POSITION_ACTIVE", _INCORRECT_POSITION_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum INCORRECT_POSITION_INACTIVE                         	= new ExtinguishingInternalPrioritizedSignalEnum("INCORRECT_POSITION_INACTIVE", _INCORRECT_POSITION_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum LOSS_OF_AGENT_MAIN_ACTIVE                           	= new ExtinguishingInternalPrioritizedSignalEnum("LOSS_OF_AGENT_MAIN_ACTIVE", _LOSS_OF_AGENT_MAIN_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum LOSS_OF_AGENT_MAIN_INACTIVE                         	= new ExtinguishingInternalPrioritizedSignalEnum("LOSS_OF_AGENT_MAIN_INACTIVE", _LOSS_OF_AGENT_MAIN_INACTIVE);
	/**
	 * GENERIC_ACTIVE carries 47 and GENERIC_INACTIVE carries 48.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum GENERIC_ACTIVE                              			= new ExtinguishingInternalPrioritizedSignalEnum("GENERIC_ACTIVE", _GENERIC_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum GENERIC_INACTIVE                              			= new ExtinguishingInternalPrioritizedSignalEnum("GENERIC_INACTIVE", _GENERIC_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum SILENCE_BUZZER                                       	= new ExtinguishingInternalPrioritizedSignalEnum("SILENCE_BUZZER", _SILENCE_BUZZER);
	public static final ExtinguishingInternalPrioritizedSignalEnum LAMP_TEST                                            	= new ExtinguishingInternalPrioritizedSignalEnum("LAMP_TEST", _LAMP_TEST);
	public static final ExtinguishingInternalPrioritizedSignalEnum TOGGLE_MAIN_RESERVE	                             		= new ExtinguishingInternalPrioritizedSignalEnum("TOGGLE_MAIN_RESERVE", _TOGGLE_MAIN_RESERVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum TOGGLE_ACTUATOR_MODE			     		        = new ExtinguishingInternalPrioritizedSignalEnum("TOGGLE_ACTUATOR_MODE", _TOGGLE_ACTUATOR_MODE);
	public static final ExtinguishingInternalPrioritizedSignalEnum TOGGLE_FIRE_CONTROL_MODE									= new ExtinguishingInternalPrioritizedSignalEnum("TOGGLE_FIRE_CONTROL_MODE", _TOGGLE_FIRE_CONTROL_MODE);
	public static final ExtinguishingInternalPrioritizedSignalEnum TOGGLE_OPERATION_MODE										= new ExtinguishingInternalPrioritizedSignalEnum("TOGGLE_OPERATION_MODE", _TOGGLE_OPERATION_MODE);
	public static final ExtinguishingInternalPrioritizedSignalEnum TOGGLE_SOUNDERS											= new ExtinguishingInternalPrioritizedSignalEnum("TOGGLE_SOUNDERS", _TOGGLE_SOUNDERS);
	public static final ExtinguishingInternalPrioritizedSignalEnum RESET_ILLUMINATED_WARNING_PANEL							= new ExtinguishingInternalPrioritizedSignalEnum("RESET_ILLUMINATED_WARNING_PANEL", _RESET_ILLUMINATED_WARNING_PANEL);
	/**
	 * These three objects carry 57, 58 and 59 for TRIGGER, ACTIVE and INACTIVE.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum ACCESS_LEVEL_ELEVATION_TRIGGER                   		= new ExtinguishingInternalPrioritizedSignalEnum("ACCESS_LEVEL_ELEVATION_TRIGGER", _ACCESS_LEVEL_ELEVATION_TRIGGER);
	public static final ExtinguishingInternalPrioritizedSignalEnum ACCESS_LEVEL_ELEVATION_ACTIVE                   		= new ExtinguishingInternalPrioritizedSignalEnum("ACCESS_LEVEL_ELEVATION_ACTIVE", _ACCESS_LEVEL_ELEVATION_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum ACCESS_LEVEL_ELEVATION_INACTIVE                  		= new ExtinguishingInternalPrioritizedSignalEnum("ACCESS_LEVEL_ELEVATION_INACTIVE", _ACCESS_LEVEL_ELEVATION_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum LOSS_OF_AGENT_RESERVE_ACTIVE                        	= new ExtinguishingInternalPrioritizedSignalEnum("LOSS_OF_AGENT_RESERVE_ACTIVE", _LOSS_OF_AGENT_RESERVE_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum LOSS_OF_AGENT_RESERVE_INACTIVE                      	= new ExtinguishingInternalPrioritizedSignalEnum("LOSS_OF_AGENT_RESERVE_INACTIVE", _LOSS_OF_AGENT_RESERVE_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_SECTOR_BLOCKING_APPEAR                        	= new ExtinguishingInternalPrioritizedSignalEnum("FAULT_SECTOR_BLOCKING_APPEAR", _FAULT_SECTOR_BLOCKING_APPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_SECTOR_BLOCKING_DISAPPEAR                    	= new ExtinguishingInternalPrioritizedSignalEnum("FAULT_SECTOR_BLOCKING_DISAPPEAR", _FAULT_SECTOR_BLOCKING_DISAPPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_AUTOMATIC_BLOCKING_APPEAR                     	= new ExtinguishingInternalPrioritizedSignalEnum("FAULT_AUTOMATIC_BLOCKING_APPEAR", _FAULT_AUTOMATIC_BLOCKING_APPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_AUTOMATIC_BLOCKING_DISAPPEAR                  	= new ExtinguishingInternalPrioritizedSignalEnum("FAULT_AUTOMATIC_BLOCKING_DISAPPEAR", _FAULT_AUTOMATIC_BLOCKING_DISAPPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_NO_BLOCKING_APPEAR                           	= new ExtinguishingInternalPrioritizedSignalEnum("FAULT_NO_BLOCKING_APPEAR", _FAULT_NO_BLOCKING_APPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_NO_BLOCKING_DISAPPEAR                         	= new ExtinguishingInternalPrioritizedSignalEnum("FAULT_NO_BLOCKING_DISAPPEAR", _FAULT_NO_BLOCKING_DISAPPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum CALIBRATE                                            	= new ExtinguishingInternalPrioritizedSignalEnum("CALIBRATE", _CALIBRATE);
	/**
	 * The object name and the text both drop the underscore, while the number still comes from
	 * _EMERGENCY_HOLD_MINIMUM_DURATION_EXPIRED, which is 69.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_HOLD_MINIMUM_DURATION_EXPIRED             = new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_HOLD_MINIMUM_DURATION_EXPIRED", _EMERGENCY_HOLD_MINIMUM_DURATION_EXPIRED);
	public static final ExtinguishingInternalPrioritizedSignalEnum ENABLE_GENERIC_CONTROLS                              = new ExtinguishingInternalPrioritizedSignalEnum("ENABLE_GENERIC_CONTROLS", _ENABLE_GENERIC_CONTROLS);
	public static final ExtinguishingInternalPrioritizedSignalEnum DISABLE_GENERIC_CONTROLS                             = new ExtinguishingInternalPrioritizedSignalEnum("DISABLE_GENERIC_CONTROLS", _DISABLE_GENERIC_CONTROLS);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_OUTPUT_DRIVER_FUSE_APPEAR                      = new ExtinguishingInternalPrioritizedSignalEnum("FAULT_OUTPUT_DRIVER_FUSE_APPEAR", _FAULT_OUTPUT_DRIVER_FUSE_APPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_OUTPUT_DRIVER_FUSE_DISAPPEAR                   = new ExtinguishingInternalPrioritizedSignalEnum("FAULT_OUTPUT_DRIVER_FUSE_DISAPPEAR", _FAULT_OUTPUT_DRIVER_FUSE_DISAPPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_EARTH_PLUS_APPEAR                              = new ExtinguishingInternalPrioritizedSignalEnum("FAULT_EARTH_PLUS_APPEAR", _FAULT_EARTH_PLUS_APPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_EARTH_PLUS_DISAPPEAR                           = new ExtinguishingInternalPrioritizedSignalEnum("FAULT_EARTH_PLUS_DISAPPEAR", _FAULT_EARTH_PLUS_DISAPPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_EARTH_MINUS_APPEAR                             = new ExtinguishingInternalPrioritizedSignalEnum("FAULT_EARTH_MINUS_APPEAR", _FAULT_EARTH_MINUS_APPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_EARTH_MINUS_DISAPPEAR                          = new ExtinguishingInternalPrioritizedSignalEnum("FAULT_EARTH_MINUS_DISAPPEAR", _FAULT_EARTH_MINUS_DISAPPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum RELEASE_ACTUATOR_TIMER_EXPIRED                      	= new ExtinguishingInternalPrioritizedSignalEnum("RELEASE_ACTUATOR_TIMER_EXPIRED", _RELEASE_ACTUATOR_TIMER_EXPIRED);
	public static final ExtinguishingInternalPrioritizedSignalEnum PERIPHERAL_DEVICE_ACTIVE                      			= new ExtinguishingInternalPrioritizedSignalEnum("PERIPHERAL_DEVICE_ACTIVE", _PERIPHERAL_DEVICE_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum PERIPHERAL_DEVICE_INACTIVE                      			= new ExtinguishingInternalPrioritizedSignalEnum("PERIPHERAL_DEVICE_INACTIVE", _PERIPHERAL_DEVICE_INACTIVE);
	/**
	 * BLOCK_AUTOMATIC_RELEASE_REMAINING carries 81 and UNBLOCK_AUTOMATIC_RELEASE_REMAINING carries
	 * 82.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum BLOCK_AUTOMATIC_RELEASE_REMAINING                    = new ExtinguishingInternalPrioritizedSignalEnum("BLOCK_AUTOMATIC_RELEASE_REMAINING", _BLOCK_AUTOMATIC_RELEASE_REMAINING);
	public static final ExtinguishingInternalPrioritizedSignalEnum UNBLOCK_AUTOMATIC_RELEASE_REMAINING                  = new ExtinguishingInternalPrioritizedSignalEnum("UNBLOCK_AUTOMATIC_RELEASE_REMAINING", _UNBLOCK_AUTOMATIC_RELEASE_REMAINING);
	public static final ExtinguishingInternalPrioritizedSignalEnum TOGGLE_ALARMING_DEVICE_MODE                          = new ExtinguishingInternalPrioritizedSignalEnum("TOGGLE_ALARMING_DEVICE_MODE", _TOGGLE_ALARMING_DEVICE_MODE);
	public static final ExtinguishingInternalPrioritizedSignalEnum CONTROL_TEST_MODE_ON                                 = new ExtinguishingInternalPrioritizedSignalEnum("CONTROL_TEST_MODE_ON", _CONTROL_TEST_MODE_ON);
	public static final ExtinguishingInternalPrioritizedSignalEnum CONTROL_TEST_MODE_OFF                                = new ExtinguishingInternalPrioritizedSignalEnum("CONTROL_TEST_MODE_OFF", _CONTROL_TEST_MODE_OFF);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_XBUS_APPEAR									= new ExtinguishingInternalPrioritizedSignalEnum("FAULT_XBUS_APPEAR", _FAULT_XBUS_APPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_XBUS_DISAPPEAR									= new ExtinguishingInternalPrioritizedSignalEnum("FAULT_XBUS_DISAPPEAR", _FAULT_XBUS_DISAPPEAR);
	/**
	 * For these long names the text argument must still match the field name character for
	 * character, just as the shorter ones do.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_REMAINING_IN_QUIET_ACTIVE   = new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_REMAINING_IN_QUIET_ACTIVE", _EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_REMAINING_IN_QUIET_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_REMAINING_IN_QUIET_INACTIVE = new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_REMAINING_IN_QUIET_INACTIVE", _EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_REMAINING_IN_QUIET_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum ALL_EFFECT_GROUP_TIMERS_EXPIRED			     		= new ExtinguishingInternalPrioritizedSignalEnum("ALL_EFFECT_GROUP_TIMERS_EXPIRED", _ALL_EFFECT_GROUP_TIMERS_EXPIRED);
	public static final ExtinguishingInternalPrioritizedSignalEnum QUIET_READY                                          = new ExtinguishingInternalPrioritizedSignalEnum("QUIET_READY", _QUIET_READY);
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_ACTIVE      = new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_ACTIVE", _EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_INACTIVE    = new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_INACTIVE", _EMERGENCY_HOLD_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_INACTIVE);
	/**
	 * The space before the closing parenthesis does not change the argument, which is 94 here and
	 * 95 on the next line.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_ABORT_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_ACTIVE	= new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_ABORT_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_ACTIVE", _EMERGENCY_ABORT_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_ACTIVE );
	public static final ExtinguishingInternalPrioritizedSignalEnum EMERGENCY_ABORT_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_INACTIVE 	= new ExtinguishingInternalPrioritizedSignalEnum("EMERGENCY_ABORT_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_INACTIVE", _EMERGENCY_ABORT_AUTOMATIC_RELEASE_BLOCK_IN_QUIET_INACTIVE );
	public static final ExtinguishingInternalPrioritizedSignalEnum INTERRUPT_TIMERS 									= new ExtinguishingInternalPrioritizedSignalEnum("INTERRUPT_TIMERS", _INTERRUPT_TIMERS);
	public static final ExtinguishingInternalPrioritizedSignalEnum ENABLE_ALARMING_DEVICE_MODE							= new ExtinguishingInternalPrioritizedSignalEnum("ENABLE_ALARMING_DEVICE_MODE", _ENABLE_ALARMING_DEVICE_MODE );
	public static final ExtinguishingInternalPrioritizedSignalEnum DISABLE_ALARMING_DEVICE_MODE		                	= new ExtinguishingInternalPrioritizedSignalEnum("DISABLE_ALARMING_DEVICE_MODE", _DISABLE_ALARMING_DEVICE_MODE);
	/**
	 * This APPEAR object carries 99 and the DISAPPEAR object on the next line carries 100,
	 * following their int constants.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_ACTIVATE_NOT_RELEASE_APPEAR					= new ExtinguishingInternalPrioritizedSignalEnum("FAULT_ACTIVATE_NOT_RELEASE_APPEAR", _FAULT_ACTIVATE_NOT_RELEASE_APPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_ACTIVATE_NOT_RELEASE_DISAPPEAR					= new ExtinguishingInternalPrioritizedSignalEnum("FAULT_ACTIVATE_NOT_RELEASE_DISAPPEAR", _FAULT_ACTIVATE_NOT_RELEASE_DISAPPEAR);
	public static final ExtinguishingInternalPrioritizedSignalEnum TOGGLE_DEVICE_SUPERVISION_MODE					   	= new ExtinguishingInternalPrioritizedSignalEnum("TOGGLE_DEVICE_SUPERVISION_MODE", _TOGGLE_DEVICE_SUPERVISION_MODE);
	public static final ExtinguishingInternalPrioritizedSignalEnum BLOCK_MANUAL_RELEASE								= new ExtinguishingInternalPrioritizedSignalEnum("BLOCK_MANUAL_RELEASE", _BLOCK_MANUAL_RELEASE);
	public static final ExtinguishingInternalPrioritizedSignalEnum UNBLOCK_MANUAL_RELEASE							= new ExtinguishingInternalPrioritizedSignalEnum("UNBLOCK_MANUAL_RELEASE", _UNBLOCK_MANUAL_RELEASE);
	public static final ExtinguishingInternalPrioritizedSignalEnum CHANNEL_FAULT_APPEAR								= new ExtinguishingInternalPrioritizedSignalEnum("CHANNEL_FAULT_APPEAR", _CHANNEL_FAULT_APPEAR);
	/**
	 * CHANNEL_FAULT_DISAPPEAR carries 105. The blank line below only separates groups of lines,
	 * and the codes carry on at 106.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum CHANNEL_FAULT_DISAPPEAR								= new ExtinguishingInternalPrioritizedSignalEnum("CHANNEL_FAULT_DISAPPEAR", _CHANNEL_FAULT_DISAPPEAR);
	
	/**
	 * These six external fault objects carry 106 to 111, in ACTIVE and INACTIVE pairs.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_EXTERNAL_SECTOR_BLOCKING_ACTIVE			    = new ExtinguishingInternalPrioritizedSignalEnum("FAULT_EXTERNAL_SECTOR_BLOCKING_ACTIVE", _FAULT_EXTERNAL_SECTOR_BLOCKING_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_EXTERNAL_SECTOR_BLOCKING_INACTIVE		        = new ExtinguishingInternalPrioritizedSignalEnum("FAULT_EXTERNAL_SECTOR_BLOCKING_INACTIVE", _FAULT_EXTERNAL_SECTOR_BLOCKING_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_EXTERNAL_AUTOMATIC_BLOCKING_ACTIVE			= new ExtinguishingInternalPrioritizedSignalEnum("FAULT_EXTERNAL_AUTOMATIC_BLOCKING_ACTIVE", _FAULT_EXTERNAL_AUTOMATIC_BLOCKING_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_EXTERNAL_AUTOMATIC_BLOCKING_INACTIVE			= new ExtinguishingInternalPrioritizedSignalEnum("FAULT_EXTERNAL_AUTOMATIC_BLOCKING_INACTIVE", _FAULT_EXTERNAL_AUTOMATIC_BLOCKING_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_EXTERNAL_NO_BLOCKING_ACTIVE			    	= new ExtinguishingInternalPrioritizedSignalEnum("FAULT_EXTERNAL_NO_BLOCKING_ACTIVE", _FAULT_EXTERNAL_NO_BLOCKING_ACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum FAULT_EXTERNAL_NO_BLOCKING_INACTIVE			    	= new ExtinguishingInternalPrioritizedSignalEnum("FAULT_EXTERNAL_NO_BLOCKING_INACTIVE", _FAULT_EXTERNAL_NO_BLOCKING_INACTIVE);
	public static final ExtinguishingInternalPrioritizedSignalEnum ISOLATION_EXTERNAL_ACTIVE					    	= new ExtinguishingInternalPrioritizedSignalEnum("ISOLATION_EXTERNAL_ACTIVE", _ISOLATION_EXTERNAL_ACTIVE);
	/**
	 * This is the last object, carrying 113. Because it is created last, it is also the final
	 * static field of this class to be assigned during class initialization.
	 */
	public static final ExtinguishingInternalPrioritizedSignalEnum ISOLATION_EXTERNAL_INACTIVE					    	= new ExtinguishingInternalPrioritizedSignalEnum("ISOLATION_EXTERNAL_INACTIVE", _ISOLATION_EXTERNAL_INACTIVE);

}
