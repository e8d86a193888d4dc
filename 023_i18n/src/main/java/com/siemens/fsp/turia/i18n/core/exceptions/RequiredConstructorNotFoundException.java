package com.siemens.fsp.turia.i18n.core.exceptions;

import com.siemens.fsp.turia.common.exceptions.BaseException;

/**
 * Checked, so building a factory must handle a key class lacking a constructor the factory relies
 * on.
 */
public class RequiredConstructorNotFoundException extends BaseException {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * @param cause The cause
     */
    public RequiredConstructorNotFoundException(Throwable cause) {
        super(cause);
    }

}
