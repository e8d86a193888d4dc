/*
 * Resolves to the display text of the current element's type, looked up by type name in the
 * resource manager of the root element's BDV.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetElementLocalizedNameHandler" variable template
 */
public class GetElementLocalizedNameHandler extends XMLExportTemplateVariableHandler {

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
   */
  @Override
  protected String resolve() throws XMLExporterException {
    // The type name used as the key is the same value that the technical-name handler returns as
    // is.
    return ((XMLExportGlobalContext) getContext()).getRootElem().getBDV().getResourceManager()
        .getEOITypeText(getElement().getElementType().getTypeName(), false);
  }

  @Override
  protected void validate() throws XMLExporterException {
    // nothing to validate.
  }
}
