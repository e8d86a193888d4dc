/*
 * Keeps the one shared list of current devices and fills it by asking contributed factories,
 * matched by strategy, to create devices. createDevices runs a fixed sequence. The first factory
 * whose result is processed has its devices given models from the DSV, dropping any without one.
 * Those devices are then postprocessed, merged with or replacing the old list, validated, and only
 * then stored. Factories are created once and reused, while validators are created anew for each
 * validation. createDevices and disposeDevices hold the manager's lock.
 */
package com.siemens.fsp.turia.device.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.device.base.validators.Validator;
import com.siemens.fsp.turia.devicemodel.base.DSV;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceData;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Holds the current devices and creates them through the device factories (extension point
 * {@value #EXTENSION_POINT_DEVICE}). Created devices get the model of their type hash from the
 * DSV; the device list that results must pass every validator (extension point
 * {@value #EXTENSION_POINT_VALIDATOR}).
 */
public final class DeviceManager
{
    private static final Log logger = LogFactory.getLog(DeviceManager.class);

    private static final String EXTENSION_POINT_DEVICE = "com.siemens.fsp.turia.device.device";

    private static final String EXTENSION_POINT_VALIDATOR = "com.siemens.fsp.turia.device.validator";

    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final DeviceManager INSTANCE = new DeviceManager();

    private final List<BaseDevice> _devices = new ArrayList<BaseDevice>();

    /** The factories by their strategy (null for factories of every strategy), created once. */
    private Map<DeviceFactory, String> _factories = null;

    private DeviceManager()
    {
    }

    public static DeviceManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * @return the current devices (the list of the manager itself)
     */
    public Collection<BaseDevice> getDevices()
    {
        return _devices;
    }

    private synchronized Map<DeviceFactory, String> getFactories()
    {
        if (_factories == null)
        {
            // Built on first use under the manager's lock; the LinkedHashMap keeps the registry
            // order, which decides which factory gets a strategy first.
            _factories = new LinkedHashMap<DeviceFactory, String>();
            for (final IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_DEVICE))
            {
                try
                {
                    _factories.put((DeviceFactory) element.createExecutableExtension("class"), element.getAttribute("strategy"));
                }
                catch (final CoreException e)
                {
                    // A factory that cannot be created stays left out, since the map is never
                    // rebuilt.
                    logger.error(".getFactories: cannot create device factory", e);
                }
            }
        }
        return _factories;
    }

    /**
     * Creates the devices of the strategy with the first factory that handles it and takes them
     * over as the result says.
     * 
     * @return the created devices
     * @throws ToolBaseException
     *             if no factory handles the strategy, the DSV cannot be loaded or a validator
     *             rejects the devices
     */
    public synchronized Collection<BaseDevice> createDevices(final String strategyID, final Map<String, Object> parameters) throws ToolBaseException
    {
        // A null map becomes an empty modifiable map, so factories always receive a non-null
        // argument.
        final Map<String, Object> params = parameters != null ? parameters : new HashMap<String, Object>();
        for (final Map.Entry<DeviceFactory, String> factoryEntry : getFactories().entrySet())
        {
            // Factories bound to another strategy are skipped; factories with no strategy are
            // tried for every strategy, in registry order.
            if (factoryEntry.getValue() != null && !factoryEntry.getValue().equals(strategyID))
            {
                continue;
            }
            final DeviceFactory factory = factoryEntry.getKey();
            // The factory gets a copy of the current devices, so it cannot change the manager's
            // list directly.
            final FactoryResult result = factory.createDevices(strategyID, new ArrayList<BaseDevice>(_devices), params);
            // An unprocessed result passes the strategy on to the next factory.
            if (result.isProcessed())
            {
                final List<BaseDevice> devices = new ArrayList<BaseDevice>(result.getDevices());
                assignDeviceModels(factory, devices, result.isKeepDeviceModels());
                factory.postprocess(devices);
                // Starts from the old devices only when the result asks to add to them; duplicates
                // are found with contains, so old [A, B] and created [B, C] give [A, B, C].
                final List<BaseDevice> newDevices = new ArrayList<BaseDevice>(result.isAddToExistingDevices() ? _devices : new ArrayList<BaseDevice>());
                for (final BaseDevice device : devices)
                {
                    if (!newDevices.contains(device))
                    {
                        newDevices.add(device);
                    }
                }
                // Validation runs before the list is replaced, so a rejection leaves the current
                // devices unchanged.
                validate(newDevices);
                _devices.clear();
                _devices.addAll(newDevices);
                // Returns only this call's devices that got a model and survived postprocess, not
                // the merged list.
                return devices;
            }
        }
        // Also reached when matching factories exist but each returns an unprocessed result.
        throw new ToolBaseException("no device factory for strategy " + strategyID)
        {
            private static final long serialVersionUID = 1L;
        };
    }

    private void assignDeviceModels(final DeviceFactory factory, final List<BaseDevice> devices, final boolean keepDeviceModels) throws ToolBaseException
    {
        // Loaded lazily, so the DSV is read only if some device actually needs a model.
        DeviceData deviceData = null;
        for (final Iterator<BaseDevice> iterator = devices.iterator(); iterator.hasNext();)
        {
            final BaseDevice device = iterator.next();
            // With keepDeviceModels, devices that already have a model keep it and are not
            // initialized again here.
            if (keepDeviceModels && device.getDeviceModel() != null)
            {
                continue;
            }
            if (deviceData == null)
            {
                try
                {
                    deviceData = DSV.getInstance().getDeviceData();
                }
                catch (final IOException e)
                {
                    throw new ToolBaseException("DSV cannot be loaded", e)
                    {
                        private static final long serialVersionUID = 1L;
                    };
                }
            }
            DeviceModel model = deviceData.getDeviceModelByHash(device.getHash());
            // repair gets one chance; if the second lookup also misses, the device is dropped.
            if (model == null && factory.repair(device))
            {
                model = deviceData.getDeviceModelByHash(device.getHash());
            }
            if (model == null)
            {
                logger.warn(".assignDeviceModels: no device model for hash <" + device.getHash() + ">, device " + device.getDeviceID() + " dropped");
                // Removing through the iterator shrinks the list that postprocess and the merge
                // then see.
                iterator.remove();
            }
            else
            {
                device.setDeviceModel(model);
                // Devices for which DISPOSED.isParentOf their current state are not initialized;
                // every other device is initialized and so moves on through INITIALIZED.
                if (!State.DISPOSED.isParentOf(device.getCurrentState()))
                {
                    device.initialize();
                }
            }
        }
    }

    private void validate(final List<BaseDevice> devices) throws ToolBaseException
    {
        for (final IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_VALIDATOR))
        {
            try
            {
                // Each validation creates new validator objects, and the first rejection ends the
                // loop with an exception.
                if (!((Validator) element.createExecutableExtension("class")).validate(devices))
                {
                    throw new ToolBaseException("devices rejected by validator " + element.getAttribute("class"))
                    {
                        private static final long serialVersionUID = 1L;
                    };
                }
            }
            catch (final CoreException e)
            {
                // A validator that cannot be created is logged and skipped, so it rejects nothing.
                logger.error(".validate: cannot create validator", e);
            }
        }
    }

    /**
     * Disposes all devices and lets the factories release what they keep.
     */
    public synchronized void disposeDevices()
    {
        for (final DeviceFactory factory : getFactories().keySet())
        {
            // Factories release what they keep before the devices are disposed.
            factory.dispose();
        }
        for (final BaseDevice device : _devices)
        {
            // Skips devices for which DISPOSED.isParentOf the current state, so dispose is not
            // called on them again.
            if (!State.DISPOSED.isParentOf(device.getCurrentState()))
            {
                device.dispose();
            }
        }
        // The factories stay cached and are reused by the next createDevices.
        _devices.clear();
    }
}
