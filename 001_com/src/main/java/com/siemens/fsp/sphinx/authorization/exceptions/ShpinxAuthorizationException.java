package com.siemens.fsp.sphinx.authorization.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

/**
 * Exception for role changes occur not according to the defined rules.
 * 
 * 
 */
public class ShpinxAuthorizationException extends ToolBaseException {

    /**
     * The message passed in is used as is; changeUserRole passes the resource key
     * PASSWORD_INVALID, not translated text.
     */
    private static final long serialVersionUID = 4044998462082566709L;

    /**
     * Create an exception with a given i18n'ed error message.
     * 
     * @param message
     *            a localized error message
     */
    public ShpinxAuthorizationException(final String message) {
        super(message);
    }
}
