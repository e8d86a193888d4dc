package com.siemens.fsp.f20.fu20.periupdate.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;

/**
 * An interface for the Factory of executor object.
 */
public interface DeviceUpdateExecutorFactory {
    /**
     * Gets an executor which performs an update on the given device
     * 
     * @param device a device to update
     * @param pkg a package used for the update
     * @param fwVersion a firmware version of the package
     * @return an executor for update
     */
    Executor getDeviceUpdateExecutor(PeripheralDevice device, Updatepackage pkg, String fwVersion);

    /**
     * Gets an executor which performs a reset on the given device
     * 
     * @param device a device to reset
     * @return an executor for reset
     */
    Executor getDeviceResetExecutor(PeripheralDevice device);

    /**
     * Gets an executor which performs a readiness check for the given device
     * 
     * @param device a device to check
     * @param initializationPhase a phase of a perform method to do 
     * @return an executor for the readiness check
     */
    Executor getDeviceReadinessExecutor(PeripheralDevice device, final int initializationPhase);
}
