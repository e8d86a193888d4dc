package com.siemens.fsp.turia.device.serialization;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.Service;
import com.siemens.fsp.turia.device.base.ServiceFactory;
import com.siemens.fsp.turia.device.base.interfaces.Device;
import com.siemens.fsp.turia.device.services.SerializationService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service "serialization" of the devices: writes the device with its values and the parameters to the network file
 * serializer ({@link XMLDeviceSerializer}).
 */
public class DeviceSerializationService implements SerializationService, ServiceFactory
{
    private final BaseDevice _device;

    private DeviceSerializer _serializer;

    private final Map<String, String> _parameters = new HashMap<String, String>();

    /**
     * Used as the service factory. Its own device is null, so only instances from createService
     * can serialize.
     */
    public DeviceSerializationService()
    {
        this(null);
    }

    private DeviceSerializationService(final BaseDevice device)
    {
        _device = device;
    }

    @Override
    public Service createService(final Device device)
    {
        // Devices that are not a BaseDevice get no service.
        return device instanceof BaseDevice ? new DeviceSerializationService((BaseDevice) device) : null;
    }

    @Override
    public void setDeviceSerializationStream(final DeviceSerializer serializer)
    {
        _serializer = serializer;
    }

    /**
     * Nothing is reported: the callback defines no calls.
     */
    @Override
    public void setSerializationCallback(final SerializationCallback callback)
    {
        // the callback defines no calls
    }

    /**
     * The devices are written one by one; the list is not needed for that.
     */
    @Override
    public void setProcessedDevices(final List<BaseDevice> devices)
    {
        // each device is written on its own
    }

    @Override
    public void setParameters(final Map<String, String> parameters)
    {
        // Copied, so later changes to the caller's map do not reach the written parameters.
        _parameters.clear();
        _parameters.putAll(parameters);
    }

    @Override
    public void serialize() throws ToolBaseException
    {
        // Only the network file serializer is supported. Any other serializer, or none set yet,
        // throws here.
        if (!(_serializer instanceof XMLDeviceSerializer))
        {
            throw new ToolBaseException("no network file serializer for " + _device)
            {
                private static final long serialVersionUID = 1L;
            };
        }
        ((XMLDeviceSerializer) _serializer).write(_device, _parameters);
    }
}
