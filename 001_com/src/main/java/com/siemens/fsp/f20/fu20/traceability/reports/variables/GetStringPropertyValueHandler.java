/*
 * Reads the current element's value for the property name held in the context and returns it as
 * text.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetStringPropertyValueHandler" variable template
 */
public final class GetStringPropertyValueHandler extends XMLExportTemplateVariableHandler {

    @Override
    protected String resolve() throws XMLExporterException {
        Object value = getElement().get(((XMLExportGlobalContext) getContext()).getProperty());
        // A missing value gives the empty string, and any other value goes through toString, so a
        // stored 5 yields "5".
        if (value == null) {
            return "";
        } else {
            return value.toString();
        }
    }

    @Override
    protected void validate() throws XMLExporterException {
        // nothing to validate directly
    }
}
