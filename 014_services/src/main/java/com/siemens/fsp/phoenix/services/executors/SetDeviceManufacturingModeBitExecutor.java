/*
 * Sets the value 4 in the device's "info.features" property by reading, modifying and writing it.
 * It gets a reader and a writer executor from the factory, runs the reader, ORs the mask into the
 * read number, then runs the writer with a single-entry map. Devices without that property are
 * left untouched and no progress is requested for them. The class extends AuthorizedExecutor
 * directly yet carries the same "full:" label prefix.
 */
package com.siemens.fsp.phoenix.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.factory.AbstractPhoenixServiceExecutorFactory;
import com.siemens.fsp.phoenix.services.executors.factory.PhoenixServiceExecutorFactory;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Executor that sets the manufacturing mode bit at a given device.
 *
 */
public class SetDeviceManufacturingModeBitExecutor extends AuthorizedExecutor {

    /**
     * A mask, not a bit index: 4 is binary 100, so OR turns on the third lowest bit.
     */
    private static final int MANUFACTURING_MODE_BIT = 4;
    private static final String DEFAULT_IDENTIFICATION = "setDeviceManufacturingModeBit";
    private BaseDevice device = null;

    /**
     * Constructor for a single device.
     *
     * @param baseDevice the device
     */
    public SetDeviceManufacturingModeBitExecutor(BaseDevice baseDevice) {
        device = baseDevice;
    }

    /**
     * {@inheritDoc }
     * @return the default identification
     */
    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }

    /**
     * {@inheritDoc }
     * @throws ExecutorException
     */
    @Override
    public void perform() throws ExecutorException {
        if (BaseDeviceUtils.hasProperty(device, "info.features")) {
            try {
                // Three ticks: one for the read sub-work, one reported after the new value is
                // computed, one for the write sub-work.
                JobService.wantTicks(3);

                PhoenixServiceExecutorFactory factory = AbstractPhoenixServiceExecutorFactory.getFactory();

                Executor reader = factory.getRetrieveDevicePropertiesExecutor(device, "info.features");
                try {
                    JobService.startSubWork(1);
                    reader.perform();
                } finally {
                    JobService.finishSubWork();
                }

                // The reader's result is a one-element collection holding a property-to-value map.
                Map<Property, Object> propertyBackup = getPropertyBackup(reader.getResult());

                // If the reader produced no values, nothing is written and only the read tick is
                // reported.
                if (propertyBackup != null && !propertyBackup.isEmpty()) {
                    Property infoFeaturesProperty = device.getDeviceModel().getProperty("info.features");
                    // The converted value must be a Number or a ClassCastException follows; a
                    // missing entry counts as 0, so 4 gets written. Example: a read value of 17
                    // (binary 10001) becomes 17 | 4 = 21 (binary 10101); a value already
                    // containing the bit stays unchanged.
                    Number infoFeaturesObj = (Number) propertyBackup.get(infoFeaturesProperty);
                    int infoFeatures = infoFeaturesObj != null ? infoFeaturesObj.intValue() : 0;
                    infoFeatures |= MANUFACTURING_MODE_BIT;

                    JobService.worked(1);

                    // The writer receives a single-entry map, so only "info.features" is written.
                    Executor gatewayInvalidator = factory.getWriteDevicePropertiesExecutor(device, Collections.<Property, Object>singletonMap(infoFeaturesProperty, infoFeatures));
                    try {
                        JobService.startSubWork(1);
                        gatewayInvalidator.perform();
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
    }

    /**
     * Get property's backup
     *
     * @param result the result of the property reader
     * @return the read property values, or an empty map if none were read
     */
    private Map<Property, Object> getPropertyBackup(Collection<?> result) {
        // Only the first element is examined; an empty result or a non-Map element yields an empty
        // map. The cast is unchecked, so key and value types are not verified.
        Map<Property, Object> propertyBackup = Collections.<Property, Object>emptyMap();
        if (!result.isEmpty()) {
            Object propertyBackupObj = result.iterator().next();
            if (propertyBackupObj instanceof Map) {
                propertyBackup = (Map<Property, Object>) propertyBackupObj;
            }
        }
        return propertyBackup;
    }

    @Override
    public String getLabel() {
        // Prepends the same prefix that BaseServiceExecutor subclasses get, since this class does
        // not inherit it.
        return BaseServiceExecutor.EXECUTOR_LABEL_FULL_PREFIX + super.getLabel();
    }
}
