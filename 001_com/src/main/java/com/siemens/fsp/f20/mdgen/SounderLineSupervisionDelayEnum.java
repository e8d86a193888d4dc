/*
 * Defines fifteen sounder line supervision delay choices as shared instances for the quickstep
 * Enum base class: DEVICE_DEFAULT with code 0, and SL_FAULT_DELAY_1 through SL_FAULT_DELAY_14 with
 * codes 1 to 14.
 */
package com.siemens.fsp.f20.mdgen;

public class SounderLineSupervisionDelayEnum extends com.siemens.fsp.quickstep.types.Enum {
	
	/**
	 * Zero is reserved for DEVICE_DEFAULT, and each delay level's code equals the number in its
	 * name; for example, _SL_FAULT_DELAY_9 is 9.
	 */
	public static final int _DEVICE_DEFAULT = 0;
	public static final int _SL_FAULT_DELAY_1 = 1;
	public static final int _SL_FAULT_DELAY_2 = 2;
	public static final int _SL_FAULT_DELAY_3 = 3;
	public static final int _SL_FAULT_DELAY_4 = 4;
	public static final int _SL_FAULT_DELAY_5 = 5;
	public static final int _SL_FAULT_DELAY_6 = 6;
	public static final int _SL_FAULT_DELAY_7 = 7;
	public static final int _SL_FAULT_DELAY_8 = 8;
	public static final int _SL_FAULT_DELAY_9 = 9;
	public static final int _SL_FAULT_DELAY_10 = 10;
	public static final int _SL_FAULT_DELAY_11 = 11;
	public static final int _SL_FAULT_DELAY_12 = 12;
	public static final int _SL_FAULT_DELAY_13 = 13;
	/**
	 * 14 is the highest code, and the codes run without gaps from 0, giving fifteen in all.
	 */
	public static final int _SL_FAULT_DELAY_14 = 14;

	/**
	 * Each instance's string is exactly its field name and its integer is the matching underscore
	 * constant, so a new level needs both a constant and an instance built in this pattern.
	 */
	public static final SounderLineSupervisionDelayEnum DEVICE_DEFAULT
		= new SounderLineSupervisionDelayEnum("DEVICE_DEFAULT", _DEVICE_DEFAULT);

	public static final SounderLineSupervisionDelayEnum SL_FAULT_DELAY_1
		= new SounderLineSupervisionDelayEnum("SL_FAULT_DELAY_1", _SL_FAULT_DELAY_1);

	public static final SounderLineSupervisionDelayEnum SL_FAULT_DELAY_2
		= new SounderLineSupervisionDelayEnum("SL_FAULT_DELAY_2", _SL_FAULT_DELAY_2);

	public static final SounderLineSupervisionDelayEnum SL_FAULT_DELAY_3
		= new SounderLineSupervisionDelayEnum("SL_FAULT_DELAY_3", _SL_FAULT_DELAY_3);

	public static final SounderLineSupervisionDelayEnum SL_FAULT_DELAY_4
		= new SounderLineSupervisionDelayEnum("SL_FAULT_DELAY_4", _SL_FAULT_DELAY_4);

	public static final SounderLineSupervisionDelayEnum SL_FAULT_DELAY_5
		= new SounderLineSupervisionDelayEnum("SL_FAULT_DELAY_5", _SL_FAULT_DELAY_5);

	public static final SounderLineSupervisionDelayEnum SL_FAULT_DELAY_6
		= new SounderLineSupervisionDelayEnum("SL_FAULT_DELAY_6", _SL_FAULT_DELAY_6);

	public static final SounderLineSupervisionDelayEnum SL_FAULT_DELAY_7
		= new SounderLineSupervisionDelayEnum("SL_FAULT_DELAY_7", _SL_FAULT_DELAY_7);

	public static final SounderLineSupervisionDelayEnum SL_FAULT_DELAY_8
		= new SounderLineSupervisionDelayEnum("SL_FAULT_DELAY_8", _SL_FAULT_DELAY_8);

	public static final SounderLineSupervisionDelayEnum SL_FAULT_DELAY_9
		= new SounderLineSupervisionDelayEnum("SL_FAULT_DELAY_9", _SL_FAULT_DELAY_9);

	public static final SounderLineSupervisionDelayEnum SL_FAULT_DELAY_10
		= new SounderLineSupervisionDelayEnum("SL_FAULT_DELAY_10", _SL_FAULT_DELAY_10);

	public static final SounderLineSupervisionDelayEnum SL_FAULT_DELAY_11
		= new SounderLineSupervisionDelayEnum("SL_FAULT_DELAY_11", _SL_FAULT_DELAY_11);

	public static final SounderLineSupervisionDelayEnum SL_FAULT_DELAY_12
		= new SounderLineSupervisionDelayEnum("SL_FAULT_DELAY_12", _SL_FAULT_DELAY_12);

	public static final SounderLineSupervisionDelayEnum SL_FAULT_DELAY_13
		= new SounderLineSupervisionDelayEnum("SL_FAULT_DELAY_13", _SL_FAULT_DELAY_13);

	public static final SounderLineSupervisionDelayEnum SL_FAULT_DELAY_14
		= new SounderLineSupervisionDelayEnum("SL_FAULT_DELAY_14", _SL_FAULT_DELAY_14);

	/**
	 * Public, so instances with any name and code can also be built outside this list; the ones
	 * above are the fixed set this class declares.
	 */
	public SounderLineSupervisionDelayEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}
}
