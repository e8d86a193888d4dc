package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetBCidTechnicalNameHandler" variable template
 */
public class GetBCidTechnicalNameHandler extends XMLExportTemplateVariableHandler {

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
     */
    @Override
    protected String resolve() throws XMLExporterException {
        // A fixed technical name that pairs with the "BC Id" label.
        return "bcId";
    }

    @Override
    protected void validate() throws XMLExporterException {
        // nothing to validate directly
    }
}
