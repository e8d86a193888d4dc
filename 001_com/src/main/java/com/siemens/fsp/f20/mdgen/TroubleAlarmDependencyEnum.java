/*
 * Names the three trouble-alarm dependency choices as Enum instances; each pairs a name with an
 * int code from 1 to 3, and the int constants are compile-time values usable in switch statements.
 */
package com.siemens.fsp.f20.mdgen;

public class TroubleAlarmDependencyEnum extends com.siemens.fsp.quickstep.types.Enum{

	public final static int _SAME_AREA = 1;
	public final static int _SAME_PANEL = 2;
	public final static int _SPECIFIC_REFERENCES = 3;
	
	public final static TroubleAlarmDependencyEnum SAME_AREA = new TroubleAlarmDependencyEnum("SAME_AREA", _SAME_AREA);
	public final static TroubleAlarmDependencyEnum SAME_PANEL = new TroubleAlarmDependencyEnum("SAME_PANEL", _SAME_PANEL);
	public final static TroubleAlarmDependencyEnum SPECIFIC_REFERENCES = new TroubleAlarmDependencyEnum("SPECIFIC_REFERENCES", _SPECIFIC_REFERENCES);

	public TroubleAlarmDependencyEnum(String name, int code){
		super(name, code);
	}

}
