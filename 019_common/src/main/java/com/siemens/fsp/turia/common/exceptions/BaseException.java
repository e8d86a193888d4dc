/*
 * A checked exception that can carry a LocalizableText; when its own text has no key, it uses the
 * first keyed text found down a chain of BaseException or BaseRuntimeException causes.
 * getLocalizableText does that search, and getLocalizedMessage and toDefaultLanguage render what
 * it finds or a fixed fallback text. getMessage is separate: it prefers the detail message and
 * then the cause's message.
 */
package com.siemens.fsp.turia.common.exceptions;

import com.siemens.fsp.turia.common.localisation.LocalizableText;

/**
 * This class can be used as upper class for all exception-classes. It offers some enhanced functionality like
 * usage of LocalisableText.
 */
public class BaseException extends Exception {
    private static final long   serialVersionUID        = 1L;
    /**
     * Returned by both rendering methods when neither this exception nor its BaseException or
     * BaseRuntimeException causes hold a keyed text.
     */
    private static final String ERROR_WITH_UNDEFINED_MESSAGE = "Error with undefined message!";

    private LocalizableText     _localizableText;

    /**
     * Throwable(Throwable) stores cause.toString() as the detail message, so getMessage returns
     * that string and not the cause's own message.
     */
    public BaseException(final Throwable cause) {
        super(cause);
    }

    public BaseException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BaseException(final LocalizableText localizableText) {
        _localizableText = localizableText;
    }

    public BaseException(final String detailMessage, final LocalizableText localizableText) {
        super(detailMessage);
        _localizableText = localizableText;
    }

    public BaseException(final Throwable throwable, final LocalizableText localizableText) {
        // The cast selects the (String, Throwable) constructor, so the detail stays null and
        // getMessage falls back to the cause's message.
        super((String) null, throwable);
        _localizableText = localizableText;
    }

    public BaseException(final String detailMessage, final Throwable throwable, final LocalizableText localizableText) {
        super(detailMessage, throwable);
        _localizableText = localizableText;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLocalizedMessage() {
        // Throwable.toString uses this method, so it shows the localized text or this fallback.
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
        // Example: if this exception's own text has a null key and its cause is a
        // BaseRuntimeException holding a keyed text, that text is returned. If the next cause is a
        // plain exception, the search ends there with null.
        if ((_localizableText != null) && (_localizableText.getKey() != null)) {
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
        if (super.getMessage() != null) {
            returnValue = super.getMessage();
        } else if (this.getCause() != null) {
            returnValue = this.getCause().getMessage();
        }
        return returnValue;
    }

}
