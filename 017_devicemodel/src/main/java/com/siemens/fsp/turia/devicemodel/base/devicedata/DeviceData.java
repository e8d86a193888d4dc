package com.siemens.fsp.turia.devicemodel.base.devicedata;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * All device models of a loaded DSV, found by name or by the type hash a device reports.
 */
public class DeviceData
{
    private final Map<String, DeviceModel> _models = new LinkedHashMap<String, DeviceModel>();

    /**
     * One model can be listed under several hashes.
     */
    private final Map<String, DeviceModel> _modelsByHash = new LinkedHashMap<String, DeviceModel>();

    /**
     * Adds the model, replacing a model of the same name or hash.
     */
    public void addDeviceModel(final DeviceModel model)
    {
        // Hashes of a replaced model that the new model does not report still map to the replaced
        // model.
        _models.put(model.getName(), model);
        for (final String hash : model.getHashes())
        {
            _modelsByHash.put(hash, model);
        }
    }

    public Collection<DeviceModel> getAllDeviceModels()
    {
        return _models.values();
    }

    /**
     * @return the model of the given name or null
     */
    public DeviceModel getDeviceModel(final String name)
    {
        return _models.get(name);
    }

    /**
     * @return the model for the type hash or null
     */
    public DeviceModel getDeviceModelByHash(final String hash)
    {
        // Trimmed as getHashes() trims; the match is case-sensitive.
        return hash == null ? null : _modelsByHash.get(hash.trim());
    }

    /**
     * Adds all models of the other device data.
     */
    public void addAll(final DeviceData deviceData)
    {
        for (final DeviceModel model : deviceData.getAllDeviceModels())
        {
            addDeviceModel(model);
        }
    }
}
