package com.siemens.fsp.f20.fu20.models.configdata.exceptions;

import com.siemens.fsp.f20.fu20.models.configdata.plugin.ConfigdataResourceKeys;

import java.util.Map;

/**
 * This class defines a special kind of exception to be thrown, if an unsupported XPath expression was discovered.
 * 
 */
public class UnsupportedXPathExpressionException extends XPathExpressionException {

    private static final long serialVersionUID = 1L;

    /**
     * This always uses the XPATH_UNSUPPORTED_EXPRESSION key; the map supplies the values for the
     * message.
     */
    public UnsupportedXPathExpressionException(final Map<String, ?> internationalMessageProperties) {
        super(ConfigdataResourceKeys.XPATH_UNSUPPORTED_EXPRESSION, internationalMessageProperties);
    }

}
