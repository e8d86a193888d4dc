/*
 * Keeps a device's cached values, relations, state monitors and lazily created services in memory,
 * while subclasses supply the actual transfers through the abstract retrieve and do methods.
 * upload, execCommmand and getLog wrap those hooks and convert between device strings and typed
 * values using the types the model gives properties, command parameters and command returns. Until
 * a device model is set, getDeviceID falls back to the constructor id and getTypeName returns
 * null. Each state change empties the service cache and notifies the monitors in the order they
 * were added. Entering INITIALIZED chains straight into OPERATIONAL through a nested state change.
 */
package com.siemens.fsp.turia.device.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.device.monitoring.StateEvent;
import com.siemens.fsp.turia.device.monitoring.StateMonitor;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.BaseType;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.devicemodel.base.devicedata.CommandParam;
import com.siemens.fsp.turia.devicemodel.base.devicedata.CommandReturn;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;
import com.siemens.fsp.turia.devicemodel.base.devicedata.EntrySetConfiguration;
import com.siemens.fsp.turia.devicemodel.base.devicedata.EntrySetType;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Base of the device implementations: keeps the values, relations, services and state of a device
 * and leaves the communication to the subclasses.
 * <p>
 * States: a new device is UNDEFINED; {@link #initialize()} moves it to INITIALIZED and from there
 * {@link #setOperational()} to an operational state; {@link #dispose()} moves it to DISPOSED.
 * Each change goes through {@link #doBeforeChangeState(State)}, which may replace the target
 * state, then reaches the state monitors and {@link #doAfterChangeState(State)}.
 * </p>
 * Services are created by the "factory" of the contributions to extension point
 * {@value #EXTENSION_POINT_SERVICE} whose "name" matches; a created service is kept until the
 * state changes.
 */
public abstract class BaseDeviceImpl implements BaseDevice
{
    private static final Log logger = LogFactory.getLog(BaseDeviceImpl.class);

    /**
     * Extension point that getService scans for contributions whose "name" attribute matches and
     * whose "factory" creates the service.
     */
    private static final String EXTENSION_POINT_SERVICE = "com.siemens.fsp.turia.device.service";

    private final long _deviceId;

    /**
     * Null until setDeviceModel is called; getDeviceID, getTypeName and getLog each check for null
     * before using it.
     */
    private DeviceModel _deviceModel;

    /**
     * Volatile so that threads calling getCurrentState see the latest state written by
     * changeState.
     */
    private volatile State _currentState = State.UNDEFINED;

    /**
     * Guarded by its own monitor in getValue, setValue and isValueSet; a key stored with a null
     * value still counts as set for isValueSet.
     */
    private final Map<Property, Object> _values = new HashMap<Property, Object>();

    private String _hash;

    /**
     * Cached result of retrieveDeviceInfo, guarded by this object's lock through the synchronized
     * getDeviceInfo and clearDeviceInfo.
     */
    private DeviceInfo _deviceInfo;

    /**
     * Holds one list per relation type, created on the first add for that type; guarded by its own
     * monitor.
     */
    private final Map<RelationType, List<DeviceRelation>> _relations = new EnumMap<RelationType, List<DeviceRelation>>(RelationType.class);

    /**
     * Copy-on-write, so changeState iterates a snapshot even if monitors are added or removed
     * meanwhile, including by a monitor inside its own callback.
     */
    private final List<StateMonitor> _stateMonitors = new CopyOnWriteArrayList<StateMonitor>();

    /**
     * Services by name, filled by getService and emptied on every state change; guarded by its own
     * monitor.
     */
    private final Map<String, Service> _services = new HashMap<String, Service>();

    protected BaseDeviceImpl(final long deviceId)
    {
        _deviceId = deviceId;
    }

    /**
     * @return the value of the identifier property of the model if set, else the identifier the
     *         device was created with
     */
    @Override
    public String getDeviceID()
    {
        final Property idProperty = _deviceModel != null ? _deviceModel.getIdProperty() : null;
        final Object id = idProperty != null ? getValue(idProperty) : null;
        // If the id property holds Integer 7, the result is "7"; if that property is unset, null
        // or not a Number (a String, say), the deviceId given to the constructor is used instead.
        return String.valueOf(id instanceof Number ? ((Number) id).longValue() : _deviceId);
    }

    @Override
    public DeviceModel getDeviceModel()
    {
        return _deviceModel;
    }

    @Override
    public void setDeviceModel(final DeviceModel deviceModel)
    {
        _deviceModel = deviceModel;
    }

    @Override
    public void initialize()
    {
        changeState(State.INITIALIZED);
    }

    @Override
    public State getCurrentState()
    {
        return _currentState;
    }

    protected void changeState(final State newState)
    {
        final State state = doBeforeChangeState(newState);
        final State oldState = _currentState;
        // Nothing happens when the possibly replaced target equals the current state, so repeated
        // calls do nothing and monitors never get an event whose old and new states are equal.
        if (state != oldState)
        {
            _currentState = state;
            synchronized (_services)
            {
                // Services were created under the old state, so they are dropped; getService
                // creates fresh ones on the next request.
                _services.clear();
            }
            final StateEvent event = new StateEvent(this, oldState, state);
            for (final StateMonitor monitor : _stateMonitors)
            {
                // Monitors run on the calling thread before doAfterChangeState, so while the
                // INITIALIZED event is handled the device is not yet OPERATIONAL.
                monitor.stateUpdate(event);
            }
            // Gets the old state, but the default reacts to the new one: initialize leads to a
            // nested changeState, so monitors see UNDEFINED to INITIALIZED and then INITIALIZED to
            // OPERATIONAL.
            doAfterChangeState(oldState);
        }
    }

    /**
     * @return the state to change to, by default the given one
     */
    protected State doBeforeChangeState(final State newState)
    {
        return newState;
    }

    /**
     * Makes an INITIALIZED device operational.
     */
    protected void doAfterChangeState(final State oldState)
    {
        // If a subclass's doBeforeChangeState redirects INITIALIZED to another state, the current
        // state differs here and no chaining happens.
        if (State.INITIALIZED == _currentState)
        {
            setOperational();
        }
    }

    /**
     * doAfterChangeState reaches the operational state only through this call, so an override
     * decides what state follows INITIALIZED.
     */
    protected void setOperational()
    {
        changeState(State.OPERATIONAL);
    }

    @Override
    public String getTypeName()
    {
        return _deviceModel != null ? _deviceModel.getTypeName() : null;
    }

    @Override
    public String getHash()
    {
        return _hash;
    }

    @Override
    public void setHash(final String hash)
    {
        _hash = hash;
    }

    @Override
    public Object getValue(final Property property)
    {
        synchronized (_values)
        {
            return _values.get(property);
        }
    }

    /**
     * Keeps the value; a null property (not in the model) is ignored.
     */
    @Override
    public void setValue(final Property property, final Object value) throws ToolBaseException
    {
        // Skipping null keeps the map free of a null key, which a HashMap would otherwise accept.
        if (property != null)
        {
            synchronized (_values)
            {
                _values.put(property, value);
            }
        }
    }

    @Override
    public boolean isValueSet(final Property property)
    {
        synchronized (_values)
        {
            return _values.containsKey(property);
        }
    }

    @Override
    public Map<Property, Object> getValues()
    {
        return _values;
    }

    @Override
    public void upload() throws ToolBaseException
    {
        for (final Map.Entry<Property, String> entry : doUpload().entrySet())
        {
            // Each uploaded device string is converted with its property's type and stored through
            // setValue; cached values of properties missing from the upload stay as they were.
            setValue(entry.getKey(), entry.getKey().getType().convertFromDevice(entry.getValue()));
        }
    }

    @Override
    public void download() throws ToolBaseException
    {
        doDownload();
    }

    /**
     * Converts the parameters with the types of the command parameters, executes the command and
     * converts its result with the type of the command return.
     */
    @Override
    public Object execCommmand(final Command command, final Collection<?> parameters) throws ToolBaseException
    {
        final List<CommandParam> commandParams = command.getAllCommandParameters();
        final List<String> valueStrings = new ArrayList<String>(parameters.size());
        for (final Object parameter : parameters)
        {
            final int index = valueStrings.size();
            // The index is the count converted so far, so parameter i pairs with command parameter
            // i. Surplus parameters get a BaseType built with null: three parameters for a
            // two-parameter command convert the third that way.
            final BaseType type = index < commandParams.size() ? commandParams.get(index).getType() : new BaseType(null);
            valueStrings.add(type.convertToDevice(parameter));
        }
        final String result = doExecCommand(command, valueStrings);
        final CommandReturn commandReturn = command.getCommandReturn();
        // A null result, a missing return or a return without a type yields the device string, or
        // null, unconverted.
        if (result != null && commandReturn != null && commandReturn.getType() != null)
        {
            return commandReturn.getType().convertFromDevice(result);
        }
        return result;
    }

    @Override
    public synchronized DeviceInfo getDeviceInfo() throws ToolBaseException
    {
        // A null from retrieveDeviceInfo is not cached, so the next call asks the device again.
        if (_deviceInfo == null)
        {
            _deviceInfo = retrieveDeviceInfo();
        }
        return _deviceInfo;
    }

    @Override
    public synchronized void clearDeviceInfo()
    {
        _deviceInfo = null;
    }

    @Override
    public List<String> getLog(final EntrySetType type) throws ToolBaseException
    {
        // Passes a null configuration when no model is set.
        return retrieveLog(type, _deviceModel != null ? _deviceModel.getEntrySetConfiguration(type) : null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Service> T getService(final String name)
    {
        synchronized (_services)
        {
            Service service = _services.get(name);
            // Only non-null services are cached, so a name no factory serves makes every call scan
            // the extension point again.
            if (service == null)
            {
                for (final IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_SERVICE))
                {
                    // name must not be null, since equals is called on it.
                    if (name.equals(element.getAttribute("name")))
                    {
                        try
                        {
                            // Creates a new factory object on each lookup; if creation fails, the
                            // error is logged and the scan goes on with the next matching
                            // contribution.
                            service = ((ServiceFactory) element.createExecutableExtension("factory")).createService(this);
                        }
                        catch (final CoreException e)
                        {
                            logger.error(".getService: cannot create factory of service <" + name + ">", e);
                        }
                        if (service != null)
                        {
                            _services.put(name, service);
                            // The first matching contribution whose factory yields a service wins.
                            break;
                        }
                    }
                }
            }
            // The cast is unchecked, so a T that does not fit the created service fails with a
            // ClassCastException where the caller uses it.
            return (T) service;
        }
    }

    @Override
    public boolean isServiceSupported(final String name)
    {
        // Creates and caches the service as a side effect.
        return getService(name) != null;
    }

    @Override
    public Collection<DeviceRelation> getRelation(final RelationType relationType)
    {
        synchronized (_relations)
        {
            final List<DeviceRelation> relations = _relations.get(relationType);
            // Returns a copy so callers can iterate without the lock; an unknown type yields an
            // empty list, never null.
            return relations != null ? new ArrayList<DeviceRelation>(relations) : new ArrayList<DeviceRelation>(0);
        }
    }

    @Override
    public void addRelation(final DeviceRelation relation)
    {
        synchronized (_relations)
        {
            _relations.computeIfAbsent(relation.getRelationType(), type -> new ArrayList<DeviceRelation>()).add(relation);
        }
    }

    @Override
    public void clearRelations(final RelationType relationType)
    {
        synchronized (_relations)
        {
            // Removes the whole list; the next addRelation for that type starts a new one.
            _relations.remove(relationType);
        }
    }

    @Override
    public void addStateMonitor(final StateMonitor monitor)
    {
        _stateMonitors.add(monitor);
    }

    @Override
    public void removeStateMonitor(final StateMonitor monitor)
    {
        _stateMonitors.remove(monitor);
    }

    @Override
    public void dispose()
    {
        // The state changes first, so the monitors still registered hear about DISPOSED before
        // their list is emptied; that change also empties the service cache.
        changeState(State.DISPOSED);
        synchronized (_relations)
        {
            _relations.clear();
        }
        _stateMonitors.clear();
        // Drops the cached info so that a later getDeviceInfo queries the device again.
        clearDeviceInfo();
    }

    protected abstract DeviceInfo retrieveDeviceInfo() throws ToolBaseException;

    /**
     * @param logConfiguration
     *            the entry set of the device model or null
     */
    protected abstract List<String> retrieveLog(EntrySetType type, EntrySetConfiguration logConfiguration) throws ToolBaseException;

    /**
     * @return the device strings of all values of the device
     */
    protected abstract Map<Property, String> doUpload() throws ToolBaseException;

    protected abstract void doDownload() throws ToolBaseException;

    /**
     * @return the device string of the result or null
     */
    protected abstract String doExecCommand(Command command, Collection<String> commandParameters) throws ToolBaseException;

    @Override
    public String toString()
    {
        // Uses getDeviceID, so once the model's id property is set, that value is shown.
        return getClass().getSimpleName() + "<" + getDeviceID() + "/" + _currentState + ">";
    }
}
