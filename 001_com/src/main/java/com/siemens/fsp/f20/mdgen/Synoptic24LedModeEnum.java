/*
 * Defines three LED mode values, each pairing a name string with an int code from 1 to 3 and
 * passing both to the quickstep Enum base class.
 */
package com.siemens.fsp.f20.mdgen;

public class Synoptic24LedModeEnum extends com.siemens.fsp.quickstep.types.Enum {

	/*
	**************************************************
	*** Constants
	**************************************************
	*/
	public final static int _ALARM_OFF_FAULT = 1;
	public final static int _ALARM_FAULT = 2;
	public final static int _ALARM_SUPERVISORY_FAULT = 3;

	/*
	**************************************************
	*** Static Default Instances
	**************************************************
	*/
	public final static Synoptic24LedModeEnum ALARM_OFF_FAULT = new Synoptic24LedModeEnum("ALARM_OFF_FAULT", _ALARM_OFF_FAULT);  //$NON-NLS-1$
	/**
	 * Each default instance's name string matches its own identifier, and its int code is the
	 * underscore constant of the same name.
	 */
	public final static Synoptic24LedModeEnum ALARM_FAULT = new Synoptic24LedModeEnum("ALARM_FAULT", _ALARM_FAULT);  //$NON-NLS-1$
	public final static Synoptic24LedModeEnum ALARM_SUPERVISORY_FAULT = new Synoptic24LedModeEnum("ALARM_SUPERVISORY_FAULT", _ALARM_SUPERVISORY_FAULT);  //$NON-NLS-1$

	/**
	 * Constructor with String and integer value as parameter.
	 * @param stringValue
	 * @param intValue
	 */
	public Synoptic24LedModeEnum(String stringValue, int intValue) {
		// Public, so callers may create values beyond the three defaults.
		super(stringValue, intValue);
	}

}
