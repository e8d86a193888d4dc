package com.siemens.fsp.f20.mdgen;

/**
 * Defines the deactivation reason for extinguishing.
 **/
public class ExtinguishingDeactivationReasonEnum extends com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * SPECIFIC_DEACTIVATION_STATE value
	 **/
	public static final int _SPECIFIC_DEACTIVATION_STATE = 1;

	/**
	 * LEAVING_ACTIVATION_STATE value
	 **/
	public static final int _LEAVING_ACTIVATION_STATE = 2;

	/**
	 * ACTIVATION_DURATION_TIMEOUT value
	 **/
	public static final int _ACTIVATION_DURATION_TIMEOUT = 3;

	/**
	 * This is the enumeration value {1} for class EXTINGUISHING_DEACTIVATION_REASON
	 **/
	public static final ExtinguishingDeactivationReasonEnum SPECIFIC_DEACTIVATION_STATE = new ExtinguishingDeactivationReasonEnum("SPECIFIC_DEACTIVATION_STATE", 1);

	/**
	 * This is the enumeration value {2} for class EXTINGUISHING_DEACTIVATION_REASON
	 **/
	public static final ExtinguishingDeactivationReasonEnum LEAVING_ACTIVATION_STATE = new ExtinguishingDeactivationReasonEnum("LEAVING_ACTIVATION_STATE", 2);

	/**
	 * This is the enumeration value {3} for class EXTINGUISHING_DEACTIVATION_REASON
	 **/
	public static final ExtinguishingDeactivationReasonEnum ACTIVATION_DURATION_TIMEOUT = new ExtinguishingDeactivationReasonEnum("ACTIVATION_DURATION_TIMEOUT", 3);

	/**
	 * Constructs an object corresponding to an enumeration value of the enumeration.
	 * The string value of the enumeration value will be the name of the object.
	 * 
	 * @param stringValue the string value of the enumeration value
	 * @param intValue the integer value of the enumeration value
	 **/
	public ExtinguishingDeactivationReasonEnum(String stringValue, int intValue)
	{
		// Values start at 1, not 0; the int given here must equal the matching underscore
		// constant.
		super(stringValue, intValue);
	}
}
