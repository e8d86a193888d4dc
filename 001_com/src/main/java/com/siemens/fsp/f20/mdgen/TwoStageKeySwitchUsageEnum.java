/*
 * Two key-switch usage choices as Enum instances, coded 0 and 1; each int constant matches the
 * code passed to its instance.
 */
package com.siemens.fsp.f20.mdgen;

public class TwoStageKeySwitchUsageEnum	extends com.siemens.fsp.quickstep.types.Enum{
	public final static int _ALARM_ALARM = 0;
	public final static int _TROUBLE_ALARM = 1;
	
	public final static TwoStageKeySwitchUsageEnum ALARM_ALARM = new TwoStageKeySwitchUsageEnum("ALARM_ALARM", _ALARM_ALARM);
	public final static TwoStageKeySwitchUsageEnum TROUBLE_ALARM = new TwoStageKeySwitchUsageEnum("TROUBLE_ALARM", _TROUBLE_ALARM);
	
	public TwoStageKeySwitchUsageEnum(String name, int code){
		super(name, code);
	}
}
