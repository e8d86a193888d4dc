/*
 * Defines a fixed set of sounder tonality values on the quickstep Enum base. Each value pairs a
 * string name with an int code that is passed to the super constructor. The int fields expose the
 * raw codes as compile-time constants, and the object constants wrap each code together with its
 * name.
 */
package com.siemens.fsp.f20.mdgen;

public class TonalitySounderP2ULEnum extends com.siemens.fsp.quickstep.types.Enum
{
	public static final int _CONFIGURED_IN_CHANNEL_PHYS = 0;
	/**
	 * The codes are not contiguous. No constant uses 2 or 6, so the code range cannot serve as a
	 * dense array index.
	 */
	public static final int _STEADY_ON = 1;
	public static final int _TEMPORAL_3 = 3;
	public static final int _TEMPORAL_4_LOWPOWER = 4;
	public static final int _MARCH_120 = 5;
	public static final int _CANADIAN_MARCH_30 = 7;
	public static final int _TEMPORAL_4_CONTINUOUS = 8;
	public static final TonalitySounderP2ULEnum CONFIGURED_IN_CHANNEL_PHYS = new TonalitySounderP2ULEnum("CONFIGURED_IN_CHANNEL_PHYS", _CONFIGURED_IN_CHANNEL_PHYS);
	public static final TonalitySounderP2ULEnum STEADY_ON = new TonalitySounderP2ULEnum("STEADY_ON", _STEADY_ON);
	public static final TonalitySounderP2ULEnum TEMPORAL_3 = new TonalitySounderP2ULEnum("TEMPORAL_3", _TEMPORAL_3);
	public static final TonalitySounderP2ULEnum TEMPORAL_4_LOWPOWER = new TonalitySounderP2ULEnum("TEMPORAL_4_LOWPOWER", _TEMPORAL_4_LOWPOWER);
	public static final TonalitySounderP2ULEnum MARCH_120 = new TonalitySounderP2ULEnum("MARCH_120", _MARCH_120);
	public static final TonalitySounderP2ULEnum CANADIAN_MARCH_30 = new TonalitySounderP2ULEnum("CANADIAN_MARCH_30", _CANADIAN_MARCH_30);
	public static final TonalitySounderP2ULEnum TEMPORAL_4_CONTINUOUS = new TonalitySounderP2ULEnum("TEMPORAL_4_CONTINUOUS", _TEMPORAL_4_CONTINUOUS);
	/**
	 * The constructor is public, so code outside this class can build further values with any name
	 * and code. Such values are not one of the static instances.
	 */
	public TonalitySounderP2ULEnum(String stringValue, int intValue)
	{	super(stringValue, intValue);}
}
