package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.Collections;

/**
 * Basic implementation for all classes which require live data retrieval from device.
 */
public abstract class BaseAbstractFromDeviceExecutor extends BaseServiceExecutor
{
    
    /**
     * the SwingDevice to retrieve device data from.
     */
    protected SwingDevice _swingDevice = null;
    
    /**
     * Should the executor temporarily connect to the device during the work ?
     */
    protected boolean _connect = true;
    
    /**
     * Should the executor connect to the gateway instead of connecting to the device during the work ?
     */
    protected boolean _connectToGateway = false;
    
    /**
     * Should the executor disconnect from the device after the work ?
     */
    protected boolean _disconnect = true;
    
    /**
     * Creates an instance.
     * 
     * @param swingDevice
     *            a SwingDevice to get parameter value(s) from
     */
    protected BaseAbstractFromDeviceExecutor(final SwingDevice swingDevice)
    {
        _swingDevice = swingDevice;
        // Connect and disconnect default to true only when the current state lies under NETWORK_B
        // or FDUD; subclasses and setters may override both afterwards.
        _connect = _disconnect = State.hasParents(swingDevice.getCurrentState(), SwingState.NETWORK_B,
                SwingState.FDUD);
        // Gateway routing is only chosen when connecting and the state lies under NETWORK_B.
        _connectToGateway = _connect && SwingState.NETWORK_B.isParentOf(swingDevice.getCurrentState());
        
    }
    
    /**
     * Set the connect flag.
     * 
     * @param connect
     *            true if the device should be connected, otherwise false
     */
    public void setConnect(final boolean connect)
    {
        _connect = connect;
    }
    
    /**
     * Set the disconnect flag.
     * 
     * @param disconnect
     *            true if the device should be disconnected, otherwise false
     */
    public void setDisconnect(final boolean disconnect)
    {
        _disconnect = disconnect;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final void perform() throws ExecutorException
    {
        // Four ticks: one for connect, two for doPerform, one for disconnect.
        JobService.wantTicks(4);
        try
        {
            SwingDevice deviceToConnect = _swingDevice;
            // The gateway is used only if it was chosen in the constructor and at least one of the
            // flags is still set; clearing both keeps the device itself.
            if ((_connect || _disconnect) && _connectToGateway)
            {
                deviceToConnect = SwingDeviceUtils.getGateway(_swingDevice);
            }
            
            JobService.startSubWork(1);
            try
            {
                // connect from the beginning
                if (_connect)
                {
                    deviceToConnect.connect();
                }
            }
            catch (final ToolBaseException e)
            {
                throw new ExecutorException(e);
            }
            finally
            {
                JobService.finishSubWork();
            }
            
            JobService.startSubWork(2);
            try
            {
                // If doPerform throws, the connection is closed here before the exception is
                // passed on.
                doPerform();
            }
            catch (final ExecutorException e)
            {
                if (_disconnect)
                {
                    try
                    {
                        deviceToConnect.disconnect();
                    }
                    catch (final ToolBaseException disconnectException)
                    {
                        e.addSuppressed(disconnectException);
                    }
                }
                throw e;
            }
            finally
            {
                JobService.finishSubWork();
            }
            
            JobService.startSubWork(1);
            try
            {
                // disconnect at the end
                if (_disconnect)
                {
                    // Disconnects the same device that was connected, which is the gateway when
                    // gateway routing applies.
                    deviceToConnect.disconnect();
                }
            }
            catch (final ToolBaseException e)
            {
                throw new ExecutorException(e);
            }
            finally
            {
                JobService.finishSubWork();
            }
            
        }
        finally
        {
            JobService.finishWantTicks();
        }
    }
    
    /**
     * This method should contain the specific (service dependent) performing code. This method is embedded in the disconnect / connect
     * sequence.
     * 
     * @throws ExecutorException
     *             if something went wrong
     */
    protected abstract void doPerform() throws ExecutorException;
    
    /**
     * Returns the devices which should be processed.
     * 
     * @return list of devices that shall be processed
     */
    protected Collection<SwingDevice> getDevices()
    {
        // Default processes only the executor's own device; subclasses widen this to a whole set
        // of devices.
        return Collections.singleton(_swingDevice);
    }
    
    /**
     * Executor specific method to retrieve a single value from SwingDevice parameter.
     * 
     * @param device
     *            the device to retrieve the parameter data from
     * @param property
     *            property that is to be retrieved from SwingDevice
     * @return the retrieved property value
     * @throws ToolBaseException
     *             if the value cannot be retrieved
     */
    protected Object retrievePropertyValue(final SwingDevice device, final Property property) throws ToolBaseException
    {
        return BaseDeviceUtils.retrieveAndConvertFromDevice(device, property);
    }
}
