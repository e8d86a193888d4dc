package com.siemens.fsp.sphinx.device.base;

import com.siemens.fsp.turia.device.base.PhoenixDeviceProperties;

/**
 * This interface contains all property names used for the devices.
 * These names correspond to the property names defined for the concrete devices.
 *
 *
 */
public interface SwingDeviceProperties extends PhoenixDeviceProperties
{

    /** The ratio of battery fill level in percent (CTo, CTFD). */
    String BATTERY_FILL_LEVEL_RATIO = "batteryFillLevelRatio";

    /** Contains the plant relevant volatile data of the device (CTo, CTFD). */
    String COLLECTION_DATA = "collectionData";

    /** Defines the age of the collection data in seconds (CTo, CTFD). */
    String COLLECTION_DATA_AGE = "collectionDataAge";

    /** The connectivity state of the device (CTo, CTFD). */
    String CON_INFO_CONNECTIVITY_STATE = "con_info.connectivity_state";

    /** The hop count of the device (CTo). */
    String CON_INFO_HOP_COUNT = "con_info.hop_count";

    /** Free text to describe the customer (CTo, CTFD).    */
    String CUSTOMER_TEXT = "customerText";

    /** The device type of the device. */
    String DEVICE_TYPE = "deviceType";

    /** The id of the module / device in the current plan. */
    String ELEMENT_ID = "elementId";

    /** X.20 fw images which runs on this wireless device (CTo, CTFD). */
    String FW_APPLICATION = "fw.application";

    /** Firmware version of the X.20 image (CTo, CTFD).*/
    String FW_VERSION = "fw.version";

    /** The hardware address label of the device (CTo, CTFD). */
    String HW_ADDRESS_LABEL = "hwAddressLabel";

    /** Lifetime counter of the module / device. */
    String LIFE_TIME_COUNTER = "lifeTimeCounter";

    /** The logical channel customer text of the device (CTo, CTFD). */
    String LOGICAL_CHANNEL_CUSTOMER_TEXT = "logicalChannelCustomerText";

    /** Device ID displayed according to the option. */
    String LOCALIZED_DEVICE_ID = "localizedDeviceId";

    /** Type name of the device localized (CTFD). */
    String LOCALIZED_TYPE_NAME = "localizedTypeName";

    /** Current channel used by the meeting coordinator (CTo). */
    String MAC_MEETING_CHANNEL = "mac.meeting_channel";

    /** Current noise level on the meeting channel (CTo). */
    String MAC_MEETING_NOISE = "mac.meeting_noise";

    /** The channel used by a device for data exchange. */
    String MAC_OWN_CHANNEL = "mac.own_channel";

    /** The noise level on the own channel of the device. */
    String MAC_OWN_NOISE = "mac.own_noise";

    /** radio on time of the device (CTo). */
    String MAC_RX_ON_TIME = "mac.rx_on_time";

    /** The number of samples taken by the device. */
    String MAC_RX_SAMPLES = "mac.rx_samples";

    /** radio on time of the device (CTo). */
    String MAC_TX_ON_TIME = "mac.tx_on_time";

    /** The mode(s) the communication chip is set to (CTo, CTFD). */
    String MC_MODE_SET = "mcModeSet";

    /** Maximum hop count of the device (CTo). */
    String MESHADMIN_MAX_HOP_COUNT = "meshadmin.max_hop_count";

    /** Defines whether the device is monitored. */
    String MONITORED = "monitored";

    /** Device capability description (CTo, CTFD). */
    String P2_CAPABILITIES = "p2.capabilities";

    /** The lifetime counter of this specific module / device. */
    String P2_LIFE_TIME_COUNTER = "p2.lifetime_counter";

    /** the serial as a number (CTo, CTFD). */
    String P2_SERIAL = "p2.serial";

    /** The serial ID factory configured into the device (CTo). */
    String P2_SERIAL_ID = "p2SerialId";

    /** Planning ID, optionaly assigned by the user (CTo). */
    String PLAN_NUMBER = "planNumber";

    /** rssi noise value used when sending rssi ping requests. */
    String RSSI_NOISE = "rssi.noise";

    /** rssi ping value of the ping request. */
    String RSSI_PING = "rssi.ping";

    /** The result of the ping request, where the value is RSSI(ping)(pong). */
    String RSSI_PONG = "rssi.pong";

    /** rtt Ping measurement time at the moment (CTo). */
    String RTT = "rtt";

    /** the slot index assigned to the FieldNode (CTo). */
    String SLOT_INDEX = "slotIndex";

    /** The zone customer text of the device. */
    String ZONE_CUSTOMER_TEXT = "zoneCustomerText";

}
