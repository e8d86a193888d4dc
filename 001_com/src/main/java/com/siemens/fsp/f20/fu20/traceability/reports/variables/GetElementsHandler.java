/*
 * Iterates the children of the current element. For each child the context accepts, it makes the
 * child the current element, stores its type's category in the context and renders the element
 * template.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetElementsHandler" variable template
 */
public class GetElementsHandler extends XMLExportTemplateVariableHandler {

  private static final String TEMPLATES_ELEMENT_TEMPLATE_XML = "templates/ElementTemplate.xml";

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
   */
  @Override
  protected String resolve() throws XMLExporterException {

    for (ConfigElement element : getElement().getChildren()) {

      // Children that exportElement rejects are skipped, with no template and no context change.
      if (((XMLExportGlobalContext) getContext()).exportElement(element)) {
        // The child becomes the current element here, and the next lines read it back through
        // getElement() for both the category and the template call.
        setElement(element);
        ((XMLExportGlobalContext) getContext()).setElementCategory(getElement().getElementType().getCategory());

        processTemplate(TEMPLATES_ELEMENT_TEMPLATE_XML, getElement(), getFeature(), null);
      }
    }

    return null;
  }

  @Override
  protected void validate() throws XMLExporterException {
    // nothing to validate.
  }
}
