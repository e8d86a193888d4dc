/*
 * Two-value enumeration of when audio stops; each instance pairs a name with an int code (0 or 1),
 * and the matching _ constant repeats that code as a compile-time int.
 */
package com.siemens.fsp.f20.mdgen;

public class AudioStopModeEnum extends com.siemens.fsp.quickstep.types.Enum {
	public AudioStopModeEnum (String s, int i) {
		super (s,i);
	}

	public static final int _AFTER_DEACTIVATION = 0;
	public static final int _AFTER_SEQUENCE = 1;
	public static final AudioStopModeEnum AFTER_DEACTIVATION = new AudioStopModeEnum ("AFTER_DEACTIVATION", 0);
	public static final AudioStopModeEnum AFTER_SEQUENCE = new AudioStopModeEnum ("AFTER_SEQUENCE", 1);

}
