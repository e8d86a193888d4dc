package com.siemens.fsp.f20.fu20.common.commandline;

import com.siemens.fsp.f20.fu20.common.commandline.exceptions.LoggingException;

import java.io.Closeable;

/**
 *	An interface for registering a logger for command line interface processors
 */
public interface CLILogger extends Closeable {
	
	/**
	 * Start the logging process
	 * @param commandLine
	 * 			The initial command line parameters passed to the application
	 * @throws LoggingException 
	 * 			Whenever an error occurs during this operation eg. a log file is missing or cannot be created
	 */
	void start(String[] commandLine) throws LoggingException;
	
	/**
	 * Finish the logging process with the specified parameters
	 * @param status
	 * 			The status code of the execution as specified in ResultCode
	 * @param message
	 * 			A message to describe the execution status
	 * @throws LoggingException 
	 * 			Whenever an error occurs during this operation eg. a log file is missing or cannot be created
	 */
	void finish(ResultCode status, String message) throws LoggingException;
	
	/**
	 * Log a single message
	 * @param object 
	 * 			The key of the object with which the message is associated
	 * @param fileName 
	 * 			The file name of the object with which the message is associated
	 * @param resultCode 
	 * 			The result code of the current stage. Has to be a valid result code as specified in ResultCode 
	 * @param message 
	 * 			The message being logged
	 * @throws LoggingException 
	 * 			Whenever an error occurs during this operation eg. a log file is missing or cannot be created
	 */
	void log(String object, String fileName, ResultCode resultCode, String message) throws LoggingException;
	
	/**
	 * Convenience method to check whether this logger has already been finished, eg:  {@link #finish(ResultCode, String)}
	 * @return
	 * 			<code>true</code> if this logger has already been finished, <code>false</code> if not.
	 */
	boolean isFinished();
}
