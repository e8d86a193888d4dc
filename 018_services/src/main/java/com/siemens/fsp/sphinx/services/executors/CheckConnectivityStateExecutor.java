package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;

import java.util.Collection;
import java.util.Iterator;

/**
 * Retrieves the connectivity state from the given device or platform.
 */
public class CheckConnectivityStateExecutor extends CheckConnectivityStateFromDeviceExecutor
{
    
    private static final String DEFAULT_IDENTIFICATION = "connectivityState";
    
    /**
     * Creates an instance.
     * 
     * @param swingDevice
     *            a SwingDevice to get attribute value(s) from
     */
    public CheckConnectivityStateExecutor(final SwingDevice swingDevice)
    {
        super(swingDevice);
        // No connection is made; values are taken from stored collection data instead.
        _disconnect = _connect = false;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Collection<SwingDevice> getDevices()
    {
        final Collection<SwingDevice> allDevices = SwingDeviceUtils.getDevices(super._swingDevice, true);
        final Iterator<SwingDevice> allDevicesIterator = allDevices.iterator();
        
        // check if values for con_info.hop_count and con_info.connectivity_state are not present
        // if such are present then the handling from this point is the same as from a device
        while (allDevicesIterator.hasNext())
        {
            // Devices missing either value are removed through the iterator, so only devices with
            // stored data are handled; the collection returned by getDevices must support removal.
            if (BaseDeviceUtils.areValuesSet(allDevicesIterator.next(), "con_info.hop_count",
                    "con_info.connectivity_state") == false)
            {
                allDevicesIterator.remove();
            }
        }
        
        return allDevices;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Object retrievePropertyValue(final SwingDevice device, final Property property) throws ToolBaseException
    {
        // restore the collection data of the property before reading its value
        device.restoreCollectionData(property);
        // Reads the restored value locally instead of querying the device as the base class does.
        return device.getValue(property);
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
