package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.ILog;

/**
 * Log output is discarded; both log methods do nothing.
 */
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

	/**
	 * Unknown modes map to a single space.
	 */
	protected String getMode(int mode) {
		switch (mode) {
			case 0 :
				return "INFO ";
			case 1 :
				return "WARNING ";
			case 2 :
				return "DEBUG ";
			case 3 :
				return "ERROR ";
			default :
				return " ";
		}
	}
}
