package com.siemens.fsp.f20.fu20.common.commandline;

import com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineFormatException;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.LoggingException;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.NoCommandSpecifiedException;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.ProcessorNotFoundException;
import com.siemens.fsp.turia.common.applicationmode.ApplicationMode;

/**
 * This interface provides methods to handle the command line in the correct way.
 * It implements a registry to delegate commands to processors and also has methods
 * to obtain environment variables that are needed for each command if needed.
 *
 */
public interface CommandLineHandler {
	
	/**
	 * Parses the command line from the command arguments passed to the process.
	 * <p>
	 * <b>Note:</b> If the CLI parameters of this object are not correct, this
	 * method will throw an exception immediately!
	 * </p>
	 * @param args The command line arguments passed
	 * @throws LoggingException Logging is mandatory
	 * @throws CommandLineFormatException A generic exception thrown when the command line format is invalid
	 * @throws ProcessorNotFoundException Thrown if no processor is found for the command
	 * @throws NoCommandSpecifiedException Thrown if there is no command specified that we could process
	 * @return The result of the main operation
	 */
	ResultCode process(String[] args) 
		throws LoggingException, CommandLineFormatException,
			ProcessorNotFoundException, NoCommandSpecifiedException;

	/**
	 * Parses a commandline buffer. This method will not log any start or end information
	 * @param args The command line arguments passed
	 * @param logger The logger to be used to log the processing of the CLIBuffer
	 * @throws LoggingException Logging is mandatory
	 * @throws CommandLineFormatException A generic exception thrown when the command line format is invalid
	 * @throws ProcessorNotFoundException Thrown if no processor is found for the command
	 * @throws NoCommandSpecifiedException Thrown if there is no command specified that we could process
	 * @return The result of the main operation
	 */ 
	ResultCode process(String args[], CLILogger logger)
		throws LoggingException, CommandLineFormatException,
			ProcessorNotFoundException, NoCommandSpecifiedException;
	
	/**
	 * Register a new processor.
	 * @param commandName The name of the command that it processes
	 * @param cp The processor instance
	 * @return Whether successful
	 */
	boolean register(String commandName, CommandLineProcessor cp);
	
	/**
	 * Unregister a processor.
	 * @param commandName The name of the command that it processes
	 * @param cp The processor instance
	 * @return Whether successful
	 */
	boolean unregister(String commandName, CommandLineProcessor cp);
	
	/**
	 * This method may be used to determine the application mode from command line args.
	 * This makes sense as the command line processor may need to access eg. the context to process
	 * commands.
	 * <p>
	 * <b>Note:</b> If the CLI parameters of this object are not correct, this
	 * method will throw an exception immediately!
	 * </p>
	 * @param clArgs
	 * 			The command line strings as passed to the application
	 * @return
	 * 			The application mode constant that specifies the required application mode
	 * @throws CommandLineFormatException If the command line is not formatted correctly
	 */
	ApplicationMode getApplicationMode(final String[] clArgs) throws CommandLineFormatException;

	/**
	 * This method may be used to determine the log path from command line args.
	 * <p>
	 * <b>Note:</b> If the CLI parameters of this object are not correct, this method will throw an exception immediately!
	 * </p>
	 * 
	 * @param clArgs The command line strings as passed to the application
	 * @return The log file path. null, if nothing was specified.
	 * @throws CommandLineFormatException If the command line is not formatted correctly
	 */
	String getLogPath(final String[] clArgs) throws CommandLineFormatException;

}
