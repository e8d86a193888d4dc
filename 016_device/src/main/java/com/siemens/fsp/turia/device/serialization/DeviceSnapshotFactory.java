/*
 * Turns a saved network file into DeviceSnapshot objects in two phases. createDevices reads the
 * properties written by XMLDeviceSerializer, groups the keys by device index, builds one snapshot
 * per index and parks that device's value strings in _values. postprocess later converts those
 * strings through each device's model, which only exists by then, and empties _values, the state
 * shared between the two calls.
 */
package com.siemens.fsp.turia.device.serialization;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.DeviceFactory;
import com.siemens.fsp.turia.device.base.FactoryResult;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Strategy "deviceSnapshot": the devices of the network file named by parameter "fileName" (see
 * {@link XMLDeviceSerializer}) as device snapshots; their values are set once they have their models.
 */
public class DeviceSnapshotFactory extends DeviceFactory
{
    /**
     * Value strings per created snapshot, keyed by the device object, held from createDevices
     * until postprocess.
     */
    private final Map<BaseDevice, Map<String, String>> _values = new HashMap<BaseDevice, Map<String, String>>();

    @Override
    public FactoryResult createDevices(final String strategyID, final Collection<BaseDevice> existingDevices, final Map<String, Object> parameters)
            throws ToolBaseException
    {
        final Properties entries;
        try
        {
            // The IOException covers both an unreadable file and malformed XML, which loadFromXML
            // reports as an IOException subclass.
            entries = XMLDeviceSerializer.read(new File((String) parameters.get("fileName")));
        }
        catch (final IOException e)
        {
            throw new ToolBaseException("network file " + parameters.get("fileName") + " cannot be read", e)
            {
                private static final long serialVersionUID = 1L;
            };
        }
        final List<BaseDevice> devices = new ArrayList<BaseDevice>();
        // Indices are read from 0 upward and stop at the first index without an id, matching the
        // writer's consecutive numbering; a gap hides every later device.
        for (int i = 0; entries.getProperty(i + ".id") != null; i++)
        {
            final Map<String, String> deviceParameters = new HashMap<String, String>();
            final Map<String, String> values = new HashMap<String, String>();
            // Every key of the file is scanned for each device. The prefix ends with a dot, so for
            // i = 1 the key "11.value.x" does not match "1.value.".
            for (final String key : entries.stringPropertyNames())
            {
                if (key.startsWith(i + ".parameter."))
                {
                    // Strips the prefix; e.g. "0.parameter.originalState" becomes "originalState".
                    deviceParameters.put(key.substring((i + ".parameter.").length()), entries.getProperty(key));
                }
                else if (key.startsWith(i + ".value."))
                {
                    values.put(key.substring((i + ".value.").length()), entries.getProperty(key));
                }
            }
            // A non-numeric id makes Long.parseLong throw NumberFormatException.
            final DeviceSnapshot snapshot = new DeviceSnapshot(Long.parseLong(entries.getProperty(i + ".id")), deviceParameters);
            snapshot.setHash(entries.getProperty(i + ".hash"));
            _values.put(snapshot, values);
            devices.add(snapshot);
        }
        return new FactoryResult(devices);
    }

    @Override
    public void postprocess(final List<BaseDevice> devices) throws ToolBaseException
    {
        for (final BaseDevice device : devices)
        {
            // A device that this factory did not create has no entry and is skipped through the
            // empty default map.
            for (final Map.Entry<String, String> value : _values.getOrDefault(device, new HashMap<String, String>()).entrySet())
            {
                final Property property = device.getDeviceModel().getProperty(value.getKey());
                // A stored value whose name is not a property of the assigned model is dropped.
                if (property != null)
                {
                    device.setValue(property, property.getType().convertFromDevice(value.getValue()));
                }
            }
        }
        // Clearing releases the snapshots, so a second postprocess without a new createDevices
        // sets nothing.
        _values.clear();
    }
}
