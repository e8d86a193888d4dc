package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

public final class GetCustomerSiteCommentHandler extends SibxTemplateVariableHandler {

  @Override
  protected void validate() throws XMLExporterException {
    // Both the site and the site info are read in resolve, so both must be present.
    checkSite();
    checkSiteInfo();
  }

  /**
   * This is the only function, which the concrete instances should implement 
   * @return the customer text of the site, or the site name if the customer text is empty
   */
  @Override
  protected String resolve() {
    String retVal = (String)getSite().get("customerText");
    // Assumes customerText is never null; an empty text falls back to the site name.
    if (retVal.length() == 0) {
      retVal = (String)getSiteInfo().get("siteName");
    }
    return retVal;
  }
}
