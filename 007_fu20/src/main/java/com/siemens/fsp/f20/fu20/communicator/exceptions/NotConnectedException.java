/*
 * Signals that communication was attempted without a connection. It derives directly from
 * CommunicatorException, not RequestException, so handlers catching RequestException do not see
 * it. Constructors pass the message key on with an optional message, cause and properties.
 */
package com.siemens.fsp.f20.fu20.communicator.exceptions;

import java.util.Map;

public class NotConnectedException extends CommunicatorException
{
	private static final long serialVersionUID = 1L;

	public NotConnectedException(String message, String messageKey, Map<String, ?> messageProps)
	{
		super(message, messageKey, messageProps);
	}

	public NotConnectedException(String message, String messageKey)
	{
		super(message, messageKey);
	}

	public NotConnectedException(String messageKey)
	{
		super(messageKey);
	}

	public NotConnectedException(String message, Throwable cause, String messageKey, Map<String, ?> messageProps)
	{
		super(message, cause, messageKey, messageProps);
	}

	public NotConnectedException(String message, Throwable cause, String messageKey)
	{
		super(message, cause, messageKey);
	}

	public NotConnectedException(Throwable cause, String messageKey)
	{
		super(cause, messageKey);
	}
}
