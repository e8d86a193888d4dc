/*
 * Supplies the BDV name held in the shared export context as this variable's text, without
 * processing any template.
 */
package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for variable <i>$(getSiteInfoBDVNameValue)</i>.
 *
 */
public class GetSiteInfoBDVNameValueHandler extends SiteExpTemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		return ((SiteXMLExporterGlobalContext) getContext()).getCurrentBDVName();
	}

	@Override
	protected void validate() throws XMLExporterException {
	}
}
