package com.siemens.fsp.turia.i18n.core.exceptions;

import com.siemens.fsp.turia.common.exceptions.BaseRuntimeException;

/**
 * Unchecked wrapper for any failure while a key is built reflectively or initialized, so createKey
 * callers need no throws clause.
 */
public class KeyCreationException extends BaseRuntimeException {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * @param cause The cause
     */
    public KeyCreationException(Throwable cause) {
        super(cause);
    }

}
