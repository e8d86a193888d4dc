package com.siemens.fsp.turia.common.applicationmode;

/**
 * Application modes in which the application could run.
 */
public enum ApplicationMode {

	/**
	 * Default (no application).
	 */
	DEFAULT,

	/**
	 * Application with user interface.
	 */
	UI,

	/**
	 * Application with command line interface.
	 */
	CLI,

	/**
	 * Test mode.
	 */
	TEST;
}
