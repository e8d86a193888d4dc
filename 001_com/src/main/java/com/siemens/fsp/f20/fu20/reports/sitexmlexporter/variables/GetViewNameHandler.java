/*
 * Returns the view name last stored in the shared export context, which GetViewsHandler sets
 * before rendering each view.
 */
package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for variable <i>$(getViewName)</i>.
 *
 */
public final class GetViewNameHandler extends SiteExpTemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		return ((SiteXMLExporterGlobalContext) getContext()).getViewName();
	}

	@Override
	protected void validate() throws XMLExporterException {
		checkSite();
	}

}
