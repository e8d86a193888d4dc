/*
 * Implements ILog with both log methods empty, so every message and exception passed in is
 * discarded. getMode maps a log level to a label with a trailing space, and returns a single space
 * for unknown levels.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.ILog;

class ConsoleLog implements ILog {
	public ConsoleLog() {
	}

	public void log(int logMode, Object logSource, String message) {
	}

	public void log(
		int logMode,
		Object logSource,
		String message,
		Throwable exception) {
	}

	protected String getMode(int mode) {
		switch (mode) {
			case ILog.INFO :
				return "INFO ";
			case ILog.WARNING :
				return "WARNING ";
			case ILog.DEBUG :
				return "DEBUG ";
			case ILog.ERROR :
				return "ERROR ";
			default :
				return " ";
		}
	}
}
