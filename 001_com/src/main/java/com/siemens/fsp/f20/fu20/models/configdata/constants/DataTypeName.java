/*
 * Holds only String constants that name value types. Lowercase texts such as "int" and "long" sit
 * beside capitalised ones such as "String" and "IpAddress". These are compile-time constants, so a
 * changed value reaches referencing classes only after they are recompiled.
 */
package com.siemens.fsp.f20.fu20.models.configdata.constants;

/**
 * <p>
 * Central Registry of all data type names
 * <p>
 * 
 *
 */
@SuppressWarnings("squid:S1214")
public interface DataTypeName {
    public static final String ADDRESS_LABEL = "AddressLabel";
    /**
     * The lowercase values match the spelling of Java's primitive keywords, so "boolean" does not
     * equal "Boolean".
     */
    public static final String BOOLEAN = "boolean";
    public static final String BYTE = "byte";
    public static final String COMMAND_NAME = "CommandName";
    public static final String COMMAND_PARAM = "CommandParam";
    public static final String DATE = "Date";
    public static final String DATE_TIME = "DateTime";
    public static final String DURATION = "Duration";
    public static final String ELEMENT_ID = "ElementId";
    public static final String EVENT_CATEGORY = "EventCategory";
    /**
     * The constant name reads DECIMALE but the value reads DecimalPlaces, so searches must use the
     * value text.
     */
    public static final String FLOAT_THREE_DECIMALE_PLACES_AS_INT = "FloatThreeDecimalPlacesAsInt";
    public static final String INT = "int";
    public static final String INTERACTIVE_SERIAL_NUMBER = "InteractiveSerialNumber";
    public static final String IP_ADDRESS = "IpAddress";
    public static final String LONG = "long";
    public static final String MESSAGE_TEXT = "MessageText";
    public static final String P2_SERIAL_NUMBER = "P2SerialNumber";
    public static final String PARAMETER_SET = "ParameterSet";
    public static final String SHORT = "short";
    public static final String STRING = "String";
    public static final String TEXT_ID = "TextId";
    public static final String TIME = "Time";
    public static final String VERSION = "Version";
    /**
     * PIN comes after VERSION, outside the alphabetical order.
     */
    public static final String PIN = "Pin";
}
