/*
 * Resolves its variable to the fixed technical name "category", whatever the element, feature or
 * context. Validation accepts any state.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetCategoryPropertyTechnicalNameHandler" variable template
 */
public final class GetCategoryPropertyTechnicalNameHandler extends XMLExportTemplateVariableHandler {

    /**
     * The literal written out as the category property's technical name. Changing it changes the
     * output wherever this variable is used.
     */
    private static final String  CATEGORY = "category";

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
     */
    @Override
    protected String resolve() throws XMLExporterException {
        return  CATEGORY;
    }

    @Override
    protected void validate() throws XMLExporterException {
       // nothing to validate directly
    }
}
