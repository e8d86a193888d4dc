package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetCategoryPropertyValueHandler" variable template
 * returns the Element Category name
 */
public final class GetCategoryPropertyValueHandler extends XMLExportTemplateVariableHandler {

    @Override
    protected String resolve() throws XMLExporterException {
        // Throws NullPointerException when no element category has been set in the context, for
        // example when "HARDWARE" was not found.
        return ((XMLExportGlobalContext) getContext()).getElementCategory().getName();
    }

    @Override
    protected void validate() throws XMLExporterException {
        // nothing to validate directly
    }

}
