/*
 * Enumerates fourteen P2 output modes as Enum instances, each pairing its field name with an int
 * code. The codes run without gaps from 0 to 13 in declaration order. The OFF, ON, SLOW and FAST
 * combinations take codes 0 to 6, and the timed pulse forms take 7 to 13.
 */
package com.siemens.fsp.f20.mdgen;

public class OutputModeP2Enum extends com.siemens.fsp.quickstep.types.Enum {

	public static final int _OFF_OFF = 0;
	public static final int _OFF_ON  = 1;
	public static final int _OFF_SLOW  = 2;
	public static final int _OFF_FAST  = 3;
	public static final int _ON_OFF  = 4;
	public static final int _SLOW_OFF  = 5;
	public static final int _FAST_OFF  = 6;
	/**
	 * Pulse codes rise with the duration in the name, OFF_PULSE1S is 7 and OFF_PULSE20S is 13, but
	 * the durations skip 4 s and jump between 5, 10, 15 and 20, so a code cannot be turned into
	 * seconds by arithmetic.
	 */
	public static final int _OFF_PULSE1S  = 7;
	public static final int _OFF_PULSE2S  = 8;
	public static final int _OFF_PULSE3S  = 9;
	public static final int _OFF_PULSE5S  = 10;
	public static final int _OFF_PULSE10S  = 11;
	public static final int _OFF_PULSE15S  = 12;
	public static final int _OFF_PULSE20S  = 13;


	/**
	 * Passes the name and code unchanged to the base Enum constructor.
	 */
	public OutputModeP2Enum(String stringValue, int intValue) {
		super(stringValue, intValue);
    }

	public static final OutputModeP2Enum OFF_OFF = new OutputModeP2Enum(
		"OFF_OFF", _OFF_OFF);

	public static final OutputModeP2Enum OFF_ON = new OutputModeP2Enum(
		"OFF_ON", _OFF_ON);

	public static final OutputModeP2Enum OFF_SLOW = new OutputModeP2Enum(
		"OFF_SLOW", _OFF_SLOW);

	public static final OutputModeP2Enum OFF_FAST = new OutputModeP2Enum(
		"OFF_FAST", _OFF_FAST);

	public static final OutputModeP2Enum ON_OFF = new OutputModeP2Enum(
		"ON_OFF", _ON_OFF);

	public static final OutputModeP2Enum SLOW_OFF = new OutputModeP2Enum(
		"SLOW_OFF", _SLOW_OFF);

	public static final OutputModeP2Enum FAST_OFF = new OutputModeP2Enum(
		"FAST_OFF", _FAST_OFF);

	public static final OutputModeP2Enum OFF_PULSE1S = new OutputModeP2Enum(
		"OFF_PULSE1S", _OFF_PULSE1S);

	public static final OutputModeP2Enum OFF_PULSE2S = new OutputModeP2Enum(
		"OFF_PULSE2S", _OFF_PULSE2S);

	public static final OutputModeP2Enum OFF_PULSE3S = new OutputModeP2Enum(
		"OFF_PULSE3S", _OFF_PULSE3S);

	public static final OutputModeP2Enum OFF_PULSE5S = new OutputModeP2Enum(
		"OFF_PULSE5S", _OFF_PULSE5S);

	public static final OutputModeP2Enum OFF_PULSE10S = new OutputModeP2Enum(
		"OFF_PULSE10S", _OFF_PULSE10S);

	public static final OutputModeP2Enum OFF_PULSE15S = new OutputModeP2Enum(
		"OFF_PULSE15S", _OFF_PULSE15S);

	public static final OutputModeP2Enum OFF_PULSE20S = new OutputModeP2Enum(
		"OFF_PULSE20S", _OFF_PULSE20S);


}
