/*
 * Wraps device command execution with connection handling for gateway and field devices. Before a
 * command it connects the device, and after the command it disconnects unless the command is in
 * the skip set. For a device whose state is under NETWORK_B, both steps act on the gateway
 * returned by SwingDeviceUtils instead of the device. After a meeting channel change, a soft reset
 * runs when the device model defines one.
 */
package com.siemens.fsp.sphinx.device.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.phoenix.services.base.DeviceCommandServiceCallback;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SwingDeviceCommandServiceCallback implements
        DeviceCommandServiceCallback {
    /**
     * These are commands after which the connection stays open, except that SET_MEETING_CHANNEL
     * keeps it open only when a soft reset ran.
     */
    private static Set<String> SKIP_DISCONNECT_COMMANDS = new HashSet<String>(1);

    static {
        SKIP_DISCONNECT_COMMANDS.add(SwingDeviceCommands.NETWORK_NEW);
        SKIP_DISCONNECT_COMMANDS.add(SwingDeviceCommands.SOFT_RESET);
        SKIP_DISCONNECT_COMMANDS.add(SwingDeviceCommands.SET_MEETING_CHANNEL);
    }

    @Override
    public boolean beforeDeviceCommand(BaseDevice device, Command command, List<Object> parameters) throws ToolBaseException {
        SwingDeviceType deviceType = SwingDeviceUtils.getDeviceType(device);
        // Other device types, and states outside NETWORK_B and FDUD, run the command without a
        // connect here.
        if (deviceType.isInList(SwingDeviceType.GATEWAY, SwingDeviceType.FIELD_DEVICE)) {
        	State deviceState = device.getCurrentState();
        	if (State.hasParents(deviceState, new State[]{SwingState.NETWORK_B, SwingState.FDUD})) {
        		BaseDevice deviceToConnect = device;
        		// Only field devices have separate gateway devices
        		// If the device is a field device, connect its gateway device instead
        		if (SwingState.NETWORK_B.isParentOf(deviceState)) {
        			deviceToConnect = SwingDeviceUtils.getGateway((SwingDevice)device);
        		}
	            deviceToConnect.connect();
	        }
        }
        // Returns true whatever the device type or state.
        return true;
    }

    @Override
    public Object afterDeviceCommand(BaseDevice device, Command command, List<Object> parameters, Object returnValue) throws ToolBaseException {
        // When no soft reset command exists, the device is disconnected here. The check below then
        // does nothing because SET_MEETING_CHANNEL is in the skip set, so disconnect runs at most
        // once.
        if (command.getName().equals(SwingDeviceCommands.SET_MEETING_CHANNEL) && !handleSetMeetingChannel(device)) {
            disconnect(device);
        }

        // For example, fw.info disconnects, while network:new and soft.reset leave the connection
        // open.
        if (!SKIP_DISCONNECT_COMMANDS.contains(command.getName())) {
            disconnect(device);
        }

        // The command's return value is not passed on, and null is returned in every case.
        return null;
    }

    /**
     * Runs the model's soft reset command with no parameters and reports whether the model defines
     * one. A false result means no reset took place.
     */
    private boolean handleSetMeetingChannel(BaseDevice device) throws ToolBaseException {
        Command softResetCommand = device.getDeviceModel().getCommand(SwingDeviceCommands.SOFT_RESET);
        boolean exists = softResetCommand != null;
        if (exists) {
            device.execCommmand(softResetCommand, Collections.emptyList());
        }

        return exists;
    }

    /**
     * Applies the same type and state checks as beforeDeviceCommand, so it disconnects the device
     * that method would connect in the current state.
     */
    private void disconnect(BaseDevice device) throws ToolBaseException {
        SwingDeviceType deviceType = SwingDeviceUtils.getDeviceType(device);
        if (deviceType.isInList(SwingDeviceType.GATEWAY, SwingDeviceType.FIELD_DEVICE)) {
        	State deviceState = device.getCurrentState();
        	if (State.hasParents(deviceState, new State[]{SwingState.NETWORK_B, SwingState.FDUD})) {
        		BaseDevice deviceToConnect = device;
        		// Only field devices have separate gateway devices
        		// If the device is a field device, disconnect its gateway device instead
        		if (SwingState.NETWORK_B.isParentOf(deviceState)) {
        			deviceToConnect = SwingDeviceUtils.getGateway((SwingDevice)device);
        		}
	            deviceToConnect.disconnect();
	        }
        }
    }
}
