/*
 * Sets the export context's view name to "Diagnostics" and renders the view template with the site
 * and the current feature. The handler gives no value itself.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetDiagnosticViewHandler" variable template
 */
public class GetDiagnosticViewHandler extends XMLExportTemplateVariableHandler {

    private static final String TEMPLATES_VIEW_TEMPLATE_XML = "templates/ViewTemplate.xml";

    private static final String DIAGNOSTIC_VIEW_NAME = "Diagnostics"; 

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
     */
    @Override
    protected String resolve() throws XMLExporterException {

        final XMLExportGlobalContext ec = (XMLExportGlobalContext) getContext();
        // The view name goes into the shared context before rendering so that variables in the
        // view template can read it. Nothing here resets it afterwards.
        ec.setViewName(DIAGNOSTIC_VIEW_NAME);

        processTemplate(TEMPLATES_VIEW_TEMPLATE_XML, getSite(), getFeature(), null);

        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        // nothing to validate.
    }
  
}
