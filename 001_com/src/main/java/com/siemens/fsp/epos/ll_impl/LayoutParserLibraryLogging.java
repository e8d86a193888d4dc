package com.siemens.fsp.epos.ll_impl;

import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Focal point for calls to the Logging in the LayoutParserLibrary source code
 * 
 *
 */
public class LayoutParserLibraryLogging {

	/**
	 * Internal logger
	 */
	private static Logger logger;
	
	public static final void initLogger(String loggerName) {
		// Must run before getLogger is used; calling it again replaces the logger.
		logger = Logging.getLogger(loggerName);
	}

	public static final Logger getLogger() {
		// Returns null before initLogger and after dispose.
		return logger;
	}

	public static final void dispose() {
		// After this, logging calls through getLogger fail until initLogger runs again.
		logger = null;
	}

}
