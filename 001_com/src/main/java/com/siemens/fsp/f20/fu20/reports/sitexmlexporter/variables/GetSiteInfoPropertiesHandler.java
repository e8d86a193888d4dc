/*
 * Renders the property template once for each property of the current element's type that the
 * export context accepts; validate checks the site first.
 */
package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for variable <i>$(getSiteInfoProperties)</i>. Processes by using
 * corresponding template <i>TEMPLATES_PROPERTY_TEMPLATE_XML</i>.
 *
 */
public final class GetSiteInfoPropertiesHandler extends SiteExpTemplateVariableHandler {
	/** Property template xml file path constant. */
	private static final String TEMPLATES_PROPERTY_TEMPLATE_XML = "templates/PropertyTemplate.xml";

	@SuppressWarnings("unchecked")
	@Override
	protected String resolve() throws XMLExporterException {
		// Each accepted property's name is written into the shared context before its template is
		// processed, so after the loop the context holds the last accepted name; a type with no
		// properties renders nothing.
		for (Property property : getElement().getElementType().getAllProperties()) {
			if (((SiteXMLExporterGlobalContext) getContext()).exportSiteInfoProperty(getElement(), property)) {
				((SiteXMLExporterGlobalContext) getContext()).setFeatureName(property.getName());
				processTemplate(TEMPLATES_PROPERTY_TEMPLATE_XML, getElement(), getFeature(), null);
			}
		}
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		checkSite();
	}
}
