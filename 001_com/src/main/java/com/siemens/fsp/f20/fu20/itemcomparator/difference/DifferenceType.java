package com.siemens.fsp.f20.fu20.itemcomparator.difference;

/**
 * Enumeration of possible difference types.
 */
public enum DifferenceType {
	/**
	 * Kinds of difference a comparison can report; NONE is the default of BaseDifference.
	 */
	DELETED,
	MODIFIED,
	MOVED,
	NEW,
	NONE,
	REPLACED,
	UNPREDICTABLE_MATCH
}
