/*
 * Root exception of the XML exporter, carrying a localisation key with optional substitution
 * properties. Message keys are resolved once through the exporter plugin; static factories pair a
 * key with a cause or a single NAME property, and three of them return subclasses so callers can
 * catch template, class and property lookups separately while the declared type stays the base.
 */
package com.siemens.fsp.f20.fu20.xmlexporter.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterPlugin;

import java.util.HashMap;
import java.util.Map;

public class XMLExporterException extends ToolBaseException {

    /**
     * The one substitution placeholder every factory fills, with a file, template, variable or
     * property name.
     */
    private static final String NAME = "NAME";

    private static final long serialVersionUID = 1L;
    /**
     * Full keys are computed during class initialisation, so the plugin's default instance must be
     * available before this class is first used.
     */
    private static final String XML_EXPORT_ERROR = XMLExporterPlugin.getDefault()
            .getFullKey("exceptions.xmlexporter.xmltransformationerror");
    private static final String WRITE_FILE_IO_ERROR = XMLExporterPlugin.getDefault()
            .getFullKey("exceptions.xmlexporter.writefileioerror");
    private static final String TMPL_NOT_FOUND = XMLExporterPlugin.getDefault()
            .getFullKey("exceptions.xmlexporter.templatenotfound");
    private static final String CLASS_NOT_FOUND = XMLExporterPlugin.getDefault()
            .getFullKey("exceptions.xmlexporter.classnotfound");
    private static final String PROPERTY_NOT_FOUND = XMLExporterPlugin.getDefault()
        .getFullKey("exceptions.xmlexporter.propertynotfound");

   /**
    * Constructors that take a properties map wrap key and values into localizable text before
    * passing it up; the others pass the bare key.
    */
   protected XMLExporterException(final String internationalMessageKey,
           final Map<String, ?> internationalMessageProperties) {
       super(CommonPlugin.getDefault().createLocalizableText(internationalMessageKey, internationalMessageProperties));
   }

    public XMLExporterException(final String internationalMessageKey) {
        super(internationalMessageKey);
    }

    public XMLExporterException(final Throwable cause, final String internationalMessageKey,
            final Map<String, ?> internationalMessageProperties) {
        super(cause,
                CommonPlugin.getDefault().createLocalizableText(internationalMessageKey, internationalMessageProperties));
    }

    public XMLExporterException(final Throwable cause, final String internationalMessageKey) {
        super(cause, internationalMessageKey);
    }

    public XMLExporterException(final Throwable cause) {
        super(cause);
    }

    /**
     * A fresh map per call holding only NAME mapped to the given value; a null value is stored as
     * it is.
     */
    private static Map<String, ?> getInternationalMessageProperties(final String value) {
        final Map<String, String> internationalMessageProperties = new HashMap<>();
        internationalMessageProperties.put(NAME, value);

        return internationalMessageProperties;
    }

    /**
     * readFromFile uses this when a template cannot be opened or read; the filename fills NAME and
     * the IOException becomes the cause.
     */
    public static XMLExporterException createFileIOWriteError(final String filename, final Throwable cause) {
        return new XMLExporterException(cause, WRITE_FILE_IO_ERROR, getInternationalMessageProperties(filename));
    }

    public static XMLExporterException createExportError(final Throwable cause) {
        return new XMLExporterException(cause, XML_EXPORT_ERROR);
    }

    /**
     * The cause-less form the context constructor throws after logging a null argument.
     */
    public static XMLExporterException createExportError() {
        return new XMLExporterException(XML_EXPORT_ERROR);
    }


    public static XMLExporterException createTemplateNotFoundError(final String templateName) {
        return new XMLTemplateNotFoundException(TMPL_NOT_FOUND, getInternationalMessageProperties(templateName));
    }

    public static XMLExporterException createClassNotFoundError(final String varName, final Throwable cause) {
        return new XMLClassNotFoundException(cause, CLASS_NOT_FOUND, getInternationalMessageProperties(varName));
    }

    public static XMLExporterException createClassNotFoundError(final String varName) {
        return new XMLClassNotFoundException(CLASS_NOT_FOUND, getInternationalMessageProperties(varName));
    }


    public static XMLExporterException createPropertyNotFoundError(final String propName) {
        return new XMLPropertyNotFoundException(PROPERTY_NOT_FOUND, getInternationalMessageProperties(propName));
    }
}
