/*
 * Names thirteen LED identifiers, UNDEFINED plus twelve named LEDs such as alarm, reset,
 * acknowledge and six user LEDs. Each is a quickstep Enum object with a matching underscore int
 * constant that holds its code.
 */
package com.siemens.fsp.f20.mdgen;

public class LedIdFrxEnum extends com.siemens.fsp.quickstep.types.Enum {

	public LedIdFrxEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}
	
	/**
	 * The codes run without gaps from 0 to 0xc, which is 12. USER_1 to USER_6 take codes 3 to 8,
	 * so USER_n has code n + 2.
	 */
	public static final int _UNDEFINED 	= 0x0;
	public static final int _REMOTE_ALARM_ACTIVE	= 0x1;
	public static final int _SYSTEM_ON	= 0x2;
	public static final int _USER_1	= 0x3;
	public static final int _USER_2	= 0x4;
	public static final int _USER_3	= 0x5;
	public static final int _USER_4	= 0x6;
	public static final int _USER_5	= 0x7;
	public static final int _USER_6	= 0x8;
	public static final int _MORE_ALARMS	= 0x9;
	public static final int _ACKNOWLEDGE	= 0xa;
	public static final int _RESET	= 0xb;
	public static final int _ALARM	= 0xc;

	/**
	 * Each object uses its field name as its string and the code of the matching underscore
	 * constant, which keeps the two sets aligned.
	 */
	public static final LedIdFrxEnum UNDEFINED = new LedIdFrxEnum("UNDEFINED", _UNDEFINED);
	public static final LedIdFrxEnum REMOTE_ALARM_ACTIVE = new LedIdFrxEnum("REMOTE_ALARM_ACTIVE", _REMOTE_ALARM_ACTIVE);
	public static final LedIdFrxEnum SYSTEM_ON = new LedIdFrxEnum("SYSTEM_ON", _SYSTEM_ON);
	public static final LedIdFrxEnum USER_1 = new LedIdFrxEnum("USER_1", _USER_1);
	public static final LedIdFrxEnum USER_2 = new LedIdFrxEnum("USER_2", _USER_2);
	public static final LedIdFrxEnum USER_3 = new LedIdFrxEnum("USER_3", _USER_3);
	public static final LedIdFrxEnum USER_4 = new LedIdFrxEnum("USER_4", _USER_4);
	public static final LedIdFrxEnum USER_5 = new LedIdFrxEnum("USER_5", _USER_5);
	public static final LedIdFrxEnum USER_6 = new LedIdFrxEnum("USER_6", _USER_6);
	public static final LedIdFrxEnum MORE_ALARMS = new LedIdFrxEnum("MORE_ALARMS", _MORE_ALARMS);
	public static final LedIdFrxEnum ACKNOWLEDGE = new LedIdFrxEnum("ACKNOWLEDGE", _ACKNOWLEDGE);
	public static final LedIdFrxEnum RESET = new LedIdFrxEnum("RESET", _RESET);
	public static final LedIdFrxEnum ALARM = new LedIdFrxEnum("ALARM", _ALARM);
}
