package com.siemens.fsp.f20.fu20.common.commandline;

/**
 * Interface to channel command line arguments. This can be used for example to filter out
 * command line parameters from an extension such that they do not cause errors in eg. the
 * {@link CommandLineHandler}. This always is some form of preprocessing, therefore these
 * filters are not of type {@link CommandLineProcessor}: they need to execute before the final
 * CLI processing actually takes place.
 */
public interface CommandLineFilter {

	/**
	 * Filters the passed argument list.
	 * 
	 * @param args - array of strings containing the unfiltered arguments, not null
	 * @return the processed array of strings containing the filtered arguments, not null
	 */
	String[] filter(final String[] args);
}
