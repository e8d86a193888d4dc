package com.siemens.fsp.f20.fu20.mergelines.model.impl;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Element type names and numbers for merging lines; the lists are unmodifiable, so changing them
 * means editing this file.
 */
public abstract class MergeLinesModelConstants {

    /** List of interactive devices which are valid as the target node. */
    public static final Collection<String> ACTIVE_INTERACTIVE_DEVICES_ELEMENT_TYPES = Collections
            .unmodifiableList(Arrays.asList(
                    "DeviceInteractiveAutomaticDO1151Elem",
                    "DeviceInteractiveAutomaticDO1152Elem",
                    "DeviceInteractiveAutomaticDOT1151Elem",
                    "DeviceInteractiveAutomaticDOT1152Elem",
                    "DeviceInteractiveAutomaticDT1152Elem",
                    "DeviceInteractiveAutomaticDO1153Elem"));
    
    
    /** List of P2 devices with P2 parameters. */
    public static final Collection<String> ASSIGNABLE_P2_DEVICES_ELEMENT_TYPES = Collections
            .unmodifiableList(Arrays.asList("DeviceP2DetectorFDOOT241Elem"));
    
    /** List of elements that can be copied from source channels. */
    public static final Collection<String> ASSIGNABLE_INTERACTIVE_CHILDREN_ELEMENT_TYPES = Collections
            .unmodifiableList(Arrays.asList(
                    "ChannelPhysSensorElem", "ChannelPhysOutputElem"));
    
    /** List of elements that can be copied from source channels. */
    public static final Collection<String> ASSIGNABLE_ANALOG_PLUS_CHILDREN_ELEMENT_TYPES = Collections
            .unmodifiableList(Arrays.asList("ChannelPhysSensorElem"));
    
    /** Multi-protocol device - serial number borderline */
    public static final int MULTI_PROTOCOL_YEAR_INDICATOR = 2021;
    
    /**
     * P2 - mask keeping the lower 27 bits of a device serial number.
     */
    public static final int P2_SERIAL_NUMBER_MASK =  134217727;
}
