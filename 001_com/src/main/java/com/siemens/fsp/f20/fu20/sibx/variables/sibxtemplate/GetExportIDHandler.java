package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

public final class GetExportIDHandler extends SibxTemplateVariableHandler {

  @Override
  protected void validate() throws XMLExporterException {
    checkSiteInfo();
  }

  @Override
  protected String resolve() throws XMLExporterException {
    ConfigElement siteInfo=getSiteInfo();
    // Site name plus the current UTC time, so every export gets a new ID.
    return siteInfo.get("siteName")+"-"+ getDateTimeStringUTC(System.currentTimeMillis());
  }
}
