/*
 * Resolves the template variable to the lower limit of the address range by asking getAddressRange
 * for MIN_VALUE. Here checkSite runs in validate rather than in resolve.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

public final class GetLowLimitAddressRangeHandler extends SibxTemplateVariableHandler {

  @Override
  protected String resolve() {
    return getAddressRange(FS20TemplateVariableHandler.VALUE_RANGE.MIN_VALUE);
  }

  @Override
  protected void validate() throws XMLExporterException {
    checkSite();
  }
}
