package com.siemens.fsp.f20.fu20.services.presentation.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

/**
 * Tells whether the site name may be used as structured name of the site (e.g. when saving to the IBA sync folder,
 * so that DEV, DEV_1, ... are not stored as the same site).
 */
public final class StructuredSiteNameUtils
{
    private static final String SITE_ELEMENT_TYPE = "SiteElem"; //$NON-NLS-1$

    private static final String SITE_NAME_PROPERTY = "siteName"; //$NON-NLS-1$

    private StructuredSiteNameUtils()
    {
        // utility class
    }

    /**
     * @param model the root element of a model, may be <code>null</code>
     * @return <code>true</code> if the model is a site whose site info has a site name property
     */
    public static boolean isStructuredSiteNameEnabled(final ConfigElement model)
    {
        // The null check comes first, so a missing model answers false instead of failing.
        if (model == null || !model.isInstanceOf(SITE_ELEMENT_TYPE))
        {
            return false;
        }
        final ConfigElement siteInfo = SiteElementUtils.getSiteInfoElement(model);
        // Only the property's presence on the type counts, not its value: an empty site name still
        // enables structured names.
        return siteInfo != null && siteInfo.getElementType().getProperty(SITE_NAME_PROPERTY) != null;
    }
}
