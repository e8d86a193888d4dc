package com.siemens.fsp.f20.mdgen;

/**
 * Enum with the values 0, 1 and 3. There is no constant for 2, so code must not assume the values
 * are contiguous.
 */
public class FsdReleaseModeEnum extends com.siemens.fsp.quickstep.types.Enum {

	public FsdReleaseModeEnum (String stringValue, int intValue) {
		super( stringValue, intValue);
	}

	/**
	 * A {@value #_RT_RELEASE_ACK} holds  value of <code>0</code>
	 */
	public static final int _RT_RELEASE_ACK = 0;

	/**
	 * A {@value #_ALARM_AND_RT_RELEASE_ACK} holds  value of <code>1</code>
	 */
	public static final int _ALARM_AND_RT_RELEASE_ACK = 1;

	/**
	 * A {@value #_RT_CONFIRMATION} holds  value of <code>3</code>
	 */
	public static final int _RT_CONFIRMATION = 3;

	/**
	 * Each instance pairs its name with the matching int constant, and those ints are what the
	 * switch-style code compares against.
	 */
	public static final FsdReleaseModeEnum RT_RELEASE_ACK = new FsdReleaseModeEnum("RT_RELEASE_ACK", _RT_RELEASE_ACK);
	public static final FsdReleaseModeEnum ALARM_AND_RT_RELEASE_ACK = new FsdReleaseModeEnum("ALARM_AND_RT_RELEASE_ACK", _ALARM_AND_RT_RELEASE_ACK);
	public static final FsdReleaseModeEnum RT_CONFIRMATION = new FsdReleaseModeEnum("RT_CONFIRMATION", _RT_CONFIRMATION);

}
