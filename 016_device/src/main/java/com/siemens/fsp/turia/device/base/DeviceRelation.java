package com.siemens.fsp.turia.device.base;

import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;

import java.util.Map;

/**
 * A relation from a device to another device with the values of the relation properties.
 */
public interface DeviceRelation
{
    /**
     * The device whose relations hold this one; the target is the device it leads to.
     */
    BaseDevice getSourceDevice();

    BaseDevice getTargetDevice();

    RelationType getRelationType();

    /**
     * @return the values of the relation properties by property name
     */
    Map<String, Object> getProperties();
}
