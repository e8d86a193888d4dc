/*
 * Lists interface-type names as string constants, which are implicitly public static final.
 * Matching on these values is case-sensitive, so the exact spelling of each value matters more
 * than its constant name. Several values differ in case from their names, such as
 * BACnetMultistateValueInterface and CloudgatewayNodeInterface. The values are inlined at compile
 * time, so changing one requires recompiling every class that uses it.
 */
package com.siemens.fsp.f20.fu20.models.configdata.constants;

public interface InterfaceTypeName {
    String AREA_INTERFACE = "AreaInterface";
    String BACNET_MULTI_STATE_VALUE_INTERFACE = "BACnetMultistateValueInterface";
    String BACNET_STRUCTURED_VIEW_INTERFACE = "BACnetStructuredViewInterface";
    String CONFIGURATION_APPENDIXABLE_INTERFACE = "ConfigurationAppendixableInterface";
    String CONTROL_GROUP_INTERFACE = "ControlGroupInterface";
    String DEVICE_INTERFACE = "DeviceInterface";
    String DIAGNOSTIC_DETECTOR_SENSITIVITY_INTERFACE = "DiagnosticDetectorSensitivityInterface";
    String DIAGNOSTIC_DETECTOR_SOILING_INTERFACE = "DiagnosticDetectorSoilingInterface";
    String FIRE_NODE_INTERFACE = "FireNodeInterface";
    /**
     * The value writes Cloudgateway with a lowercase g, although the constant name splits it into
     * two words; keep the value as written when matching.
     */
    String CLOUD_GATEWAY_NODE_INTERFACE = "CloudgatewayNodeInterface";
    String FIRE_VOICE_NODE_INTERFACE = "FireVoiceNodeInterface";
    String FIRMWARE_UPDATE_INTERFACE = "FirmwareUpdateInterface";
    String CHANNEL_LOG_INTERFACE = "ChannelLogInterface";
    String LINE_INTERFACE = "LineInterface";
    String LOOP_INTERFACE = "LoopInterface";
    String MODULE_INTERFACE = "ModuleInterface";
    String PANEL_INTERFACE = "PanelInterface";
    String PHYSICAL_ELEM_INTERFACE = "PhysicalElemInterface";
    String QBUS_INTERFACE = "QbusInterface";
    String SECTION_INTERFACE = "SectionInterface";
    String ZONE_INTERFACE = "ZoneInterface";
    String CUSTOMER_TEXT_DERIVABLE_INTERFACE = "CustomerTextDerivableInterface";
    /**
     * Each of the four BACnet event and command names adds Event or Command to a base name that
     * this interface also declares, such as BACnetBinaryValueInterface.
     */
    String BACNET_BINARY_VALUE_EVENT_INTERFACE = "BACnetBinaryValueEventInterface";
    String BACNET_BINARY_VALUE_COMMAND_INTERFACE = "BACnetBinaryValueCommandInterface";
    String BACNET_MULTI_STATE_VALUE_COMMAND_INTERFACE = "BACnetMultistateValueCommandInterface";
    String BACNET_MULTI_STATE_VALUE_EVENT_INTERFACE = "BACnetMultistateValueEventInterface";
    String BACNET_BINARY_VALUE_INTERFACE = "BACnetBinaryValueInterface";
    /**
     * The DACT values write EventType in camel case, while the constant names run it together as
     * EVENTTYPE.
     */
    String DACT_EVENTTYPE_SMOKE_DETECTOR_INTERFACE = "DACTEventTypeSmokeDetectorInterface";
    String DACT_EVENTTYPE_GAS_DETECTOR_INTERFACE = "DACTEventTypeGasDetectorInterface";
    String DACT_EVENTTYPE_AMBIENT_SUPERVISION_INTERFACE = "DACTEventTypeAmbientSupervisionInterface";
    String DACT_EVENTTYPE_HEAT_DETECTOR_INTERFACE = "DACTEventTypeHeatDetectorInterface";
    String DACT_EVENTTYPE_MANUALPULL_STATION_INTERFACE = "DACTEventTypeManualPullStationInterface";
    String DACT_EVENTTYPE_INPUT_INTERFACE = "DACTEventTypeInputInterface";
    String DACT_EVENTTYPE_COLLECTIVE_LINE_INTERFACE = "DACTEventTypeCollectiveLineInterface";
    String DACT_REPORT_INCLUDE_ALARM_INTERFACE = "DACTReportIncludeAlarmInterface";
    String DACT_REPORT_INCLUDE_SUPERVISORY_INTERFACE = "DACTReportIncludeSupervisoryInterface";
    String TOOL_NODE_INTERFACE = "ToolNodeInterface";
    String TWO_CONSECUTIVE_PARENT_RELATED_ADDRESSES_INTERFACE = "TwoConsecutiveParentRelatedAddressesInterface";
    String REPORT_CONTROL_ACTIVATION_INTERFACE = "ReportControlActivationInterface";
    String REPORT_CONTROL_EFFECT_ACTIVATION_INTERFACE = "ReportControlEffectActivationInterface";
}
