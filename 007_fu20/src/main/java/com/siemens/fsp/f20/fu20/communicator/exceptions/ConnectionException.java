/*
 * Request failure tied to the connection, carrying a plain message or a cause together with a
 * message key and its substitution properties.
 */
package com.siemens.fsp.f20.fu20.communicator.exceptions;

import java.util.Map;

public class ConnectionException extends RequestException
{

	private static final long serialVersionUID = 1L;

	public ConnectionException(String message, String messageKey, Map<String, ?> messageProps)
	{
		super(message, messageKey, messageProps);
	}

	public ConnectionException(Throwable cause, String messageKey, Map<String, ?> messageProps)
	{
		super(cause, messageKey, messageProps);
	}

}
