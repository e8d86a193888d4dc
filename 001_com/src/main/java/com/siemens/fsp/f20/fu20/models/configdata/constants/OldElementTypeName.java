/*
 * Holds element-type names as string constants that are inlined into callers at compile time.
 * Every value ends in Elem except the three BACnet values, which have no suffix.
 */
package com.siemens.fsp.f20.fu20.models.configdata.constants;

public interface OldElementTypeName {
    /**
     * The Point and Zone values each start with this first value, so a startsWith test on
     * BACnetLifeSafety matches all three.
     */
    String BACNET_LIFE_SAFETY_ELEMENT = "BACnetLifeSafety";
    String BACNET_LIFE_SAFETY_POINT_ELEMENT = "BACnetLifeSafetyPoint";
    String BACNET_LIFE_SAFETY_ZONE_ELEMENT = "BACnetLifeSafetyZone";
    String CAUSE_GROUP_SPRINKLER_1_ELEMENT = "CauseGroupSprinkler1Elem";
    String CAUSE_GROUP_SPRINKLER_2_ELEMENT = "CauseGroupSprinkler2Elem";
    String CHANNEL_LOG_INPUT_SPRINKLER_BASE_ELEMENT = "ChannelLogInputSprinklerBaseElem";
    String CHANNEL_LOG_INPUT_SPRINKLER_ELEMENT = "ChannelLogInputSprinklerElem";
    String NETWORK_CONNECTION_STANDALONE_ELEMENT = "NetworkConnectionStandaloneElem";
    String DEVICE_P2_LOOP_SOUNDER_DS221_ELEMENT = "DeviceP2LoopSounderDs221Elem";
    String DEVICE_P2_LOOP_SOUNDER_DS229_ELEMENT = "DeviceP2LoopSounderDs229Elem";
    String PHYSICAL_ELEMENT = "PhysicalElem";
    String LINE_P2ELEMENT = "LineP2Elem";
    String GLOBAL_NETWORK_ELEMENT = "GlobalNetworkElem";
    String SEGMENT_ELEMENT = "SegmentElem";
    String SEGMENT_WIRE_ELEMENT = "SegmentWireElem";
    String HOST_ETHERNET_ELEMENT = "HostEthernetElem";
    String VISIBILITY_PMI_ELEMENT = "VisibilityPmiElem";
    String HOST_SAFE_DLINK_ELEMENT = "HostSafeDLinkElem";
    /**
     * The value spells Submodule as one word with a lowercase m, unlike the SUB_MODULE split in
     * the constant name.
     */
    String SUB_MODULE_PMI_ELEMENT = "SubmodulePmiElem";
    String HOST_ELEMENT = "HostElem";
    String CONTROL_ELEMENT = "ControlElem";
    String PHYSICAL_INTERFACE_ELEMENT = "PhysicalInterfaceElem";
    String KEY_STANDARD_ELEMENT = "KeyStandardElem";
    String CONTROL_XC10_ELEMENT = "ControlXC10Elem";
    /**
     * Unlike the others, this constant name has no underscores, so refer to it exactly as spelled.
     */
    String VISIBILITYSYNOPTIC48ELEMENT = "VisibilitySynoptic48Elem";
    String CHANNEL_SOUNDER_BASE_ELEM = "ChannelSounderBaseElem";
    String LED_ELEMENT = "LedElem";
    String CHANNEL_PHYS_SOUNDER_P2_LOOP_BASIC_ELEM = "ChannelPhysSounderP2LoopBasicElem";
    String CHANNEL_PHYS_SERIAL_PRINTER_ELEMENT = "ChannelPhysSerialPrinterElem";
    String SIGMASYS_CHANNEL_LOG_INPUT_CONTROL_ELEMENT = "SigmasysChannelLogInputControlElem";
    String CHANNEL_PHYS_TRANSPONDER_ELEMENT = "ChannelPhysTransponderElem";
    String HOST_CAP_ELEMENT = "HostCapElem";

}
