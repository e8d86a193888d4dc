package com.siemens.fsp.f20.fu20.common.commandline;

import java.util.Map;

/**
 * This interface is used to provide a way to obtain the actual
 * calls from the command line.
 */
public interface Command {

	/**
	 * Get the ID of this command. This is unique
	 * @return The ID of this command.
	 */
	String getID();

	/**
	 * Get all the command line parameters.
	 * @return a map of command parameter keys to values
	 */
	Map<String,String> getParameters();
}
