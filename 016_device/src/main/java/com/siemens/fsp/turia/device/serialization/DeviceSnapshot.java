/*
 * Models an offline device restored from a saved network file. Values live in the base device's
 * value store and are converted to and from device strings through each property's type. Every
 * operation that would need a connection, a lock or an access level throws a ToolBaseException
 * built by offline. DeviceSnapshotFactory creates these objects with the stored id and parameters,
 * sets the hash, and fills the values once the models are assigned; uploading then only reports
 * what is stored.
 */
package com.siemens.fsp.turia.device.serialization;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.device.base.BaseDeviceImpl;
import com.siemens.fsp.turia.device.base.DeviceInfo;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.devicemodel.base.devicedata.EntrySetConfiguration;
import com.siemens.fsp.turia.devicemodel.base.devicedata.EntrySetType;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A device read back from a file: it has the stored values and parameters (e.g. "deviceType",
 * "originalState") but no connection; reading gives the stored values, writing stores them, and
 * whatever needs the device itself fails.
 */
public class DeviceSnapshot extends BaseDeviceImpl
{
    /**
     * Own copy of the saved parameters: the constructor copies the given map, so later changes to
     * the caller's map do not reach the snapshot, and nothing in the class changes the entries
     * afterwards.
     */
    private final Map<String, String> _parameters = new HashMap<String, String>();

    public DeviceSnapshot(final long deviceId, final Map<String, String> parameters)
    {
        super(deviceId);
        _parameters.putAll(parameters);
    }

    /**
     * @return the stored parameter or null
     */
    public String getParameter(final String name)
    {
        return _parameters.get(name);
    }

    /**
     * Exposes the base class's changeState so code outside the class hierarchy can set the
     * snapshot's state directly; no connection check is involved.
     */
    public void setCurrentState(final State state)
    {
        changeState(state);
    }

    /**
     * Builds the exception without throwing it, so callers write "throw offline(...)"; e.g.
     * offline("connect") gives the message "device snapshot cannot connect". The empty anonymous
     * subclass only adds a serialVersionUID.
     */
    private static ToolBaseException offline(final String operation)
    {
        return new ToolBaseException("device snapshot cannot " + operation)
        {
            private static final long serialVersionUID = 1L;
        };
    }

    @Override
    public String retrieveValue(final Property property)
    {
        // Converts the stored Java value into its device string with the property's type, the
        // inverse of what writeValue does.
        return property.getType().convertToDevice(getValue(property));
    }

    @Override
    public Map<Property, String> retrieveValues(final Collection<Property> properties)
    {
        // LinkedHashMap keeps the iteration order of the given collection; a property listed twice
        // yields a single entry.
        final Map<Property, String> values = new LinkedHashMap<Property, String>();
        for (final Property property : properties)
        {
            values.put(property, retrieveValue(property));
        }
        return values;
    }

    @Override
    public void writeValue(final Property property, final String value) throws ToolBaseException
    {
        // Parses the device string with the property's type and stores the result locally; nothing
        // is sent, so a write only changes the snapshot.
        setValue(property, property.getType().convertFromDevice(value));
    }

    @Override
    public void writeValues(final Map<Property, String> values) throws ToolBaseException
    {
        // Entries are written one at a time, so a failure part-way leaves the earlier entries
        // already stored.
        for (final Map.Entry<Property, String> entry : values.entrySet())
        {
            writeValue(entry.getKey(), entry.getValue());
        }
    }

    @Override
    protected Map<Property, String> doUpload()
    {
        // Reports the device strings of every property that currently holds a value, so an upload
        // reflects whatever was restored or written since.
        return retrieveValues(getValues().keySet());
    }

    @Override
    protected void doDownload() throws ToolBaseException
    {
        throw offline("download");
    }

    @Override
    protected String doExecCommand(final Command command, final Collection<String> commandParameters) throws ToolBaseException
    {
        throw offline("execute " + command.getName());
    }

    @Override
    protected DeviceInfo retrieveDeviceInfo() throws ToolBaseException
    {
        throw offline("read device information");
    }

    @Override
    protected List<String> retrieveLog(final EntrySetType type, final EntrySetConfiguration logConfiguration)
    {
        // Returns an empty log instead of throwing, so log readers get no entries rather than an
        // error.
        return Collections.emptyList();
    }

    @Override
    public void connect() throws ToolBaseException
    {
        throw offline("connect");
    }

    @Override
    public void disconnect()
    {
        // never connected
    }

    @Override
    public PortCommunicationService getCommunicationService() throws ToolBaseException
    {
        throw offline("communicate");
    }

    /**
     * All five capability flags report false, which steers callers away from commands,
     * configuration, logs, remote access and security on a snapshot.
     */
    @Override
    public boolean isCommandableDevice()
    {
        return false;
    }

    @Override
    public boolean isConfigurableDevice()
    {
        return false;
    }

    @Override
    public boolean isLogProvidingSupported()
    {
        return false;
    }

    @Override
    public boolean isRemoteDevice()
    {
        return false;
    }

    @Override
    public boolean isSecuredDevice()
    {
        return false;
    }

    @Override
    public void acquireLock(final Property property) throws ToolBaseException
    {
        throw offline("lock");
    }

    @Override
    public void releaseLock(final Property property)
    {
        // never locked
    }

    /**
     * Always false, consistent with acquireLock always throwing.
     */
    @Override
    public boolean hasLock(final Property property)
    {
        return false;
    }

    @Override
    public short changeAccessLevel(final short newAccessLevel, final String password) throws ToolBaseException
    {
        throw offline("change the access level");
    }

    @Override
    public short getCurrentAccessLevel() throws ToolBaseException
    {
        throw offline("read the access level");
    }

    @Override
    public void setPassword(final String newPassword, final String oldPassword) throws ToolBaseException
    {
        throw offline("set a password");
    }
}
