package com.siemens.fsp.f20.fu20.itemcomparator.plugin;

/**
 * Holds keys to various resources
 *
 */
public enum ExecutorExceptionResourceKeys {

    // Exception messages
    COMPARE_CONFIGURATION_INVALID("exceptions.executorexception.compareconfigurationinvalid"),
    COMPARE_CONFIGURATION_NOT_LOADED("exceptions.executorexception.compareconfigurationnotloaded"),
    UNSUPPORTED_CONFIGURATION_COMPARISON("exceptions.executorexception.unsupportedconfigurationcomparison");

    private String _key;
    /**
     * Constructor with key parameter
     *
     * @param key key to resource
     */
    ExecutorExceptionResourceKeys(final String key) {
        _key = key;
    }

    /**
     * Get the full resource (key) localization including the prefix.
     *
     * @return the full resource key
     */
    public String getLocalizationKey() {
        // The stored key has no prefix; the plug-in adds it, so getDefault must already return an
        // instance or this call throws a NullPointerException.
        return ItemComparatorPlugin.getDefault().getFullKey(getKey());
    }

    /**
     * Gets the primary key (w/o prefix)
     *
     * @return the key
     */
    private String getKey() {
        return _key;
    }
}
