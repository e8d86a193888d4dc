/*
 * Resolves the template variable to the upper limit of the address range by asking getAddressRange
 * for MAX_VALUE, after running checkSite inside resolve.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

public final class GetHighLimitAddressRangeHandler extends SibxTemplateVariableHandler {

  @Override
  protected String resolve() throws XMLExporterException {
    checkSite();
    return getAddressRange(FS20TemplateVariableHandler.VALUE_RANGE.MAX_VALUE);
  }
}
