package com.siemens.fsp.turia.device.base.interfaces;

import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;

/**
 * A device as services see it: its identifier, model and state.
 */
public interface Device
{
    /**
     * Services receive only this view, through ServiceFactory.createService.
     */
    String getDeviceID();

    DeviceModel getDeviceModel();

    State getCurrentState();
}
