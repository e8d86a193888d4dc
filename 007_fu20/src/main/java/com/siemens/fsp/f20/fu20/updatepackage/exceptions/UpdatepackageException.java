package com.siemens.fsp.f20.fu20.updatepackage.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

/**
 * Thrown if an exception occurred within updatepackage plugin.
 */
public class UpdatepackageException extends ToolBaseException {

    /**
     * @generated This ensures backwards compatibility when attribute changes occur, yet serialVersionUID remains the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * @param internationalMessageKey The key to be retrieved as i18n message from the result string table.
     */
    public UpdatepackageException(final String internationalMessageKey) {
        super(internationalMessageKey);
    }

	/**
	 * Constructor.
	 * 
	 * @param message The exception message.
	 * @param cause The root cause.
	 */
	public UpdatepackageException(final String message, final Throwable cause) {
		super(message, cause);
	}
	/**
     * Constructor.
     * 
     * @param message The exception message.
     * @param cause The root cause.
     * @param internationalMessageKey The key to be retrieved as i18n message from the result string table.
     */
    public UpdatepackageException(final String message, final Throwable cause,final String internationalMessageKey) {
        super(message, cause, internationalMessageKey);
    }

    /**
     * Constructor for Exceptions
     * @param cause the cause exception.
     */
    public UpdatepackageException(final Throwable cause) {

        super(cause);
    }

    /**
     * Constructor for Exceptions
     * @param cause the cause exception.
     * @param internationalMessageKey The key to be retrieved as i18n message from the result string table.
     */
    public UpdatepackageException(final Throwable cause, final String internationalMessageKey) {

        super(cause, internationalMessageKey);
    }
}
