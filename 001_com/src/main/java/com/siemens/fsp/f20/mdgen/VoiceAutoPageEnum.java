/*
 * Five paging modes, AUTO_PAGE_NONE, AUTO_PAGE_TO_ALL, AUTO_PAGE_TO_EVAC, AUTO_PAGE_TO_ALERT and
 * AUTO_PAGE_TO_ACTIVE, each pairing its name with an int code through the base Enum type. The
 * codes run from 1 to 5, so 0 belongs to none of these constants. The underscore fields carry the
 * raw codes for int-based code such as a switch.
 */
package com.siemens.fsp.f20.mdgen;

public class VoiceAutoPageEnum extends com.siemens.fsp.quickstep.types.Enum {
	public static final int _AUTO_PAGE_NONE =  1;
	public static final int _AUTO_PAGE_TO_ALL =  2;
	public static final int _AUTO_PAGE_TO_EVAC =  3;
	public static final int _AUTO_PAGE_TO_ALERT =  4;
	public static final int _AUTO_PAGE_TO_ACTIVE =  5;
	public static final VoiceAutoPageEnum AUTO_PAGE_NONE =  new VoiceAutoPageEnum("AUTO_PAGE_NONE",_AUTO_PAGE_NONE);
	public static final VoiceAutoPageEnum AUTO_PAGE_TO_ALL =  new VoiceAutoPageEnum("AUTO_PAGE_TO_ALL",_AUTO_PAGE_TO_ALL);
	public static final VoiceAutoPageEnum AUTO_PAGE_TO_EVAC =  new VoiceAutoPageEnum("AUTO_PAGE_TO_EVAC",_AUTO_PAGE_TO_EVAC);
	public static final VoiceAutoPageEnum AUTO_PAGE_TO_ALERT =  new VoiceAutoPageEnum("AUTO_PAGE_TO_ALERT",_AUTO_PAGE_TO_ALERT);
	public static final VoiceAutoPageEnum AUTO_PAGE_TO_ACTIVE =  new VoiceAutoPageEnum("AUTO_PAGE_TO_ACTIVE",_AUTO_PAGE_TO_ACTIVE);

	public VoiceAutoPageEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}
}
