package com.siemens.fsp.f20.mdgen;

/**
 * Extinguishing fault behaviour enumeration.
 **/
public class ExtinguishingFaultBehaviourEnum extends com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * SECTOR_BLOCKING value
	 **/
	public static final int _SECTOR_BLOCKING = 1;

	/**
	 * AUTOMATIC_BLOCKING value
	 **/
	public static final int _AUTOMATIC_BLOCKING = 2;

	/**
	 * ACTIVATE_NOT_RELEASE value
	 **/
	public static final int _ACTIVATE_NOT_RELEASE = 3;

	/**
	 * NO_BLOCKING value
	 **/
	public static final int _NO_BLOCKING = 4;

	/**
	 * This is the enumeration value {1} for class EXTINGUISHING_FAULT_BEHAVIOUR
	 **/
	public static final ExtinguishingFaultBehaviourEnum SECTOR_BLOCKING = new ExtinguishingFaultBehaviourEnum("SECTOR_BLOCKING", 1);

	/**
	 * This is the enumeration value {2} for class EXTINGUISHING_FAULT_BEHAVIOUR
	 **/
	public static final ExtinguishingFaultBehaviourEnum AUTOMATIC_BLOCKING = new ExtinguishingFaultBehaviourEnum("AUTOMATIC_BLOCKING", 2);

	/**
	 * This is the enumeration value {3} for class EXTINGUISHING_FAULT_BEHAVIOUR
	 **/
	public static final ExtinguishingFaultBehaviourEnum ACTIVATE_NOT_RELEASE = new ExtinguishingFaultBehaviourEnum("ACTIVATE_NOT_RELEASE", 3);

	/**
	 * This is the enumeration value {4} for class EXTINGUISHING_FAULT_BEHAVIOUR
	 **/
	public static final ExtinguishingFaultBehaviourEnum NO_BLOCKING = new ExtinguishingFaultBehaviourEnum("NO_BLOCKING", 4);

	/**
	 * Constructs an object corresponding to an enumeration value of the enumeration.
	 * The string value of the enumeration value will be the name of the object.
	 * 
	 * @param stringValue the string value of the enumeration value
	 * @param intValue the integer value of the enumeration value
	 **/
	public ExtinguishingFaultBehaviourEnum(String stringValue, int intValue)
	{
		// Values run from 1 to 4 and the int given here must equal the matching underscore
		// constant.
		super(stringValue, intValue);
	}
}
