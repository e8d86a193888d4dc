package com.siemens.fsp.f20.fu20.models.configdata.exceptions;

import com.siemens.fsp.f20.fu20.models.configdata.plugin.ConfigdataResourceKeys;

/**
 * This class defines a special kind of exception to be thrown, in case of an XPath syntax error.
 */
public class InvalidXPathExpressionException extends XPathExpressionException {
    private static final long serialVersionUID = 1L;
    private static final String DEVELOPER_MESSAGE = "XPath syntax error";

    /**
     * This fixes the developer message and the XPATH_INVALID_EXPRESSION key, and keeps the syntax
     * error as its cause.
     */
    public InvalidXPathExpressionException(final Throwable cause) {
        super(DEVELOPER_MESSAGE, ConfigdataResourceKeys.XPATH_INVALID_EXPRESSION, cause);
    }
}
