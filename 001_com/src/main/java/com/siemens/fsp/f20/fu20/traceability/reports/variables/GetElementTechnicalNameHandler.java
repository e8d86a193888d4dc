/*
 * Resolves to the raw type name of the current element's type. The localized-name handler uses
 * this same value as its resource key.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetElementTechnicalNameHandler" variable template
 */
public final class GetElementTechnicalNameHandler extends XMLExportTemplateVariableHandler {

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
   */
  @Override
  protected String resolve() throws XMLExporterException {
    // The element and its type are used without checks, since validate checks nothing.
    return getElement().getElementType().getTypeName();
  }

  @Override
  protected void validate() throws XMLExporterException {
    // nothing to validate.
  }

}
