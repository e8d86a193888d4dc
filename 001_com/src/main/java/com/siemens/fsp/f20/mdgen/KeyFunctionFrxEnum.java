/*
 * Defines the key-function values as named constants, each pairing a string name with an int code
 * through the library Enum base class, with a plain int constant kept beside each instance.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * Enumeration of the key functions.
 */
public class KeyFunctionFrxEnum extends com.siemens.fsp.quickstep.types.Enum {
	/**
	 * Passes the name and code straight to the base class.
	 */
	public KeyFunctionFrxEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}

	/**
	 * The int codes are not contiguous: they run 0 and 1, then jump to 11 through 16, so code that
	 * maps them to array slots cannot assume a dense range.
	 */
	public final static int _UNDEFINED           = 0;
	public final static int _REMOTE_ALARM_ACTIVE = 1;
	public final static int _ACOUSTIC_OFF        = 11;
	public final static int _ACKNOWLEDGE         = 12;
	public final static int _RESET               = 13;
	public final static int _LED_TEST            = 14;
	public final static int _MORE_ALARM          = 15;
	public final static int _ALARM_DELAY_OFF     = 16;

	/**
	 * Each instance takes its name from the constant's own identifier and its code from the
	 * matching int field above.
	 */
	public final static KeyFunctionFrxEnum UNDEFINED = new KeyFunctionFrxEnum("UNDEFINED",_UNDEFINED);
	public final static KeyFunctionFrxEnum REMOTE_ALARM_ACTIVE = new KeyFunctionFrxEnum("REMOTE_ALARM_ACTIVE",_REMOTE_ALARM_ACTIVE);
	public final static KeyFunctionFrxEnum ACOUSTIC_OFF = new KeyFunctionFrxEnum("ACOUSTIC_OFF",_ACOUSTIC_OFF);
	public final static KeyFunctionFrxEnum ACKNOWLEDGE = new KeyFunctionFrxEnum("ACKNOWLEDGE",_ACKNOWLEDGE);
	public final static KeyFunctionFrxEnum RESET = new KeyFunctionFrxEnum("RESET",_RESET);
	public final static KeyFunctionFrxEnum LED_TEST = new KeyFunctionFrxEnum("LED_TEST",_LED_TEST);
	public final static KeyFunctionFrxEnum MORE_ALARM = new KeyFunctionFrxEnum("MORE_ALARM",_MORE_ALARM);
	public final static KeyFunctionFrxEnum ALARM_DELAY_OFF  = new KeyFunctionFrxEnum("ALARM_DELAY_OFF",_ALARM_DELAY_OFF);
}
// END OF CLASS
