package com.siemens.fsp.f20.fu20.updatepackage.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

/**
 * Thrown if an exception during firmware signature validation occurred.
 */
public class FirmwareSignatureException extends ToolBaseException {

    /**
     * @generated This ensures backwards compatibility when attribute changes occur, yet serialVersionUID remains the same.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Constructor.
     * 
     * @param internationalMessageKey The key to be retrieved as i18n message from the result string table.
     */
    public FirmwareSignatureException(final String internationalMessageKey) {
        super(internationalMessageKey);
    }

    /**
     * Constructor.
     * 
     * @param message The exception message.
     * @param cause The root cause.
     * @param internationalMessageKey The key to be retrieved as i18n message from the result string table.
     */
    public FirmwareSignatureException(final String message, final Throwable cause,final String internationalMessageKey) {
        super(message, cause, internationalMessageKey);
    }

    /**
     * Constructor for Exceptions
     * @param cause the cause exception.
     */
    public FirmwareSignatureException(final Throwable cause) {

        super(cause);
    }

    /**
     * Constructor for Exceptions
     * @param cause the cause exception.
     * @param internationalMessageKey The key to be retrieved as i18n message from the result string table.
     */
    public FirmwareSignatureException(final Throwable cause, final String internationalMessageKey) {

        super(cause, internationalMessageKey);
    }
}
