/*
 * Defines a fixed set of interval constants on the shared quickstep Enum base, each pairing its
 * name string with an int code. The int codes are compile-time constants. The static block wraps
 * each code in an instance exactly once, when the class initializes.
 */
package com.siemens.fsp.f20.mdgen;

public class TimeIntervalEnum extends com.siemens.fsp.quickstep.types.Enum {

	/**
	 * Each code equals the hour count in its constant's name; for example, EVERY_12_HOURS is 12.
	 * The codes are therefore not consecutive: 5, 7, 9 to 11 and 13 to 23 have no constant.
	 */
	public static final int _EVERY_HOUR = 1;
	public static final int _EVERY_2_HOURS = 2;
	public static final int _EVERY_3_HOURS = 3;
	public static final int _EVERY_4_HOURS = 4;
	public static final int _EVERY_6_HOURS = 6;
	public static final int _EVERY_8_HOURS = 8;
	public static final int _EVERY_12_HOURS = 12;
	public static final int _EVERY_24_HOURS = 24;

	public static final TimeIntervalEnum EVERY_HOUR;
	public static final TimeIntervalEnum EVERY_2_HOURS;
	public static final TimeIntervalEnum EVERY_3_HOURS;
	public static final TimeIntervalEnum EVERY_4_HOURS;
	public static final TimeIntervalEnum EVERY_6_HOURS;
	public static final TimeIntervalEnum EVERY_8_HOURS;
	public static final TimeIntervalEnum EVERY_12_HOURS;
	public static final TimeIntervalEnum EVERY_24_HOURS;

	static{
		// Each instance gets its own field name as its string value, so a rename must change both
		// the field and the string.
		EVERY_HOUR = new TimeIntervalEnum("EVERY_HOUR", _EVERY_HOUR);
		EVERY_2_HOURS = new TimeIntervalEnum("EVERY_2_HOURS", _EVERY_2_HOURS);
		EVERY_3_HOURS = new TimeIntervalEnum("EVERY_3_HOURS", _EVERY_3_HOURS);
		EVERY_4_HOURS = new TimeIntervalEnum("EVERY_4_HOURS", _EVERY_4_HOURS);
		EVERY_6_HOURS = new TimeIntervalEnum("EVERY_6_HOURS", _EVERY_6_HOURS);
		EVERY_8_HOURS= new TimeIntervalEnum("EVERY_8_HOURS", _EVERY_8_HOURS);
		EVERY_12_HOURS= new TimeIntervalEnum("EVERY_12_HOURS", _EVERY_12_HOURS);
		EVERY_24_HOURS= new TimeIntervalEnum("EVERY_24_HOURS", _EVERY_24_HOURS);

	}

	/**
	 * Because the constructor is public, callers can build further instances beyond the eight
	 * listed.
	 */
	public TimeIntervalEnum(String stringValue, int intValue) {
			super (stringValue, intValue);
	}

}
