package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * A variable handler for getting the view elements
 */
public final class GetViewElementsHandler extends XMLExportTemplateVariableHandler {

  /** The XML element template XML file */
  private static final String TEMPLATES_ELEMENT_TEMPLATE_XML = "templates/ElementTemplate.xml"; //$NON-NLS-1$
    
  /**
   * Performs the resolving itself.
   * @return the string to insert into the result
   * @throws XMLExporterException common exception type
   */
  @Override
  protected String resolve() throws XMLExporterException {
    // The context is cast without a check, so this handler only works when the global context is
    // an XMLExportGlobalContext.
    final XMLExportGlobalContext globalContext = (XMLExportGlobalContext) getContext();

    setElement(globalContext.getPanelToExport());
    // The element category must be stored before the template is processed, so it is set right
    // after the panel becomes the current element.
    globalContext.setElementCategory(this.getElement().getElementType().getCategory());
    processTemplate(TEMPLATES_ELEMENT_TEMPLATE_XML, getElement(), getFeature(), null);
    
    // The output is produced by processTemplate, so nothing is returned for insertion here.
    return null;
  }

  /**
   * Validates the request parameters.
   * @throws XMLExporterException specialized exception type
   */
  @Override
  protected void validate() throws XMLExporterException {
  }

}
