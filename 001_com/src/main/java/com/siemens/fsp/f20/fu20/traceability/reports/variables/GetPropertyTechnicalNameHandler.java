/*
 * Resolves to the name of the current feature. Validation requires that feature through
 * checkFeature.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetPropertyTechnicalNameHandler" variable template
 */
public final class GetPropertyTechnicalNameHandler extends XMLExportTemplateVariableHandler {
  
  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
   */
  @Override
  protected String resolve() throws XMLExporterException {
    return getFeature().getName();
  }
  
  @Override
  protected void validate() throws XMLExporterException {

    // checkFeature is the only precondition this handler enforces, and resolve then reads
    // getFeature().getName().
    checkFeature();
  }
}
