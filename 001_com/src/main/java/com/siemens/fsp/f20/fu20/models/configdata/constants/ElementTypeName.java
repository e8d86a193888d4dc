/*
 * Holds string constants that name the element kinds that can appear as a type or as a property in
 * an element's structure data; the interface declares no methods and no state, so its only content
 * is these fields. Every field is a String literal, and interface fields are implicitly public,
 * static and final, so the written modifiers add nothing. Because each value is a compile-time
 * constant, the Java compiler copies the text into every class that references it, so after
 * changing a value you must recompile all users or they keep the old text. String equals and
 * switch on String are case-sensitive, so each value matches only when spelled and cased exactly
 * as written here.
 */
package com.siemens.fsp.f20.fu20.models.configdata.constants;

/*This interface contains all the names of the elements that can occur as type or properties in the structure data of an element */

public interface ElementTypeName {
    /**
     * Field order has no meaning to the compiler or at run time, so a new name can go anywhere.
     * This field and the next sit ahead of the mostly alphabetical list that starts below. A few
     * others, such as the HVAC and report-logging control names and the last field, also fall
     * outside that order.
     */
    public static final String CHANNEL_PHYS_INPUT_ELEMENT = "ChannelPhysInputElem";
    public static final String ADDITIONAL_COMPONENT_ELEM = "AdditionalComponentElem";

    /**
     * Most values are upper camel case ending in 'Elem'. Because matching is exact, the casing
     * inside a value matters as much as its letters: 'ApplicationTemplateElem' and
     * 'applicationTemplateElem' are different strings to equals.
     */
    public static final String APPLICATION_TEMPLATE_CONTAINER_ELEMENT = "ApplicationTemplateContainerElem";
    public static final String APPLICATION_TEMPLATE_ELEMENT = "ApplicationTemplateElem";
    public static final String CHANNEL_PHYS_INPUT_MLX_ELEMENT = "ChannelPhysInputMXLElem";
    public static final String AREA_BASE_ELEMENT = "AreaBaseElem";
    public static final String AREA_ELEMENT = "AreaElem";
    public static final String AREA_OTHER_ELEMENT = "AreaOtherElem";
    /**
     * The value starts with 'GlobalVoice', which the field name leaves out. When tracing where
     * this name is stored or received, search for the literal value rather than for words taken
     * from the field name.
     */
    public static final String AUDIO_LIBRARY_ELEM = "GlobalVoiceAudioLibraryElem";
    /**
     * The BACnet values keep the protocol's mixed-case spelling 'BACnet' down to the section
     * summary name below, as does the global BACnet value further on. A string spelled 'Bacnet' or
     * 'BACNET' equals none of them.
     */
    public static final String BACNET_CLIENT_ELEMENT = "BACnetClientElem";
    public static final String BAC_NET_MUTING_ELEM = "BACnetMutingElem";
    public static final String BACNET_CLIENT_SUPERVISION_ELEMENT = "BACnetClientSupervisionElem";
    public static final String BACNET_DEVICE_ELEMENT = "BACnetDeviceElem";
    public static final String BACNET_LINE_FAULT_SUMMARY_ELEMENT = "BACnetLineFaultSummaryElem";
    public static final String BACNET_LINE_INFO_SUMMARY_ELEMENT = "BACnetLineInfoSummaryElem";
    /**
     * The value ends in 'NotificationClassElem'; the word 'Class' appears only in the value, not
     * in the field name.
     */
    public static final String BACNET_NOTIFICATION_ELEMENT = "BACnetNotificationClassElem";
    public static final String BACNET_SECTION_SUMMARY_ELEMENT = "BACnetSectionSummaryElem";
    public static final String BUZZER_ELEMENT = "BuzzerElem";
    public static final String CAUSE_GROUP_SPRINKLER_ELEMENT = "CauseGroupSprinklerElem";
    public static final String CAUSE_INCIDENT_ELEMENT = "CauseIncidentElem";
    /**
     * The evacuation and fire incident names come in pairs: a base value and one with
     * 'Verification' inserted before 'Elem'. The two in a pair are distinct strings, and neither
     * is a prefix of the other, so code that must accept both has to test for each.
     */
    public static final String CAUSE_INCIDENT_EVAC_UNI_ELEMENT = "CauseIncidentEvacUniElem";
    public static final String CAUSE_INCIDENT_EVAC_UNI_VERIFICATION_ELEMENT = "CauseIncidentEvacUniVerificationElem";
    public static final String CAUSE_INCIDENT_FIRE_ELEMENT = "CauseIncidentFireElem";
    public static final String CAUSE_INCIDENT_FIRE_VERIFICATION_ELEMENT = "CauseIncidentFireVerificationElem";
    public static final String CAUSE_LED_ELEMENT = "CauseLedElem";
    /**
     * This value spells 'Hvac' with only the H capitalised, while the sub-control name near the
     * end uses 'HVAC' in capitals. Anything matching these values must keep each spelling exactly
     * as written.
     */
    public static final String CONTROL_HVAC_ELEM = "ControlHvacElem";
    public static final String CONTROL_EXTINGUISHING_SECTOR_ELEM = "ControlExtinguishingSectorElem";
    public static final String CONTROL_REPORT_LOGGING_ELEM = "ControlReportLoggingElem";

    /**
     * This field is also out of alphabetical order, placed beside the control names above. Its
     * value uses 'Hvac' like 'ControlHvacElem', as does the sub channel HVAC command value near
     * the end.
     */
    public static final String CHANNEL_LOG_OUTPUT_HVAC_ELEM = "ChannelLogOutputHvacElem";
    public static final String CHANNEL_LOG_ELEMENT = "ChannelLogElem";
    public static final String CHANNEL_LOG_INPUT_ALARM_DA_ELEMENT = "ChannelLogInputAlarmDaElem";
    public static final String CHANNEL_LOG_INPUT_FIRE_ELEM = "ChannelLogInputFireElem";
    public static final String CHANNEL_LOG_OUTPUT_FIRE_SUPERVISED_ELEMENT = "ChannelLogOutputFireSupervisedElem";
    /**
     * The value has 'Wired' after 'Automatic', a word the field name does not contain, so
     * 'ChannelLogSensorDaAutomaticElem' would not equal it.
     */
    public static final String CHANNEL_LOG_SENSOR_DA_AUTOMATIC_ELEMENT = "ChannelLogSensorDaAutomaticWiredElem";
    public static final String CHANNEL_PHYS_COLLECTIVE_ELEMENT = "ChannelPhysCollectiveElem";
    public static final String CHANNEL_PHYS_ELEMENT = "ChannelPhysElem";
    public static final String CHANNEL_PHYS_FSD_ELEMENT = "ChannelPhysFsdElem";
    public static final String CHANNEL_PHYS_INPUT_INTERACTIVE_ELEM = "ChannelPhysInputInteractiveElem";
    public static final String CHANNEL_PHYS_INPUT_OUTPUT_ELEMENT = "ChannelPhysInputOutputElem";
    /**
     * The five P2 input values share the prefix 'ChannelPhysInputP2'. A startsWith test on that
     * prefix matches all five. A test on the full base value 'ChannelPhysInputP2Elem' matches only
     * the base, because the stub, loop and H-series values insert their words before 'Elem'.
     */
    public static final String CHANNEL_PHYS_INPUT_P2_ELEM = "ChannelPhysInputP2Elem";
    public static final String CHANNEL_PHYS_INPUT_P2_STUB_ELEM = "ChannelPhysInputP2StubElem";
    public static final String CHANNEL_PHYS_INPUT_P2_LOOP_ELEM = "ChannelPhysInputP2LoopElem";
    public static final String CHANNEL_PHYS_INPUT_P2_LOOP_SECONDARY_ELEM = "ChannelPhysInputP2LoopSecondaryElem";
    public static final String CHANNEL_PHYS_INPUT_P2_H_SERIES_ELEM = "ChannelPhysInputP2HSeriesElem";
    public static final String CHANNEL_PHYS_OUTPUT_ELEMENT = "ChannelPhysOutputElem";
    public static final String CHANNEL_PHYS_OUTPUT_INTERACTIVE_ELEM = "ChannelPhysOutputInteractiveElem";
    public static final String CHANNEL_PHYS_OUTPUT_P2_ELEM = "ChannelPhysOutputP2Elem";
    public static final String CHANNEL_PHYS_OUTPUT_P2_MONITORED_ELEM = "ChannelPhysOutputP2MonitoredElem";
    public static final String CHANNEL_PHYS_SENSOR_ELEM = "ChannelPhysSensorElem";
    public static final String CHANNEL_PHYS_SENSOR_P2_AUTOMATIC_ELEMENT = "ChannelPhysSensorP2AutomaticElem";
    public static final String CHANNEL_PHYS_SERIAL_PRINTER_RS232_ELEMENT = "ChannelPhysSerialPrinterRs232Elem";
    public static final String CHANNEL_PHYS_SERIAL_VBF_ELEM = "ChannelPhysSerialVBFElem";
    public static final String CHANNEL_PHYS_SOUNDER_ELEM = "ChannelPhysSounderElem";
    public static final String CHANNEL_PHYS_SOUNDER_P2_BASE_ELEMENT = "ChannelPhysSounderP2BaseElem";
    public static final String CHANNEL_PHYS_SOUNDER_P2_LOOP_BASE_ELEM = "ChannelPhysSounderP2LoopBaseElem";
    public static final String CHANNEL_PHYS_SOUNDER_P2_LOOP_BEACON_BASE_ELEM = "ChannelPhysSounderP2LoopBeaconBaseElem";
    /**
     * The literal continues on the next line only as layout; the constant holds the single string
     * shown, with no line break inside it.
     */
    public static final String CHANNEL_PHYS_SOUNDER_P2_LOOP_BEACON_ELEM =
            "ChannelPhysSounderP2LoopBeaconElem";
    public static final String CHANNEL_PHYS_SOUNDER_P2_LOOP_ELEM =
            "ChannelPhysSounderP2LoopElem";
    /**
     * The value carries 'P2' before 'Elem', which the field name omits; the value is
     * 'ChannelPhysTransponderP2Elem', not 'ChannelPhysTransponderElem'.
     */
    public static final String CHANNEL_PHYS_TRANSPONDER_ELEMENT = "ChannelPhysTransponderP2Elem";
    public static final String CHANNEL_SOUNDER_BASE_ELEMENT = "ChannelSounderBaseElem";
    public static final String COMMISIONING_DATE_ELEMENT = "CommissioningDateElem";
    public static final String CONFIG_EVENT_ALARM_ELEMENT = "ConfigEventAlarmElem";
    public static final String CONFIG_FSD_ELEMENT = "ConfigFsdElem";
    public static final String CONFIG_GATEWAY_LEGACY_ELEM = "ConfigGatewayLegacyElem";
    public static final String CONFIG_HISTORY_ENTRY_ELEMENT = "ConfigHistoryEntryElem";
    public static final String CONFIG_PMI_ELEMENT = "ConfigPmiElem";
    public static final String CONFIG_SMARTHPHONE_ELEMENT = "ConfigSmartphoneElem";
    public static final String CONFIG_TOOL_ELEM = "ConfigToolElem";
    public static final String CONFIG_VISUALIZER_ELEMENT = "ConfigVisualizerElem";
    public static final String CONFIGURATION_APPENDIX_ELEM = "ConfigurationAppendixElem";
    public static final String CONFIRURATION_APPENDIX_METADATA_ELEM = "ConfigurationAppendixMetadataElem";
    public static final String CONTROL_BASE_ELEMENT = "ControlBaseElem";
    public static final String CONTROL_DACT_ELEM = "ControlDactElem";
    public static final String CONTROL_FIRE_ELEMENT = "ControlFireElem";
    public static final String CONTROL_GROUP_ELEMENT = "ControlGroupElem";
    public static final String CONTROL_GROUP_FIRE_ELEMENT = "ControlGroupFireElem";
    public static final String CONTROL_GROUP_HVAC_ELEMENT = "ControlGroupHvacElem";
    public static final String CONTROL_MIGRATION_ELEMENT = "ControlMigrationElem";
    public static final String DACT_ACCOUNT_ELEMENT = "DactAccountElem";
    /**
     * Some device values differ by a single letter inside their code, for example 'DO1131' here
     * and 'DOT1131' on the next line. A comparison must therefore include the whole code, not just
     * its digits.
     */
    public static final String DEVICE_A_PLUS_AUTOMATIC_DO1131_ELEM = "DeviceAPlusAutomaticDO1131Elem";
    public static final String DEVICE_A_PLUS_AUTOMATIC_DOT1131_ELEM = "DeviceAPlusAutomaticDOT1131Elem";
    /**
     * The field name ends in an upper-case X, but the value has a lower-case 'x' in 'DT113xElem'.
     * A case-sensitive match has to use the lower-case form.
     */
    public static final String DEVICE_A_PLUS_AUTOMATIC_DT113X_ELEM = "DeviceAPlusAutomaticDT113xElem";
    public static final String DEVICE_A_PLUS_ELEMENT = "DeviceAPlusElem";
    public static final String DEVICE_ELEMENT = "DeviceElem";
    public static final String DEVICE_INTERACTIVE_AUTOMATIC_DO1151_ELEM = "DeviceInteractiveAutomaticDO1151Elem";
    public static final String DEVICE_INTERACTIVE_AUTOMATIC_DO1152_ELEM = "DeviceInteractiveAutomaticDO1152Elem";
    public static final String DEVICE_INTERACTIVE_AUTOMATIC_DO1153_ELEM = "DeviceInteractiveAutomaticDO1153Elem";
    public static final String DEVICE_INTERACTIVE_AUTOMATIC_DOT1151_ELEM = "DeviceInteractiveAutomaticDOT1151Elem";
    /**
     * The field name has 'EX' in capitals, but the value writes 'Ex' before 'Elem', giving
     * 'DOT1151ExElem'.
     */
    public static final String DEVICE_INTERACTIVE_AUTOMATIC_DOT1151EX_ELEMENT = "DeviceInteractiveAutomaticDOT1151ExElem";
    public static final String DEVICE_INTERACTIVE_AUTOMATIC_DOT1152_ELEM = "DeviceInteractiveAutomaticDOT1152Elem";
    public static final String DEVICE_INTERACTIVE_AUTOMATIC_DT1152_ELEM = "DeviceInteractiveAutomaticDT1152Elem";
    public static final String DEVICE_INTERACTIVE_ELEMENT = "DeviceInteractiveElem";
    public static final String DEVICE_MS9I_ELEM = "DeviceMs9iElem";
    public static final String DEVICE_P2_DETECTOR_FDOOT241_ELEM = "DeviceP2DetectorFDOOT241Elem";
    public static final String DEVICE_P2_DETECTOR_OP720_ELEM = "DeviceP2DetectorOP720Elem";
    public static final String DEVICE_P2_ELEMENT = "DeviceP2Elem";
    public static final String DEVICE_P2_INPUT_OUTPUT_XTRIR_ELEMENT = "DeviceP2InputOutputXTRIRElem";
    public static final String DEVICE_P2_LOOP_SOUNDER_FDS221_ELEMENT = "DeviceP2LoopSounderFDS221Elem";
    public static final String DEVICE_P2_LOOP_SOUNDER_FDS229_ELEMENT = "DeviceP2LoopSounderFDS229Elem";
    public static final String DEVICE_P2_UNLINKED_ELEM = "DeviceP2UnlinkedElem";
    public static final String EFFECT_GROUP_ELEMENT = "EffectGroupElem";
    public static final String EFFECT_REQUEST_ELEMENT = "EffectRequestElem";
    /**
     * This value and the next break the 'Elem' pattern: 'EposElement' and 'EposElementInfo' end in
     * 'Element' and 'ElementInfo'. For example, "EposElement".endsWith("Elem") is false, although
     * contains("Elem") is true.
     */
    public static final String EPOS_ELEMENT = "EposElement";
    public static final String EPOS_ELEMENT_INFO = "EposElementInfo";
    public static final String EXCHANGE_DATE_ELEMENT = "ExchangeDateElem";
    public static final String EXTERNAL_REFEFERENCE_INFORMATION_ELEMENT = "ExternalReferenceInformationElem";
    /**
     * This value also ends in 'Element' rather than 'Elem', as do the identified, legacy and
     * unidentified values below, so suffix tests must allow for both endings.
     */
    public static final String FC20_ELEMENT = "FC20Element";
    public static final String FORMULA_AND_ELEMENT = "FormulaAndElem";
    public static final String FORMULA_CAUSE_ELEMENT = "FormulaCauseElem";
    public static final String FORMULA_ELEMENT = "FormulaElem";
    public static final String FORMULA_OR_ELEMENT = "FormulaOrElem";
    public static final String GLOBAL_BACNET_ELEMENT = "GlobalBACnetElem";
    public static final String GLOBAL_CONFIG_ELEMENT = "GlobalConfigElem";
    public static final String GLOBAL_CONFIG_EVENT_ELEMENT = "GlobalConfigEventElem";
    public static final String GLOBAL_NETWORK_HIERARCHICAL_ELEMENT = "GlobalNetworkHierarchicalElem";
    public static final String GLOBAL_REQUEST_GRANT_DENY_ELEMENT = "GlobalRequestGrantDenyElem";
    public static final String GLOBAL_VOICE_CONFIG_ELEM = "GlobalVoiceConfigElem";
    public static final String HISTORY_ENTRY_ELEMENT = "HistoryEntryElem";
    public static final String IDENTIFIED_ELEMENT = "IdentifiedElement";
    public static final String INCIDENT_ALARM_FIRE_SABO_ELEMENT = "IncidentAlarmFireSaboElem";
    public static final String INCIDENT_ELEMENT = "IncidentElem";
    /**
     * The remote variant inserts 'Remote' before the 'Elem' suffix, so 'KeyEffectActionElem' is
     * not a prefix of 'KeyEffectActionRemoteElem'. The two values each equal only themselves.
     */
    public static final String KEY_EFFECT_ACTION_ELEM = "KeyEffectActionElem";
    public static final String KEY_EFFECT_ACTION_REMOTE_ELEM = "KeyEffectActionRemoteElem";
    public static final String KEY_ELEMENT = "KeyElem";
    public static final String KEY_FAVORITE_ELEMENT = "KeyFavoriteElem";
    public static final String KEY_FRX_CORE_ELEMENT = "KeyFrxCoreElem";
    public static final String KEY_FRX_EFFECT_LIST_ELEMENT = "KeyFrxEffectListElem";
    public static final String KEY_FRX_USER_ELEMENT = "KeyFrxUserElem";
    public static final String KEY_PUSH_ELEMENT = "KeyPushElem";
    public static final String KEY_SOFT_ELEMENT = "KeySoftElem";
    public static final String LED_FRX_CORE_ELEMENT = "LedFrxCoreElem";
    public static final String LED_FRX_GROUP_ELEMENT = "LedFrxGroupElem";
    public static final String LED_PMI_ELEMENT = "LedPmiElem";
    public static final String LED_SYNOPTIC_48_ELEM = "LedSynoptic48Elem";
    public static final String LEGACY_ELEMENT = "LegacyElement";
    public static final String LEGACY_INFO_ELEMENT = "LegacyInfoElem";
    /**
     * The legacy and non-legacy SafeDLink connection values differ only by the leading word
     * 'Legacy'. For example,
     * "LegacyNetworkConnectionSafeDLinkElem".endsWith("NetworkConnectionSafeDLinkElem") is true,
     * so an endsWith or contains check on the shorter value would also match the legacy one. Note
     * also the capital D and L in 'SafeDLink'.
     */
    public static final String LEGACY_NETWORK_CONNECTION_GROUP_SAFEDLINK_ELEMENT = "LegacyNetworkConnectionGroupSafeDLinkElem";
    public static final String LEGACY_NETWORK_CONNECTION_SAFEDLINK_ELEMENT = "LegacyNetworkConnectionSafeDLinkElem";
    public static final String LEGACY_NETWORK_FUNCTION_GATEWAY_LEGACY_ELEMENT = "LegacyNetworkFunctionGatewayLegacyElem";
    public static final String LEGACY_PANEL_ELEMENT = "LegacyPanelElem";
    public static final String LINE_APLUS_FCL2005_ELEMENT = "LineAPlusFcl2005Elem";
    public static final String LINE_ELEMENT = "LineElem";
    public static final String LINE_INTERACTIVE_ELEMENT = "LineInteractiveElem";
    public static final String LINE_INTERACTIVE_FCL2006_ELEMENT = "LineInteractiveFcl2006Elem";
    public static final String LINE_INTERACTIVE_FCL2007_ELEMENT = "LineInteractiveFcl2007Elem";
    public static final String LINE_P2_BASE_ELEMENT = "LineP2BaseElem";
    /**
     * Only loops 1 to 4 have constants here. Only the eight stub numbers 11, 12, 21, 22, 31, 32,
     * 41 and 42 follow. A name formed for any other number has no matching field in this
     * interface.
     */
    public static final String LINE_P2_LOOP_1_ELEMENT = "LineP2Loop1Elem";
    public static final String LINE_P2_LOOP_2_ELEMENT = "LineP2Loop2Elem";
    public static final String LINE_P2_LOOP_3_ELEMENT = "LineP2Loop3Elem";
    public static final String LINE_P2_LOOP_4_ELEMENT = "LineP2Loop4Elem";
    public static final String LINE_P2_STUB_11_ELEMENT = "LineP2Stub11Elem";
    public static final String LINE_P2_STUB_12_ELEMENT = "LineP2Stub12Elem";
    public static final String LINE_P2_STUB_21_ELEMENT = "LineP2Stub21Elem";
    public static final String LINE_P2_STUB_22_ELEMENT = "LineP2Stub22Elem";
    public static final String LINE_P2_STUB_31_ELEMENT = "LineP2Stub31Elem";
    public static final String LINE_P2_STUB_32_ELEMENT = "LineP2Stub32Elem";
    public static final String LINE_P2_STUB_41_ELEMENT = "LineP2Stub41Elem";
    public static final String LINE_P2_STUB_42_ELEMENT = "LineP2Stub42Elem";
    public static final String LOCALISATION_ELEMENT = "LocalisationElem";
    public static final String MODULE_APLUS_FCL2005_ELEMENT = "ModuleAPlusFcl2005Elem";
    public static final String MODULE_ELEM = "ModuleElem";
    public static final String MODULE_INTERACTIVE_FCL2006_ELEMENT = "ModuleInteractiveFcl2006Elem";
    public static final String MODULE_INTERACTIVE_FCL2007_ELEMENT = "ModuleInteractiveFcl2007Elem";
    public static final String MODULE_P2_BASE_ELEMENT = "ModuleP2BaseElem";
    public static final String MODULE_P2_EN_ELEMENT = "ModuleP2EnElem";
    public static final String MODULE_P2_UI_ELEMENT = "ModuleP2UlElem";
    public static final String MODULE_RING_SWITCH_BASE_ELEMENT = "ModuleRingSwitchBaseElem";
    public static final String MOUNTING_TYPE_ELEM = "MountingTypeElem";
    /**
     * The value begins with 'MPD' in capitals, unlike the camel-case start of the other values
     * around it.
     */
    public static final String MPD_MIGRATION_CONTAINER_ELEM = "MPDMigrationContainerElem";
    public static final String NETWORK_CONNECTION_ELEMENT = "NetworkConnectionElem";
    public static final String NETWORK_CONNECTION_ETHERNET_BASE_ELEMENT = "NetworkConnectionEthernetBaseElem";
    public static final String NETWORK_CONNECTION_ETHERNET_ELEMENT = "NetworkConnectionEthernetElem";
    /**
     * As above, the literal continues on the next line only as layout. Its value writes
     * 'Cloudgateway' with a lower-case g, so 'CloudGateway' would not match.
     */
    public static final String NETWORK_CONNECTION_ETHERNET_CLOUDGATEWAY_ELEMENT =
            "NetworkConnectionEthernetCloudgatewayElem";
    public static final String NETWORK_CONNECTION_ETHERNET_VOICE_ELEMENT = "NetworkConnectionEthernetVoiceElem";
    public static final String NETWORK_CONNECTION_GROUP_ELEMENT = "NetworkConnectionGroupElem";
    public static final String NETWORK_CONNECTION_GROUP_ETHERNET_ELEMENT = "NetworkConnectionGroupEthernetElem";
    public static final String NETWORK_CONNECTION_GROUP_SAFE_DLINK_ELEMENT = "NetworkConnectionGroupSafeDLinkElem";
    public static final String NETWORK_CONNECTION_SAFE_DLINK_ELEMENT = "NetworkConnectionSafeDLinkElem";
    public static final String NETWORK_ELEMENT = "NetworkElem";
    public static final String NETWORK_FUNCTION_GROUP_SAFEDLINK_ELEMENT = "NetworkFunctionGroupSafeDLinkElem";
    public static final String NETWORK_FUNCTION_ROUTER_BASE_ELEMENT = "NetworkFunctionRouterBaseElem";
    public static final String NETWORK_FUNCTION_ROUTER_COMMON_ELEMENT = "NetworkFunctionRouterCommonElem";
    public static final String NETWORK_FUNCTION_ROUTER_ELEMENT = "NetworkFunctionRouterElem";
    public static final String NETWORK_FUNCTION_ROUTER_VOICE_ELEMENT = "NetworkFunctionRouterVoiceElem";
    public static final String NETWORK_LEGACY_ELEMENT = "NetworkLegacyElem";
    public static final String NETWORK_VOICE_ELEMENT = "NetworkVoiceElem";
    public static final String PANEL_ELEMENT = "PanelElem";
    /**
     * The panel values write each code with only its first letter capitalised, for example
     * 'PanelFc2020Elem' and 'PanelFt2040Elem'. Matches must use that casing, not the capitals of
     * the field names.
     */
    public static final String PANEL_FC2020_ELEMENT = "PanelFc2020Elem";
    public static final String PANEL_FC2025_ELEMENT = "PanelFc2025Elem";
    public static final String PANEL_FT2040_ELEMENT = "PanelFt2040Elem";
    public static final String PANEL_FG2004_ELEMENT = "PanelFg2004Elem";
    public static final String PMI_STANDARD_VISIBILITY_ELEMENT = "PmiStandardVisibilityElem";
    public static final String PMI_VISIBILITY_ELEMENT = "PmiVisibilityElem";
    public static final String ROUTE_GROUP_ELEMENT = "RouteGroupElem";
    public static final String SECTION_ELEMENT = "SectionElem";
    public static final String SITE_ELEMENT = "SiteElem";
    public static final String SITE_INFO_ELEMENT = "SiteInfoElem";
    public static final String SUB_AREA_ELEMENT = "SubAreaElem";
    /**
     * This value uses 'HVAC' in capitals, unlike 'ControlHvacElem' above, so 'SubControlHvacElem'
     * would not equal it.
     */
    public static final String SUB_CONTROL_HVAC_ELEM = "SubControlHVACElem";
    public static final String SUB_CONTROL_EXTINGUISHING_ELEM = "SubControlExtinguishingElem";
    public static final String SUB_CHANNEL_LOG_OUTPUT_HVAC_COMMAND_ELEM = "SubChannelLogOutputHvacCommandElem";
    /**
     * The value is 'SubPanelRootElem'; the word 'Root' appears only in the value, not in the field
     * name.
     */
    public static final String SUB_PANEL_ELEMENT = "SubPanelRootElem";
    public static final String SUBMODULE_RS232_ELEMENT = "SubmoduleRs232Elem";
    public static final String SUBNET_HIERARCHICAL_ELEMENT = "SubnetHierarchicalElem";
    public static final String SUBNET_HIERARCHICAL_ETHERNET_ELEMENT = "SubnetHierarchicalEthernetElem";
    public static final String SUBNET_HIERARCHICAL_SAFE_DLINK_ELEMENT = "SubnetHierarchicalSafeDLinkElem";
    public static final String SUBNET_LEGACY_ELEMENT = "SubnetLegacyElem";
    public static final String TOPOLOGY_TREE_FILTER_ELEMENT = "TopologyTreeFilterElem";
    public static final String TOPOLOGY_TREE_ROOT_ELEMENT = "TopologyTreeRootElem";
    public static final String UNIDENTIFIED_ELEMENT = "UnidentifiedElement";
    public static final String VERIFICATION_ALARM_ELEMENT = "VerificationAlarmElem";
    public static final String VISIBILITY_EVAC_ELEMENT = "VisibilityEvacElem";
    public static final String VISIBILITY_UNIT_AREA_ELEMENT = "VisibilityUnitAreaElem";
    public static final String VISIBILITY_UNIT_PANEL_ELEMENT = "VisibilityUnitPanelElem";
    /**
     * 'NO_AREAS' in the field name corresponds to 'WithoutAreas' in the value, and the site
     * variant below follows the same pattern. Searching the code for 'NoAreas' will not find
     * either value.
     */
    public static final String VISIBILITY_UNIT_PANEL_NO_AREAS_ELEMENT = "VisibilityUnitPanelWithoutAreasElem";
    public static final String VISIBILITY_UNIT_PMI_ELEMENT = "VisibilityUnitPmiElem";
    public static final String VISIBILITY_UNIT_SITE_ELEMENT = "VisibilityUnitSiteElem";
    public static final String VISIBILITY_UNIT_SITE_NO_AREAS_ELEMENT = "VisibilityUnitSiteWithoutAreasElem";
    /**
     * This field name has no underscores between its words, unlike the fields around it. Callers
     * must use it by that exact name, like any other constant.
     */
    public static final String VISIBILITYSYNOPTIC24ELEMENT = "VisibilitySynoptic24Elem";
    public static final String VOICE_SWITCH_ACCESS_CONTROL_ELEMENT = "VoiceSwitchAccessControlElem";
    public static final String ZONE_AUTOMATIC_ELEMENT = "ZoneAutomaticElem";
    public static final String ZONE_ELEMENT = "ZoneElem";
    public static final String ZONE_EMERGENCY_ELEMENT = "ZoneEmergencyElem";
    public static final String ZONE_FIRE_SUBSYSTEM_ELEMENT = "ZoneFireSubsystemElem";
    public static final String ZONE_GAS_ELEMENT = "ZoneGasElem";
    public static final String ZONE_MANUAL_ELEMENT = "ZoneManualElem";
    public static final String ZONE_MANUAL_TWO_STAGE_LEGACY_ELEMENT = "ZoneManualTwoStageLegacyElem";
    public static final String ZONE_MASSNOTIFICATION_ELEMENT = "ZoneMassNotificationElem";
    public static final String ZONE_POWER_SUPPLY_ELEMENT = "ZonePowerSupplyElem";
    public static final String ZONE_STATUS_ELEMENT = "ZoneStatusElem";
    public static final String ZONE_SUPERVISORY_ELEMENT = "ZoneSupervisoryElem";
    public static final String ZONE_TROUBLE_ELEMENT = "ZoneTroubleElem";
    public static final String ZONE_WATERFLOW_ELEMENT = "ZoneWaterflowElem";
    /**
     * Declared last, outside alphabetical order. Its value writes 'MultiUsage' with a capital U
     * and 'PAD5' in capitals, so both parts must be matched with that exact case.
     */
    public static final String CHANNEL_PHYS_MULTIUSAGE_PAD5_ELEMENT = "ChannelPhysMultiUsagePAD5Elem";
}
