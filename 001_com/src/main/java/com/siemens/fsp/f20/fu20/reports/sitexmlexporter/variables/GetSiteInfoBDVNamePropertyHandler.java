/*
 * Writes the site info bdvName property by storing that feature name in the shared export context
 * and then processing the BDV name property template for the current element.
 */
package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for variable <i>$(getSiteInfoBDVNameProperty)</i>. Processes by using
 * corresponding template <i>TEMPLATES_SITEINFOBDVNAMEPROPERTY_TEMPLATE_XML</i>.
 *
 */
public class GetSiteInfoBDVNamePropertyHandler extends SiteExpTemplateVariableHandler {
	/** Property template xml file path constant. */
	private static final String TEMPLATES_SITEINFOBDVNAMEPROPERTY_TEMPLATE_XML = "templates/SiteInfoBDVNamePropertyTemplate.xml";

	@Override
	protected String resolve() throws XMLExporterException {
		((SiteXMLExporterGlobalContext) getContext()).setFeatureName("bdvName");
		// getElement() is whatever element was made current before this call; resolve itself
		// produces no text and returns null.
		processTemplate(TEMPLATES_SITEINFOBDVNAMEPROPERTY_TEMPLATE_XML, getElement(), getFeature(), null);
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
	}
}
