/*
 * Resolves to the display text of the property name the context currently holds.
 * GetPropertiesHandler stores that name before each string-property render.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetStringPropertyLocalizedNameHandler" variable template
 */
public class GetStringPropertyLocalizedNameHandler extends XMLExportTemplateVariableHandler {

  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
   */
  @Override
  protected String resolve() throws XMLExporterException {
      String property = ((XMLExportGlobalContext) getContext()).getProperty();
      
      // Unlike the feature-based localized-name handler, this one takes its key from the context
      // rather than from getFeature().
      return ((XMLExportGlobalContext) getContext()).getRootElem().getBDV().getResourceManager()
          .getPropertyText(property, false);
  }

  @Override
  protected void validate() throws XMLExporterException {
    // nothing to validate.
  }
}
