package com.siemens.fsp.f20.fu20.common.exceptions;

import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

import java.util.Map;

/**
 * Base class for all package specific exceptions
 */
public abstract class ToolBaseException extends BaseException {

    /**
     * Fixed serial version, so changing the serialized fields needs a new value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs a ToolBaseException using a LocalizableText
     *
     * @param localizableText
     *            localizableText
     */
    public ToolBaseException(final LocalizableText localizableText) {
        super(localizableText);
    }

    /**
     * Constructs a ToolBaseException using a localizable message key
     *
     * @param internationalMessageKey
     *            the internationalMessageKey
     */
    public ToolBaseException(final String internationalMessageKey) {
        // Constructors taking a message key resolve it through the common plugin, so that plugin
        // must be running when the exception is created.
        super(CommonPlugin.getDefault().createLocalizableText(internationalMessageKey));
    }

    /**
     * Constructs a ToolBaseException using a fallback message and a LocalizableText containing a
     * localizable message
     *
     * @param message
     *            fallback message
     * @param localizableText
     *            localizableText
     */
    public ToolBaseException(final String message, final LocalizableText localizableText) {
        super(message, localizableText);
    }

    /**
     * Constructs a ToolBaseException using a localizable message key and a collection of
     * localizable message properties
     *
     * @param internationalMessageKey
     *            the internationalMessageKey
     * @param internationalMessageProperties
     *            the properties to insert into the localized message at placeholder positions
     */
    public ToolBaseException(final String internationalMessageKey,
                    final Map<String, ?> internationalMessageProperties) {
        // Property values replace the matching placeholders in the localized message, for example
        // VALUE, SOURCE and TARGET from the conversion service.
        super(CommonPlugin.getDefault().createLocalizableText(internationalMessageKey, internationalMessageProperties));
    }

    /**
     * Constructs a ToolBaseException using a fallback message and a localizable message key
     *
     * @param message
     *            fallback message
     * @param internationalMessageKey
     *            the localizable message key
     */
    public ToolBaseException(final String message, final String internationalMessageKey) {
        super(message, CommonPlugin.getDefault().createLocalizableText(internationalMessageKey));
    }

    /**
     * Constructs a ToolBaseException using a fallback message and a root cause
     *
     * @param message
     *            fallback message
     * @param cause
     *            the root cause of the exception
     */
    public ToolBaseException(final String message, final Throwable cause) {
        // This and the cause-only constructor carry no localizable text, only the fallback message
        // or none.
        super(message, cause);
    }

    /**
     * Constructs a ToolBaseException using a fallback message, a root cause and a LocalizableText
     * containing a localizable message
     *
     * @param message
     *            fallback message
     * @param cause
     *            the root cause of the exception
     * @param localizableText
     *            localizableText
     */
    public ToolBaseException(final String message, final Throwable cause, final LocalizableText localizableText) {
        super(message, cause, localizableText);
    }

    /**
     * Constructs a ToolBaseException using a fallback message, a root cause and a localizable
     * message key
     *
     * @param message
     *            fallback message
     * @param cause
     *            the root cause of the exception
     * @param internationalMessageKey
     *            the localizable message key
     */
    public ToolBaseException(final String message, final Throwable cause, final String internationalMessageKey) {
        super(message, cause, CommonPlugin.getDefault().createLocalizableText(internationalMessageKey));
    }

    /**
     * Constructs a ToolBaseException using a root cause
     *
     * @param cause
     *            the root cause of the exception
     */
    public ToolBaseException(final Throwable cause) {
        // Passes a null message, so the description comes from the cause alone.
        super(null, cause);
    }

    /**
     * Constructs a ToolBaseException using a LocalizableText and a root cause
     *
     * @param cause
     *            the root cause of the exception
     * @param localizableText
     *            localizableText
     */
    public ToolBaseException(final Throwable cause, final LocalizableText localizableText) {
        super(cause, localizableText);
    }

    /**
     * Constructs a ToolBaseException using a root cause a localizable message key
     *
     * @param cause
     *            the root cause of the exception
     * @param internationalMessageKey
     *            the localizable message key
     */
    public ToolBaseException(final Throwable cause, final String internationalMessageKey) {
        super(cause, CommonPlugin.getDefault().createLocalizableText(internationalMessageKey));
    }

    /**
     * Constructs a ToolBaseException using a root cause and a collection of localizable message
     * properties
     *
     * @param cause
     *            the root cause of the exception
     * @param internationalMessageKey
     *            the localizable message key
     * @param internationalMessageProperties
     *            the properties to insert into the localized message at placeholder positions
     */
    public ToolBaseException(final Throwable cause, final String internationalMessageKey,
                    final Map<String, ?> internationalMessageProperties) {
        super(cause, CommonPlugin.getDefault().createLocalizableText(internationalMessageKey,
                        internationalMessageProperties));
    }

}
