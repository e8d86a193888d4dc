/*
 * Defines four sounder powering methods as shared instances for the quickstep Enum base class,
 * with codes 1 to 4 and none for 0.
 */
package com.siemens.fsp.f20.mdgen;

public class SounderPoweringMethodEnum extends com.siemens.fsp.quickstep.types.Enum {
	
	/**
	 * Codes follow declaration order, not voltage: P2_POWERED_16V is 1, while P2_POWERED_13V is 4,
	 * after NAC_POWERED (2) and DC_POWERED (3).
	 */
	public static final int _P2_POWERED_16V = 1;
	public static final int _NAC_POWERED = 2;
	public static final int _DC_POWERED = 3;
	public static final int _P2_POWERED_13V = 4;

	public static final SounderPoweringMethodEnum P2_POWERED_16V
		= new SounderPoweringMethodEnum("P2_POWERED_16V", _P2_POWERED_16V);

	public static final SounderPoweringMethodEnum NAC_POWERED
		= new SounderPoweringMethodEnum("NAC_POWERED", _NAC_POWERED);

	public static final SounderPoweringMethodEnum DC_POWERED
		= new SounderPoweringMethodEnum("DC_POWERED", _DC_POWERED);

	public static final SounderPoweringMethodEnum P2_POWERED_13V
		= new SounderPoweringMethodEnum("P2_POWERED_13V", _P2_POWERED_13V);

	public SounderPoweringMethodEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}
}
