/*
 * Exception subtype built by XMLExporterException.createClassNotFoundError with the variable name
 * as the NAME property, so callers can catch a class lookup failure apart from other export
 * errors; its constructors only forward to the base.
 */
package com.siemens.fsp.f20.fu20.xmlexporter.exceptions;

import java.util.Map;

public class XMLClassNotFoundException extends XMLExporterException {

    private static final long serialVersionUID = 8969529319226571336L;

    public XMLClassNotFoundException(String internationalMessageKey) {
        super(internationalMessageKey);
    }

    public XMLClassNotFoundException(Throwable cause, String internationalMessageKey,
            Map<String, ?> internationalMessageProperties) {
        super(cause, internationalMessageKey, internationalMessageProperties);
    }

    public XMLClassNotFoundException(Throwable cause, String internationalMessageKey) {
        super(cause, internationalMessageKey);
    }

    public XMLClassNotFoundException(Throwable cause) {
        super(cause);
    }

    /**
     * The path the factory uses without a cause: the protected base constructor turns key and
     * properties into localizable text.
     */
    public XMLClassNotFoundException(String internationalMessageKey, Map<String, ?> internationalMessageProperties) {
        super(internationalMessageKey, internationalMessageProperties);
    }
}
