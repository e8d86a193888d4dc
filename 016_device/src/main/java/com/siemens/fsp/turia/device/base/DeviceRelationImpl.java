/*
 * Holds one directed relation from a source device to a target device, with its relation type and
 * a fixed snapshot of the relation property values. The relation retriever creates these and adds
 * them to the source device. All fields are final and set once in the constructor.
 */
package com.siemens.fsp.turia.device.base;

import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A relation holding a copy of the given relation property values.
 */
public class DeviceRelationImpl implements DeviceRelation
{
    private final BaseDevice _sourceDevice;

    private final BaseDevice _targetDevice;

    private final Map<String, Object> _properties;

    private final RelationType _relationType;

    public DeviceRelationImpl(final BaseDevice sourceDevice, final BaseDevice targetDevice, final Map<String, Object> properties, final RelationType relationType)
    {
        _sourceDevice = sourceDevice;
        _targetDevice = targetDevice;
        // The copy keeps the caller's key order and hides later changes to the caller's map; a
        // null map makes the copy constructor throw NullPointerException.
        _properties = Collections.unmodifiableMap(new LinkedHashMap<String, Object>(properties));
        _relationType = relationType;
    }

    @Override
    public BaseDevice getSourceDevice()
    {
        return _sourceDevice;
    }

    @Override
    public BaseDevice getTargetDevice()
    {
        return _targetDevice;
    }

    @Override
    public RelationType getRelationType()
    {
        return _relationType;
    }

    @Override
    public Map<String, Object> getProperties()
    {
        // Returns the same unmodifiable map every time, so put or remove on it throws
        // UnsupportedOperationException.
        return _properties;
    }
}
