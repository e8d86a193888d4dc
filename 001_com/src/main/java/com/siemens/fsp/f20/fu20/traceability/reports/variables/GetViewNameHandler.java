package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.traceability.reports.context.XMLExportGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * A variable handler for getting the name of the view.
 */
public final class GetViewNameHandler extends XMLExportTemplateVariableHandler {

  /**
   * Performs the resolving itself.
   * @return the string to insert into the result
   * @throws XMLExporterException common exception type
   */
  @Override
  protected String resolve() throws XMLExporterException {
    // The view name is read from the global context, so it returns whatever that context holds,
    // including null.
    return ((XMLExportGlobalContext) getContext()).getViewName();
  }

  /**
   * Validates the request parameters.
   * @throws XMLExporterException specialized exception type
   */
  @Override
  protected void validate() throws XMLExporterException {
    // Validation delegates to the inherited site check before resolving.
    checkSite();
  }

}
