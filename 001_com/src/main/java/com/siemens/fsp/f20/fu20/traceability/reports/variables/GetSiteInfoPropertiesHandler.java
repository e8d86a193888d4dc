/*
 * Walks all properties of the current element's type. For each property the context approves
 * through exportSiteInfoProperty, it makes that property the current feature and renders the
 * property template.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetSiteInfoPropertiesHandler" variable template
 */
public final class GetSiteInfoPropertiesHandler extends XMLExportTemplateVariableHandler {

  private static final String TEMPLATES_PROPERTY_TEMPLATE_XML = "templates/PropertyTemplate.xml";

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
   */
  @Override
  protected String resolve() throws XMLExporterException {

    for (Property property : getElement().getElementType().getAllProperties()) {

      if (((XMLExportGlobalContext) getContext()).exportSiteInfoProperty(getElement(), property)) {
        // Each approved property replaces the current feature before rendering, so the template's
        // variables see that property.
        setFeature(property);
        
        processTemplate(TEMPLATES_PROPERTY_TEMPLATE_XML, getElement(), getFeature(), null);
      }
    }  
    return null;
  }

  @Override
  protected void validate() throws XMLExporterException {

    // checkSite is the only precondition checked before resolve runs.
    checkSite();
  }  

}
