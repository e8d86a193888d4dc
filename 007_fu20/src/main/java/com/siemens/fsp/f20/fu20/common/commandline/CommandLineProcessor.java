package com.siemens.fsp.f20.fu20.common.commandline;

/**
 * This interface defines the method which each extension that wishes to process
 * the command line must implement.
 */
public interface CommandLineProcessor {

	/**
	 * The {@link CommandLineHandler} calls process on a CommandLineProcessor that is able to process a
	 * certain command. The same CommandLineProcessor may also be used to process multiple commands.
	 * Called Methods on a CommandLineProcessor must be thread-safe since they can be called concurrently.
	 * Operations performed in methods of a CommandLineProcessor are assumed to be synchronous. This means 
	 * that the method must not terminate before the requested operation has been terminated.
	 *
	 * @param command the command to process. It's name is used for delegation.
	 * @param logger  A {@link CLILogger}, may be null. If given the the processor must log the progress and status of
	 * 				the work being done. <br>
	 * 				<b>Note: </b> Since the CLILogger is not thread-safe every method on the logger must only be 
	 * 				called synchronously by a single thread.<br>
	 * 				<b>Additionally: </b> It is not recommended, to execute functions on the logger while dialogs
	 * 				are opened. Since this can have ill effects both logging wise and UI wise. It is best to do 
	 * 				logging in between code that opens dialogs.
	 * @return the {@link ResultCode} as specified by the underlying implementation.
	 */
	public ResultCode process(Command command, CLILogger logger);
}
