package com.siemens.fsp.sphinx.device.base;

import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Central entry point to look up Swing device instances.
 * The registry allows to get a SwingDevice for a deviceID in a certain state (or derived from a certain parent state).
 * The registry allows retrieving a SwingDevice per state so that a consumer can call devices from different layers in parallel,
 * e.g. an operating device, an undiscovered device, and a device being in an update state.
 */
public class SwingDeviceRegistry {
    private static final Log logger = LogFactory.getLog(SwingDeviceRegistry.class);
    /**
     * The map is static and unsynchronized, so every caller shares one registry and concurrent
     * access from several threads is not guarded here.
     */
    private static final Map<RegistryKey, SwingDevice> _deviceRegistry = new HashMap<RegistryKey, SwingDevice>();
    private static final SwingDeviceRegistry _instance = new SwingDeviceRegistry();

    public static SwingDeviceRegistry getInstance() {
        return _instance; 
    }

    /**
     * Get cached device instance for deviceId.
     * 
     * @param state Must not be null
     */
    public SwingDevice getDevice(final long deviceId, final State state) {
        return getDevice(deviceId, state, true);
    }

    /**
     * Get device instance for deviceId from registry.
     * 
     * @param state Must not be <code>null</code>.
     * @param createIfNotExisting Set to <code>true</code> to create the device if not already existing, else get <code>null</code> in that case.
     * @return Registered device or <code>null</code>. <code>null</code> might only be possible iff <code>createIfNotExisting == <code>false</code>.
     */
    public SwingDevice getDevice(final long deviceId, final State state, final boolean createIfNotExisting) {
        // The key pairs the id with the exact State instance, so the same device id can hold one
        // entry per state at once.
        final RegistryKey key = RegistryKey.createKey(deviceId, state);
        SwingDevice device = _deviceRegistry.get(key);

        if (device == null && createIfNotExisting) {
            // The new instance is created with the id only and gets no state here; it is stored
            // under the requested state key regardless.
            device = new SwingDeviceImpl(deviceId);
            _deviceRegistry.put(key, device);
            if (logger.isTraceEnabled()) {
                logger.trace(String.format(".getDevice: New device created and put into registry. deviceId=%s, state=%s", Long.toHexString(deviceId), state));
            }
            traceRegistry();
        }
        return device;
    }

    /**
     * Gets all currently registered devices for a certain state.
     * @return Never <code>null</code>.
     */
    public Collection<SwingDevice> getDevices(State state) {
        final Collection<SwingDevice> devices = new LinkedList<SwingDevice>();
        for (final Map.Entry<RegistryKey, SwingDevice> entry : _deviceRegistry.entrySet()) {
            // if state is parent of a registry entry's key state - e.g. state = NETWORK and entry state is "NETWORK/A" -> return device
            if (state.isParentOf(entry.getKey()._state)) {
                devices.add(entry.getValue());
            }
        }
        return devices;
    }

    /**
     * Add some device to registry
     * 
     * @param state Must not be <code>null</code>.
     */
    public void addDevice(final long deviceId, final SwingDevice device, final State state) {
        final RegistryKey key = RegistryKey.createKey(deviceId, state);
        // put replaces any entry under the same key; the replaced device is disposed unless it is
        // the same instance or is already in a disposed state.
        final SwingDevice oldDevice = _deviceRegistry.put(key, device);
        traceRegistry();
        if (oldDevice != null && oldDevice != device && ! State.DISPOSED.isParentOf(oldDevice.getCurrentState())) {
            oldDevice.dispose();
        }
    }

    /**
     * Remove device instance for deviceId from registry.
     * The device will be disposed.
     */
    public SwingDevice removeDevice(final long deviceId, final State state) {
        // Returns null when nothing was registered under this id and state; otherwise the removed
        // device is returned after being disposed.
        final SwingDevice oldDevice = _deviceRegistry.remove(RegistryKey.createKey(deviceId, state));
        traceRegistry();
        if (oldDevice != null && ! State.DISPOSED.isParentOf(oldDevice.getCurrentState())) {
            oldDevice.dispose();
        }
        return oldDevice;
    }

    /**
     * Remove a device - no matter which device ID, type, state - from the registry.
     * The device will be disposed.
     */
    public void removeDevice(final SwingDevice device) {
        Assert.isNotNull(device);
        removeDeviceInternal(device);
    }

    /**
     * Clear the registry i.e. remove all devices.
     * All devices will be disposed.
     */
    public void clearRegistry() {
        // Passing null makes removeDeviceInternal dispose and drop every entry; the clear
        // afterwards leaves the map empty.
        removeDeviceInternal(null);
        _deviceRegistry.clear();
    }

    private void removeDeviceInternal(final SwingDevice device) {
        // Removal goes through the iterator so entries can be dropped while looping without a
        // ConcurrentModificationException.
        for (final Iterator<Map.Entry<RegistryKey, SwingDevice>> iterator = _deviceRegistry.entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry<RegistryKey, SwingDevice> entry = iterator.next();
            // One device instance may be registered under several keys, and each of those entries
            // is removed.
            if (device == null || entry.getValue() == device) {
                // if device == null we remove all (i.e. we have no reference to a particular device but want to get rid of all registered entries) ...
                // or entry's value contains the given device reference ...
                final SwingDevice oldDevice = entry.getValue();
                iterator.remove();
                if (oldDevice != null && !State.DISPOSED.isParentOf(oldDevice.getCurrentState())) {
                    oldDevice.dispose();
                }
            }
        }
        traceRegistry();
    }

    /**
     * Called before the device's state changes, so getCurrentState still returns the old state
     * that the entry is keyed under.
     */
    void deviceStateWillChange(final SwingDevice device, final State newState) {
        final State oldState = device.getCurrentState();
        if (!oldState.equals(newState)) {
            // only if the state changes we need to manipulate the registry
            final long deviceId = Long.parseLong(device.getDeviceID());
            final RegistryKey key = RegistryKey.createKey(deviceId, oldState);
            final SwingDevice deviceInRegistry = _deviceRegistry.get(key);
            // The entry moves only if this exact instance is registered under the old state;
            // another instance under that key is left as is.
            if (deviceInRegistry == device) { // identity comparison
                _deviceRegistry.remove(key);
                // A device entering a disposed state is only removed and never re-added.
                if (!State.DISPOSED.isParentOf(newState)) {
                    // the new state is not a child of the disposed state - i.e. the newState is not the disposed state - ...
                    if (logger.isTraceEnabled()) {
                        logger.trace(String.format(".deviceStateChanged: deviceId=%s, oldState=%s, newState=%s", Long.toHexString(deviceId), oldState, newState));
                    }
                    // This dispose check runs on whatever the new key held before, so an instance
                    // already registered under the new state is disposed.
                    addDevice(deviceId, deviceInRegistry, newState);
                }
            }
            traceRegistry();
        }
    }

    private void traceRegistry() {
        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder(".traceRegistry: size=").append(_deviceRegistry.size()).toString());
            for (Map.Entry<RegistryKey, SwingDevice> registryEntry : _deviceRegistry.entrySet()) {
                final RegistryKey registryKey = registryEntry.getKey();
                final SwingDevice device = registryEntry.getValue();
                logger.trace(new StringBuilder(".traceRegistry: ")
                        .append("<")
                        .append(Long.toHexString(registryKey._deviceID))
                        .append("/")
                        .append(registryKey._state)
                        .append(">:<")
                        .append(device.getDeviceType())
                        .append("/")
                        .append(Long.toHexString(Long.parseLong(device.getDeviceID())))
                        .append("/")
                        .append(device.getCurrentState())
                        .append(">")
                        .toString());

            }
        }
    }

    private static class RegistryKey {
        private long _deviceID;
        private State _state;

        private RegistryKey(final long deviceID, final State state) {
            _deviceID = deviceID;
            _state = state;
        }

        public static RegistryKey createKey(final long deviceID, final State state) {
            Assert.isNotNull(state, "state must not be null");
            final RegistryKey key = new RegistryKey(deviceID, state);
            return key;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // Folds the 64-bit id into 32 bits by XOR of its high and low halves, e.g.
            // 0x1_00000002 gives 3.
            result = prime * result + (int) (_deviceID ^ (_deviceID >>> 32));
            result = prime * result + ((_state == null) ? 0 : _state.hashCode());
            return result;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final RegistryKey other = (RegistryKey) obj;
            if (_deviceID != other._deviceID) {
                return false;
            }
            // states are compared by identity
            if (_state != other._state) {
                return false;
            }
            return true;
        }
    }
}
