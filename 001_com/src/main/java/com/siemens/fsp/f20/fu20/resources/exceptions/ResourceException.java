package com.siemens.fsp.f20.fu20.resources.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.resources.plugin.ResourcePlugin;

import java.util.Map;

/**
 * Class representing resource exceptions.
 */
public class ResourceException extends ToolBaseException {

    /**
     * Internationalized message key for case the selected locale is not available.
     */
    public static final String LOCALE_NOT_AVAILABLE = ResourcePlugin
            .getDefault().getFullKey("exceptions.resourceexception.localenotavailable");

    /**
     * Explicit version of the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * @param internationalMessageKey
     *            The internationalized message key.
     */
    public ResourceException(final String internationalMessageKey) {
        super(internationalMessageKey);
    }

    /**
     * Constructor.
     * 
     * @param internationalMessageKey
     *            The internationalized message key.
     * @param internationalMessageProperties
     *            The properties from internationalized message.
     */
    public ResourceException(final String internationalMessageKey,
            final Map<String, ?> internationalMessageProperties) {
        // The raw cast lets a Map<String, ?> be passed to the superclass constructor, whose
        // declared map type is not shown here.
        super(internationalMessageKey, (Map) internationalMessageProperties);
    }

    /**
     * Constructor.
     * 
     * @param cause
     *            The cause of this exception.
     */
    public ResourceException(final Throwable cause) {
        super(cause);
    }

    /**
     * Constructor.
     * 
     * @param cause
     *            The cause of this exception.
     * @param internationalMessageKey
     *            The internationalized message key.
     */
    public ResourceException(final Throwable cause,
            final String internationalMessageKey) {
        super(cause, internationalMessageKey);
    }

    /**
     * Constructor.
     * 
     * @param cause
     *            The cause of this exception.
     * @param internationalMessageKey
     *            The internationalized message key.
     * @param internationalMessageProperties
     *            The properties from internationalized message.
     */
    public ResourceException(final Throwable cause,
            final String internationalMessageKey,
            final Map<String, ?> internationalMessageProperties) {
        // The same raw cast as the two-argument properties constructor.
        super(cause, internationalMessageKey, (Map) internationalMessageProperties);
    }
}
