/*
 * Renders the site info template for the info element of the site's global configuration, after
 * making that element current.
 */
package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for variable <i>$(getSiteInfo)</i>. Processes by using corresponding
 * template <i>TEMPLATES_SITE_INFO_VIEW_TEMPLATE_XML</i>.
 *
 */
public class GetSiteInfoHandler extends SiteExpTemplateVariableHandler {
	/** Site Info template xml file path constant. */
	private static final String TEMPLATES_SITE_INFO_VIEW_TEMPLATE_XML = "templates/SiteInfoTemplate.xml";

	@Override
	protected String resolve() throws XMLExporterException {
		// The info entry is cast to ConfigElement; if the lookup yields null, setElement(null)
		// still runs and the call on infoElement below throws NullPointerException.
		ConfigElement infoElement = (ConfigElement) SiteElementUtils.getGlobalConfigElement(getSite()).get("info");
		setElement(infoElement);
		// The feature passed is the siteName feature of the info element's type, not the handler's
		// own getFeature().
		processTemplate(TEMPLATES_SITE_INFO_VIEW_TEMPLATE_XML, infoElement,
				infoElement.getElementType().getFeature("siteName"), null);
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
	}
}
