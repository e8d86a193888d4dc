/*
 * Defines six LED mode values, each pairing a name string with an int code from 1 to 6 and passing
 * both to the quickstep Enum base class.
 */
package com.siemens.fsp.f20.mdgen;

public class Synoptic48LedModeEnum extends com.siemens.fsp.quickstep.types.Enum {

	/*
	**************************************************
	*** Constants
	**************************************************
	*/
	public final static int _QUIET_ACTIVE = 1;
	public final static int _QUIET_SLOW = 2;
	public final static int _QUIET_FAST = 3;
	/**
	 * Codes 4 to 6 hold the same word pairs as codes 1 to 3 in reverse order, so QUIET_ACTIVE is 1
	 * while ACTIVE_QUIET is 4.
	 */
	public final static int _ACTIVE_QUIET = 4;
	public final static int _SLOW_QUIET = 5;
	public final static int _FAST_QUIET = 6;

	/*
	**************************************************
	*** Static Default Instances
	**************************************************
	*/
	public final static Synoptic48LedModeEnum QUIET_ACTIVE = new Synoptic48LedModeEnum("QUIET_ACTIVE", _QUIET_ACTIVE);  //$NON-NLS-1$
	/**
	 * Each instance's name string equals its identifier, and its int code comes from the
	 * underscore constant of the same name.
	 */
	public final static Synoptic48LedModeEnum QUIET_SLOW = new Synoptic48LedModeEnum("QUIET_SLOW", _QUIET_SLOW);  //$NON-NLS-1$
	public final static Synoptic48LedModeEnum QUIET_FAST = new Synoptic48LedModeEnum("QUIET_FAST", _QUIET_FAST);  //$NON-NLS-1$
	public final static Synoptic48LedModeEnum ACTIVE_QUIET = new Synoptic48LedModeEnum("ACTIVE_QUIET", _ACTIVE_QUIET);  //$NON-NLS-1$
	public final static Synoptic48LedModeEnum SLOW_QUIET = new Synoptic48LedModeEnum("SLOW_QUIET", _SLOW_QUIET);  //$NON-NLS-1$
	public final static Synoptic48LedModeEnum FAST_QUIET = new Synoptic48LedModeEnum("FAST_QUIET", _FAST_QUIET);  //$NON-NLS-1$

	/**
	 * Constructor with String and integer value as parameter.
	 * @param stringValue
	 * @param intValue
	 */
	public Synoptic48LedModeEnum(String stringValue, int intValue) {
		// Public, so callers can build values outside the six defaults.
		super(stringValue, intValue);
	}

}
