/*
 * Unchecked exception with an optional LocalizableText. When its own text lacks a key,
 * getLocalizableText looks into a BaseException or BaseRuntimeException cause, recursively, and
 * uses the first keyed text it finds. getLocalizedMessage and toDefaultLanguage render that text
 * or a fixed fallback. getMessage uses the detail message, or else the cause's message.
 */
package com.siemens.fsp.turia.common.exceptions;

import com.siemens.fsp.turia.common.localisation.LocalizableText;

/**
 * This class can be used as upper class for all runtime exception-classes. It offers some enhanced functionality like
 * usage of LocalisableText.
 */
public class BaseRuntimeException extends RuntimeException {
    /**
     * Used by both rendering methods when the lookup finds nothing, so neither of them yields null
     * from the lookup itself.
     */
    private static final String ERROR_WITH_UNDEFINED_MESSAGE = "Error with undefined message!";
    private static final long   serialVersionUID        = 1L;

    private LocalizableText     _localizableText;

    /**
     * super(cause) stores cause.toString() as the detail message, so getMessage returns, for
     * example, "java.io.IOException: disk full" rather than "disk full".
     */
    public BaseRuntimeException(final Throwable cause) {
        super(cause);
    }

    public BaseRuntimeException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BaseRuntimeException(final LocalizableText localizableText) {
        _localizableText = localizableText;
    }

    public BaseRuntimeException(final String detailMessage, final LocalizableText localizableText) {
        super(detailMessage);
        _localizableText = localizableText;
    }

    public BaseRuntimeException(final Throwable throwable, final LocalizableText localizableText) {
        // Casting null to String picks the (String, Throwable) super constructor, which keeps the
        // detail null; getMessage then returns the cause's message.
        super((String) null, throwable);
        _localizableText = localizableText;
    }

    public BaseRuntimeException(final String detailMessage, final Throwable throwable, final LocalizableText localizableText) {
        super(detailMessage, throwable);
        _localizableText = localizableText;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLocalizedMessage() {
        // Throwable.toString, and with it printStackTrace, shows this result.
        String returnValue = ERROR_WITH_UNDEFINED_MESSAGE;
        LocalizableText localizableText = getLocalizableText();
        if (localizableText != null) {
            returnValue = localizableText.toString();
        }
        return returnValue;
    }

    public String toDefaultLanguage() {
        String returnValue = ERROR_WITH_UNDEFINED_MESSAGE;
        LocalizableText localizableText = getLocalizableText();
        if (localizableText != null) {
            returnValue = localizableText.toDefaultLanguage();
        }
        return returnValue;
    }

    protected LocalizableText getLocalizableText() {
        LocalizableText returnValue = null;
        // A text whose key is null counts as absent, and the cause is searched instead; a cause of
        // any other exception type ends the search with null.
        if( (_localizableText != null) && (_localizableText.getKey() != null) ) {
            returnValue = _localizableText;
        } else if (this.getCause() instanceof BaseException) {
            returnValue = ((BaseException) this.getCause()).getLocalizableText();
        } else if (this.getCause() instanceof BaseRuntimeException) {
            returnValue = ((BaseRuntimeException) this.getCause()).getLocalizableText();
        }
        return returnValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMessage() {
        String returnValue = null;
        // The result is null only when there is no detail message and either there is no cause or
        // the cause's message is null.
        if( super.getMessage() != null ) {
            returnValue = super.getMessage();
        } else if (this.getCause() != null) {
            returnValue = this.getCause().getMessage();
        }
        return returnValue;
    }

}
