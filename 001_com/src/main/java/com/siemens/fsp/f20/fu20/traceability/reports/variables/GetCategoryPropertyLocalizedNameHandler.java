/*
 * Resolves its variable to the empty string on every call, with no lookup and no validation.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetCategoryPropertyLocalizedNameHandler" variable template
 */
public class GetCategoryPropertyLocalizedNameHandler extends XMLExportTemplateVariableHandler {

    @Override
    protected String resolve() throws XMLExporterException {

        // The empty string is returned here, not null, so the variable always produces text.
        return ""; 
    }

    @Override
    protected void validate() throws XMLExporterException {
        // nothing to validate.
    }
  
}
