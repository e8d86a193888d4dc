package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetBCidLocalizedNameHandler" variable template
 */
public class GetBCidLocalizedNameHandler extends XMLExportTemplateVariableHandler {

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
     */
    @Override
    protected String resolve() throws XMLExporterException {

        // A fixed label, not looked up through the resource manager like the other localized
        // names.
        return "BC Id";
    }

    @Override
    protected void validate() throws XMLExporterException {
        // nothing to validate.
    }

}
