package com.siemens.fsp.sphinx.device.base.relation;

import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.base.SwingRelationProperties;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;

/**
 * Reads the neighbors of a network device as the network reported them, i.e. from the collection
 * data of the device; only neighbors registered in the same state are related.
 */
public class SwingNeighborRelationRetriever extends AbstractSwingRelationRetriever
{
    public SwingNeighborRelationRetriever(final SwingDevice device)
    {
        super(device, RelationType.NEIGHBOR, SwingRelationProperties.NH_ADDRESS);
    }

    @Override
    protected boolean isReadFromDevice()
    {
        // Never reads from the device, even without collection data; use
        // SwingNeighborRelationFromDeviceRetriever for a live read.
        return false;
    }

    @Override
    protected BaseDevice findTargetDevice(final SwingRelatedDeviceInfo relatedDeviceInfo)
    {
        // Only neighbors registered in this device's current state are found.
        return SwingDeviceRegistry.getInstance().getDevice(relatedDeviceInfo.getDeviceId(), _device.getCurrentState(), false);
    }
}
