package com.siemens.fsp.phoenix.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.DeviceManager;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.Collections;

/**
 * Executor to connect with a device. After calling the {@link #perform()} method
 * the device is created and connected.
 *
 */
public class ConnectDeviceExecutor extends BaseServiceExecutor {

    private static final String DEFAULT_IDENTIFICATION = "connectDevice";
    private BaseDevice newModel;

    /**
     * Executes the Executor
     * @throws ExecutorException
     */
    @Override
    public void perform() throws ExecutorException {
        try {
            // Two ticks: the first is reported after creation (even when it throws), the second in
            // the outer finally, so progress completes on every path.
            JobService.wantTicks(2);
            try {
                // Only the first created device is kept; an empty collection would make next()
                // throw NoSuchElementException, which is not wrapped here.
                newModel = DeviceManager.getInstance().createDevices(null, null).iterator().next();
            } finally {
                JobService.worked(1);
            }
            // A null first device skips the connection and leaves getResult empty.
            if (newModel != null) {
                newModel.connect();
            }
        } catch (ToolBaseException tbe) {
            throw new ExecutorException(tbe);
        } finally {
            JobService.worked(2);
        }
    }

    /**
     * @return the default identification
     */
    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }

    /**
     * @return The created model
     */
    @Override
    public Collection<?> getResult() {
        // Returns an empty list until perform has created a device.
        return newModel != null ? Collections.singleton(newModel) : Collections.emptyList();
    }
}
