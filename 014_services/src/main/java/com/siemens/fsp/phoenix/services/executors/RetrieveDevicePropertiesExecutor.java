/*
 * Reads a set of device properties and returns their converted values as one map. The constructor
 * resolves each name to a Property through the device model, perform reads them one by one with
 * one progress tick each, and getResult wraps a copy of the gathered map in a one-element
 * collection.
 */
package com.siemens.fsp.phoenix.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Executor, that retrieves properties from a device.
 *
 */
public class RetrieveDevicePropertiesExecutor extends BaseServiceExecutor {

    private static final String DEFAULT_IDENTIFICATION = "retrieveDeviceProperties";
    private BaseDevice device=null;
    private Collection<Property> properties=null;
    private Map<Property, Object> propertyValues=null;

    /**
     * Constructor
     * @param baseDevice The target device
     * @param propertyNames the property names to read
     */
    public RetrieveDevicePropertiesExecutor(BaseDevice baseDevice, String... propertyNames) {
        this.device = baseDevice;

        // convert the strings into property objects.
        this.properties = new ArrayList<>(propertyNames.length);
        // Names keep their order, duplicates included; an empty array gives an empty list.
        // baseDevice must be non-null because its model is consulted here.
        for (String property : propertyNames) {
            this.properties.add(baseDevice.getDeviceModel().getProperty(property));
        }
    }

    /**
     *
     * @return the values read from the device
     */
    private Map<Property, Object> getPropertyValues() {
        // Returns a copy so callers cannot alter the stored values; before perform has run, an
        // empty map.
        return propertyValues == null ? Collections.<Property, Object>emptyMap() : new HashMap<>(propertyValues);
    }

    /**
     * {@inheritDoc }
     * @return the default identification
     */
    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }

    /**
     * @return The result of execution
     */
    @Override
    public Collection<?> getResult() {
        // Always exactly one element; if perform failed partway, the map holds the properties read
        // before the failure.
        return Collections.singleton(getPropertyValues());
    }

    /**
     * Executes the Executor
     * @throws ExecutorException
     */
    @Override
    public void perform() throws ExecutorException {
        try {
            // One tick per property plus one; for 3 names, 4 ticks are wanted and 3 are consumed
            // by the sub-work blocks.
            JobService.wantTicks(properties.size() + 1);

            // A fresh map per run, so a repeated perform drops older values; a duplicated property
            // collapses to one entry.
            propertyValues = new HashMap<>(properties.size());
            for (Property property : properties) {
                try {
                    JobService.startSubWork(1);
                    propertyValues.put(property, BaseDeviceUtils.retrieveAndConvertFromDevice(device, property));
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
        return EXECUTOR_LABEL_FULL_PREFIX + super.getLabel();
    }

}
