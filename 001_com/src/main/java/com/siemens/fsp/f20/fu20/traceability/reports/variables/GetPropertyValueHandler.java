package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetPropertyValueHandler" variable template
 */
public final class GetPropertyValueHandler extends XMLExportTemplateVariableHandler {
  
  /*
   * (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
   */
  @Override
  protected String resolve() throws XMLExporterException {

      // A property with no value yields "", as the string-property
      // handler does.
      Object value = getElement().get(getFeature().getName());
      return value == null ? "" : value.toString();
  }

  @Override
  protected void validate() throws XMLExporterException {
    // nothing to validate.
  }  

}
