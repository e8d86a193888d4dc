/*
 * Defines two sounder models as shared instances, BUZZER with code 1 and SPEAKER with code 2; no
 * model uses code 0.
 */
package com.siemens.fsp.f20.mdgen;

public class SounderModelEnum extends com.siemens.fsp.quickstep.types.Enum {
	
	public static final int _BUZZER = 1;
	public static final int _SPEAKER = 2;

	public static final SounderModelEnum BUZZER
		= new SounderModelEnum("BUZZER", _BUZZER);

	public static final SounderModelEnum SPEAKER
		= new SounderModelEnum("SPEAKER", _SPEAKER);

	public SounderModelEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}
}
