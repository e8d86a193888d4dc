/*
 * Writes a caller-supplied property-to-value map to one device, converting each value through
 * BaseDeviceUtils. Progress is one tick per entry plus one. The first failing write stops the loop
 * and is rethrown as ExecutorException.
 */
package com.siemens.fsp.phoenix.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Map;

/**
 * Executor, that writes device properties.
 *
 */
public class WriteDevicePropertiesExecutor extends AuthorizedExecutor {

    private static final String DEFAULT_IDENTIFICATION = "writeDeviceProperties";
    private BaseDevice device = null;
    private Map<Property, Object> propertyValues = null;

    /**
     * Constructor.
     *
     * @param baseDevice the device to use
     * @param values     the property-value mapping
     */
    public WriteDevicePropertiesExecutor(BaseDevice baseDevice, Map<Property, Object> values) {
        device = baseDevice;
        propertyValues = values;
    }

    /**
     * {@inheritDoc }
     *
     * @return the default identification
     */
    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }

    /**
     * Executes the Executor
     *
     * @throws ExecutorException
     */
    @Override
    public void perform() throws ExecutorException {
        try {
            // propertyValues must be non-null; an empty map writes nothing but still requests one
            // tick. For 2 entries, 3 ticks are wanted.
            JobService.wantTicks(propertyValues.size() + 1);

            // Writes follow the map's iteration order; entries written before a failure stay
            // written, as nothing here undoes them.
            for (Map.Entry<Property, Object> propertyValue : propertyValues.entrySet()) {
                try {
                    JobService.startSubWork(1);
                    BaseDeviceUtils.convertAndWriteToDevice(device, propertyValue.getKey(), propertyValue.getValue());
                } finally {
                    JobService.finishSubWork();
                }
            }
        } catch (ToolBaseException tbe) {
            throw new ExecutorException(tbe);
        } finally {
            JobService.finishWantTicks();
        }
    }

    @Override
    public String getLabel() {
        // Adds the "full:" prefix itself because this class does not extend BaseServiceExecutor.
        return BaseServiceExecutor.EXECUTOR_LABEL_FULL_PREFIX + super.getLabel();
    }
}
