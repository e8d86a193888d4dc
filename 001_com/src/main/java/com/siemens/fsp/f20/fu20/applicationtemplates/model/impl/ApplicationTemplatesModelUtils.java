/*
 * Reads the list stored under the "applicationTemplateContainers" key of a site element; for
 * anything that is not a SiteElem instance, including a non-site root, it returns an empty
 * immutable list.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.model.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;

import java.util.Collections;
import java.util.List;

public abstract class ApplicationTemplatesModelUtils
{
    @SuppressWarnings("unchecked")
    public static final List<ConfigElement> getApplicationTemplatesHosts(ConfigElement siteElement)
    {
        List<ConfigElement> hosts = Collections.emptyList();
        ConfigElement checkedSiteElement = checkSiteElement(siteElement);
        if (checkedSiteElement != null)
        {
            hosts = (List<ConfigElement>) checkedSiteElement.get("applicationTemplateContainers");
        }
        return hosts;
    }

    private static final ConfigElement checkSiteElement(ConfigElement siteElement)
    {
        // A null return tells the caller to keep the empty default list.
        return ConfigDataUtils.isInstanceOf(siteElement, "SiteElem") ? siteElement : null;
    }
}
