package com.siemens.fsp.turia.device.base;

import java.util.Collections;
import java.util.List;

/**
 * The devices a factory created for a strategy, and how the device manager takes them over.
 */
public class FactoryResult
{
    /** Result of a factory that does not handle the strategy. */
    public static final FactoryResult UNPROCESSED_RESULT = new FactoryResult(Collections.<BaseDevice> emptyList(), false, false, false);

    /**
     * Kept as given; the device manager copies it before dropping devices without a model, so this
     * list is not changed there.
     */
    private final List<BaseDevice> _devices;

    private final boolean _processed;

    /**
     * Read by the device manager only for processed results.
     */
    private final boolean _addToExistingDevices;

    private final boolean _keepDeviceModels;

    /**
     * A processed result replacing the devices of the manager; every device gets its model.
     */
    public FactoryResult(final List<BaseDevice> devices)
    {
        // Processed, replacing the manager's devices, with every model looked up anew even if a
        // device already has one.
        this(devices, true, false, false);
    }

    /**
     * @param processed
     *            false if the factory did not handle the strategy
     * @param addToExistingDevices
     *            true to add the devices to those of the manager instead of replacing them
     * @param keepDeviceModels
     *            true if devices that have a model keep it (and their state)
     */
    public FactoryResult(final List<BaseDevice> devices, final boolean processed, final boolean addToExistingDevices, final boolean keepDeviceModels)
    {
        _devices = devices;
        _processed = processed;
        _addToExistingDevices = addToExistingDevices;
        _keepDeviceModels = keepDeviceModels;
    }

    public List<BaseDevice> getDevices()
    {
        return _devices;
    }

    public boolean isProcessed()
    {
        return _processed;
    }

    public boolean isAddToExistingDevices()
    {
        return _addToExistingDevices;
    }

    public boolean isKeepDeviceModels()
    {
        return _keepDeviceModels;
    }
}
