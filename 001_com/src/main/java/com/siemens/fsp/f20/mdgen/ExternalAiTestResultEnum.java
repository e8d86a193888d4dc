package com.siemens.fsp.f20.mdgen;

/**
 * External AI test result enumeration
 **/
public class ExternalAiTestResultEnum extends com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * DETECTED value
	 **/
	public static final int _DETECTED = 0;

	/**
	 * OPEN value
	 **/
	public static final int _OPEN = 1;

	/**
	 * SHORT value
	 **/
	public static final int _SHORT = 2;

	/**
	 * NOT_SUPPORTED value
	 **/
	public static final int _NOT_SUPPORTED = 3;

	/**
	 * UNAVAILABLE value
	 **/
	public static final int _UNAVAILABLE = 4;

	/**
	 * This is the enumeration value {0} for class EXTERNAL_AI_TEST_RESULT
	 **/
	public static final ExternalAiTestResultEnum DETECTED = new ExternalAiTestResultEnum("DETECTED", 0);

	/**
	 * This is the enumeration value {1} for class EXTERNAL_AI_TEST_RESULT
	 **/
	public static final ExternalAiTestResultEnum OPEN = new ExternalAiTestResultEnum("OPEN", 1);

	/**
	 * This is the enumeration value {2} for class EXTERNAL_AI_TEST_RESULT
	 **/
	public static final ExternalAiTestResultEnum SHORT = new ExternalAiTestResultEnum("SHORT", 2);

	/**
	 * This is the enumeration value {3} for class EXTERNAL_AI_TEST_RESULT
	 **/
	public static final ExternalAiTestResultEnum NOT_SUPPORTED = new ExternalAiTestResultEnum("NOT_SUPPORTED", 3);

	/**
	 * This is the enumeration value {4} for class EXTERNAL_AI_TEST_RESULT
	 **/
	public static final ExternalAiTestResultEnum UNAVAILABLE = new ExternalAiTestResultEnum("UNAVAILABLE", 4);

	/**
	 * Constructs an object corresponding to an enumeration value of the enumeration.
	 * The string value of the enumeration value will be the name of the object.
	 * 
	 * @param stringValue the string value of the enumeration value
	 * @param intValue the integer value of the enumeration value
	 **/
	public ExternalAiTestResultEnum(String stringValue, int intValue)
	{
		// The integer passed here matches the public underscore constant of the same name, so
		// switch statements on the int value and comparisons on the object agree; new values must
		// keep both in step.
		super(stringValue, intValue);
	}
}
