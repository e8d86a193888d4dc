package com.siemens.fsp.turia.device.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.device.base.interfaces.Device;
import com.siemens.fsp.turia.device.monitoring.StateMonitor;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;
import com.siemens.fsp.turia.devicemodel.base.devicedata.EntrySetType;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * A device: the values of the properties of its device model (cached, and retrieved from or
 * written to the device), its commands, relations to other devices, services and state.
 */
public interface BaseDevice extends Device
{
    /**
     * getTypeName, getDeviceID and the by-name helpers of BaseDeviceUtils all depend on the model
     * set here.
     */
    void setDeviceModel(DeviceModel deviceModel);

    /**
     * Makes a device that got its model ready for use (state INITIALIZED and then operational).
     */
    void initialize();

    String getTypeName();

    /** @return the hash of the device type the device reported */
    String getHash();

    void setHash(String hash);

    /** @return the cached value or null */
    Object getValue(Property property);

    void setValue(Property property, Object value) throws ToolBaseException;

    boolean isValueSet(Property property);

    /**
     * In BaseDeviceImpl this is the backing map itself, so changes made through it change the
     * cached values.
     */
    Map<Property, Object> getValues();

    /** @return the device string of the value read from the device */
    String retrieveValue(Property property) throws ToolBaseException;

    Map<Property, String> retrieveValues(Collection<Property> properties) throws ToolBaseException;

    void writeValue(Property property, String value) throws ToolBaseException;

    void writeValues(Map<Property, String> values) throws ToolBaseException;

    /** Reads all values of the device into the cache. */
    void upload() throws ToolBaseException;

    /** Writes the cached values to the device. */
    void download() throws ToolBaseException;

    /**
     * Executes the command with the parameters in the order of the command parameters.
     * 
     * @return the converted return value or null
     */
    Object execCommmand(Command command, Collection<?> parameters) throws ToolBaseException;

    void connect() throws ToolBaseException;

    void disconnect() throws ToolBaseException;

    /** @return the device information, read once and kept until {@link #clearDeviceInfo()} */
    DeviceInfo getDeviceInfo() throws ToolBaseException;

    /**
     * The next getDeviceInfo reads the information from the device again.
     */
    void clearDeviceInfo();

    List<String> getLog(EntrySetType type) throws ToolBaseException;

    PortCommunicationService getCommunicationService() throws ToolBaseException;

    /** @return the service of the given name or null if the device offers none */
    <T extends Service> T getService(String name);

    /**
     * In BaseDeviceImpl this creates and caches the service if a contribution supplies one.
     */
    boolean isServiceSupported(String name);

    /**
     * BaseDeviceImpl returns a copy, which is empty when no relation of the type exists.
     */
    Collection<DeviceRelation> getRelation(RelationType relationType);

    void addRelation(DeviceRelation relation);

    /**
     * Drops every relation of the type; other types are kept.
     */
    void clearRelations(RelationType relationType);

    /**
     * Monitors get a StateEvent for each state change, including the nested change to OPERATIONAL.
     */
    void addStateMonitor(StateMonitor monitor);

    void removeStateMonitor(StateMonitor monitor);

    /** Moves the device to state DISPOSED and drops its relations and services. */
    void dispose();

    boolean isCommandableDevice();

    boolean isConfigurableDevice();

    boolean isLogProvidingSupported();

    boolean isRemoteDevice();

    boolean isSecuredDevice();

    void acquireLock(Property property) throws ToolBaseException;

    void releaseLock(Property property) throws ToolBaseException;

    boolean hasLock(Property property) throws ToolBaseException;

    short changeAccessLevel(short newAccessLevel, String password) throws ToolBaseException;

    short getCurrentAccessLevel() throws ToolBaseException;

    void setPassword(String newPassword, String oldPassword) throws ToolBaseException;
}
