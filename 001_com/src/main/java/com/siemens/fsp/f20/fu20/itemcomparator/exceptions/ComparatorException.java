package com.siemens.fsp.f20.fu20.itemcomparator.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.itemcomparator.plugin.ItemComparatorPlugin;

import java.util.Map;

/**
 * Implements an exception that is thrown during comparator execution.
 */
public class ComparatorException extends ToolBaseException {
    /**
     * Resolved once, when the class is first loaded, through the plugin singleton.
     */
    public static final String ELEMENT_PAIRING_MISMATCH = ItemComparatorPlugin.getDefault()
            .getFullKey("exceptions.comparatorexception.elementpairingmismatch");

    private static final long serialVersionUID = -967667195551608381L;


    /**
     * Initializes the exception with an internationalization key to support message translation.
     *
     * @param internationalMessageKey the key to an internationalized message
     *
     */
    public ComparatorException(final String internationalMessageKey) {
        // The key is resolved to a translated message by the base class, not here.
        super(internationalMessageKey);
    }


    /**
     * Initializes the exception with an internationalization key to support variable message
     * translation.
     *
     * @param internationalMessageKey the key to an internationalized message
     * @param internationalMessageProperties key-value pair for variable values in the internationalized message
     *
     */
    public ComparatorException(final String internationalMessageKey,
                               final Map<String, ?> internationalMessageProperties) {
        // The properties fill the variable placeholders of the translated message.
        super(internationalMessageKey, internationalMessageProperties);
    }


    /**
     * Initializes the exception with a cause exception.
     *
     * @param cause the exception that caused this exception
     *
     */
    public ComparatorException(final Throwable cause) {
        // Wraps a lower-level failure without adding a message key.
        super(cause);
    }


    /**
     * Initializes the exception with a cause exception and an internationalization key to support
     * message translation.
     *
     * @param cause the exception that caused this exception
     * @param internationalMessageKey the key to an internationalized message
     *
     */
    public ComparatorException(final Throwable cause, final String internationalMessageKey) {
        super(cause, internationalMessageKey);
    }


    /**
     * Initializes the exception with a cause exception and an internationalization key to support
     * variable message translation.
     *
     * @param cause the exception that caused this exception
     * @param internationalMessageKey the key to an internationalized message
     * @param internationalMessageProperties key-value pair for variable values in the internationalized message
     *
     */
    public ComparatorException(final Throwable cause, final String internationalMessageKey,
                               final Map<String, ?> internationalMessageProperties) {
        super(cause, internationalMessageKey, internationalMessageProperties);
    }

}
