package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for variable <i>$(getViewElements)</i>. Processes by using
 * corresponding template <i>TEMPLATES_SITEELEM_TEMPLATE_XML</i>.
 *
 */
public final class GetViewElementsHandler extends SiteExpTemplateVariableHandler {
	/** Site Elements template xml file path constant. */
	private static final String TEMPLATES_SITEELEM_TEMPLATE_XML = "templates/SiteElemTemplate.xml";

	@Override
	protected String resolve() throws XMLExporterException {
		// The site itself becomes the current element, so the template walks it from the top.
		setElement(getSite());
		processTemplate(TEMPLATES_SITEELEM_TEMPLATE_XML, getElement(), getFeature(), null);
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
	}

}
