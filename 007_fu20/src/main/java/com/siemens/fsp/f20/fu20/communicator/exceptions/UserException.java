/*
 * Request failure attributed to the user, built from a message and key, or additionally from a
 * cause and localization properties.
 */
package com.siemens.fsp.f20.fu20.communicator.exceptions;

import java.util.Map;

public class UserException extends RequestException
{

	private static final long serialVersionUID = 1L;

	public UserException(String message, String messageKey)
	{
		super(message, messageKey);
	}

	public UserException(String message, Throwable cause, String messageKey, Map<String, ?> messageProps)
	{
		super(message, cause, messageKey, messageProps);
	}

}
