/*
 * Exception subtype returned by XMLExporterException.createPropertyNotFoundError with the missing
 * property's name as NAME, so callers can catch an absent property apart from other export
 * failures; its constructors only forward to the base.
 */
package com.siemens.fsp.f20.fu20.xmlexporter.exceptions;

import java.util.Map;

public class XMLPropertyNotFoundException extends XMLExporterException {

    private static final long serialVersionUID = 8969529319226571336L;

    public XMLPropertyNotFoundException(String internationalMessageKey) {
        super(internationalMessageKey);
    }

    public XMLPropertyNotFoundException(Throwable cause, String internationalMessageKey,
            Map<String, ?> internationalMessageProperties) {
        super(cause, internationalMessageKey, internationalMessageProperties);
    }

    public XMLPropertyNotFoundException(Throwable cause, String internationalMessageKey) {
        super(cause, internationalMessageKey);
    }

    public XMLPropertyNotFoundException(Throwable cause) {
        super(cause);
    }

    /**
     * The path the factory uses: the protected base constructor turns key and properties into
     * localizable text.
     */
    public XMLPropertyNotFoundException(String internationalMessageKey, Map<String, ?> internationalMessageProperties) {
        super(internationalMessageKey, internationalMessageProperties);
    }
}
