/*
 * Intermediate base for failures of a single request, extended by ConnectionException,
 * ProcessException, StationException and UserException. Callers can catch these together, apart
 * from NotConnectedException and ProtocolVersionException. Its overloads mirror
 * CommunicatorException's and forward to them unchanged.
 */
package com.siemens.fsp.f20.fu20.communicator.exceptions;

import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

import java.util.Map;

public class RequestException extends CommunicatorException
{
	private static final long serialVersionUID = 1L;

	public RequestException(LocalizableText localizableText)
	{
		super(localizableText);
	}

	public RequestException(String message, LocalizableText localizableText)
	{
		super(message, localizableText);
	}

	public RequestException(String messageKey, Map<String, ?> messageProps)
	{
		super(messageKey, messageProps);
	}

	public RequestException(String message, String messageKey, Map<String, ?> messageProps)
	{
		super(message, messageKey, messageProps);
	}

	public RequestException(String message, String messageKey)
	{
		super(message, messageKey);
	}

	public RequestException(String message, Throwable cause, LocalizableText localizableText)
	{
		super(message, cause, localizableText);
	}

	public RequestException(String message, Throwable cause, String messageKey, Map<String, ?> messageProps)
	{
		// Converts key and properties to a LocalizableText before calling up, so the result
		// matches the superclass overload with the same arguments; it needs
		// CommonPlugin.getDefault() to return an instance.
		super(message, cause, CommonPlugin.getDefault().createLocalizableText(messageKey, messageProps));
	}

	public RequestException(String message, Throwable cause, String messageKey)
	{
		super(message, cause, messageKey);
	}

	public RequestException(Throwable cause, LocalizableText localizableText)
	{
		super(cause, localizableText);
	}

	public RequestException(Throwable cause, String messageKey, Map<String, ?> messageProps)
	{
		// No cast is needed here because the CommunicatorException overload already takes the
		// wildcard-typed map.
		super(cause, messageKey, messageProps);
	}

	public RequestException(Throwable cause, String messageKey)
	{
		super(cause, messageKey);
	}
}
