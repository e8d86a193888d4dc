package com.siemens.fsp.turia.device.base;

/**
 * Property names common to the devices; they correspond to the property names of the device
 * models.
 */
public interface PhoenixDeviceProperties
{
    /** The device identifier (the identifier property of the models). */
    String DEVICE_ID = "deviceId";

    /** The MAC address of the device. */
    String MAC_ADDRESS = "mac.address";

    /** The identifier of the network the device belongs to. */
    String NETWORK_ID = "networkId";

    /** The feature bits of the device. */
    String INFO_FEATURES = "info.features";
}
