package com.siemens.fsp.turia.device.services;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.Service;
import com.siemens.fsp.turia.device.serialization.DeviceSerializer;
import com.siemens.fsp.turia.device.serialization.SerializationCallback;

import java.util.List;
import java.util.Map;

/**
 * Service "serialization": writes a device to a device serializer.
 */
public interface SerializationService extends Service
{
    /**
     * Must be set before serialize; this is where the device is written.
     */
    void setDeviceSerializationStream(DeviceSerializer serializer);

    void setSerializationCallback(SerializationCallback callback);

    /**
     * @param devices
     *            all devices written in this run, in writing order
     */
    void setProcessedDevices(List<BaseDevice> devices);

    /**
     * @param parameters
     *            values written with the device, e.g. "originalState" and "deviceType"
     */
    void setParameters(Map<String, String> parameters);

    /**
     * Uses the stream and parameters set before, so set them first.
     */
    void serialize() throws ToolBaseException;
}
