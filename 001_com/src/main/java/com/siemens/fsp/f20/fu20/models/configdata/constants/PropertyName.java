/*
 * Defines fixed string keys as constants and holds no methods, state or behaviour of its own.
 * Because the fields sit in an interface they are implicitly public, static and final, so other
 * code reads them as PropertyName.X or by implementing the interface. Each is a compile-time
 * constant, so the Java compiler copies its value into every class that uses it: changing a value
 * here takes effect in a caller only after that caller is recompiled. Several values repeat or
 * differ from their constant names, so a lookup must match the string value, not the name.
 */
package com.siemens.fsp.f20.fu20.models.configdata.constants;

/**
 * The suppression key is not a javac warning name, and javac ignores keys it does not know; the
 * annotation changes nothing about how the interface compiles or behaves.
 */
@SuppressWarnings("common-java:DuplicatedBlocks")
public interface PropertyName {

  /**
   * Most constants are their value rewritten in upper snake case, but several are not, so match
   * keys against the exact string value and never rebuild a key from a constant name.
   */
  String ACCESS_LEVEL = "accessLevel";

  String ACCOUNT_ID = "accountId";

  String ACTION = "action";

  String ACTION_NAME = "actionName";

  String ADDRESS = "address";

  String ADDRESS_LABEL = "addressLabel";
  String ADDRESS_LENGTH = "addressLength";

  String ADDRESS_RANGE_MAX = "addressRangeMax";

  String ADDRESS_RANGE_MIN = "addressRangeMin";

  String ALARMING_DEVICES_GLOBAL_MANNED = "alarmingDevicesGlobalManned";

  String ALARMING_DEVICES_GLOBAL_UNMANNED = "alarmingDevicesGlobalUnmanned";
  String ALARMING_DEVICES_LOCAL_MANNED = "alarmingDevicesLocalManned";

  String ALARMING_DEVICES_LOCAL_UNMANNED = "alarmingDevicesLocalUnmanned";
  String ALARMING_TYPE_MANNED = "alarmingTypeManned";

  String ALARMING_TYPE_UNMANNED = "alarmingTypeUnmanned";

  String ALERT_OUTPUT_MODE_P2 = "alertOutputModeP2";

  /**
   * The value is allVisibilityEventCategories, not an abbreviation like the constant name; it
   * pairs with VISIBLE_EVT_CATS near the end, whose value is visibilityEventCategories.
   */
  String ALL_VISIBLE_EVT_CATS = "allVisibilityEventCategories";
  /**
   * The value ends in lowercase devices, so a case-sensitive String.equals match against
   * allows252Devices would fail.
   */
  String ALLOWS_252_DEVICES = "allows252devices";
  String AUDIO_LIBRARY_NAME = "audioLibraryName";
  String AUTHOR = "author";
  String BACNET_DEVICE_INSTANCE_NBR = "bacnetDeviceInstanceNbr";
  String BACNET_MODEL_VERSION = "bacnetModelVersion";
  String BACNET_OBJECT_INSTANCE_NBR = "bacnetObjectInstanceNbr";
  String BACNET_OBJECT_NAME = "bacnetObjectName";

  /**
   * Six numbered keys, counted from zero: baseId0 through baseId5. The TIME_UNMANNED keys further
   * down are numbered from 01 with two digits, so the two series follow different numbering.
   */
  String BASE_ID_0 = "baseId0";
  String BASE_ID_1 = "baseId1";
  String BASE_ID_2 = "baseId2";
  String BASE_ID_3 = "baseId3";

  String BASE_ID_4 = "baseId4";
  String BASE_ID_5 = "baseId5";

  String BASE_SOUNDER_DIRECT_ACTIVATION = "baseSounderDirectActivation";
  String BDV_NAME = "bdvName";

  String BLINK_MODE = "blinkMode";
  String CAUSE_PRIORITY = "causePriority";
  String CHANNEL_ACTIVATION = "channelActivation";

  String CHECKSUM = "checksum";
  String CODE_PAGE = "codePage";
  String COLLECTIVE_LINE_ALARM_DELAY = "collectiveLineAlarmDelay";
  String COLLECTIVE_LINE_TYPE = "collectiveLineType";
  String COMMAND = "command";
  String COMMAND_NAME = "commandName";
  String COMMENT = "comment";
  String COMPENSATION_LEVEL = "compensationLevel";
  String COMPENSATION_VALUE = "compensationValue";
  String COMPONENT_NAME = "componentName";
  /**
   * Unlike their long constant names, these values are the bare words key and value, which any
   * other code could also use as keys, so matching on the string alone does not show which of
   * these constants was meant.
   */
  String CONFIGURATION_APPENDIX_METADATA_ELEM_PROPERTY_KEY = "key";
  String CONFIGURATION_APPENDIX_METADATA_ELEM_PROPERTY_VALUE = "value";

  String CONNECTION_TO_FS20 = "connectionToFS20";

  String CONNECTION_TO_LEGACY_SYSTEM = "connectionToLegacySystem";
  String CONTACT_FIRST_NAME = "contactFirstName";
  String CREATION_DATE = "creationDate";
  String CREATION_TIME = "creationTime";
  String CREATOR_COMPANY = "creatorCompany";
  String CREATOR_EMAIL = "creatorEmail";
  String CREATOR_FIRST_NAME = "creatorFirstName";
  String CREATOR_LAST_NAME = "creatorLastName";
  /**
   * The constant name has no locale suffix but the value is customEventTextLocale1, making it the
   * first of a pair with CUSTOM_EVENT_TEXT_LOCALE2 on the next line.
   */
  String CUSTOM_EVENT_TEXT = "customEventTextLocale1";
  String CUSTOM_EVENT_TEXT_LOCALE2 = "customEventTextLocale2";
  String CUSTOMER_LOGO = "customerLogo";
  String CUSTOMER_NAME = "customerName";
  String CUSTOMER_TEXT = "customerText";
  String DEACTIVATE_PERMITTED = "deactivatePermitted";
  String DEFAULT_GATEWAY = "defaultGateway";
  String DERIVATION_LEVEL = "derivationLevel";
  String DETECTOR_BASE_INTERACTIVE = "detectorBaseInteractive";
  /**
   * The value spells Customertext with a lowercase t, and string keys compare character for
   * character, so a hand-typed deriveCustomerText would not match.
   */
  String DERIVE_CUSTOMER_TEXT = "deriveCustomertext";

  String DEVICE_ID = "deviceId";

  String DEVICE_ID_PART_ID_NUMBER = "deviceIdPartIdNumber";

  String DIALOG_ARGUMENT = "dialogArgument";

  String DIRTY = "dirty";
  String ELEMENT_CATEGORY = "elementCategory";
  String ELEMENT_ID = "elementId";

  String ENABLE_AMPLIFIER_POWER_SAVING_MODE = "enableAmplifierPowerSavingMode";

  String ENABLE_BACNET_LINE_SUMMARY = "enableBACnetLineSummary";
  String ENABLE_BACNET_SECTION_SUMMARY = "enableBACnetSectionSummary";
  String ENABLE_CONTROL_ACTIVATION_REPORT = "enableControlActivationReport";

  String ENABLE_DACT_ACCOUNT = "enableDactAccount";

  String ENABLED = "enabled";

  String EQUIPMENT_NUMBER = "equipmentNumber";
  String ETHERNET_ADDRESS = "ethernetAddress";
  String ETHERNET_MAC_ADDRESS = "ethernetMacAddress";
  String ETHERNET_NETMASK = "ethernetNetmask";

  String EVAC_OUTPUT_MODE_P2 = "evacOutputModeP2";
  String EVAC_ZONE_NR = "evacZoneNr";
  String EVENT_TEXT = "eventText";

  String EVENTCATEGORY = "eventCategory";

  String EXCHANGE_DATE = "exchangeDate";

  /**
   * Four keys here share the externalAi prefix; EXTERNAL_AI_ACTIVATION stands above the grouping
   * comment but carries the same prefix.
   */
  String EXTERNAL_AI_ACTIVATION = "externalAiActivation";
  //EXTERNAL AI
  String EXTERNAL_AI_DIRECT_ACTIVATION = "externalAiDirectActivation";
  String EXTERNAL_AI_DIRECT_ACTIVATION_INTERACTIVE = "externalAiDirectActivationInteractive";
  String EXTERNAL_AI_ON_DETECTOR_OR_WALK_TEST = "externalAiOnDetectorOrWalkTest";
  /**
   * These two values are identical to LEGACY_EXT_REFERENCE_NAME and LEGACY_EXT_REFERENCE_ID
   * further down, so code that compares strings cannot tell which constant produced a key.
   */
  String EXTERNAL_REFERENCE_NAME = "externalReferenceName";
  String EXTERNAL_REFERENCE_VALUE = "externalReferenceValue";
  String FAILSAFE_POSITION = "failsafePosition";
  /**
   * These two values contain an underscore, unlike the plain camelCase of nearly every other key
   * here.
   */
  String FD20_MP1_SP1 = "fd20mp1_sp1";
  String FD20_MP2_0 = "fd20mp2_0";

  String FILTER_ID = "filterId";

  String FUNCTION_MODE = "functionMode";

  String FW_ADDRESS = "fwAddress";
  String FW_PACKAGE_NAME = "fwPackageName";
  String FW_REVISION = "fwRevision";
  String FW_VERSION = "fwVersion";

  String HAS_BRACKET = "hasBracket";
  String HOST_ID = "hostId";

  String HUMAN_READABLE_MIGRATION_ID = "humanReadableMigrationId";

  String HW_ADDRESS = "hwAddress";
  String HW_CATEGORY = "hwCategory";
  String HW_NAME = "hwName";
  String HW_SALES_CHANNEL = "hwSalesChannel";

  String HW_SUB_TYPE = "hwSubType";
  String HW_TYPE = "hwType";
  String HW_VERSION = "hwVersion";
  String INHERIT_CUSTOMER_TEXT_IN_TOPOLOGY = "inheritCustomerTextInTopology";
  String INPUT_INVERTED = "inputInverted";
  String INPUT_MONITORING = "inputMonitoring";
  /**
   * The value spells ShortCircuit in full, as does IS_SHORTCUT_MONITORED below, whose value is
   * isShortCircuitMonitored despite the Shortcut in its name.
   */
  String INPUT_OUTPUT_SHORT_CIRCUIT_MONITORED = "inputOutputShortCircuitMonitored";
  String INTERACTIVE_OUTPUT_MODE = "interactiveOutputMode";

  String INTERVENTION_TEXT = "interventionText";

  String INVERSE_COMMAND = "inverseCommand";
  String INVERSE_PARAMETER = "inverseParameter";
  String INVERTED = "inverted";
  String IP_ADDRESS = "ipAddress";

  String IP_ADDRESS_NETWORK_SWITCH = "ipAddressNetworkSwitch";

  String IP_ADDRESS_ROUTER = "ipAddressRouter";

  String IP_ADDRESS_VOICE_HOST = "ipAddressVoiceHost";

  String IP_ADDRESS_VOIP_MODULE = "ipAddressVoIPModule";

  String IP_ADDRESS_VOIP_MULTICAST_1 = "ipAddressVoIPMulticast1";

  String IP_ADDRESS_VOIP_MULTICAST_2 = "ipAddressVoIPMulticast2";
  String IS_DHCP_SERVER_ENABLED = "isDhcpServerEnabled";
  /**
   * IS_INVERTED and INVERTED earlier are separate keys, isInverted and inverted, so a value stored
   * under one is not found under the other.
   */
  String IS_INVERTED = "isInverted";

  String IS_LEGACY_GATEWAY_ALLOWED = "isLegacyGatewayAllowed";
  String IS_LIMIT_SWITCH_SUPPORTED = "isLimitSwitchSupported";
  String IS_LOOP = "isLoop";
  String IS_OFF_ALLOWED = "isOffAllowed";
  String IS_SHORTCUT_MONITORED = "isShortCircuitMonitored";
  String KEY_HW_ID = "keyHwId";
  String KEY_ID_FRX = "keyIdFrx";
  String LAST_DOWNLOAD_DATE = "lastDownloadDate";

  /**
   * The values differ from the names: configChangeOnPanelUtc and configChangeOnToolUtc. The names
   * speak of last time changed, while the values name the panel and the tool as the two sides.
   */
  String LAST_TIME_CHANGED_ON_PANEL_UTC = "configChangeOnPanelUtc";
  String LAST_TIME_CHANGED_UTC = "configChangeOnToolUtc";
  String LED_GROUP_NR = "ledGroupNr";
  String LED_HW_ID = "ledHwId";
  String LED_ID_FRX = "ledIdFrx";
  String LED_MODE_48 = "ledMode48";

  String LED_NR = "ledNr";
  /**
   * Same string values as EXTERNAL_REFERENCE_VALUE and EXTERNAL_REFERENCE_NAME above; the constant
   * name here ends in ID while the value ends in Value.
   */
  String LEGACY_EXT_REFERENCE_ID = "externalReferenceValue";
  String LEGACY_EXT_REFERENCE_NAME = "externalReferenceName";
  String LEGACY_ID = "legacyId";
  String LIST_NAME = "listName";
  String LOCALISATION_DESCRIPTION = "localisationDescription";
  String LRC_SITE_USAGE = "lrcSiteUsage";
  String MAC_ADDRESS = "macAddress";

  String MANNED_PARAMETER_SET_ID = "mannedParameterSetId";
  String MD_VERSION = "mdVersion";

  String MD_VERSION_CONFIGURATION_APPENDIX = "mdVersionConfigurationAppendix";

  String MD_VERSION_INTEGRATED_EXTINGUISHING = "mdVersionIntegratedExtinguishing";

  String MD_VERSION_INTEGRATED_VOICE = "mdVersionIntegratedVoice";
  String MD_VERSION_INTEGRATED_VOICE_AUDIO_LIBRARY = "mdVersionIntegratedVoiceAudioLibrary";
  String MD_VERSION_LEGACY_DE_EXPORT = "mdVersionLegacyDeExport";
  /**
   * The constant name is spelled MICROFONE but the value is microphoneShutOff;
   * USE_MICROPHONE_SHUT_OFF further down holds the separate key useMicrophoneShutOff.
   */
  String MICROFONE_SHUT_OFF = "microphoneShutOff";
  String MIGRATION_INFO = "migrationInfo";
  String MOUNTING_TYPE = "mountingType";
  String MPD_MIGRATION_SOURCE_LINE_ADDRESS = "mpdMigrationSourceLineAddress";
  String MPD_MIGRATION_SOURCE_MODULE_ADDRESS = "mpdMigrationSourceModuleAddress";

  String NEEDS_BASE_ACCESSORY_SPECIFIED = "needsBaseAccessorySpecified";
  String NETMASK = "netmask";
  String NEXT_SEQUENCE_NBR_TOOL = "nextSequenceNbrTool";
  String NOTE = "note";
  String NUMBER_GROUP = "numberGroup";
  String NUMBER_OF_STATES = "numberOfStates";
  String OFF_PERMITTED = "offPermitted";
  String OPERATING_YEARS = "operatingYears";
  String ORDER = "order";
  //OUTPUTS
  String OUTPUT_MODEP2 = "outputModeP2";
  String OVERWRITE_VERIFICATION_CONFIG = "overwriteVerificationConfig";
  String P2_ADDRESS = "p2Address";
  String PARAMETER = "parameter";
  String PARAMETER_SET_ID = "parameterSetId";
  String PERFORMANCE = "performance";
  /**
   * The value ends in Utc, which the constant name leaves out, matching the two configChange keys
   * above.
   */
  String PERSISTENT_PROCESS_DATA_CHANGE_ON_PANEL = "persistentProcessDataChangeOnPanelUtc";
  String PHONE_NUMBER = "phoneNumber";
  String PLAN_NUMBER = "planNumber";

  String POSITION = "position";

  String PRODUCT_VERSION = "productVersion";
  String PROJ_ADDRESS = "projAddress";
  String REPORTING_OPTION_ALARM = "reportingOptionAlarm";
  String REPORTING_OPTION_FAULT = "reportingOptionFault";
  String REPORTING_OPTION_SUPERVISORY = "reportingOptionSupervisory";
  String REQUEST_GRANT_DENY_SCOPE = "requestGrantDenyScope";
  /**
   * The value mixes a percentage with a per-foot unit in the key text itself, so the unit is part
   * of the key and not a separate property.
   */
  String SENSITIVITY_PERCENTAGE_PER_FOOT = "sensitivityPercentagePerFoot";
  String SENSOR_OPERATING_MODE = "sensorOperatingMode";
  String SERIAL_BAUDRATE = "serialBaudRate";
  String SERIAL_NUMBER = "serialNumber";
  String SESSION_ID = "sessionId";
  String SITE_EXPORT_DATE = "siteExportDate";
  String SITE_NAME = "siteName";
  String SITE_SHORT_NAME = "siteShortName";
  String SITE_UNIQUE_ID = "siteUniqueId";
  String SITE_VERSION = "siteVersion";

  String SOUNDER_LINE_SUPERVISION_DELAY = "sounderLineSupervisionDelay";
  String SOUNDER_LINE_SUPERVISION_TYPE = "sounderLineSupervisionType";

  /**
   * The value is stopOnAckn, with a trailing n the constant name lacks.
   */
  String STOP_ON_ACK = "stopOnAckn";
  String STUB_ID = "stubId";
  String SUPPORTED_P2_TOPOLOGY = "supportedP2Topology";
  String SW_VERSION = "swVersion";

  String SWITCH_FUNCTION = "switchFunction";
  String SYSTEM_TEST_MODE = "systemTestMode";
  String T2 = "t2";
  String TEMPLATE_ID = "templateId";
  String TEMPLATE_TYPE = "templateType";

  String THRESHOLD = "threshold";
  String TIME = "time";
  /**
   * Four keys, timeUnmanned01 through timeUnmanned04, with two-digit suffixes starting at 01.
   */
  String TIME_UNMANNED_01 = "timeUnmanned01";
  String TIME_UNMANNED_02 = "timeUnmanned02";
  String TIME_UNMANNED_03 = "timeUnmanned03";
  String TIME_UNMANNED_04 = "timeUnmanned04";
  String TIMEOUT_DETECTOR_TEST = "timeoutDetectorTest";
  String TIMEOUT_TF = "timeoutTf";
  String TOOL_VERSION = "toolVersion";

  String TYPE_INFO = "typeInfo";
  String UNMANNED_PARAMETER_SET_ID = "unmannedParameterSetId";
  /**
   * The digit 2 sits inside the value, as in use2DigitDetectorAddress, with Digit capitalised.
   */
  String USE_2DIGIT_DETECTOR_ADDRESS = "use2DigitDetectorAddress";
  String USE_MICROPHONE_SHUT_OFF = "useMicrophoneShutOff";
  String USE_PLAN_NUMBER = "usePlanNumber";
  /**
   * Holds visibilityEventCategories; the all variant near the top holds
   * allVisibilityEventCategories, so the two keys differ by more than a prefix on the constant
   * name.
   */
  String VISIBLE_EVT_CATS = "visibilityEventCategories";
  //PRIORITY
  String VOICE_CAUSE_PRIORITY = "voiceCausePriority";
  /**
   * The voice keys from here to the end pair an id with a name, voiceMessageId and
   * voiceMessageName, followed by voicePriorityType.
   */
  String VOICE_MESSAGE_ID = "voiceMessageId";
  String VOICE_MESSAGE_NAME = "voiceMessageName";
  String VOICE_PRIORITY_TYPE = "voicePriorityType";
  String WITH_SUBTREE = "withSubtree";

}
