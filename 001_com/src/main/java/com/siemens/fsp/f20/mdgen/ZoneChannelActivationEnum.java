/*
 * Defines three zone channel activation values, each pairing a name with an int code from 0 to 2.
 * The same codes are also exposed as plain int constants.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class ZoneChannelActivationEnum extends Enum {

	public static final int _NO_ACTIVATION=0;
	public static final int _ACTIVE_ON_PRE_STAGE_MAIN_STAGE=1;
	public static final int _ACTIVE_ON_MAIN_STAGE=2;

	public static final ZoneChannelActivationEnum NO_ACTIVATION =new ZoneChannelActivationEnum("NO_ACTIVATION", _NO_ACTIVATION);
	public static final ZoneChannelActivationEnum ACTIVE_ON_PRE_STAGE_MAIN_STAGE =new ZoneChannelActivationEnum("ACTIVE_ON_PRE_STAGE_MAIN_STAGE", _ACTIVE_ON_PRE_STAGE_MAIN_STAGE);
	public static final ZoneChannelActivationEnum ACTIVE_ON_MAIN_STAGE =new ZoneChannelActivationEnum("ACTIVE_ON_MAIN_STAGE", _ACTIVE_ON_MAIN_STAGE);

	/**
	 * The constructor is public, so more values can be created beyond the three shown.
	 */
	public ZoneChannelActivationEnum(String stringValue, int intValue){
		super(stringValue, intValue);
	}
}
