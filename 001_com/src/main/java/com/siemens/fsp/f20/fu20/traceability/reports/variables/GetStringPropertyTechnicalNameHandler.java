/*
 * Resolves to the property name currently stored in the context. This is the same name
 * GetPropertiesHandler stores before each string-property render.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetStringPropertyTechnicalNameHandler" variable template
 */
public final class GetStringPropertyTechnicalNameHandler extends XMLExportTemplateVariableHandler {
  
  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
   */
  @Override
  protected String resolve() throws XMLExporterException {
    // Nothing is checked here, so the result is whatever the context's getProperty returns.
    return ((XMLExportGlobalContext) getContext()).getProperty();
  }
  
  @Override
  protected void validate() throws XMLExporterException {
      // nothing to validate directly
  }
}
