/*
 * Reads the neighbor table of a device, with entries addressed by NH_ADDRESS, always directly from
 * the device and never from its collection data. A filled entry leads to a device only through a
 * registry lookup for the device's current state with false as third argument. The child retriever
 * instead calls the two-argument lookup.
 */
package com.siemens.fsp.sphinx.device.base.relation;

import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.base.SwingRelationProperties;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;

/**
 * Reads the neighbor table live from the device; only neighbors registered in the same state are
 * related.
 */
public class SwingNeighborRelationFromDeviceRetriever extends AbstractSwingRelationRetriever
{
    public SwingNeighborRelationFromDeviceRetriever(final SwingDevice device)
    {
        super(device, RelationType.NEIGHBOR, SwingRelationProperties.NH_ADDRESS);
    }

    @Override
    protected boolean isReadFromDevice()
    {
        // A constant true makes the base class read the count and every entry property over
        // communication, even when the device has collection data.
        return true;
    }

    @Override
    protected BaseDevice findTargetDevice(final SwingRelatedDeviceInfo relatedDeviceInfo)
    {
        // Per the base contract the result may be null, and then the entry yields no neighbor.
        return SwingDeviceRegistry.getInstance().getDevice(relatedDeviceInfo.getDeviceId(), _device.getCurrentState(), false);
    }
}
