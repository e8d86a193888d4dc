/*
 * Defines four enumeration values on the library Enum type, each constant pairing its name string
 * with an int code.
 */
package com.siemens.fsp.f20.mdgen;

public class PlanNumberUsageEnum
extends com.siemens.fsp.quickstep.types.Enum {

	/**
	 * Codes are dense from 0 to 3, one per constant, in declaration order.
	 */
	public static final int _NO_PLAN = 0;
	public static final int _PLAN = 1;
	public static final int _PLAN_OR_ADDRESS = 2;
	public static final int _PLAN_AND_ADDRESS_IN_ALARMS = 3;
	
	public static final PlanNumberUsageEnum NO_PLAN = new PlanNumberUsageEnum( "NO_PLAN", _NO_PLAN );
	public static final PlanNumberUsageEnum PLAN = new PlanNumberUsageEnum( "PLAN", _PLAN );
	public static final PlanNumberUsageEnum PLAN_OR_ADDRESS = new PlanNumberUsageEnum( "PLAN_OR_ADDRESS", _PLAN_OR_ADDRESS );
	public static final PlanNumberUsageEnum PLAN_AND_ADDRESS_IN_ALARMS = new PlanNumberUsageEnum( "PLAN_AND_ADDRESS_IN_ALARMS", _PLAN_AND_ADDRESS_IN_ALARMS );
	

	public PlanNumberUsageEnum (String stringValue, int intValue) {
		super (stringValue, intValue);
	}

}
