package com.siemens.fsp.f20.fu20.common.commandline;

import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.plugin.CommonResourceKeys;

/**
 * Small enum to ease displaying errors on the command line interface.
 */
public enum CLIError {
	/**
	 * Exit codes are negative and distinct from the ResultCode values 0, 1 and -1, so a launcher
	 * error cannot be mistaken for a processor result.
	 */
	COMMAND_LINE_ERROR(-2, CommonResourceKeys.COMMAND_LINE_ERROR),
	LOG_FILE_ERROR(-3, CommonResourceKeys.LOGGING_ERROR),
	ANOTHER_INSTANCE_ERROR(-4, CommonResourceKeys.ANOTHER_INSTANCE_ERROR),
	NO_COMMAND_SPECIFIED_ERROR(-5, CommonResourceKeys.NO_COMMAND_SPECIFIED_ERROR),
	PROCESSOR_NOT_FOUND_ERROR(-6, CommonResourceKeys.PROCESSOR_NOT_FOUND_ERROR),
	;

	private int _exitCode;
	private String _messageKey;
	
	private CLIError(int exitCode, String messsageKey) {
		_exitCode = exitCode;
		_messageKey = messsageKey;
	}
	
	/**
	 * Get the exit code of this enum value
	 * @return The associated exit code
	 */
	public Integer getExitCode(){
		return _exitCode;
	}

	/**
	 * Get the message key of this error.
	 * @return The message key
	 */
	public String getMessageKey() {
		return _messageKey;
	}

	/**
	 * Print the message of this error as well as return the exit code of this error.
	 * This message is printed to System.err.
	 * @return The integer value of the exit code
	 */
	public Integer printAndReturn() {
		// Needs CommonPlugin to be started so the message key can be resolved.
		System.err.println(CommonPlugin.getDefault().getResourceString(_messageKey));
		return getExitCode();
	}
}
