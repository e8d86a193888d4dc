package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Creates a BC id section for the generated xml element.
 */
public class GetBCidHandler extends XMLExportTemplateVariableHandler {

    private static final String TEMPLATES_SITEINFO_BCID_PROPERTY_TEMPLATE_XML =
            "templates/SiteInfoBCidPropertyTemplate.xml";

    /**
     * {@inheritDoc}
     */
    @Override
    protected String resolve() throws XMLExporterException {
        // Only produces the template output; the null return means this variable adds no text of
        // its own.
        processTemplate(TEMPLATES_SITEINFO_BCID_PROPERTY_TEMPLATE_XML, null, null, null);
        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        // nothing to validate.
    }

}
