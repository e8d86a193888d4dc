/*
 * Exception subtype returned by XMLExporterException.createTemplateNotFoundError with the template
 * name as NAME, so callers can catch a missing template apart from other export failures; its
 * constructors only forward to the base.
 */
package com.siemens.fsp.f20.fu20.xmlexporter.exceptions;

import java.util.Map;

public class XMLTemplateNotFoundException extends XMLExporterException {

    private static final long serialVersionUID = 8969529319226571336L;

    public XMLTemplateNotFoundException(String internationalMessageKey) {
        super(internationalMessageKey);
    }

    public XMLTemplateNotFoundException(Throwable cause, String internationalMessageKey,
            Map<String, ?> internationalMessageProperties) {
        super(cause, internationalMessageKey, internationalMessageProperties);
    }

    public XMLTemplateNotFoundException(Throwable cause, String internationalMessageKey) {
        super(cause, internationalMessageKey);
    }

    public XMLTemplateNotFoundException(Throwable cause) {
        super(cause);
    }

    /**
     * The path the factory uses: the protected base constructor turns key and properties into
     * localizable text.
     */
    public XMLTemplateNotFoundException(String internationalMessageKey, Map<String, ?> internationalMessageProperties) {
        super(internationalMessageKey, internationalMessageProperties);
    }
}
