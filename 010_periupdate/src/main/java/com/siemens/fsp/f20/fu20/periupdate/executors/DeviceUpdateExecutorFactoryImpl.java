/*
 * Creates the three package-private executors for a peripheral device: readiness check, reset and
 * update. Each call builds a new executor from its arguments, with no caching or checks. The
 * constructor is protected, so code outside the package gets an instance by subclassing, as
 * FactoryWrapper does.
 */
package com.siemens.fsp.f20.fu20.periupdate.executors;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.executors.factory.DeviceUpdateExecutorFactory;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;

/**
 * Implementation of the {@link DeviceUpdateExecutorFactory} factory.
 */
public class DeviceUpdateExecutorFactoryImpl implements DeviceUpdateExecutorFactory {

    /**
     * Constructor.
     */
    protected DeviceUpdateExecutorFactoryImpl() {
        // nothing to do
    }

    /**
     * {@inheritDoc}
     */
    public Executor getDeviceReadinessExecutor(final PeripheralDevice device, final int initializationPhase) {
        // With phase 0 the executor scans the available COM ports; any other phase uses the
        // device's preferred port or the configured one.
        return new CheckDeviceReadinessExecutor(device, initializationPhase);
    }

    /**
     * {@inheritDoc}
     */
    public Executor getDeviceResetExecutor(final PeripheralDevice device) {
        // The reset executor cannot be cancelled and always releases the device after trying the
        // reset.
        return new DeviceResetExecutor(device);
    }

    /**
     * {@inheritDoc}
     */
    public Executor getDeviceUpdateExecutor(final PeripheralDevice device, final Updatepackage pkg, final String fwVersion) {
        return new DeviceUpdateExecutor(device, pkg, fwVersion);
    }
}
