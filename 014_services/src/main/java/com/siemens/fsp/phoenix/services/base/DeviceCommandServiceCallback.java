package com.siemens.fsp.phoenix.services.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;

import java.util.List;

/**
 * Callback implementation for device commands execution.
 *
 */
public interface DeviceCommandServiceCallback {

    /**
     * This method is called before a device command is executed.
     * Progress can be reported using the {@link com.siemens.fsp.turia.jobsfw.JobService} class.
     * {@link #afterDeviceCommand(BaseDevice, Command, List, Object)} is only called if this method
     * returns {@code true}.
     *
     * @param baseDevice     the device the command gets executed at.
     * @param command        the command that is executed.
     * @param parameters     the parameters that the command is called with.
     * @return {@code true} if the command shall be executed, {@code false} if not.
     * @throws ToolBaseException
     * @see {@link com.siemens.fsp.turia.jobsfw.JobService}
     * @see {@link #afterDeviceCommand(BaseDevice, Command, List, Object)}
     */
    public boolean beforeDeviceCommand(BaseDevice baseDevice, Command command, List<Object> parameters) throws ToolBaseException;
    /**
     * This method is called after a device command is executed.
     * Progress can be reported using the {@link com.siemens.fsp.turia.jobsfw.JobService} class.
     *
     * @param baseDevice     the device the command gets executed at.
     * @param command        the command that is executed.
     * @param parameters     the parameters that the command is called with.
     * @param execCmmandData the result object returned by the command.
     * @return           can be {@code null} or the new result object that will be returned by the
     *                   execution method of the command at the end and therefore has to be of the same class as the {@code execCmmandData}.
     * @throws ToolBaseException
     * @see {@link com.siemens.fsp.turia.jobsfw.JobService}
     */
    public Object afterDeviceCommand(BaseDevice baseDevice, Command command, List<Object> parameters, Object execCmmandData)
            throws ToolBaseException;
}
