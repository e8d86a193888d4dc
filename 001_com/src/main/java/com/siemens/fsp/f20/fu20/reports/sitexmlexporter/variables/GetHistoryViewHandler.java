package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler to resolve the "historyview"  expressions of a vtl file.
 * 
 * Sets the view name "History", clears the task card and processes the history view template for the site.
 */
public class GetHistoryViewHandler extends SiteExpTemplateVariableHandler {
	
	private static final String HISTORY_VIEW_NAME = "History";
	private static final String TEMP_HISTORYVIEW_TEMPLATE_XML = "templates/HistoryViewTemplate.xml";

	@Override
	protected void validate() throws XMLExporterException {
	}

	@Override
	protected String resolve() throws XMLExporterException {
		SiteXMLExporterGlobalContext context = (SiteXMLExporterGlobalContext) getContext();
		// The view name and task card are set on the shared context before the template runs, so
		// expressions inside the history template see "History" and no task card.
		context.setViewName(HISTORY_VIEW_NAME);
		context.setTaskcard(null);
		// The history view is rendered for the whole site, not for the current element.
		processTemplate(TEMP_HISTORYVIEW_TEMPLATE_XML, getSite(),getFeature(), null);

		return null;
	}
	
}
