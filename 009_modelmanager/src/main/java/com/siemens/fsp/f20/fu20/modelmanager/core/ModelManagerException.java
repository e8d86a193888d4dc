package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains an exception class for the {@link ModelManager}.
 * 
 * 
 */
public class ModelManagerException extends ToolBaseException {

	/**
	 * Version identifier of this class e.g. for serialisation. Must be changed
	 * if severe changes are made to this class that breaks backward
	 * compatibility.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 * 
	 * @param internationalMessageKey
	 *            - message key
	 */
	public ModelManagerException(final String internationalMessageKey) {
		// The key is resolved to a localized text by the base exception; no replacement properties
		// are supplied here.
		super(internationalMessageKey);
	}

	/**
	 * Constructor for ModelManagerException without a known cause.
	 * 
	 * @param internationalMessageKey
	 *            - the message key
	 * @param internationalMessageProperties
	 *            - the replacement properties, mandatory properties are as in
	 *            {@link ModelManagerExceptionResourceKeys}
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ModelManagerException(final String internationalMessageKey,
			final Map<String, ?> internationalMessageProperties) {
		// The raw Map cast only adapts the wildcard type to the signature of the base constructor;
		// the map entries themselves are not converted.
		super(internationalMessageKey, (Map) internationalMessageProperties);
	}

	/**
	 * Constructor with a cause.
	 * 
	 * @param cause
	 *            - the cause
	 */
	public ModelManagerException(final Throwable cause) {
		// Keeps the original throwable as the cause so its stack trace remains available.
		super(cause);

	}

	/**
	 * Constructor
	 * 
	 * @param cause
	 *            - cause
	 * @param internationalMessageKey
	 *            - message key
	 */
	public ModelManagerException(final Throwable cause,
			final String internationalMessageKey) {
		// Combines the cause with a localized message key.
		super(cause, internationalMessageKey);
	}

	/**
	 * Constructor for ModelManagerException
	 * 
	 * @param cause
	 *            - the cause
	 * @param internationalMessageKey
	 *            - the message key
	 * @param internationalMessageProperties
	 *            mandatory properties are as in
	 *            {@link ModelManagerExceptionResourceKeys}
	 * 
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ModelManagerException(
			final Throwable cause,
			final String internationalMessageKey,
			final Map<String, ?> internationalMessageProperties
	) {
		// The raw Map cast here has the same purpose as in the constructor without a cause.
		super(
				cause,
				internationalMessageKey,
				(Map) internationalMessageProperties
		);
	}

	/**
	 * Creates a generic error for an invalid host and the range is invalid
	 * specified.
	 * 
	 * @param hostId
	 * @param panelId
	 * @return {@link ModelManagerException} with the parameters
	 */
	public static ModelManagerException createHostNotFoundError(
			final int hostId, final int panelId) {
		// Filled under the key used by the host error text.
		final Map<String, String> textParameter = new HashMap<String, String>();
		// When host and panel are equal only one number is shown, for example 5 and 5 give "5",
		// while 5 and 7 give "5:7".
		textParameter.put(
				"HOST",
				hostId == panelId ? Integer
						.toString(hostId) : Integer
						.toString(hostId)
						+ ":"
						+ Integer.toString(panelId)
		);

		return new ModelManagerException(
				ModelManagerExceptionResourceKeys.E_INVALID_HOST,
				textParameter
		);
	}

	/**
	 * Creates an new error for an element Id overflow
	 * 
	 * @return {@link ModelManagerException} with the parameters
	 */
	public static ModelManagerException createElementIdOverflowError() {
		// No parameters are passed, so the message text cannot name the element concerned.
		return new ModelManagerException(
				ModelManagerExceptionResourceKeys.E_ELEMENTID_FAILURE
		);
	}

	/**
	 * Creates an new error for a host Id overflow
	 * 
	 * @return {@link ModelManagerException} with the parameters
	 */
	public static ModelManagerException createHostIdOverflowError() {
		return new ModelManagerException(
				ModelManagerExceptionResourceKeys.E_HOSTID_OWERFLOW
		);
	}

	/**
	 * Creates an new error for an address overflow
	 * 
	 * @return {@link ModelManagerException} with the parameters
	 */
	public static ModelManagerException createAddressOverflowError() {
		// Like the other overflow errors, this is created without any text parameters.
		return new ModelManagerException(
				ModelManagerExceptionResourceKeys.E_ADDRESS_RANGE_OVERFLOW
		);
	}

	/**
	 * Builds the wrong-address error; the given string is placed into the message unchanged under
	 * the key ELTID.
	 */
	public static ModelManagerException createInvalidAddressError(
			final String strEltId) {
		// No null check is made here, so a null ID string is stored as is.
		final Map<String, String> textParameter = new HashMap<String, String>();
		textParameter.put("ELTID", strEltId);

		return new ModelManagerException(
				ModelManagerExceptionResourceKeys.E_WRONG_ADDRESS,
				textParameter
		);
	}

	/**
	 * Builds the error raised when no template ID is free, naming the destination element and the
	 * template type.
	 */
	public static ModelManagerException createTemplateIdOverflowError(
			final String destinationName, final String templateName) {
		final Map<String, String> textParameter = new HashMap<String, String>();
		textParameter.put("ELEMENT", destinationName);
		textParameter.put("TYPE", templateName);

		return new ModelManagerException(
				ModelManagerExceptionResourceKeys.E_NO_FREE_TEMPLATE_ID,
				textParameter
		);
	}

	/**
	 * Builds the error for a panel whose model is not loaded, identified by its element ID.
	 */
	public static ModelManagerException createModelNotLoadedError(
			final ConfigElement faultyPanel) {
		// The value is cast to ElementId, so any other stored type causes a ClassCastException
		// here.
		final ElementId eid = (ElementId) faultyPanel.get("elementId");
		// A missing element ID does not block the error; the text then shows a placeholder
		// instead.
		final String strEltId = eid != null ? eid.toString() : "<unknown>";
		final Map<String, String> textParameter = new HashMap<String, String>();
		textParameter.put("ELTID", strEltId);

		return new ModelManagerException(
				ModelManagerExceptionResourceKeys.E_STATION_NOT_LOADED,
				textParameter
		);
	}

}
