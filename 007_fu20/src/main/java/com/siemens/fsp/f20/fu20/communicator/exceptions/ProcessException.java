/*
 * Request failure raised while a request is processed, with static factories for two common cases:
 * an interrupted request thread and an inactivity timeout. Each factory puts the host id under
 * HOSTID in the property map for the localized text and keeps a plain English message for the
 * exception itself.
 */
package com.siemens.fsp.f20.fu20.communicator.exceptions;

import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;

import java.util.HashMap;
import java.util.Map;

public class ProcessException extends RequestException
{

	private static final long serialVersionUID = 1L;
	private static final long MS_IN_SEC = 1000L;
	/**
	 * Added before dividing by MS_IN_SEC so the integer division rounds half up; for example 1499
	 * ms gives 1 second and 1500 ms gives 2.
	 */
	private static final long MS_ROUND = 500L;

	public ProcessException(String message, String messageKey, Map<String, ?> messageProps)
	{
		super(message, messageKey, messageProps);
	}

	public ProcessException(String message, String messageKey)
	{
		super(message, messageKey);
	}

	public ProcessException(String message, Throwable cause, String messageKey, Map<String, ?> messageProps)
	{
		super(message, cause, messageKey, messageProps);
	}

	public static ProcessException createProcessException(String message, String messageKey, int hostId,
			Throwable throwable)
	{
		Map<String, String> messageProps = new HashMap<String, String>();
		messageProps.put("HOSTID", String.valueOf(hostId));
		return new ProcessException(message, throwable, messageKey, messageProps);
	}

	public static ProcessException getRequestInterruptedException(int hostId)
	{
		String msg = "Thread of request to host " + hostId + " has been interrupted!";
		// Passes null as the throwable, so no cause is attached.
		return ProcessException.createProcessException(msg,
				CommunicatorResourceKeys.REQUEST_INTERRUPTED, hostId, null);
	}

	public static ProcessException getTimedOut(int hostId, long timeout)
	{
		Map<String, String> messageProps = new HashMap<String, String>();
		messageProps.put("HOSTID", String.valueOf(hostId));
		// timeout in ms, rounded to whole seconds for the localized text
		messageProps.put("TIMEOUT", String.valueOf((timeout + MS_ROUND) / MS_IN_SEC));
		return new ProcessException("Request was inactive for more than " + timeout + " ms and is being canceled.",
				CommunicatorResourceKeys.REQUEST_TIMED_OUT, messageProps);
	}
}
