/*
 * Refreshes neighbour data for each device from getDevices by running the neighborsForDevice
 * creation strategy. It runs inside the connect and disconnect sequence of the base perform. A
 * failure on one device does not stop the others; after the loop the last failure is rethrown as
 * an ExecutorException.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceManager;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Retrieves the attenuation level data from the given device.
 * 
 */
public class CheckAttenuationLevelsFromDeviceExecutor extends BaseAbstractFromDeviceExecutor
{
    
    private static final String DEFAULT_IDENTIFICATION = "checkAttenuationLevelsNetworkLiveData";
    
    /**
     * Creates an instance.
     * 
     * @param swingDevice
     *            a SwingDevice to get parameter value(s) from
     */
    public CheckAttenuationLevelsFromDeviceExecutor(final SwingDevice swingDevice)
    {
        super(swingDevice);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void doPerform() throws ExecutorException
    {
        try
        {
            final Collection<SwingDevice> devices = getDevices();
            // One tick per device; with no devices the loop is skipped and nothing is thrown.
            JobService.wantTicks(devices.size());
            
            ToolBaseException exception = null;
            for (final SwingDevice singleDevice : devices)
            {
                try
                {
                    JobService.startSubWork(1);
                    // Devices without the neighbour feature still use up their tick but run no
                    // strategy.
                    if (BaseDeviceUtils.hasFeatures(singleDevice, RelationType.NEIGHBOR))
                    {
                        // The collection returned by createDevices is not kept.
                        DeviceManager.getInstance().createDevices("neighborsForDevice",
                                getParameters(singleDevice));
                    }
                }
                catch (final ToolBaseException tbe)
                {
                    // Only the most recent failure is kept; an earlier one is overwritten by a
                    // later one.
                    exception = tbe;
                }
                finally
                {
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
     * get parameters for the "neighborsForDevice" strategy
     * 
     * @param singleDevice
     *            the Swingdevice.
     * @return a Map.
     */
    protected Map<String, Object> getParameters(final SwingDevice singleDevice)
    {
        // fromDeviceParameter set to TRUE is what sets these parameters apart from the
        // CheckAttenuationLevelsExecutor override, which passes only sourceDevice.
        final Map<String, Object> params = new HashMap<>(2);
        params.put("sourceDevice", singleDevice);
        params.put("fromDeviceParameter",Boolean.TRUE);
        return params;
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
