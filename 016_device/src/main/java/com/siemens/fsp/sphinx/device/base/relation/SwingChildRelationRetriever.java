package com.siemens.fsp.sphinx.device.base.relation;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceProperties;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.base.SwingRelationProperties;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;

/**
 * Reads the field devices (slots) of a gateway, from its collection data if it has valid
 * collection data, else from the gateway. Each child is taken from the registry of the gateway
 * state (created if new) and gets the hash of relation property "hash"; the entry values are
 * completed with the slot index, network id and gateway address for the child.
 */
public class SwingChildRelationRetriever extends AbstractSwingRelationRetriever
{
    public SwingChildRelationRetriever(final SwingDevice gateway)
    {
        super(gateway, RelationType.CHILD, SwingRelationProperties.MAC_ADDRESS);
    }

    @Override
    protected boolean isReadFromDevice()
    {
        // Collection data takes priority, so the gateway itself is read only when it has none.
        return !getSwingDevice().hasCollectionData();
    }

    @Override
    protected BaseDevice findTargetDevice(final SwingRelatedDeviceInfo relatedDeviceInfo) throws ToolBaseException
    {
        final SwingDevice gateway = getSwingDevice();
        // The lookup is by the gateway's current state, so the child is registered under the same
        // state as its gateway.
        final SwingDevice child = SwingDeviceRegistry.getInstance().getDevice(relatedDeviceInfo.getDeviceId(), gateway.getCurrentState());
        // The hash is optional: without a "hash" entry, neither the info nor the child's hash is
        // touched.
        final Object hash = relatedDeviceInfo.getValues().get("hash");
        if (hash != null)
        {
            // String.valueOf accepts a hash of any type, e.g. a number, as text.
            relatedDeviceInfo.setHash(String.valueOf(hash));
            child.setHash(relatedDeviceInfo.getHash());
        }
        relatedDeviceInfo.getValues().put(SwingRelationProperties.DEVICE_ID, relatedDeviceInfo.getDeviceId());
        relatedDeviceInfo.getValues().put(SwingDeviceProperties.SLOT_INDEX, relatedDeviceInfo.getIndex());
        // BaseDeviceUtils.getValue throws ToolBaseException when the gateway model lacks the
        // property, which aborts the lookup of this child.
        relatedDeviceInfo.getValues().put("networkId", BaseDeviceUtils.getValue(gateway, "networkId"));
        relatedDeviceInfo.getValues().put("node.gatewayAddress", BaseDeviceUtils.getValue(gateway, SwingRelationProperties.MAC_ADDRESS));
        return child;
    }
}
