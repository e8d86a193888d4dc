package com.siemens.fsp.phoenix.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.DeviceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Executor that retrieves the device infos for a single or a list of devices.
 *
 */
public class GetDeviceInfoExecutor extends BaseServiceExecutor {

    private static final String DEFAULT_IDENTIFICATION = "getDeviceInfo";

    private List<BaseDevice> _devices;
    private List<DeviceInfo> _deviceInfos;

    /**
     * Constructor for a single device.
     *
     * @param device the device to use
     */
    public GetDeviceInfoExecutor(BaseDevice device) {
        // A null device still yields a one-element list, and perform then fails with a
        // NullPointerException.
        this(Collections.singletonList(device));
    }

    /**
     * Constructor that gets one or more devices.
     *
     * @param devices the list of devices to use
     */
    public GetDeviceInfoExecutor(List<BaseDevice> devices) {
        _devices = devices;
        _deviceInfos = new ArrayList<>();
    }

    /**
     * {@inheritDoc }
     *
     * @throws ExecutorException
     */
    @Override
    public void perform() throws ExecutorException {
        try {
            // Results accumulate; calling perform twice appends the infos again instead of
            // replacing them.
            for (BaseDevice singleDevice: _devices) {
                DeviceInfo deviceInfo = singleDevice.getDeviceInfo();
                _deviceInfos.add(deviceInfo);
            }
        } catch (ToolBaseException tbe) {
            // On failure the partly filled list is dropped so getResult returns empty rather than
            // partial infos; a later perform would then fail on the null list.
            _deviceInfos = null;
            throw new ExecutorException(tbe);
        }
    }

    /**
     * {@inheritDoc }
     * @return the default identification
     */
    protected String getDefaultIdentification() {
        return DEFAULT_IDENTIFICATION;
    }

    /**
     * @return The result of execution
     */
    @Override
    public Collection<?> getResult() {
        return _deviceInfos != null ? _deviceInfos : Collections.emptyList();
    }
}
