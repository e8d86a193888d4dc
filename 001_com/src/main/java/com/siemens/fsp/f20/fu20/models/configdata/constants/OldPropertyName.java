/*
 * Holds property names as string constants that are inlined into callers at compile time; most
 * values are in lowerCamelCase.
 */
package com.siemens.fsp.f20.fu20.models.configdata.constants;

public interface OldPropertyName {
    String LAST_TIME_CHANGED = "lastTimeChanged";

    /**
     * The value starts with a capital D, unlike most names here, and string matching is
     * case-sensitive.
     */
    String DESCRIPTION = "Description";
    String KEY_ID = "keyId";
    String SYSTEM_ON_LED_MODE = "systemOnLedMode";
    String LED_ID = "ledId";
    String FW_VERSION_CPLD = "fwVersionCpld";
    String FW_VERSION_UART = "fwVersionUart";
    String HW_NUMBER = "hwNumber";
    String HW_TYPE_CPLD = "hwTypeCpld";
    String HW_TYPE_UART = "hwTypeUart";
    String CHANNEL_ACTIVATION_MODE = "channelActivationMode";
    String COMMUNICATION_ADDRESS = "communicationAddress";
    String COMMUNICATION_ADDRESS_CPLD = "communicationAddressCpld";
    /**
     * The value follows the communicationAddress pattern of the two constants above, not the HW_
     * prefix of its own name, so search by value to find every use.
     */
    String HW_ADDRESS_UART = "communicationAddressUart";
    String HW_NAME_CPLD = "hwNameCpld";
    String BASE_SOUNDER_MODE = "baseSounderMode";
    String HW_NAME_UART = "hwNameUart";
    String DEFAULT_VALUE = "defaultValue";
    String CREATOR = "creator";
    String INFO = "info";
    String PRIORITY = "priority";
    String COMPANY = "company";
    String CONTACT = "contact";
    String DHCP = "dhcp";
    String AUTOMATIC = "automatic";
    String IS_OFF_AND_DEACTIVATE_ALLOWED = "isOffAndDeactivateAllowed";
    String EXTERNAL_AI_MODE = "externalAiMode";
    String EXTERNAL_AI_ON_DETECTOR_TEST = "externalAiOnDetectorTest";
    String REMOTE_ACCESS = "remoteAccess";
    String SELECTED_INCIDENT_ATTRIBUTE = "selectedIncidentAttribute";
    /**
     * The value starts with the capitals LRC instead of following lowerCamelCase.
     */
    String LRC_SITE_USAGE = "LRCSiteUsage";
    String USE_SECTIONS = "useSections";
    String USE_NAT = "useNAT";

}
