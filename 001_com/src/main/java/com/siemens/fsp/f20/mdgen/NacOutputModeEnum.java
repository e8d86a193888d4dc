/*
 * Declares a fixed set of named output modes, each available both as an int constant and as a
 * shared instance of the quickstep Enum base built from its name and the same code. The codes run
 * 0 to 7 and then 10 to 13, so no mode here has code 8 or 9.
 */
package com.siemens.fsp.f20.mdgen;

public class NacOutputModeEnum extends com.siemens.fsp.quickstep.types.Enum{

	/**
	 * The underscore-prefixed ints are compile-time constants and can serve as switch case labels,
	 * while the instances below carry the same codes as objects.
	 */
	public static final int _QUIET                            = 0;
	public static final int _STEADY_ON                        = 1;
	public static final int _TEMPORAL                         = 2;
	public static final int _MARCH_120                        = 3;
	public static final int _MARCH_60                         = 4;
	public static final int _MARCH_30                         = 5;
	public static final int _CANADIAN_MARCH_120               = 6;
	public static final int _CANADIAN_MARCH_30                = 7;
	public static final int _STROBE                           = 10;
	public static final int _HORN_STROBE                      = 11;
	public static final int _STROBE_UNSYNCED                  = 12;
	public static final int _TEMPORAL_4                       = 13;
	/**
	 * Each instance pairs its name string with the code of its matching underscore constant, so a
	 * new mode needs both entries with the same number.
	 */
	public static final NacOutputModeEnum QUIET                            = new NacOutputModeEnum("QUIET", 0);
	public static final NacOutputModeEnum STEADY_ON                        = new NacOutputModeEnum("STEADY_ON", 1);
	public static final NacOutputModeEnum TEMPORAL                         = new NacOutputModeEnum("TEMPORAL", 2);
	public static final NacOutputModeEnum MARCH_120                        = new NacOutputModeEnum("MARCH_120", 3);
	public static final NacOutputModeEnum MARCH_60                         = new NacOutputModeEnum("MARCH_60", 4);
	public static final NacOutputModeEnum MARCH_30                         = new NacOutputModeEnum("MARCH_30", 5);
	public static final NacOutputModeEnum CANADIAN_MARCH_120               = new NacOutputModeEnum("CANADIAN_MARCH_120", 6);
	public static final NacOutputModeEnum CANADIAN_MARCH_30                = new NacOutputModeEnum("CANADIAN_MARCH_30", 7);
	public static final NacOutputModeEnum STROBE                           = new NacOutputModeEnum("STROBE", 10);
	public static final NacOutputModeEnum HORN_STROBE                      = new NacOutputModeEnum("HORN_STROBE", 11);
	public static final NacOutputModeEnum STROBE_UNSYNCED                  = new NacOutputModeEnum("STROBE_UNSYNCED", 12);
	public static final NacOutputModeEnum TEMPORAL_4                       = new NacOutputModeEnum("TEMPORAL_4", 13);


	/**
	 * The constructor is public, so other code can create instances beyond the ones listed here.
	 */
	public NacOutputModeEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}

}
