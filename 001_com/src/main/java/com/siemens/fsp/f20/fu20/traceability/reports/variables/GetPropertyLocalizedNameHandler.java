/*
 * Resolves to the display text for the current feature's name, looked up in the resource manager
 * of the root element's BDV.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetPropertyLocalizedNameHandler" variable template
 */
public class GetPropertyLocalizedNameHandler extends XMLExportTemplateVariableHandler {
  
  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
   */
  @Override
  protected String resolve() throws XMLExporterException {
    
      // The key comes from getFeature(), so a feature must already be set. validate does not check
      // that it is.
      return ((XMLExportGlobalContext) getContext()).getRootElem().getBDV().getResourceManager()
          .getPropertyText(getFeature().getName(), false);
  }

  @Override
  protected void validate() throws XMLExporterException {
    // nothing to validate.
  }
}
