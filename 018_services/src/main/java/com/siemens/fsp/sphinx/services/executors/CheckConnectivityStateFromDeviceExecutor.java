/*
 * Reads hop count and connectivity state for each device from getDevices and writes them back into
 * that device with setValue. This runs inside the connect and disconnect sequence of the base
 * perform. Values come from retrievePropertyValue, which subclasses may override, as
 * CheckConnectivityStateExecutor does. Errors on one device are caught so the remaining devices
 * are still processed, and the last one is rethrown after the loop.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;

/**
 * Retrieves the connectivity state from the given device.
 */
public class CheckConnectivityStateFromDeviceExecutor extends BaseAbstractFromDeviceExecutor
{
    
    private static final String DEFAULT_IDENTIFICATION = "connectivityStateNetworkLiveData";
    
    /**
     * Creates an instance.
     * 
     * @param swingDevice
     *            a SwingDevice to get parameter value(s) from
     */
    public CheckConnectivityStateFromDeviceExecutor(final SwingDevice swingDevice)
    {
        super(swingDevice);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected final void doPerform() throws ExecutorException
    {
        try
        {
            final Collection<SwingDevice> devices = getDevices();
            // One tick per device; an empty collection skips the loop and throws nothing.
            JobService.wantTicks(devices.size());
            
            ToolBaseException exception = null;
            for (final SwingDevice device : devices)
            {
                JobService.startSubWork(1);
                // Each device opens a nested scope of two ticks, one per property, and both are
                // reported whether or not the property exists on the device.
                JobService.wantTicks(2);
                
                try
                {
                    
                    // Devices without this feature skip the read and only report the tick.
                    if (BaseDeviceUtils.hasFeatures(device, "con_info.hop_count"))
                    {
                        // hop count
                        final Property hopCountProperty = device.getDeviceModel()
                                .getProperty("con_info.hop_count");
                        // If this read throws, control jumps to the catch, so the connectivity
                        // state of the same device is skipped as well.
                        final Object hopCountObj = retrievePropertyValue(device, hopCountProperty);
                        
                        device.setValue(hopCountProperty, hopCountObj);
                        
                    }
                    JobService.worked(1);
                    
                    if (BaseDeviceUtils.hasFeatures(device, "con_info.connectivity_state"))
                    {
                        // connectivity state
                        final Property connectivityStateProperty = device.getDeviceModel()
                                .getProperty("con_info.connectivity_state");
                        final Object connectivityStateObj = retrievePropertyValue(device, connectivityStateProperty);
                        device.setValue(connectivityStateProperty, connectivityStateObj);
                        
                    }
                    JobService.worked(1);
                    
                }
                
                catch (final ToolBaseException tbe)
                {
                    // Only the most recent failure is kept; earlier ones are overwritten.
                    exception = tbe;
                }
                finally
                {
                    // The nested two-tick scope is closed before the device's sub-work, the
                    // reverse of the order in which they were opened.
                    JobService.finishWantTicks();
                    JobService.finishSubWork();
                }
            }
            if (exception != null)
            {
                throw new ExecutorException(exception);
            }
        }
        finally
        {
            JobService.finishWantTicks();
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDefaultIdentification()
    {
        return DEFAULT_IDENTIFICATION;
    }
}
