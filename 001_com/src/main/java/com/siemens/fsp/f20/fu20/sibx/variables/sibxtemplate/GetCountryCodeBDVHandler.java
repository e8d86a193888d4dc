/*
 * Resolves the template variable to the country code held in the BDV information of the export
 * context.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

public class GetCountryCodeBDVHandler extends SibxTemplateVariableHandler {
  @Override
  protected String resolve() throws XMLExporterException {
    return getSibxContext().getBdv().getBDVInfo().getCountryCode();
  }
}
