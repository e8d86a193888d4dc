/*
 * Fetches the "info" entry of the site's global config element, makes it the current element, and
 * renders the site-info template with it and its "siteName" feature.
 */
package com.siemens.fsp.f20.fu20.traceability.reports.variables;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Handler for the "GetSiteInfoHandler" variable template
 */
public class GetSiteInfoHandler extends XMLExportTemplateVariableHandler {

    private static final String TEMPLATES_SITE_INFO_VIEW_TEMPLATE_XML = "templates/SiteInfoTemplate.xml";

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler#resolve()
     */
    @Override
    protected String resolve() throws XMLExporterException {

        // The value stored under "info" is cast to ConfigElement. If it is null, it is still set
        // as the current element, and the getElementType call below then throws.
        ConfigElement siteInfo = (ConfigElement) SiteElementUtils.getGlobalConfigElement(getSite()).get("info");
        setElement(siteInfo);
        processTemplate(TEMPLATES_SITE_INFO_VIEW_TEMPLATE_XML, siteInfo, siteInfo.getElementType().getFeature("siteName"), null);

        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        // nothing to validate.
    }

}
