package com.siemens.fsp.f20.fu20.models.configdata.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

import java.util.Map;

/**
 * This class defines a special kind of exception to be thrown, if an XPath expression could not be parsed/processed.
 * 
 */
public class XPathExpressionException extends ToolBaseException {

    private static final long serialVersionUID = 1L;

    public XPathExpressionException(final String internationalMessageKey,
            final Map<String, ?> internationalMessageProperties) {
        // The raw Map cast lets a map with any value type be passed to the ToolBaseException
        // constructor.
        super(internationalMessageKey, (Map) internationalMessageProperties);
    }

    /**
     * The developer message goes first here, but ToolBaseException takes the cause in second
     * place, so the order differs between the two signatures.
     */
    public XPathExpressionException(final String developerMessage, final String internationalMessageKey,
            final Throwable cause) {
        super(developerMessage, cause, internationalMessageKey);
    }

    public XPathExpressionException(String internationalMessageKey) {
        super(internationalMessageKey);
    }

    /**
     * Constructor.
     * 
     * @param cause
     *            Original throwable to wrap .
     * @param internationalMessageKey
     *            International message key base name.
     * @param internationalMessageProperties
     *            Message properties.
     */
    public XPathExpressionException(final Throwable cause, final String internationalMessageKey,
            final Map<String, ?> internationalMessageProperties) {
        super(cause, internationalMessageKey, (Map) internationalMessageProperties);

    }

    public XPathExpressionException(Throwable cause) {
        super(cause);
    }
}
