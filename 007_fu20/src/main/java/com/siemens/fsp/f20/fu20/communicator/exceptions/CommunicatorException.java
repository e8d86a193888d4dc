/*
 * Base of the communicator's exception hierarchy: each constructor forwards to ToolBaseException
 * with an optional plain message and cause. It also passes the localized text, given as a ready
 * LocalizableText, as a bare message key, or as a key with a property map. The request,
 * connection, station and protocol-version subclasses route through these overloads.
 */
package com.siemens.fsp.f20.fu20.communicator.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

import java.util.Map;

public class CommunicatorException extends ToolBaseException
{
	private static final long serialVersionUID = 1L;

	public CommunicatorException(LocalizableText localizableText)
	{
		super(localizableText);
	}

	public CommunicatorException(String message, LocalizableText localizableText)
	{
		super(message, localizableText);
	}

	public CommunicatorException(String messageKey, Map<String, ?> messageProps)
	{
		// The raw Map cast hands the wildcard-typed map to the superclass without a compile-time
		// check of its value type.
		super(messageKey, (Map) messageProps);
	}

	public CommunicatorException(String message, String messageKey, Map<String, ?> messageProps)
	{
		// Builds the LocalizableText here from key and properties, so CommonPlugin.getDefault()
		// must return an instance when this exception is created.
		super(message, CommonPlugin.getDefault().createLocalizableText(messageKey, messageProps));
	}

	public CommunicatorException(String message, String messageKey)
	{
		super(message, messageKey);
	}

	public CommunicatorException(String message, Throwable cause, LocalizableText localizableText)
	{
		super(message, cause, localizableText);
	}

	public CommunicatorException(String message, Throwable cause, String messageKey, Map<String, ?> messageProps)
	{
		super(message, cause, CommonPlugin.getDefault().createLocalizableText(messageKey, messageProps));
	}

	public CommunicatorException(String message, Throwable cause, String messageKey)
	{
		super(message, cause, messageKey);
	}

	public CommunicatorException(String messageKey)
	{
		super(messageKey);
	}

	public CommunicatorException(Throwable cause, LocalizableText localizableText)
	{
		super(cause, localizableText);
	}

	public CommunicatorException(Throwable cause, String messageKey, Map<String, ?> messageProps)
	{
		super(cause, messageKey, (Map) messageProps);
	}

	public CommunicatorException(Throwable cause, String messageKey)
	{
		super(cause, messageKey);
	}
}
