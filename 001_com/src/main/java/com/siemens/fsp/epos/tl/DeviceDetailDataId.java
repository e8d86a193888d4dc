/*
 * Identifies the kinds of detail data a device can report, as closed enum constants.
 */
package com.siemens.fsp.epos.tl;

/**
 * Represents the identifiers of device detail data.
 */
public class DeviceDetailDataId extends com.siemens.fsp.quickstep.types.Enum
{
    public static final DeviceDetailDataId DEVICE_ADDRESS                  = new DeviceDetailDataId("DEVICE_ADDRESS", 0);
    public static final DeviceDetailDataId DEVICE_TYPE_AND_ACTIVATION      = new DeviceDetailDataId("DEVICE_TYPE_AND_ACTIVATION", 1);
    public static final DeviceDetailDataId TIME_STAMP                      = new DeviceDetailDataId("TIME_STAMP", 2);
    public static final DeviceDetailDataId SENSOR_TEMPERATURE              = new DeviceDetailDataId("SENSOR_TEMPERATURE", 3);
    public static final DeviceDetailDataId SENSOR_OBSCURATION              = new DeviceDetailDataId("SENSOR_OBSCURATION", 4);
    public static final DeviceDetailDataId SENSOR_GAS_CONCENTRATION        = new DeviceDetailDataId("SENSOR_GAS_CONCENTRATION", 5);
    
    /**
     * UNDEFINED is set apart at 99, leaving 6 to 98 unused between it and SENSOR_GAS_CONCENTRATION
     * at 5.
     */
    public static final DeviceDetailDataId UNDEFINED                       = new DeviceDetailDataId("UNDEFINED", 99);
    
    /**
     * Private, so the identifiers listed here are the only instances.
     */
    private DeviceDetailDataId(String stringValue, int intValue)
    {
        super(stringValue, intValue);
    }
}
