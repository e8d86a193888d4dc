package com.siemens.fsp.turia.logging.utils;

/**
 * some utils, to collect common used functions in it.
 */
public final class LoggingUtils {

	/**
	 * hide construction
	 */
	private LoggingUtils() {
	}

	public static String getClassName(final Object clazzName) {
		// Gives the simple class name of the object itself, or the text "null" for a null
		// argument.
		return clazzName != null ? clazzName.getClass().getSimpleName() : "null";
	}

}
