package com.siemens.fsp.sphinx.device.metainfo;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.businessrequests.GenericBusinessRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.GenericRPCRequest;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceType;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.device.plugin.DeviceResourceKeys;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.turia.communication.exceptions.TimedoutException;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.utils.BusinessRequestHelper;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.providers.DataProvider;
import com.siemens.fsp.turia.device.metainfo.BaseMetaInfoParser;
import com.siemens.fsp.turia.device.metainfo.ExtensionValueProvider;
import com.siemens.fsp.turia.device.metainfo.MetaInfoOperation;
import com.siemens.fsp.turia.device.plugin.MetaInfoParserExtensionProcessor;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.BaseType;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.devicemodel.base.devicedata.CommandParam;
import com.siemens.fsp.turia.devicemodel.base.devicedata.CommandReturn;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtendable;
import com.siemens.fsp.turia.devicemodel.conversion.codecs.Codec;
import com.siemens.fsp.turia.devicemodel.conversion.codecs.CodecFactory;
import com.siemens.fsp.turia.devicemodel.utils.DeviceModelUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * <p>
 * Extension processor for statically configured Sphinx RPC communication.
 * </p>
 */
public class SwingRpcMetaInfoCommunicator implements DataProvider, ExtensionValueProvider {

	/** Logger for this class */
	private static final Log logger = LogFactory.getLog(SwingRpcMetaInfoCommunicator.class);

	/**
	 * The default communication timeout in milliseconds
	 */
	private static final int WIRED_COMMUNICATION_TIMEOUT = 1500;

	/** Default meta info extension name */
	private static final String DEFAULT_META_INFO_EXTENSION_NAME = "dynamic"; //$NON-NLS-1$

	// char to split array elements, ...
	private static final char ARRAY_SEPARATOR = ',';

	/**
	 * Start of an array
	 */
	private static final char ARRAY_OPEN_BRACKET = '[';
	/**
	 * Finish of an array
	 */
	private static final char ARRAY_CLOSE_BRACKET = ']';

	/**
	 * Clones a given map
	 * 
	 * @param original
	 *            The map that should be cloned
	 * @return The cloned map
	 */
	private static Map<String, Object> copyMap(final Map<String, Object> original) {
		return new HashMap<String, Object>(original);
	}

	/** Creates an empty map */
	private static Map<String, Object> createMap() {
		// A fresh, empty and mutable map, so callees may add options without sharing state between
		// calls.
		return new HashMap<String, Object>(0);
	}

	// Fail if return value is <null>)
	private boolean _failOnNullReturnValue = false;

	/** Name of this parser's meta info extension */
	private String _metaInfoExtensionName;

	/** Set of device states required by this instance */
	private Set<State> _requiredDeviceStates = null;

	/** Number of requests caused by a <null> return value */
	private int _requestsWhileReturnValueIsNull = 3;

	/** Should a timed out request be requested again */
	private boolean _repeatTimedoutRequests = true;

	/** The default constructor */
	public SwingRpcMetaInfoCommunicator() {
		this(DEFAULT_META_INFO_EXTENSION_NAME);
	}

	/**
	 * Useful to allow different meta info parsers to have different sets of
	 * rules
	 */
	public SwingRpcMetaInfoCommunicator(String metaInfoExtensionName) {
		_metaInfoExtensionName = metaInfoExtensionName;
	}

	private Set<State> getRequiredDeviceStates() {
		// Created on first use, so that instances without required states carry no set.
		if (_requiredDeviceStates == null) {
			_requiredDeviceStates = new HashSet<State>();
		}
		return _requiredDeviceStates;
	}

	public boolean isFailOnNullReturnValue() {
		return _failOnNullReturnValue;
	}

	public void setFailOnNullReturnValue(final boolean failOnNullReturnValue) {
		_failOnNullReturnValue = failOnNullReturnValue;
	}

	public int getRequestsWhileReturnValueIsNull() {
		return _requestsWhileReturnValueIsNull;
	}

	public void setRequestsWhileReturnValueIsNull(final int requestsWhileReturnValueIsNull) {
		_requestsWhileReturnValueIsNull = requestsWhileReturnValueIsNull;
	}

	public boolean getRepeatTimedoutRequests() {
		return _repeatTimedoutRequests;
	}

	public void setRepeatTimedoutRequests(final boolean repeatTimedoutRequests) {
		_repeatTimedoutRequests = repeatTimedoutRequests;
	}

	public void addRequiredDeviceState(final State deviceState) {
		getRequiredDeviceStates().add(deviceState);
	}

	public void addRequiredDeviceStates(final State... deviceStates) {
		Collections.addAll(getRequiredDeviceStates(), deviceStates);
	}

	/**
	 * Removes a required device state, despite the method's name.
	 */
	public void removeRequiredConnectionType(final State deviceState) {
		getRequiredDeviceStates().remove(deviceState);
	}

	public String getProviderID() {
		return _metaInfoExtensionName;
	}

	public boolean couldExecute(final MetaInfoOperation operation, final SwingDevice device,
			final MetaInfoExtendable extendable) {
		final SwingRpcMetaInfoParser parser = createParser(extendable);

		// Only checks whether meta info exists for the operation. The device is not consulted.
		if (parser.lookupMetaInfoElement(operation, null) != null) {
			return true;
		}

		return false;
	}

	// methods to handle operations simply delegating to execute(..)
	public String execute(final SwingDevice device, final Command command, final List<String> valueStrings,
			final Map<String, Object> options) throws ToolBaseException {

		// The options are copied so that changes made while executing do not reach the caller's
		// map.
		return execute(MetaInfoOperation.EXEC, device, command, valueStrings, copyMap(options));
	}

	public String getValue(final BaseDevice device, final String valueID) {
		try {

			final Property property = device.getDeviceModel().getProperty(valueID);

			// The device is cast to SwingDevice, so any other BaseDevice fails here. A
			// ToolBaseException is only logged, and null is returned.
			return execute(MetaInfoOperation.GET, (SwingDevice) device, property, Collections.<String> emptyList(),
					createMap());
		} catch (final ToolBaseException e) {
			logger.error(".getValue: Failed to get value <" + valueID + ">", e);
		}
		return null;
	}

	public String setValue(final BaseDevice device, final String valueID, final String value) {
		try {
			final Property property = device.getDeviceModel().getProperty(valueID);

			// Options are passed as null here, unlike getValue, which passes an empty map.
			return execute(MetaInfoOperation.SET, (SwingDevice) device, property,
					Collections.<String> singletonList(value), null);
		} catch (final ToolBaseException e) {
			logger.error(".setValue: Failed to set value <" + valueID + ">", e);
		}

		return null;
	}

	private List<BaseType> getDataTypes(final MetaInfoExtendable extendable, final boolean forReturnValue) {
		Assert.isLegal(extendable instanceof Property || extendable instanceof Command,
				"extendable neither a property nor command");

		List<BaseType> types = Collections.emptyList();
		if (extendable instanceof Property) {
			types = Collections.singletonList(((Property) extendable).getType());

		} else if (extendable instanceof Command) {
			final Command command = (Command) extendable;

			if (!forReturnValue) {
				types = new ArrayList<BaseType>();

				// For a command's arguments the list holds one type per parameter, in the
				// parameter order. The value strings passed to execute must follow the same order.
				for (final CommandParam commandParam : command.getAllCommandParameters()) {
					types.add(commandParam.getType());
				}

				return types;

			} else {
				final CommandReturn commandReturn = command.getCommandReturn();
				// A command without a return, or whose return has no type, yields an empty list.
				// execute then does not retry on a null result.
				if (commandReturn != null && commandReturn.getType() != null) {
					types = Collections.singletonList(commandReturn.getType());
				}
			}
		}

		return types;
	}

	private List<Object> convertValuesFromDevice(final List<String> valueStrings, final List<BaseType> dataTypes) {
		List<Object> values = Collections.emptyList();
		// A null or empty list yields an empty, immutable list, and the data types are not checked
		// in that case.
		if (valueStrings != null && !valueStrings.isEmpty()) {
			Assert.isTrue(dataTypes.size() == valueStrings.size(),
					"list of data types has different size as list of values");

			values = new ArrayList<Object>(valueStrings.size());

			for (final BaseType dataType : dataTypes) {
				// values.size() doubles as the running index, so each data type is paired with the
				// value string at the same position. This relies on the size check above.
				values.add(dataType.convertFromDevice(valueStrings.get(values.size())));
			}
		}

		return values;
	}

	public String execute(final MetaInfoOperation operation, final SwingDevice device,
			final MetaInfoExtendable extendable, final List<String> valueStrings) throws ToolBaseException {
		return execute(operation, device, extendable, valueStrings, createMap());
	}

	public String execute(final MetaInfoOperation operation, final SwingDevice device,
			final MetaInfoExtendable extendable, final Map<String, Object> options) throws ToolBaseException {
		return execute(operation, device, extendable, Collections.<String> emptyList(), options);
	}

	public String execute(final MetaInfoOperation operation, final SwingDevice device,
			final MetaInfoExtendable extendable, final List<String> valueStrings, final Map<String, Object> options)
			throws ToolBaseException {
		Assert.isNotNull(operation, "given operation must not be null"); //$NON-NLS-1$
		Assert.isNotNull(device, "given device must not be null"); //$NON-NLS-1$
		Assert.isNotNull(extendable, "given extendable must not be null"); //$NON-NLS-1$

		final List<BaseType> dataTypes = getDataTypes(extendable, false);
		final List<Object> values = convertValuesFromDevice(valueStrings, dataTypes);
		final List<BaseType> returnTypes = getDataTypes(extendable, true);

		String returnValueString = null;

		/**
		 * The RPC is repeated while a return value is expected but <null> was
		 * returned, or (if enabled) while the request timed out.
		 */
		int requests = _requestsWhileReturnValueIsNull;
		boolean breakCondition = false;
		// The loop always makes at least one attempt, even if the configured count is zero or
		// negative. With the default count of 3 there are at most 3 attempts: a null result or a
		// swallowed timeout leaves breakCondition false, so the RPC is sent again until the
		// counter reaches zero.
		do {
			try {
				returnValueString = performRpc(operation, device, extendable, values, dataTypes, options);
				// The loop stops once a value arrived, when the extendable declares no return
				// type, or when the operation category yields no values at all. In the last two
				// cases a null result is expected and is not retried.
				breakCondition = returnValueString != null || returnTypes.isEmpty()
						|| !operation.getCategory().hasReturnValues();
			} catch (final ToolBaseException e) {
				// A timeout is only swallowed when repeating is enabled. Any other failure, or a
				// timeout with repeating disabled, ends the loop at once. If every attempt times
				// out, returnValueString stays null and is handed to failIfRequested.
				if (_repeatTimedoutRequests && BusinessRequestHelper.causedBy(e, TimedoutException.class)) {
					if (logger.isDebugEnabled()) {
						logger.debug(".execute: RPC timed out"); //$NON-NLS-1$
					}
				} else {
					throw e;
				}
			}
			// stop after configured count or after certain conditions found
		} while (--requests > 0 && !breakCondition);

		// Runs after the retries are used up, so a null result only becomes an exception once all
		// attempts were made.
		if (!returnTypes.isEmpty()) {
			failIfRequested(operation, returnValueString);
		}

		return returnValueString;
	}

	/**
	 * Throws if a return value was expected but is <null> and failing on
	 * <null> return values is enabled.
	 */
	private void failIfRequested(final MetaInfoOperation operation, final String returnValueString)
			throws ToolBaseException {
		// A null result only fails for operations that yield values, and only when failing on null
		// is enabled. The exception wraps a NullPointerException as its cause.
		if (returnValueString == null && operation.getCategory().hasReturnValues() && _failOnNullReturnValue) {
			// failing on <null> return values is enabled, throw a ToolBaseException
			throw new ToolBaseException(
					// the original cause
					new NullPointerException("return value string must not be null")) { //$NON-NLS-1$
				private static final long serialVersionUID = 1L;

			};
		}
	}

	private long getGatewayAddress(final SwingDevice device) {
		Number gatewayAddressObj = null;

		final Property gatewayAddressProperty = device.getDeviceModel().getProperty("node.gatewayAddress");
		if (gatewayAddressProperty != null) {
			gatewayAddressObj = (Number) device.getValue(gatewayAddressProperty);
		}

		// A gateway without a node.gatewayAddress value uses its own mac
		// address
		if (gatewayAddressObj == null && SwingDeviceType.GATEWAY == SwingDeviceUtils.getDeviceType(device)) {
			final Property addressProperty = device.getDeviceModel().getProperty("mac.address");
			if (addressProperty != null) {
				gatewayAddressObj = (Number) device.getValue(addressProperty);
			}
		}

		// 0 means no gateway address is known. A non-gateway device without node.gatewayAddress
		// always gets 0.
		return gatewayAddressObj != null ? gatewayAddressObj.longValue() : 0;
	}

	private SwingRpcMetaInfoParser createParser(final MetaInfoExtendable extendable) {
		return new SwingRpcMetaInfoParser(extendable, this);
	}

	/**
	 * Finally, this method performs the RPC to get/set a value as specified in
	 * the meta info.
	 * 
	 * @param operation
	 *            The operation as defined by the property rest/http notation
	 * @param device
	 *            The device on which the RPC is performed
	 * @param extendable
	 *            The property/command
	 * @param values
	 *            The list of arguments for the RPC
	 * @param dataTypes
	 *            The list of data type from the extendable
	 * @return The value returned from the device
	 * @throws ToolBaseException
	 */
	private String performRpc(final MetaInfoOperation operation, final SwingDevice device,
			final MetaInfoExtendable extendable, final List<Object> values, final List<BaseType> dataTypes,
			final Map<String, Object> options) throws ToolBaseException {
		final SwingRpcMetaInfoParser parser = createParser(extendable);

		// The required states must be set before parse, so that they take effect during parsing.
		parser.setRequiredContexts(getRequiredDeviceStates());
		parser.parse(operation, device, values, dataTypes, options);
		// A parsed expected response count of zero marks the request as not expecting any
		// response.
		final GenericBusinessRequest businessRequest = createBusinessRequest(device.getCurrentState(),
				parser.getAddress(), parser.getMethodName(), parser.getParameters(), parser.getTargetType(),
				getGatewayAddress(device), parser.getExpectedResponseCount() == 0);

		// check the result
		final Map<String, Object> returnValues = sendRequestToDevice(device, businessRequest);
		String returnValue = null;

		// Without return values from the device, or for an operation category without values, the
		// result is null. execute may then retry.
		if (returnValues != null && operation.getCategory().hasReturnValues()) {
			final List<BaseType> returnTypes = getDataTypes(extendable, true);
			if (!returnTypes.isEmpty()) {
				returnValue = processReturnValues(returnValues, returnTypes, parser);
			}
		}

		return returnValue;
	}

	/**
	 * Use return index in RPC meta info if defined. Otherwise, if there is
	 * exactly one data type, index 0 is used when there is exactly one return
	 * value, a return key is defined or more than one return value was
	 * received. Otherwise -1 is returned.
	 * 
	 * @param numberOfDataTypes
	 *            the number of data types
	 * @param numberOfReturnValues
	 *            the number of return values
	 * @return the returnIndex that shall be used
	 */
	private int determineReturnIndex(final SwingRpcMetaInfoParser parser, final int numberOfDataTypes,
			final int numberOfReturnValues) {
		int returnIndex = -1;

		if (numberOfDataTypes > 0) {
			if (parser.isReturnIndexSet()) {
				returnIndex = parser.getReturnIndex();

				if (logger.isTraceEnabled()) {
					logger.trace(".determineReturnIndex: Using configured return index <"
							+ Integer.toString(returnIndex) + ">");
				}
				// A configured index that is out of range falls back to -1, which makes
				// processReturnValues return null rather than fail.
				if (returnIndex >= numberOfDataTypes) {
					if (logger.isErrorEnabled()) {
						logger.error(".determineReturnIndex: Configured return index is greater than number of data types!");
					}
					returnIndex = -1;
				}
			} else if (numberOfReturnValues == 1 && numberOfDataTypes == 1) {
				returnIndex = 0;

				if (logger.isTraceEnabled()) {
					logger.trace(".determineReturnIndex: Using return index <"
							+ Integer.toString(returnIndex)
							+ "> "
							+ "because return index is not explicitly defined,"
							+ " but numbers of return values and data types are both exactly 1");
				}
			} else if (parser.getReturnKey() != null && numberOfDataTypes == 1) {
				returnIndex = 0;

				if (logger.isTraceEnabled()) {
					logger.trace(".determineReturnIndex: Using return index <"
							+ Integer.toString(returnIndex)
							+ "> "
							+ "because return index is not explicitly defined,"
							+ " but a key is defined and the number data types is exactly 1");
				}
			} else if (numberOfReturnValues > 1 && numberOfDataTypes == 1) {
				returnIndex = 0;

				if (logger.isTraceEnabled()) {
					logger.trace(".determineReturnIndex: Using return index <"
							+ Integer.toString(returnIndex)
							+ "> "
							+ "because return index is not explicitly defined,"
							+ " but the number of data types is exactly 1"
							+ "(THIS IS FALLBACK BEHAVIOR IN CASE MORE THAN ONE RETURN VALUE WAS RECEIVED!"
							+ " NUMBER OF RECEIVED RETURN VALUES IS <" + Integer.toString(numberOfReturnValues) + ">)");
				}
			}
		}

		return returnIndex;
	}

	/**
	 * Returns the return value according to the meta info, as a collection,
	 * by return index or by return key, decoded with the configured codec.
	 */
	private String processReturnValues(final Map<String, Object> returnValues, final List<BaseType> dataTypes,
			final SwingRpcMetaInfoParser parser) throws ToolBaseException {
		final int returnIndex = determineReturnIndex(parser, dataTypes.size(), returnValues.size());
		final String returnKey = parser.getReturnKey();

		Object returnValue = null;

		// -1 means no usable index, and the result is then null.
		if (returnIndex != -1) {
			final BaseType type = dataTypes.get(returnIndex);
			if (type != null) {
				final Codec codec = CodecFactory.getInstance().getCodec(parser.getCodecName());

				// Array types ignore both index and key: every received value goes into the result
				// string.
				if (DeviceModelUtils.isArrayType(type)) {
					// data type is array
					if (logger.isTraceEnabled()) {
						logger.trace(".processReturnValues: Data type is array type --> treat as collection to return array");
					}
					returnValue = treatAsCollection(returnValues, type, codec);
				} else if (returnKey == null) {
					if (logger.isTraceEnabled()) {
						logger.trace(".processReturnValues: No return key defined --> treat as array and "
								+ "extract one value using returnIndex=" + Integer.toString(returnIndex));
					}
					returnValue = treatAsArray(returnValues, type, returnIndex, codec);
				} else {
					if (logger.isTraceEnabled()) {
						logger.trace(".processReturnValues: Return key defined --> treat as map and "
								+ "extract one value using returnKey=" + returnKey);
					}
					returnValue = treatAsMap(returnValues, type, returnKey, codec);
				}

				if (returnValue == null && logger.isWarnEnabled()) {
					logger.warn(".processReturnValues: return value is <null> although a return data type is defined");
				}
			} else if (logger.isWarnEnabled()) {
				logger.warn(".processReturnValues: could not determine return type"
						+ " by using returnIndex=" + Integer.toString(returnIndex));
			}
		}

		String returnValueString = null;

		if (returnValue != null) {
			// Whatever the codec produced is passed on as its String.valueOf form.
			returnValueString = String.valueOf(returnValue);
		}

		return returnValueString;
	}

	/** Converts a collection of values to a Sphinx array-like string */
	@SuppressWarnings("boxing")
	private Object treatAsCollection(final Map<String, Object> returnValues, final BaseType type, final Codec codec)
			throws ToolBaseException {
		final Collection<Object> returnValuesCollection = returnValues.values();

		final StringBuilder decodedValueString = new StringBuilder();
		decodedValueString.append(ARRAY_OPEN_BRACKET);

		boolean separator = false;
		// Example: received values 1 and 2 with no codec give "[1,2]". A null item is appended as
		// "null", and an empty map gives "[]".
		for (final Object returnValuesItem : returnValuesCollection) {
			// append separator if necessary
			if (separator) {
				decodedValueString.append(ARRAY_SEPARATOR);
			}

			Object decodedValue = returnValuesItem;
			// Null items and a missing codec leave the raw value undecoded.
			if (returnValuesItem != null && codec != null) {
				decodedValue = codec.decode(type, returnValuesItem);
			}

			decodedValueString.append(decodedValue);

			// first iteration finished
			separator = true;
		}

		decodedValueString.append(ARRAY_CLOSE_BRACKET);

		return decodedValueString.toString();
	}

	/**
	 * Uses the key to get the value from map and decode it using the given
	 * codec.
	 */
	private Object treatAsMap(final Map<String, Object> returnValues, final BaseType type, final String returnKey,
			final Codec codec) throws ToolBaseException {
		// A missing key yields null, and so no value for the caller.
		Object returnValue = returnValues.get(returnKey);

		if (returnValue != null && codec != null) {
			returnValue = codec.decode(type, returnValue);
		}

		return returnValue;
	}

	/**
	 * Uses the returnIndex to get the value from map and decode it using the
	 * given codec.
	 */
	private Object treatAsArray(final Map<String, Object> returnValues, final BaseType type, final int returnIndex,
			final Codec codec) throws ToolBaseException {
		// The configured index was only checked against the number of data types, so it is checked
		// here against the number of received values.
		Assert.isLegal(returnIndex < returnValues.size(),
				"return index must be equal or less than length of result array: " + returnValues.size()); //$NON-NLS-1$

		// The index is applied to the map's values in their iteration order, so the position
		// depends on the map returned by the request.
		final Object[] returnValuesArray = returnValues.values().toArray();

		Object returnValue = returnValuesArray[returnIndex];

		if (returnValue != null && codec != null) {
			returnValue = codec.decode(type, returnValue);
		}

		return returnValue;
	}
	
	private GenericBusinessRequest createBusinessRequest(final State deviceState, final long address,
			final String methodName, final List<Object> params, final TargetType targetType, final long gatewayAddress,
			final boolean hasNoResponses) {
		// Make sure all relevant parameters were set
		Assert.isLegal(methodName != null && !methodName.isEmpty(), "methodName must not be null or empty"); //$NON-NLS-1$
		Assert.isNotNull(targetType, "targetType must not be null"); //$NON-NLS-1$
		// A zero address is only allowed for requests in network A states or for adapter board and
		// tool node targets. Every other request needs a device address.
		Assert.isLegal(SwingState.NETWORK_A.isParentOf(deviceState) || TargetType.ADAPTER_BOARD == targetType
				|| TargetType.TOOL_NODE == targetType || address != 0,
				"address must not be zero"); //$NON-NLS-1$

		final GenericBusinessRequest businessRequest = new GenericBusinessRequest();

		final GenericRPCRequest rpcRequest = new GenericRPCRequest(businessRequest, methodName,
				GenericBusinessRequest.toMap(params), targetType, address, gatewayAddress);
		businessRequest.setRPCRequest(rpcRequest);
		businessRequest.setCancellable(false);

		// Only adapter board targets, and FDCW_241 targets in a network A state, get the 1500 ms
		// wired timeout. All others keep the request's own default.
		if (TargetType.ADAPTER_BOARD == targetType
				|| SwingState.NETWORK_A.isParentOf(deviceState) && TargetType.FDCW_241 == targetType) {
			businessRequest.setTimeout(WIRED_COMMUNICATION_TIMEOUT);
		}

		// Only an expected count of zero is forwarded. Otherwise the request keeps its own
		// expected response count.
		if (hasNoResponses) {
			rpcRequest.setExpectedResponseCount(0);
		}

		return businessRequest;
	}

	private Map<String, Object> sendRequestToDevice(final BaseDevice device,
			final GenericBusinessRequest businessRequest) throws ToolBaseException {
		try {
			businessRequest.execute(device.getCommunicationService());
			// Blocks until the request was processed and throws if its status reports a failure.
			BusinessRequestHelper.checkStatus(businessRequest.waitUntilProcessed());
		} catch (final TuriaCommException e) {
			// The communication failure is rethrown as a ToolBaseException that carries the
			// underlying cause and its message, or the exception itself when it has no cause.
			Throwable cause = e.getCause();
			if (cause == null) {
				cause = e;
			}
			throw new ToolBaseException(cause.getMessage(), cause, DeviceResourceKeys.MSG_REQUEST_FAILED) {
				private static final long serialVersionUID = 1L;

			};
		}

		return businessRequest.getReturnValues();
	}

	/**
	 * Gives the value back which is provided by the ExtensionValueProvider with
	 * the given id
	 */
	@Override
	public Object provideValue(final String extensionName, final MetaInfoExtendable metaInfoExtendable,
			final String valueName, final MetaInfoOperation operation, final BaseDevice device, final List<Object> values,
			final List<BaseType> dataTypes, final Map<String, Object> options) throws ToolBaseException {
		// Builds a parser for the named extension, parses the same operation with the same values,
		// and returns the named value. This instance is set as the value provider, so nested
		// lookups come back here.
		final BaseMetaInfoParser metaInfoParser = MetaInfoParserExtensionProcessor
				.getMetaInfoParserByExtensionName(extensionName);
		metaInfoParser.setMetaInfoExtensionName(extensionName);
		metaInfoParser.setMetaInfoExtendable(metaInfoExtendable);
		metaInfoParser.setExtensionValueProvider(this);

		metaInfoParser.parse(operation, device, values, dataTypes, options);
		return metaInfoParser.valueByName(valueName);

	}

}
