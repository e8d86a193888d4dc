package com.siemens.fsp.phoenix.services.executors;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.device.base.DeviceManager;
import com.siemens.fsp.turia.devicemodel.base.DSV;

/**
 * Executor to disconnect from a device. After calling the {@link #perform()} method
 * all devices are disposed and a loaded DSV is unloaded.
 *
 */
public class DisconnectDeviceExecutor extends BaseServiceExecutor {

    private static final String DEFAULT_IDENTIFICATION = "disconnectDevice";

    /**
     * Executes the Executor
     * @throws ExecutorException
     */
    @Override
    public void perform() throws ExecutorException {
        // Devices are disposed before the DSV is unloaded; the isLoaded check keeps a second
        // disconnect from unloading twice.
        DeviceManager.getInstance().disposeDevices();
        if (DSV.isLoaded()) {
            DSV.unload();
        }
    }

    /**
     * @return the default identification
     */
    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }
}
