package com.siemens.fsp.sphinx.device.utils;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.manager.ConnectionManager;
import com.siemens.fsp.sphinx.communication.manager.ConnectionType;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.base.SwingDeviceType;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceRelation;
import com.siemens.fsp.turia.device.serialization.DeviceSnapshot;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * utility class for SwingDevice management
 */
public class SwingDeviceUtils extends BaseDeviceUtils {

    /**
     * get all devices based on the {@code selectedDevice}
     *
     * @param selectedDevice        selected device
     * @param withGatewayIfExisting flag to indicate whether gateway should be included to result set
     * @return all devices based on the {@code selectedDevice}, can be empty (not null)
     */
    public static Collection<SwingDevice> getDevices(final SwingDevice selectedDevice,
                                                     final boolean withGatewayIfExisting) {
        List<SwingDevice> devices = new ArrayList<>();
        State deviceState = selectedDevice.getCurrentState();
        // NETWORK is checked as a parent state, so any network sub-state (for example NETWORK_A or
        // NETWORK_B) takes this branch.
        if (SwingState.NETWORK.isParentOf(deviceState)) {
            SwingDevice gatewayDevice = null;
            SwingDeviceType selectedDeviceType = getDeviceType(selectedDevice);
            if (selectedDeviceType == SwingDeviceType.GATEWAY) {
                gatewayDevice = selectedDevice;
            } else if (selectedDeviceType == SwingDeviceType.FIELD_DEVICE) {
                gatewayDevice = getGateway(selectedDevice);
            }

            // Assert.isTrue throws AssertionFailedException when false, so a field device with no
            // matching gateway, or another device type in network mode, aborts here instead of
            // returning an empty list.
            if (Assert.isTrue(gatewayDevice != null, "no gateway found in network mode")) {
                Collection<DeviceRelation> children = gatewayDevice.getRelation(RelationType.CHILD);
                for (DeviceRelation child : children) {
                    // Every CHILD relation target is cast to SwingDevice, and a target of another
                    // type throws ClassCastException.
                    devices.add((SwingDevice) child.getTargetDevice());
                }
                if (withGatewayIfExisting) {
                    // The gateway is appended after its children, so it is always the last element
                    // when included.
                    devices.add(gatewayDevice);
                }
            }
        } else if (SwingState.FDUD == deviceState) {
            // in FDUD mode the only device is the selectedDevice: a FieldDevice
            devices.add(selectedDevice);
        } else {
            // Any state that is neither under NETWORK nor exactly FDUD throws
            // IllegalArgumentException.
            Assert.isLegal(false, "unrecognized connection type"); //$NON-NLS-1$
        }

        return devices;
    }

    /**
     * get all devices based on the {@code selectedDevice}, without the Gateway
     *
     * @param selectedDevice selected device
     * @return all devices based on the {@code selectedDevice}, can be empty (not null)
     */
    public static Collection<SwingDevice> getDevices(final SwingDevice selectedDevice) {
        return getDevices(selectedDevice, false);
    }

    /**
     * get all devices inclusive Gateway (if existing) that belong to this Gateway. If the device is in FDUD mode,
     * then only the device itself is returned.
     *
     * @param selectedDevice the FieldDevice or Gateway
     * @return list of devices
     */
    public static Collection<SwingDevice> getDevicesInNetwork(final SwingDevice selectedDevice) {
        return getDevices(selectedDevice, true);
    }

    /**
     * Return the gateway to which the given FieldDevice is assigned.
     *
     * @param fieldDevice The FieldDevice.
     * @return The Gateway Device. Null if none found.
     */
    public static SwingDevice getGateway(final SwingDevice fieldDevice) {
        SwingDevice gatewayDevice = null;

        // getDeviceType returns null for a null device, so a null argument falls through to the
        // null check and yields null.
        if (SwingDeviceType.GATEWAY == getDeviceType(fieldDevice)) {
            gatewayDevice = fieldDevice;
        } else if (null != fieldDevice) {
            Property networkId = fieldDevice.getDeviceModel().getProperty("networkId");
            // This assumes the field device has a non-null networkId value, because the cast and
            // longValue throw otherwise, unlike the guarded gateway side below.
            long fdeviceNetworkId = ((Number) fieldDevice.getValue(networkId)).longValue();

            Collection<SwingDevice> gatewayDevices =
                    SwingDeviceRegistry.getInstance().getDevices(fieldDevice.getCurrentState());
            for (SwingDevice gwDevice : gatewayDevices) {
                if (SwingDeviceType.GATEWAY == getDeviceType(gwDevice)) {
                    Property gwNetworkId = gwDevice.getDeviceModel().getProperty("networkId");
                    if (null != gwNetworkId) {
                        // the gateway's network id may not be set
                        Number gwValue = (Number) gwDevice.getValue(gwNetworkId);
                        if (null != gwValue) {
                            long gwDeviceNetworkId = gwValue.longValue();
                            if (fdeviceNetworkId == gwDeviceNetworkId) {
                                gatewayDevice = gwDevice;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return gatewayDevice;
    }

    /**
     * @param fieldDevice the field device
     * @return The FDUZ Device. Null if none found.
     */
    public static SwingDevice getFduzDevice(final BaseDevice fieldDevice) {
        SwingDevice fduzDevice = null;
        if (fieldDevice != null) {
            fduzDevice = getFduzDevice(fieldDevice.getCurrentState());
        }
        return fduzDevice;
    }

    /**
     * Return the FDUZ.
     *
     * @param state first operational state
     * @return The FDUZ Device. Null if none found.
     */
    public static SwingDevice getFduzDevice(final State state) {
        SwingDevice fduzDevice = null;
        if (state != null) {
            // The first TOOL_NODE found in the registry for this state is returned. If several
            // exist, which one wins depends on the registry's iteration order.
            Collection<SwingDevice> devices = SwingDeviceRegistry.getInstance().getDevices(state);
            for (SwingDevice device : devices) {
                if (SwingDeviceType.TOOL_NODE == getDeviceType(device)) {
                    fduzDevice = device;
                    break;
                }
            }
        }
        return fduzDevice;
    }

    /**
     * connect FieldDevice to tool node
     *
     * @param fieldDevice FieldDevice
     * @throws ToolBaseException failed to execute connect command
     */
    public static void connect(final BaseDevice fieldDevice) throws ToolBaseException {
        SwingDevice fduzDevice = getFduzDevice(fieldDevice);
        if (fduzDevice != null) {
            connect(fduzDevice, fieldDevice);
        }
    }

    /**
     * connect FieldDevice to tool node
     *
     * @param fduzDevice  tool node
     * @param fieldDevice FieldDevice
     * @throws ToolBaseException failed to execute connect command
     */
    public static void connect(final BaseDevice fduzDevice, final BaseDevice fieldDevice) throws ToolBaseException {
        // connect the Fduz to the FieldDevice with same MAC address
        if (fduzDevice != null) {
            // fieldDevice is not null-checked here, unlike the disconnect overload. The MAC
            // address value is passed as the single command parameter.
            Property macAddress = fieldDevice.getDeviceModel().getProperty("mac.address");
            Number parameterValue = (Number) fieldDevice.getValue(macAddress);
            Command conCmd = fduzDevice.getDeviceModel().getCommand("tool.connect");
            fduzDevice.execCommmand(conCmd, Collections.singletonList(parameterValue));
        }
    }

    /**
     * disconnect FieldDevice from tool node
     *
     * @param fieldDevice FieldDevice
     * @throws ToolBaseException failed to execute disconnect command
     */
    public static void disconnect(final BaseDevice fieldDevice) throws ToolBaseException {
        SwingDevice fduzDevice = getFduzDevice(fieldDevice);
        if (fduzDevice != null) {
            disconnect(fduzDevice, fieldDevice);
        }
    }

    /**
     * disconnect FieldDevice from tool node
     *
     * @param fduzDevice  tool node
     * @param fieldDevice FieldDevice
     * @throws ToolBaseException failed to execute disconnect command
     */
    public static void disconnect(final BaseDevice fduzDevice, final BaseDevice fieldDevice) throws ToolBaseException {
        // disconnect the Fduz from the FieldDevice with same MAC address
        if (fduzDevice != null) {
            Number parameterValue = null;
            if (fieldDevice != null) {
                Property macAddress = fieldDevice.getDeviceModel().getProperty("mac.address");
                parameterValue = (Number) fieldDevice.getValue(macAddress);
            }
            Command conCmd = fduzDevice.getDeviceModel().getCommand("tool.disconnect");
            // Without a field device the command is sent with an empty parameter list, which is
            // how disconnect() without a device works.
            Collection<Object> params =  parameterValue == null ? Collections.emptyList()
                                                                : Collections.singletonList(parameterValue);
            fduzDevice.execCommmand(conCmd, params );
        }
    }

    /**
     * disconnect without a given FieldDevice
     *
     * @throws ToolBaseException failed to execute disconnect command
     */
    public static void disconnect() throws ToolBaseException {
        // The tool node is looked up in the state of the current connection, then the disconnect
        // command is sent without a field device.
        ConnectionType currentConnectionType = ConnectionManager.getInstance().getCurrentConnectionType();
        if (currentConnectionType != null) {
            disconnect(getFduzDevice(convertConnectionTypeToOperationalState(currentConnectionType)), null);
        }
    }

    /**
     * get TargetType for a given device and its current OperationalState
     *
     * @param device device to check
     * @return TargetType for a given device and its current OperationalState
     */
    public static TargetType getTargetType(final BaseDevice device) {
        if (device instanceof SwingDevice) {
            SwingDevice swingDevice = (SwingDevice) device;
            SwingDeviceType deviceType = swingDevice.getDeviceType();
            switch (deviceType) {
                case GATEWAY:
                    State deviceState = swingDevice.getCurrentState();
                    // The device state is checked first. The connection manager's current
                    // connection type is consulted only when the state matches none of these and
                    // is not under OPERATIONAL.
                    if (SwingState.NETWORK_A == deviceState) {
                        // Gateway (network mode)
                        return TargetType.FDCW_241;
                    } else if (SwingState.NETWORK_B == deviceState) {
                        // Gateway (direct Connection)
                        return TargetType.GW_NODE;
                    } else if (SwingState.FDUD == deviceState) {
                        // FDUD maps to GW_NODE, the same as NETWORK_B.
                        return TargetType.GW_NODE;
                    } else if (SwingState.OPERATIONAL.isParentOf(deviceState)) {
                        // other operational state
                        return null;
                    }
                    ConnectionType currentConnectionType = ConnectionManager.getInstance().getCurrentConnectionType();
                    if (ConnectionType.NETWORK_A == currentConnectionType) {
                        // Gateway (unknown state, but NETWORK_A connection is established)
                        return TargetType.FDCW_241;
                    } else if (ConnectionType.NETWORK_B == currentConnectionType) {
                        return TargetType.GW_NODE;
                    } else if (ConnectionType.FDUD == currentConnectionType) {
                        // unknown state, but FDUD connection is established
                        return TargetType.GW_NODE;
                    }
                    return null;

                case FIELD_DEVICE:
                    // FieldDevice
                    return TargetType.FIELD_DEVICE;

                case TOOL_NODE:
                    // ToolNode
                    return TargetType.TOOL_NODE;

                case UNKNOWN:
                    return null;

                default:
                    // This is reached only if SwingDeviceType has a constant not handled above. A
                    // null device type throws NullPointerException at the switch instead.
                    throw new IllegalArgumentException("Illegal SwingDeviceType and ConnectionType combination");
            }
        }
        return null;
    }

    /**
     * Retrieving device type of device.
     *
     * @param deviceSnapshot the DeviceSnapshot
     * @return SwingDeviceType of device or null
     */
    public static SwingDeviceType getDeviceType(final DeviceSnapshot deviceSnapshot) {
        SwingDeviceType deviceType = null;
        String deviceTypeName = deviceSnapshot.getParameter("deviceType");
        if (deviceTypeName != null && !deviceTypeName.trim().isEmpty()) {
            // valueOf throws IllegalArgumentException for a name that is not an exact constant
            // name. Surrounding whitespace is not trimmed before the lookup.
            deviceType = SwingDeviceType.valueOf(deviceTypeName);
        }
        return deviceType;
    }

    /**
     * Retrieving device type of device.
     *
     * @param device the device or deviceSnapshot
     * @return SwingDeviceType of device
     */
    public static SwingDeviceType getDeviceType(final BaseDevice device) {
        SwingDeviceType deviceType = null;
        if (device instanceof SwingDevice) {
            deviceType = ((SwingDevice) device).getDeviceType();
        } else if (device instanceof DeviceSnapshot) {
            // For a device that is neither a SwingDevice nor a DeviceSnapshot, including null, the
            // result is null.
            deviceType = getDeviceType((DeviceSnapshot) device);
        }
        return deviceType;
    }

    /**
     * get gateways out of device collection
     *
     * @param deviceCollection input device collection, can be empty or contain not instance of SwingDevice
     * @return list of gateway devices, can be empty
     */
    public static Collection<SwingDevice> getGateways(Collection<?> deviceCollection) {
        Collection<SwingDevice> gateways = new LinkedList<>();
        for (Object tempDevice : deviceCollection) {
            if (tempDevice instanceof SwingDevice
                    && SwingDeviceType.GATEWAY.equals(getDeviceType((SwingDevice) tempDevice))) {
                gateways.add((SwingDevice) tempDevice);
            }
        }
        return gateways;
    }

    /**
     * Convert the operational state of a device to e.g. the network type.
     *
     * @param state The state to be converted.
     * @return The resulting network type or null.
     */
    public static ConnectionType convertOperationalStateToConnectionType(final State state) {
        ConnectionType connectionType = null;
        // isParentOf is used, so sub-states of each mode map too. Anything else, including FDUD's
        // siblings, yields null.
        if (SwingState.NETWORK_A.isParentOf(state)) {
            connectionType = ConnectionType.NETWORK_A;
        } else if (SwingState.NETWORK_B.isParentOf(state)) {
            connectionType = ConnectionType.NETWORK_B;
        } else if (SwingState.FDUD.isParentOf(state)) {
            connectionType = ConnectionType.FDUD;
        }
        return connectionType;
    }

    /**
     * Convert connection type to operational state
     *
     * @param connectionType connection type
     * @return state resulting operational state
     */
    public static State convertConnectionTypeToOperationalState(final ConnectionType connectionType) {
        State state = State.OPERATIONAL;
        // A null connectionType throws NullPointerException in the switch. An unmatched value
        // keeps State.OPERATIONAL.
        switch (connectionType) {
            case NETWORK_A:
                state = SwingState.NETWORK_A;
                break;
            case NETWORK_B:
                state = SwingState.NETWORK_B;
                break;
            case FDUD:
                state = SwingState.FDUD;
                break;
            default:
                break;
        }
        return state;
    }

    /**
     * @param device the device to check
     * @return null on unclear result, true if device is monitored, otherwise false
     */
    public static final Boolean isDeviceMonitored(final BaseDevice device) {
        Boolean result = null;

        // The result is null unless the device is a field device in a network state with a set
        // monitored property.
        if ((device != null) && SwingDeviceType.FIELD_DEVICE.equals(getDeviceType(device))
                && SwingState.NETWORK.isParentOf(device.getCurrentState())) {

            Property prop = device.getDeviceModel().getProperty("monitored");
            if (prop != null && device.isValueSet(prop)) {
                Number value = (Number) device.getValue(prop);
                // Any non-zero number counts as monitored, for example 1 gives true and 0 gives
                // false. A set but null value gives false.
                result = (value != null) && (value.longValue() != 0L);
            }
        }
        return result;
    }
}
