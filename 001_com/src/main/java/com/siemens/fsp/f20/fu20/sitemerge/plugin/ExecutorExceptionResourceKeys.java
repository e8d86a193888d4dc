package com.siemens.fsp.f20.fu20.sitemerge.plugin;

/**
 * This enum holds the names of keys of the sitemergeexception texts in the
 * plugin resource file.
 * 
 * 
 */
public enum ExecutorExceptionResourceKeys {
    MERGE_CONFIGURATION_NOT_LOADED ( "exceptions.executorexception.mergeconfigurationnotloaded" ),
    MERGE_CONFIGURATION_INVALID ("exceptions.executorexception.mergeconfigurationinvalid" );
    
    /**
     * Each constant holds a short key; the plugin prefix is added on lookup.
     */
    private ExecutorExceptionResourceKeys(String key) {
        _key = key;
    }
    
    /**
     * @return the localization key
     */
    public String getLocalizationKey() {
        // Requires a started plugin; SiteMergePlugin.getDefault() is null before construction and
        // after stop.
        return SiteMergePlugin.getDefault().getFullKey(getKey());
    }
    
    /**
     * @return the key.
     */
    private String getKey() {
        return _key;
    }

    private String _key;
    
}
