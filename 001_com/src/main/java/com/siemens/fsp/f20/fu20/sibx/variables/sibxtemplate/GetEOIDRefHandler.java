/*
 * Resolves the template variable to a target reference built from the EO identifier of the current
 * element, after validate has run checkElement.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

public final class GetEOIDRefHandler extends FS20TemplateVariableHandler {
  @Override
  protected String resolve() throws XMLExporterException {
    String id=getEOID(getElement());
    return getTargetRef(id, null);
  }
  
  @Override
  protected void validate() throws XMLExporterException {
    checkElement();
  }
}
