/*
 * Signals a protocol version problem with a message key and an optional plain message; it is not a
 * RequestException.
 */
package com.siemens.fsp.f20.fu20.communicator.exceptions;

public class ProtocolVersionException extends CommunicatorException
{

	private static final long serialVersionUID = 1L;

	public ProtocolVersionException(String message, String messageKey)
	{
		super(message, messageKey);
	}

	public ProtocolVersionException(String messageKey)
	{
		super(messageKey);
	}

}
