package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.item.xmlexporter.variables.TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Base class for all template variable handlers of traceability XML export module.
 */
public abstract class XMLExportTemplateVariableHandler extends TemplateVariableHandler {

  /**
   * Performs the resolving itself.
   * @return the string to insert into the result
   * @throws XMLExporterException common exception type
   */
  protected abstract String resolve() throws XMLExporterException;
}
