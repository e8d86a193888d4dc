/*
 * Defines one interface that holds only public static final String constants. Each constant binds
 * an upper-case Java name to a camel-case text such as "applicationTemplates". Code can read a
 * constant by qualified reference, as ChildGroupName.AREA, or unqualified in any class that
 * implements the interface. There are no methods, no state besides the constants, and no order of
 * calls to keep. Because the values are compile-time constant Strings, javac copies them into each
 * class that references them, so a changed value reaches those classes only after they are
 * recompiled.
 */
package com.siemens.fsp.f20.fu20.models.configdata.constants;

/**
 * Silences the static-analysis finding squid:S1214 for this type, which consists of nothing but
 * constants.
 */
@SuppressWarnings("squid:S1214")
public interface ChildGroupName {

    /**
     * Interface fields are implicitly public static final, so these modifiers change nothing. No
     * two constants in this list share the same text, so each value stays a distinct key.
     */
    public static final String APPLICATION_TEMPLATES = "applicationTemplates";
    public static final String APPLICATION_TEMPLATE_CONTAINERS = "applicationTemplateContainers";
    public static final String APPLICATION_TEMPLATE_ITEMS = "applicationTemplateItems";
    public static final String AREA = "area";
    public static final String AUDIO_LIBRARY = "audioLibrary";
    public static final String BACNET_CLIENTS = "bacnetClients";
    public static final String BACNET_DEVICE = "bacnetDevice";
    public static final String BACNET_SUPERVISED_CLIENTS = "bacnetSupervisedClients";
    public static final String BASE_SOUNDER = "baseSounder";
    /**
     * The value "causeGroupDact" begins with the full text of CAUSEGROUP, "causeGroup". A prefix
     * test such as startsWith("causeGroup") would therefore match both constants, and only an
     * exact equals keeps them apart.
     */
    public static final String CAUSE_GROUP_DACT = "causeGroupDact";
    /**
     * This name has no underscore, unlike CAUSE_GROUP_DACT above, but its value is still camel
     * case.
     */
    public static final String CAUSEGROUP = "causeGroup";
    public static final String CAUSES = "causes";
    public static final String CHANNELS_AUTOMATIC = "channelsAutomatic";
    public static final String CHANNELS_GAS = "channelsGas";
    public static final String CHANNELS_MANUAL = "channelsManual";
    /**
     * This entry and the next one come after CHANNELS_MANUAL and so break the alphabetical order.
     * The order has no effect, because each constant is reached by its name.
     */
    public static final String CHANNELS_COLLECTIVE = "channelsCollective";
    public static final String CHANNELS_DIGITAL = "channelsDigital";
    public static final String COMMANDS = "commands";
    public static final String CONFIG_GATEWAY_LEGACY = "configGatewayLegacy";
    public static final String CONFIGURATION_APPENDIX = "configurationAppendix";
    public static final String CONFIGURATION_APPENDIX_METADATA = "configurationAppendixMetadata";
    public static final String CONNECTION_ETHERNET = "connectionEthernet";
    public static final String CONNECTION_GROUP = "connectionGroup";
    public static final String CONNECTION_SAFE_DLINK = "connectionSafeDLink";
    public static final String CONTROL_GROUP_EXTINGUISHING = "controlGroupExtinguishing";
    public static final String CUSTOM_VOICE_MESSAGES = "customVoiceMessages";
    public static final String DACT_ACCOUNTS = "dactAccounts";
    public static final String DEVICES = "devices";
    public static final String EMBEDDED_ELEMENT_TEMPLATES = "embeddedElementTemplates";
    public static final String EPOS_ELEMENT_INFO = "eposElementInfo";
    public static final String EVENTS = "events";
    public static final String EXTERNAL_REFERENCE_INFOS = "externalReferenceInfos";
    public static final String FACTORY_VOICE_MESSAGES = "factoryVoiceMessages";
    public static final String FORMULA = "formula";
    public static final String FUNCTION_CAP = "functionCap";
    public static final String FUNCTION_GROUP = "functionGroup";
    public static final String FUNCTION_ROUTER = "functionRouter";
    public static final String GLOBAL_BEHAVIOUR = "globalBehaviour";
    public static final String GLOBAL_CONFIG = "globalConfig";
    public static final String GLOBAL_NETWORK_LEGACY = "globalNetworkLegacy";
    public static final String GLOBAL_TIME = "globalTime";
    public static final String GLOBAL_VOICE_CONFIG = "globalVoiceConfig";
    public static final String HISTORY_ENTRIES = "historyEntries";
    public static final String HOSTED_PANELS = "hostedPanels";
    public static final String INCIDENT_ALARM = "incidentAlarm";
    public static final String INFO = "info";
    /**
     * "input" and "inputs" differ only by the trailing s, so the two constants must not be
     * swapped.
     */
    public static final String INPUT = "input";
    public static final String INPUT_P2_LIMIT_SWITCH = "inputP2LimitSwitch";
    public static final String INPUTS = "inputs";
    public static final String KEY_EFFECT_FUNCTION = "keyEffectFunction";
    public static final String KEY_EFFECT_VIEW = "keyEffectView";
    public static final String LED_CAUSE_INCIDENT = "ledCauseIncident";
    public static final String LEDS = "leds";
    /**
     * "leds" is a prefix of "ledsSynoptic48", the same prefix case as "causeGroup" and
     * "causeGroupDact".
     */
    public static final String LEDS_SYNOPTIC_48 = "ledsSynoptic48";
    public static final String LEGACY_CONNECTION_GROUP_SAFEDLINK = "legacyConnectionGroupSafeDLink";
    public static final String LEGACY_CONNECTION_GROUP_STUB = "legacyConnectionGroupStub";
    public static final String LEGACY_CONTROL_SUPERVISION = "legacyControlSupervision";
    /**
     * The value ends in "FS20", which the constant name lacks, while the sibling below ends in
     * "Legacy". The name alone therefore does not give the text.
     */
    public static final String LEGACY_FUNCTION_GATEWAY = "legacyFunctionGatewayFS20";
    public static final String LEGACY_FUNCTION_GATEWAY_LEGACY = "legacyFunctionGatewayLegacy";
    public static final String LEGACY_FUNCTION_GROUP = "legacyFunctionGroup";
    public static final String LEGACY_INFO = "legacyInfo";
    public static final String LEGACY_NETWORK_CONNECTIONS = "legacyNetworkConnections";
    public static final String LINES = "lines";
    /**
     * The constant is named LOCALIZATION but its value is spelled "localisation", so a text search
     * for "localization" does not find the value.
     */
    public static final String LOCALIZATION = "localisation";
    public static final String MODULE_CPU = "moduleCPU";
    public static final String MODULE_RING_SWITCH = "moduleRingSwitch";
    public static final String MPD_MIGRATION_CONTAINER = "mpdMigrationContainer";
    public static final String NETWORK = "network";
    public static final String NETWORK_HIERARCHICAL = "networkHierarchical";
    public static final String OPERANDS = "operands";
    /**
     * P2_STUB_1_1 maps to "p2Stub11", with the underscore between the two ones dropped.
     */
    public static final String P2_STUB_1_1 = "p2Stub11";
    public static final String PANELS = "panels";
    public static final String PMI = "pmi";
    public static final String REQUESTING_ELEMENT = "requestingElement";
    /**
     * "rootBACnet" keeps the mixed case BACnet, while BACNET_CLIENTS holds "bacnetClients". String
     * equality is case-sensitive, so the two spellings never match each other.
     */
    public static final String ROOT_BACNET = "rootBACnet";
    public static final String ROOT_CONTROL = "rootControl";
    public static final String ROOT_DETECTION = "rootDetection";
    public static final String ROOT_NETWORK = "rootNetwork";
    public static final String ROOT_OPERATION = "rootOperation";
    public static final String ROUTE_GROUP = "routeGroup";
    public static final String ROUTES = "routes";
    public static final String SECTIONS = "sections";
    public static final String SENSOR = "sensor";
    public static final String SUBNET_ETHERNET = "subnetEthernet";
    public static final String SUBNET_LEGACY = "subnetLegacy";
    public static final String SUBNET_SAFE_DLINK = "subnetSafeDLink";
    public static final String TONE_GENERATOR_VOICE_MESSAGE = "toneGeneratorVoiceMessage";
    public static final String TOOL_ELEMENT_TEMPLATES = "toolElementTemplates";
    public static final String VISIBILITY_UNITS = "visibilityUnits";
    public static final String VOICE_ANALOG_AUDIO_CHANNELS = "voiceAnalogAudioChannels";
    public static final String VOICE_ANALOG_AUDIO_INPUTS = "voiceAnalogAudioInputs";
    public static final String VOICE_DIGITAL_INPUTS = "voiceDigitalInputs";
    public static final String VOICE_PRIORITIES = "voicePriorities";
    /**
     * Walktest is written as one word here, so the value has no capital T inside it.
     */
    public static final String VOICE_WALKTEST_MESSAGES = "voiceWalktestMessages";
    public static final String ZONES_AUTOMATIC = "zonesAutomatic";

}
