package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Reads the site unique ID from the site info ConfigElement
 */
public final class GetSiteIDHandler extends SibxTemplateVariableHandler {

	/**
	 * Just reads the property "siteUniqueId" from the site setup.
	 */
	protected String resolve() {
	     
		ConfigElement siteInfo = getSiteInfo();
	     // A missing siteUniqueId becomes "" below, while a value of another type fails at this
	     // cast.
	     String projectID = (String)siteInfo.get("siteUniqueId");
		return projectID == null? "" : projectID;
	}

	@Override
	protected void validate() throws XMLExporterException {
		checkSiteInfo();
	}

}
