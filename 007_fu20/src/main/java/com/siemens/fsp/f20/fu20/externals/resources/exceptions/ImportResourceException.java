/*
 * Exception for resource import failures; each constructor passes its message, cause, message key
 * or key properties straight to ToolBaseException.
 */
package com.siemens.fsp.f20.fu20.externals.resources.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

import java.util.Map;

public class ImportResourceException extends ToolBaseException {

	private static final long serialVersionUID = 1L;

	public ImportResourceException(final String internationalMessageKey) {
		super(internationalMessageKey);
	}

	public ImportResourceException(final Throwable cause, String internationalMessageKey) {
		super(cause, internationalMessageKey);
	}

	public ImportResourceException(final String message, Throwable cause) {
		super(message, cause);
	}

	public ImportResourceException(final String message, Throwable cause, String internationalMessageKey) {
		super(message, cause, internationalMessageKey);
	}

	/**
	 * @see ToolBaseException
	 */
	public ImportResourceException(final String internationalMessageKey,
			final Map<String, ? extends Object> internationalMessageProperties) {
		// The cast to a raw Map lets the wildcard-typed properties reach the superclass
		// constructor's map parameter.
		super(internationalMessageKey, (Map) internationalMessageProperties);
	}
}
