package com.siemens.fsp.sphinx.device.services;

import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceType;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.turia.device.base.Service;
import com.siemens.fsp.turia.device.base.ServiceFactory;
import com.siemens.fsp.turia.device.base.interfaces.Device;

/**
 * Valid for both, the Gateway and the ToolNode.
 */
public class FWUpdatingServiceFactory implements ServiceFactory {

    /**
     * creates the service for a ToolNode or for a Gateway in NETWORK_A state, otherwise null
     */
    public Service createService(Device device) {
        Service service = null;
        SwingDevice swingDevice = (SwingDevice) device;

        // Because && binds tighter than ||, a tool node always qualifies, while a gateway
        // qualifies only in NETWORK_A. Every other case returns null.
        if (SwingDeviceType.TOOL_NODE == swingDevice.getDeviceType()
                || SwingDeviceType.GATEWAY == swingDevice.getDeviceType()
                && SwingState.NETWORK_A == swingDevice.getCurrentState()) {
            service = new FWUpdatingService(device);
        }

        return service;
    }
}
