/*
 * Walks the children of the context's current element category. It renders the element-category
 * template once for each child that the context accepts as a header.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetElementCategoriesHandler" variable template
 */
public class GetElementCategoriesHandler extends XMLExportTemplateVariableHandler {
  
  private static final String TEMPLATES_ELEMENTCATEGORY_TEMPLATE_XML = "templates/ElementCategoryTemplate.xml";
    
  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
   */
  @Override
  protected String resolve() throws XMLExporterException {
    
      ElementCategory cat;

    // Children are typed as Object and cast to ElementCategory, so a child of any other type
    // throws ClassCastException.
    for (Object elementCategory : ((XMLExportGlobalContext) getContext()).getElementCategory().getChildren()) {
        cat = (ElementCategory) elementCategory;

      // The boolean result of setElementCategoryHeader decides whether this child gets a rendered
      // template. A false result skips the child.
      if (((XMLExportGlobalContext) getContext()).setElementCategoryHeader(cat)) {
        processTemplate(TEMPLATES_ELEMENTCATEGORY_TEMPLATE_XML, null, null, null);
      }
    }

    return null;
  }

  @Override
  protected void validate() throws XMLExporterException {
    // nothing to validate.
  }
}
