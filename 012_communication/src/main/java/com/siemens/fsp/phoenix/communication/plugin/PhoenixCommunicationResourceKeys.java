/*
 * A constant table of full resource keys for communication error messages. Each value comes from
 * the plugin's getFullKey with a short suffix, so the keys match the plugin's resource bundle.
 * Code such as the JSON translator passes these keys to createLocalizableText.
 */
package com.siemens.fsp.phoenix.communication.plugin;

public interface PhoenixCommunicationResourceKeys {

	/**
	 * Interface fields are implicitly public static final. These values are computed when the
	 * interface is first initialized, so CommunicationPlugin.getDefault() must already return the
	 * plugin instance then.
	 */
	final String TRANSLATOR_IO_ERROR = CommunicationPlugin.getDefault().getFullKey("error.translator.io");

	final String TRANSLATOR_PROPERTY_ERROR = CommunicationPlugin.getDefault().getFullKey(
			"error.translator.property");

	final String TRANSLATOR_NAME_ERROR = CommunicationPlugin.getDefault()
			.getFullKey(
					"error.translator.name");

	final String TRANSLATOR_VALUE_ERROR = CommunicationPlugin.getDefault()
			.getFullKey(
					"error.translator.value");

	final String TRANSLATOR_RESPONSE_ERROR = CommunicationPlugin
			.getDefault()
			.getFullKey(
					"error.translator.error");

	/**
	 * JSONTranslator uses this key whenever the result or error part of a response cannot be
	 * converted.
	 */
	final String TRANSLATOR_MALFORMED_RESULT = CommunicationPlugin
			.getDefault()
			.getFullKey(
					"error.translator.malformedresult");

	final String TRANSLATOR_FWUPDATE_ERROR = CommunicationPlugin.getDefault()
			.getFullKey(
					"error.translator.fwupdate");

	final String TRANSLATOR_TIMEDOUT_ERROR = CommunicationPlugin.getDefault()
			.getFullKey(
					"error.translator.timedout");

	final String TRANSLATOR_PERMISSION_ERROR = CommunicationPlugin.getDefault()
			.getFullKey("error.translator.permission");

}
