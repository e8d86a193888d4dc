/*
 * Static helpers that answer capability questions about a site from the metadata version of its
 * BDV.
 */
package com.siemens.fsp.f20.fu20.item.site;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;

/**
 * Convenience methods to retrieve information including capabilities from a site/application.
 *
 */
public abstract class SiteUtils {
    
    public static final int GLOBAL_CONFIGURATION_HOSTID = 0xFF;
    
    public static boolean isProcessDataInConfigurationSupported(Site site) {
        // A null site yields false instead of an exception; otherwise BDVIncompatibilities decides
        // from the BDV's metadata version.
        boolean isSupported = false;
        if (null!=site) {
            Version metadataVersion = site.getBDV().getBDVInfo().getMetadataVersion();
            isSupported = BDVIncompatibilities.isProcessDataInConfigurationSupported(metadataVersion);
        }
        return isSupported;
    }
}
