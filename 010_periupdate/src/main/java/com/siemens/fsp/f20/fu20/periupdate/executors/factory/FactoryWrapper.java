/*
 * Delegates each of the three factory methods to one DeviceUpdateExecutorFactoryImpl instance
 * created with the wrapper, adding no behaviour of its own. AbstractDeviceUpdateExecutorFactory
 * passes a single wrapper to AuthorizationControlProxy.newInstance and hands the result out as the
 * shared factory, so callers reach these methods through that object.
 */
package com.siemens.fsp.f20.fu20.periupdate.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.executors.DeviceUpdateExecutorFactoryImpl;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;

/**
 * Wrapper implementation of the {@link DeviceUpdateExecutorFactory} factory.
 */
class FactoryWrapper implements DeviceUpdateExecutorFactory {

    /**
     * Cashed implementation.
     */
    private DeviceUpdateExecutorFactoryImpl impl = 
        new DeviceUpdateExecutorFactoryImpl() {
        // anonymous subclass gives access to the protected constructor
    };
    
    /**
     * {@inheritDoc}
     */
    public Executor getDeviceUpdateExecutor(final PeripheralDevice device, final Updatepackage pkg, final String fwVersion) {
        // Arguments pass through unchanged, so the update executor receives the same device,
        // package and firmware version.
        return impl.getDeviceUpdateExecutor(device, pkg, fwVersion);
    }

    /**
     * {@inheritDoc}
     */
    public Executor getDeviceResetExecutor(final PeripheralDevice device) {
        // A null device is accepted here; the reset executor then does nothing when performed.
        return impl.getDeviceResetExecutor(device);
    }

    /**
     * {@inheritDoc}
     */
    public Executor getDeviceReadinessExecutor(final PeripheralDevice device, final int initializationPhase) {
        // The phase is not checked here; 0 selects automatic port detection and any other value
        // selects the manual port path.
        return impl.getDeviceReadinessExecutor(device, initializationPhase);
    }
}
