/*
 * Implements a remote wireless device on top of the base device class. Property reads and writes
 * and command execution go one item at a time through a lazily created meta-info communicator. A
 * collection-data string with a valid age is decoded by the data image service into the values of
 * the other properties. This happens when that string is set and again when the device moves to
 * INITIALIZED. A requested INITIALIZED state is replaced by an operational state derived from the
 * current connection type, and the device registry is told before any real state change. For field
 * devices, login and logout first send a Discover frame to the configured gateway and then run the
 * model's login or logout command.
 */
package com.siemens.fsp.sphinx.device.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.businessrequests.Discover;
import com.siemens.fsp.sphinx.communication.businessrequests.GetDeviceInfo;
import com.siemens.fsp.sphinx.communication.manager.ConnectionManager;
import com.siemens.fsp.sphinx.communication.manager.ConnectionType;
import com.siemens.fsp.sphinx.device.metainfo.SwingRpcMetaInfoCommunicator;
import com.siemens.fsp.sphinx.device.plugin.DevicePlugin;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.utils.BusinessRequestHelper;
import com.siemens.fsp.turia.device.base.BaseDeviceImpl;
import com.siemens.fsp.turia.device.base.DeviceConfiguration;
import com.siemens.fsp.turia.device.base.DeviceInfo;
import com.siemens.fsp.turia.device.metainfo.MetaInfoOperation;
import com.siemens.fsp.turia.device.plugin.DeviceResourceKeys;
import com.siemens.fsp.turia.device.services.DataImageService;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;
import com.siemens.fsp.turia.devicemodel.base.devicedata.EntrySetConfiguration;
import com.siemens.fsp.turia.devicemodel.base.devicedata.EntrySetType;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

/**
 * This class represents a wireless device of the SWING technology.
 * 
 *
 */
public class SwingDeviceImpl extends BaseDeviceImpl implements SwingDevice, DeviceResourceKeys
{
	/**
	 * Shared by all instances; each message is built only after its level check passes, so
	 * disabled levels cost no string building.
	 */
	private final static Log logger = LogFactory.getLog(SwingDeviceImpl.class);

	/**
	 * Milliseconds that login() sleeps on the calling thread after a successful login command,
	 * which is 10 seconds.
	 */
	private static final int LOGIN_DELAY = 10000;

	/**
	 * Created on first use by getSwingMetaInfoExecutor; volatile so that the double-checked
	 * locking there publishes the instance to other threads.
	 */
	private volatile SwingRpcMetaInfoCommunicator swingMetaInfoExecutor = null;

	/**
	 * Set from the model category in setDeviceModel or directly through setDeviceType; while null,
	 * every field-device and tool-node comparison in this class is false.
	 */
	private SwingDeviceType _deviceType = null;

	/**
	 * Sent by login() as the only command parameter; null is sent as an empty string.
	 */
	private String _password = null;

	public SwingDeviceImpl(final long deviceId)
	{
		super(deviceId);
	}

	@Override
	protected void setOperational()
	{
		// The operational state depends on the connection type that is current for the whole
		// application, not on anything stored in this device.
		final ConnectionType connectionType = ConnectionManager.getInstance().getCurrentConnectionType();
		changeState(SwingDeviceUtils.convertConnectionTypeToOperationalState(connectionType));
	}

	@Override
	protected DeviceInfo retrieveDeviceInfo() throws ToolBaseException
	{
		// Tool nodes are always queried through the adapter board target; all other device types
		// get their target type from the utility class.
		final TargetType targetType = SwingDeviceType.TOOL_NODE == getDeviceType() ? TargetType.ADAPTER_BOARD : SwingDeviceUtils.getTargetType(this);
		final GetDeviceInfo getDeviceInfo = new GetDeviceInfo(0, targetType);
		try
		{
			getDeviceInfo.execute(getCommunicationService());
		}
		catch (final TuriaCommException e)
		{
			// Communication errors are wrapped in an anonymous ToolBaseException subclass that
			// keeps the cause.
			throw new ToolBaseException(e)
			{
				private static final long serialVersionUID = 1L;
			};
		}
		// Blocks until the request has been processed; a status that is not OK yields null rather
		// than an exception, so callers must handle a null DeviceInfo.
		final IStatus status = getDeviceInfo.waitUntilProcessed();
		DeviceInfo deviceInfo = null;
		if (status.isOK())
		{
			deviceInfo = getDeviceInfo.getDeviceInfo();
		}
		return deviceInfo;
	}

	@Override
	protected List<String> retrieveLog(final EntrySetType type, final EntrySetConfiguration logConfiguration) throws ToolBaseException
	{
		return null;
	}

	@Override
	public String retrieveValue(final Property property) throws ToolBaseException
	{
		// Returns null when the communicator cannot handle the property or returns no value,
		// because genericRetrieve leaves such properties out of its map.
		final Map<Property, String> resultMap = retrieveValues(Collections.singletonList(property));
		return resultMap.get(property);
	}

	@Override
	public String retrieveValue(final Property property, final int index) throws ToolBaseException
	{
		// The index reaches the communicator as the "position" option; the result follows the same
		// null rules as the single-property read.
		final Map<Property, String> resultMap = genericRetrieve(MetaInfoOperation.RETRIEVE, Collections.singletonList(property), Collections.singletonMap("position",
				(Object) Integer.valueOf(index)));
		return resultMap.get(property);
	}

	@Override
	public Map<Property, String> retrieveValues(final Collection<Property> properties) throws ToolBaseException
	{
		// Plain reads pass no options.
		return genericRetrieve(MetaInfoOperation.RETRIEVE, properties, Collections.<String, Object> emptyMap());
	}

	protected SwingRpcMetaInfoCommunicator getSwingMetaInfoExecutor()
	{
		// Double-checked locking: the unsynchronized check keeps later calls lock-free, and the
		// second check inside the lock stops two threads from each creating an instance.
		if (swingMetaInfoExecutor == null)
		{
			synchronized (this)
			{
				if (swingMetaInfoExecutor == null)
				{
					swingMetaInfoExecutor = new SwingRpcMetaInfoCommunicator();
					// The communicator is told not to repeat requests that time out.
					swingMetaInfoExecutor.setRepeatTimedoutRequests(false);
				}
			}
		}
		return swingMetaInfoExecutor;
	}

	@Override
	public void setValue(final Property property, final Object value) throws ToolBaseException
	{
		// The base class stores the value first, so hasCollectionData below already sees the new
		// collection data and its age.
		super.setValue(property, value);
		// New collection data with a valid age is spread into the other properties, and each
		// extracted value comes back through this method. A change of the gateway address calls
		// clearCaches instead.
		if (SwingDeviceProperties.COLLECTION_DATA.equals(property.getName()) && hasCollectionData())
		{
			copyCollectionDataIntoProperties((String) value);
		}
		else if ("node.gatewayAddress".equals(property.getName()))
		{
			clearCaches();
		}
	}

	private void copyCollectionDataIntoProperties(final String collectionData) throws ToolBaseException
	{
		// A null property list makes the overload below decode into every property of the model.
		copyCollectionDataIntoProperties(collectionData, null);
	}

	private void copyCollectionDataIntoProperties(final String collectionData, final Collection<Property> properties) throws ToolBaseException
	{
		// The service is looked up by the name "dataimage"; if it is absent, the method does
		// nothing.
		final DataImageService dataImageService = (DataImageService) getService("dataimage");
		if (dataImageService != null)
		{
			// The parameters select the "collection" context and the "numberToHex" codec for
			// decoding the string.
			final Map<String, Object> params = new HashMap<String, Object>(2);
			params.put("contextName", "collection");
			params.put("codec", "numberToHex");
			dataImageService.setDataImage(collectionData, params);
			Collection<Property> effectiveProperties = properties;
			// A null or empty list falls back to all model properties, so restoreCollectionData()
			// with no arguments restores everything.
			if (effectiveProperties == null || effectiveProperties.size() == 0)
			{
				effectiveProperties = getDeviceModel().getAllProperties();
			}
			final Map<Property, Object> values = dataImageService.extractPropertyValues(effectiveProperties);
			for (final Map.Entry<Property, Object> valueEntry : values.entrySet())
			{
				final Object value = valueEntry.getValue();
				// Properties that decode to null are skipped, so their current values stay in
				// place.
				if (value != null)
				{
					setValue(valueEntry.getKey(), value);
				}
			}
		}
	}

	@Override
	public void restoreCollectionData(final Property... properties)
	{
		// Does nothing without valid collection data, and decoding errors go to the exception
		// handler instead of the caller.
		if (hasCollectionData())
		{
			final Property collectionDataProperty = getDeviceModel().getProperty(SwingDeviceProperties.COLLECTION_DATA);
			final String collectionData = (String) getValue(collectionDataProperty);
			try
			{
				// The varargs array becomes a list; with no arguments the list is empty, which
				// means all properties.
				copyCollectionDataIntoProperties(collectionData, Arrays.asList(properties));
			}
			catch (final ToolBaseException e)
			{
				ExceptionHandlerService.getInstance().handleException(e);
			}
		}
	}

	@Override
	public Object getValue(final Property property, final int index)
	{
		// Indexed values come only from collection data; the result is null when there is none or
		// when extraction fails.
		Object value = null;
		if (hasCollectionData())
		{
			try
			{
				value = CollectionDataHelper.extractPropertyValue(this, property, index);
			}
			catch (final ToolBaseException e)
			{
				ExceptionHandlerService.getInstance().handleException(e);
			}
		}
		return value;
	}

	@Override
	public boolean hasCollectionData()
	{
		// The device model must offer both the collection-data and the age features before either
		// value is inspected.
		if ((SwingDeviceUtils.hasFeatures(this, new Object[]
		{ SwingDeviceProperties.COLLECTION_DATA_AGE, SwingDeviceProperties.COLLECTION_DATA })))
		{
			final Property collectionDataAgeProperty = getDeviceModel().getProperty(SwingDeviceProperties.COLLECTION_DATA_AGE);
			final Number age = (Number) getValues().get(collectionDataAgeProperty);
			// The age must be present, marked as set and accepted by CollectionDataHelper;
			// otherwise any stored string is treated as absent.
			if (age != null && isValueSet(collectionDataAgeProperty) && CollectionDataHelper.isValidCollectionDataAge(age.intValue()))
			{
				final Property collectionDataProperty = getDeviceModel().getProperty(SwingDeviceProperties.COLLECTION_DATA);
				final String data = (String) getValues().get(collectionDataProperty);
				// An empty string counts the same as no data.
				if (data != null && !data.isEmpty())
				{
					return true;
				}
			}
		}
		return false;
	}

	private Map<Property, String> genericRetrieve(final MetaInfoOperation operation, final Collection<Property> properties, final Map<String, Object> options)
			throws ToolBaseException
	{
		// Holds only the properties the communicator could handle and that returned a non-null
		// string, so callers must expect missing keys.
		final Map<Property, String> genericPropertyValues = new HashMap<Property, String>();

		for (final Property property : properties)
		{
			// Unsupported properties are logged and skipped. A ToolBaseException from execute ends
			// the loop, and values gathered up to that point are not returned.
			if (getSwingMetaInfoExecutor().couldExecute(operation, this, property))
			{
				final String valueString = getSwingMetaInfoExecutor().execute(operation, this, property, options);
				if (valueString != null)
				{
					// collect property value(s) here
					genericPropertyValues.put(property, valueString);
				}
			}
			else
			{
				if (logger.isWarnEnabled())
				{
					logger.warn(new StringBuilder(".genericRetrieve: could not execute operation <").append(operation).append("> on property <")
							.append(property.getName()).append("> for <").append(getDeviceType()).append("/").append(getDeviceID()).append(">"));
				}
			}
		}
		return genericPropertyValues;
	}

	private void genericWrite(final MetaInfoOperation operation, final Map<Property, String> propertyValues) throws ToolBaseException
	{
		// Each value is passed as a one-element list; properties the communicator cannot handle
		// are only logged.
		for (final Map.Entry<Property, String> propertyValue : propertyValues.entrySet())
		{
			final Property property = propertyValue.getKey();
			if (getSwingMetaInfoExecutor().couldExecute(operation, this, property))
			{
				getSwingMetaInfoExecutor().execute(operation, this, property, Collections.singletonList(propertyValue.getValue()));
			}
			else
			{
				if (logger.isWarnEnabled())
				{
					logger.warn(new StringBuilder(".genericRetrieve: could not execute operation <").append(operation).append("> on property <")
							.append(property.getName()).append("> for <").append(getDeviceType()).append("/").append(getDeviceID()).append(">"));
				}
			}
		}
	}

	@Override
	protected Map<Property, String> doUpload() throws ToolBaseException
	{
		// Uploads by reading every model property; the map may omit properties that could not be
		// read.
		return retrieveValues(getDeviceModel().getAllProperties());
	}

	@Override
	protected State doBeforeChangeState(final State newState)
	{
		State deviceState = newState;
		// INITIALIZED is never entered as such. Collection data is restored first, then the target
		// becomes the operational state for the current connection type.
		if (State.INITIALIZED == deviceState)
		{
			// Restore properties from collectionData
			if (hasCollectionData())
			{
				final Property collectionDataProperty = getDeviceModel().getProperty(SwingDeviceProperties.COLLECTION_DATA);
				final String collectionData = (String) getValue(collectionDataProperty);
				try
				{
					copyCollectionDataIntoProperties(collectionData);
				}
				catch (final ToolBaseException e)
				{
				}
			}
			// Set device state to the value matching the according connection type
			final ConnectionType connectionType = ConnectionManager.getInstance().getCurrentConnectionType();
			deviceState = SwingDeviceUtils.convertConnectionTypeToOperationalState(connectionType);
		}
		else
		{
			// Every other requested state is left to the base class to adjust.
			deviceState = super.doBeforeChangeState(deviceState);
		}
		// The registry is notified only when the resulting state differs from the current one,
		// before the change takes effect.
		if (!getCurrentState().equals(deviceState))
		{
			SwingDeviceRegistry.getInstance().deviceStateWillChange(this, deviceState);
		}
		return deviceState;
	}

	@Override
	protected void doAfterChangeState(final State oldState)
	{
		super.doAfterChangeState(oldState);
		if (logger.isDebugEnabled())
		{
			// The device ID is parsed as a decimal long and logged in hex, so an ID of "255"
			// appears as "ff".
			logger.debug(new StringBuilder(".doAfterChangeState: State of device <").append(getDeviceType()).append("/")
					.append(Long.toHexString(Long.parseLong(getDeviceID()))).append("> changed from <").append(oldState).append("> to <").append(getCurrentState())
					.append(">").toString());
		}
	}

	@Override
	public void connect() throws ToolBaseException
	{
		try
		{
			SwingDeviceUtils.connect(this);
		}
		catch (final ToolBaseException e)
		{
			// Connection failures are rethrown with the localized connect-failed message, and the
			// original exception is kept as the cause.
			throw new ToolBaseException(
					DevicePlugin.getInstance().getResourceString(com.siemens.fsp.sphinx.device.plugin.DeviceResourceKeys.DEVICE_CONNECT_FAILED), e)
			{
				private static final long serialVersionUID = 1L;
			};
		}
	}

	@Override
	public void disconnect() throws ToolBaseException
	{
		SwingDeviceUtils.disconnect(this);
	}

	@Override
	public int login() throws ToolBaseException
	{
		// A field device must reach its gateway first; discoverGateway throws when no gateway
		// address is set, so login fails before any command is sent.
		if (SwingDeviceType.FIELD_DEVICE == getDeviceType())
		{
			discoverGateway();
		}
		if (logger.isTraceEnabled())
		{
			logger.trace(".login: Try to login at GW...");
		}
		int success = 0;
		// A model without a "login" command makes the method return 0 without sending a login.
		final Command loginCommand = getDeviceModel().getCommand("login");
		if (loginCommand != null)
		{
			// The password travels as a single-element collection.
			final Collection<Object> password = Collections.<Object> singleton(_password == null ? "" : _password);
			Number successObj = null;
			Exception exception = null;
			try
			{
				successObj = (Number) execCommmand(loginCommand, password);
				if (successObj != null)
				{
					success = successObj.intValue();
				}
			}
			catch (final ToolBaseException e)
			{
				exception = e;
			}
			// A null result and a thrown exception are both reported as a failed gateway login.
			if (successObj == null || exception != null)
			{
				throw new ToolBaseException(com.siemens.fsp.sphinx.device.plugin.DeviceResourceKeys.LOGIN_TO_GATEWAY_FAILED)
				{
					private static final long serialVersionUID = 1L;
				};
			}
			if (logger.isTraceEnabled())
			{
				logger.trace(".login: Login succeeded");
			}
			try
			{
				// Runs only after a successful login; if the sleep is interrupted, the
				// interruption is logged and the method returns at once.
				Thread.sleep(LOGIN_DELAY);
			}
			catch (final InterruptedException e)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug(".login: Interrupted while waiting after login", e);
				}
			}
		}
		return success;
	}

	@Override
	public void discoverGateway() throws ToolBaseException
	{
		// Only field devices talk to a gateway; for every other type this method does nothing.
		if (SwingDeviceType.FIELD_DEVICE == getDeviceType())
		{
			// Send Discover frame to GW over air if the gateway address property is configured
			final Property nodeGatewayAddressProperty = getDeviceModel().getProperty("node.gatewayAddress");
			// A model without the gateway-address property skips discovery without an error.
			if (nodeGatewayAddressProperty != null)
			{
				final Number nodeGatewayAddress = (Number) getValue(nodeGatewayAddressProperty);
				// Zero means the field node has no gateway assigned. A property with no value
				// is treated the same way.
				if (nodeGatewayAddress == null || nodeGatewayAddress.longValue() == 0)
				{
					// field node not part of network
					if (logger.isErrorEnabled())
					{
						logger.error(new StringBuilder(".discoverGateway: Device <").append(getDeviceID()).append("> is not part of network").toString());
					}
					// The gateway-missing exception is raised before any frame is sent, so the
					// communication service is never touched here.
					throw new ToolBaseException(com.siemens.fsp.sphinx.device.plugin.DeviceResourceKeys.GATEWAY_ADDRESS_MISSING)
					{
						private static final long serialVersionUID = 1L;
					};
				}
				if (logger.isDebugEnabled())
				{
					logger.debug(new StringBuilder(".discoverGateway: Discovering gateway <").append(nodeGatewayAddress).append(">").toString());
				}
				try
				{
					// Send Discover frame to GW address over air
					final Discover discover = new Discover(nodeGatewayAddress.longValue());
					// The request is sent on the shared port service, and its processed status is
					// then handed to BusinessRequestHelper.checkStatus.
					discover.execute(getCommunicationService());
					BusinessRequestHelper.checkStatus(discover.waitUntilProcessed());
				}
				catch (final TuriaCommException e)
				{
					// Communication errors during discovery are rethrown with the localized
					// discover-failed message and their cause.
					throw new ToolBaseException(
							DevicePlugin.getInstance().getResourceString(com.siemens.fsp.sphinx.device.plugin.DeviceResourceKeys.DISCOVER_GATEWAY_FAILED), e)
					{
						private static final long serialVersionUID = 1L;
					};
				}
			}
		}
	}

	@Override
	public int logout() throws ToolBaseException
	{
		// Field devices rediscover the gateway before logging out, in the same way as login.
		if (SwingDeviceType.FIELD_DEVICE == getDeviceType())
		{
			discoverGateway();
		}
		if (logger.isTraceEnabled())
		{
			logger.trace(".logout: Try to logout from GW...");
		}
		int success = 0;
		final Command logoutCommand = getDeviceModel().getCommand("logout");
		if (logoutCommand != null)
		{
			Number successObj = null;
			Exception exception = null;
			try
			{
				// The logout command takes no parameters.
				successObj = (Number) execCommmand(logoutCommand, Collections.<Object> emptyList());
				if (successObj != null)
				{
					success = successObj.intValue();
				}
			}
			catch (final ToolBaseException e)
			{
				exception = e;
			}
			// Any failure is reported as a failed logout, and logout has no delay afterwards,
			// unlike login.
			if (successObj == null || exception != null)
			{
				throw new ToolBaseException(com.siemens.fsp.sphinx.device.plugin.DeviceResourceKeys.LOGOUT_FROM_GATEWAY_FAILED)
				{
					private static final long serialVersionUID = 1L;
				};
			}
			if (logger.isTraceEnabled())
			{
				logger.trace(".logout: Logout succeeded");
			}
		}
		return success;
	}

	@Override
	public void dispose()
	{
		super.dispose();
		clearCaches();
	}

	private void clearCaches()
	{
	}

	@Override
	protected String doExecCommand(final Command command, final Collection<String> commandParameters) throws ToolBaseException
	{
		String valueString = null;
		// Commands are checked for the EXEC operation; an unsupported command is logged and gives
		// a null result.
		if (getSwingMetaInfoExecutor().couldExecute(MetaInfoOperation.EXEC, this, command))
		{
			// The parameters are copied into a new list before being passed on.
			valueString = getSwingMetaInfoExecutor().execute(this, command, new ArrayList<String>(commandParameters), Collections.<String, Object> emptyMap());
		}
		else
		{
			if (logger.isWarnEnabled())
			{
				logger.warn(new StringBuilder(".genericRetrieve: could not execute operation <").append(MetaInfoOperation.EXEC).append("> on command <")
						.append(command.getName()).append("> for <").append(getDeviceType()).append("/").append(getDeviceID()).append(">"));
			}
		}
		return valueString;
	}

	@Override
	protected void doDownload() throws ToolBaseException
	{
		// SWING no download function? 
	}

	@Override
	public boolean isCommandableDevice()
	{
		// When the monitored flag is unknown (null), the device counts as commandable; otherwise
		// the flag decides.
		boolean commandable = true;
		final Boolean monitored = SwingDeviceUtils.isDeviceMonitored(this);
		if (monitored != null)
		{
			commandable = monitored.booleanValue();
		}
		return commandable;
	}

	@Override
	public boolean isConfigurableDevice()
	{
		return true;
	}

	@Override
	public boolean isLogProvidingSupported()
	{
		return true;
	}

	@Override
	public boolean isRemoteDevice()
	{
		return true;
	}

	@Override
	public void acquireLock(final Property property)
	{
		// SWING no locks?
	}

	@Override
	public void releaseLock(final Property property)
	{
		// SWING no locks?
	}

	@Override
	public boolean hasLock(final Property property) throws ToolBaseException
	{
		// SWING no locks?
		return false;
	}

	@Override
	public short changeAccessLevel(final short newAccessLevel, final String password) throws ToolBaseException
	{
		// SWING no access levels
		return 0;
	}

	@Override
	public short getCurrentAccessLevel() throws ToolBaseException
	{
		// SWING no access levels
		return 0;
	}

	@Override
	public boolean isSecuredDevice()
	{
		// SWING no access levels
		return true;
	}

	@Override
	public SwingDeviceType getDeviceType()
	{
		return _deviceType;
	}

	@Override
	public void setDeviceType(final SwingDeviceType deviceType)
	{
		_deviceType = deviceType;
	}

	@Override
	public void setPassword(final String newPassword, final String oldPassword) throws ToolBaseException
	{
		// Only stored for the next login() call; nothing is sent to the device here.
		_password = newPassword;
	}

	@Override
	public void writeValue(final Property property, final String value) throws ToolBaseException
	{
		// Single writes go through the same STORE path as batch writes.
		writeValues(Collections.<Property, String> singletonMap(property, value));
	}

	@Override
	public void writeValues(final Map<Property, String> properties) throws ToolBaseException
	{
		// Writes use the STORE operation one property at a time and return nothing, so properties
		// that cannot be written are visible only in the log.
		genericWrite(MetaInfoOperation.STORE, properties);
	}

	@Override
	public boolean equals(final Object obj)
	{
		boolean equals = false;
		// For a dynamic proxy, the comparison is handed to the proxy with this object as the
		// argument; all other objects use base equality.
		if (obj != null && Proxy.isProxyClass(obj.getClass()))
		{
			equals = obj.equals(this);
		}
		else
		{
			equals = super.equals(obj);
		}
		return equals;
	}

	@Override
	public int hashCode()
	{
		// Kept equal to the base hash so that it matches base equality for objects that are not
		// proxies.
		return super.hashCode();
	}

	@Override
	public void setDeviceModel(final DeviceModel deviceModel)
	{
		super.setDeviceModel(deviceModel);
		// A null model leaves the current device type unchanged.
		if (deviceModel != null)
		{
			// Enum.valueOf requires the category to match a constant name exactly; otherwise it
			// throws IllegalArgumentException.
			setDeviceType(SwingDeviceType.valueOf(deviceModel.getDeviceCategory()));
		}
	}

	@Override
	public PortCommunicationService getCommunicationService() throws ToolBaseException
	{
		// Each call looks up the service for the globally configured port, so every device of this
		// kind shares the same port service.
		return PortCommunicationManager.getInstance().getPortCommunicationService(DeviceConfiguration.getPort());
	}

}
