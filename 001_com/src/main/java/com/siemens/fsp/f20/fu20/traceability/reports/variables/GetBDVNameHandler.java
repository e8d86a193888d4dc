/*
 * Looks up the element type's "bdvName" feature and makes it the handler's current feature. It
 * then renders the BDV-name property template with the current element and that feature, and gives
 * no value of its own.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetBDVNameHandler" variable template
 */
public class GetBDVNameHandler extends XMLExportTemplateVariableHandler {

  private static final String TEMPLATES_SITEINFOBDVNAMEPROPERTY_TEMPLATE_XML = "templates/SiteInfoBDVNamePropertyTemplate.xml";

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
   */
  @Override
  protected String resolve() throws XMLExporterException {

      // The feature has to be set before processTemplate, which reads it back through
      // getFeature().
      setFeature(getElement().getElementType().getFeature("bdvName"));

    processTemplate(TEMPLATES_SITEINFOBDVNAMEPROPERTY_TEMPLATE_XML, getElement(), getFeature(), null);

    return null;
  }

  @Override
  protected void validate() throws XMLExporterException {

    // nothing to validate.
  }
}
