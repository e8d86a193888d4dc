package com.siemens.fsp.f20.fu20.migration.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * This class holds additional information about the source configuration.
 * 
 */
public class SourceConfigurationInfo {
    /**
     * The map holds either no entries or exactly the three site-info keys.
     */
    private final Map<String, String> _sourceConfigurationInfo = new HashMap<String, String>();

    /**
     * Constructor
     * 
     * @param rootElem
     *            the root config element.
     */
    public SourceConfigurationInfo(final ConfigElement rootElem) {
        if (rootElem != null) {
            // This assumes the site-info element exists. If it is missing, the calls below throw.
            final ConfigElement siteInfoElem = SiteElementUtils.getSiteInfoElement(rootElem);
            _sourceConfigurationInfo.put("siteName",
                    (String) siteInfoElem.get("siteName"));
            _sourceConfigurationInfo.put("customerText",
                    (String) siteInfoElem.get("customerText"));
            _sourceConfigurationInfo.put("customerName",
                    (String) siteInfoElem.get("customerName"));
        }
    }

    /**
     * Gets configuration info for given key.
     * 
     * @param key
     *            the key of the information
     * @return the corresponding value
     */
    public String getConfigurationInfo(final String key) {
        return _sourceConfigurationInfo.get(key);
    }

    /**
     * Get all available configuration info keys.
     * 
     * @return the corresponding keys
     */
    public Collection<String> getKeys() {
        return _sourceConfigurationInfo.keySet();
    }
}
