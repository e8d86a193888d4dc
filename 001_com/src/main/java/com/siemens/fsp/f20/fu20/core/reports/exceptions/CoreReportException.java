package com.siemens.fsp.f20.fu20.core.reports.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

/**
 * Report failure type; it uses the base exception's resource key message or wraps a cause.
 */
public class CoreReportException extends ToolBaseException {
	
	/**
	 * The constructors pass the resource key, cause or both straight to the base exception
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * in case of documented exception with resource key
	 * 
	 * @param internationalMessageKey resource key message
	 */
	public CoreReportException(final String internationalMessageKey) {
		super(internationalMessageKey);
	}

	/**
	 * in case of undocumented exception thrown by others like someone depends on
	 * 
	 * @param e exception thrown
	 */
	public CoreReportException(final Throwable e) {
		super(e);
	}

	/**
	 * 
	 * @param internationalMessageKey resource key message
	 * @param e the source exception
	 */
	public CoreReportException(final String internationalMessageKey, final Throwable e) {
		super(internationalMessageKey, e);
	}

}
