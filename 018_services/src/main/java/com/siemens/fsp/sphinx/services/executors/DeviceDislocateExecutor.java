/*
 * Disconnects a single device as a cancelable job of one tick, passing on any ToolBaseException
 * from the disconnect wrapped in an ExecutorException.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.turia.jobsfw.JobService;

/**
 * The executor for dislocate work on a FSP device.
 */
public class DeviceDislocateExecutor extends BaseServiceExecutor
{
    private static final String DEFAULT_IDENTIFICATION = "deviceDislocate";
    
    private SwingDevice _swingDevice = null;
    
    /**
     * Constructor
     * @param swingDevice - swing device
     */
    public DeviceDislocateExecutor(SwingDevice swingDevice)
    {
        super();
        
        _swingDevice = swingDevice;
        
        // Registers the executor with the base class as cancelable.
        setCancelable(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getDefaultIdentification()
    {
        return DEFAULT_IDENTIFICATION;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void perform() throws ExecutorException
    {
        try
        {
            // The tick scope is opened inside the try, so finishWantTicks in the finally runs
            // after both success and failure.
            JobService.wantTicks(1);
            
            // The device given to the constructor is used as is, with no check of its state before
            // disconnecting.
            _swingDevice.disconnect();
        }
        catch (ToolBaseException tbe)
        {
            throw new ExecutorException(tbe);
        }
        finally
        {
            JobService.finishWantTicks();
        }
    }
}
