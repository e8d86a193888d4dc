/*
 * Signals that the running command was cancelled; both constructors use one fixed message key, the
 * second also keeping the cause.
 */
package com.siemens.fsp.f20.fu20.executor.exceptions;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;


/**
 * Exception which indicates a cancel of the current command
 *
 */
public class CancelException extends ExecutorException
{
	/**
	 * Resolved once at class load through the executor plugin's default instance.
	 */
	private static final String COMMAND_CANCELLED = ExecutorPlugin.getDefault().getFullKey("exceptions.cancelexception.commandcancelled");
	private static final long serialVersionUID = 1L;

	public CancelException()
	{
		super(COMMAND_CANCELLED);
	}

	public CancelException(Throwable throwable)
	{
		super(throwable, COMMAND_CANCELLED);
	}

}
