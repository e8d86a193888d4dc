package com.siemens.fsp.sphinx.device.services;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.phoenix.services.utils.DeviceComponentConfig;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceType;
import com.siemens.fsp.sphinx.device.helper.GatewayUpdater;
import com.siemens.fsp.sphinx.device.helper.ToolNodeUpdater;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.Service;
import com.siemens.fsp.turia.device.base.interfaces.Device;

import java.io.InputStream;

/**
 * Valid for both, the Gateway and the ToolNode.
 */
@SuppressWarnings("PMD.LawOfDemeter")
public class FWUpdatingService implements Service {

    /**
     * underlying swing device
     */
    private final SwingDevice _device;

    /**
     * device component config access
     */
    private final DeviceComponentConfig _deviceComponentConfig;

    /**
     * Constructor.
     *
     * @param device target device, must be a SwingDevice
     */
    public FWUpdatingService(Device device) {
        // The cast throws ClassCastException for any Device that is not a SwingDevice, so the
        // factory must only hand in SwingDevice objects.
        _device = (SwingDevice) device;
        _deviceComponentConfig = new DeviceComponentConfig(_device);
    }

    /**
     * @return the underlying device
     */
    public BaseDevice getDevice() {
        return _device;
    }

    public DeviceComponentConfig getDeviceComponentConfig() {
        return _deviceComponentConfig;
    }

    /**
     * firmware update. All steps are consecutive executed. The method execution is blocked.
     *
     * @param fwImage    input stream for firmware image. Not null.
     * @param hardwareId The hardware ID.
     * @throws ToolBaseException on fw update failed
     * @throws UnsupportedOperationException when device is neither a Gateway nor a ToolNode
     */
    public void updateFirmware(InputStream fwImage, int hardwareId) throws ToolBaseException {
        // The 180 * 1000L fallback is 180000 ms (three minutes). It is passed to the config lookup
        // for this hardware id.
        long estimatedTime = _deviceComponentConfig.getEstimatedComponentUpdateTime(hardwareId, 180 * 1000L);
        // A missing update delay falls back to 10 * 1000L = 10000 ms. getUpdateDelay is read
        // twice, so it must return the same value on both calls.
        long updateDelay = _deviceComponentConfig.getUpdateDelay() == null ? 10 * 1000L
                                                                           : _deviceComponentConfig.getUpdateDelay().longValue();

        // The dispatch is by device type. Only the gateway updater receives the update delay, and
        // the tool node updater gets just the block size and estimated time.
        if (SwingDeviceType.GATEWAY == _device.getDeviceType()) {
            GatewayUpdater helper = new GatewayUpdater(_device.getCommunicationService(),
                                                       _device.getDeviceInfo().getBlockSize(),
                                                       estimatedTime, updateDelay);
            helper.update(fwImage, hardwareId);
        } else if (SwingDeviceType.TOOL_NODE == _device.getDeviceType()) {
            ToolNodeUpdater helper = new ToolNodeUpdater(_device.getCommunicationService(),
                                                         _device.getDeviceInfo().getBlockSize(),
                                                         estimatedTime);
            helper.update(fwImage, hardwareId);
        } else {
            // Any other device type, such as FIELD_DEVICE or UNKNOWN, is rejected with the type
            // name as the message.
            throw new UnsupportedOperationException(_device.getDeviceType().toString());
        }
    }
}
