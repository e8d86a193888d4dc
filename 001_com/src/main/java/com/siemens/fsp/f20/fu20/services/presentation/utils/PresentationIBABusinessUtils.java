package com.siemens.fsp.f20.fu20.services.presentation.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.constants.PropertyName;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

/**
 * Business rules for saving sites to the IBA sync folder.
 */
public final class PresentationIBABusinessUtils
{
    private static final String SITE_ELEMENT_TYPE = "SiteElem"; //$NON-NLS-1$

    private PresentationIBABusinessUtils()
    {
        // utility class
    }

    /**
     * @param model the root element of a model, may be <code>null</code>
     * @return <code>true</code> if the model is a site whose site info holds a non-blank site unique id
     */
    public static boolean hasSiteUniqeID(final ConfigElement model)
    {
        // A model that is not an instance of the site type cannot carry a site unique id.
        if (model == null || !model.isInstanceOf(SITE_ELEMENT_TYPE))
        {
            return false;
        }
        final ConfigElement siteInfo = SiteElementUtils.getSiteInfoElement(model);
        if (siteInfo == null)
        {
            return false;
        }
        final Object siteUniqueId = siteInfo.get(PropertyName.SITE_UNIQUE_ID);
        // An id made only of whitespace counts as missing. The value is read through toString, so
        // ids that are not strings also count.
        return siteUniqueId != null && siteUniqueId.toString().trim().length() > 0;
    }
}
