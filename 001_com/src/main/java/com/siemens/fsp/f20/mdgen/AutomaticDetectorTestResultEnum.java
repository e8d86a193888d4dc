/*
 * Four-value enumeration of automatic detector test outcomes, from UNDEFINED (0) to UNAVAILABLE
 * (3). Each instance pairs its name with an int code, and the _ constants repeat those codes as
 * compile-time ints.
 */
package com.siemens.fsp.f20.mdgen;

public class AutomaticDetectorTestResultEnum extends com.siemens.fsp.quickstep.types.Enum {
	public AutomaticDetectorTestResultEnum (String s, int i) {
		super (s,i);
	}

	/**
	 * Codes run 0 to 3 with no gaps and must stay equal to the codes passed to the instances
	 * below.
	 */
	public static final int _UNDEFINED = 0;
	public static final int _PASSED = 1;
	public static final int _FAILED = 2;
	public static final int _UNAVAILABLE = 3;
	public static final AutomaticDetectorTestResultEnum UNDEFINED = new AutomaticDetectorTestResultEnum ("UNDEFINED", 0);
	public static final AutomaticDetectorTestResultEnum PASSED = new AutomaticDetectorTestResultEnum ("PASSED", 1);
	public static final AutomaticDetectorTestResultEnum FAILED = new AutomaticDetectorTestResultEnum ("FAILED", 2);
	public static final AutomaticDetectorTestResultEnum UNAVAILABLE = new AutomaticDetectorTestResultEnum ("UNAVAILABLE", 3);

}
