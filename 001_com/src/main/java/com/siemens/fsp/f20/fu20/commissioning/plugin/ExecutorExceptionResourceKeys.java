/*
 * Enum of executor-exception keys; each constant stores a short key that getLocalizationKey
 * expands through getFullKey.
 */
package com.siemens.fsp.f20.fu20.commissioning.plugin;

public enum ExecutorExceptionResourceKeys
{
    CONFIGURATION_NOT_SAVED("exceptions.executorexception.configurationnotsaved"),

    NO_ITEM_TO_HANDOVER("exceptions.executorexception.noitemtohandover");

    private String _resourceKey;

    /**
     * Constructor
     * 
     * @param key
     *        The resource key
     */
    private ExecutorExceptionResourceKeys(String key)
    {
        _resourceKey = key;
    }

    /**
     * Resolved on every call and not cached, so the plugin is needed only at call time.
     */
    public String getLocalizationKey()
    {
        return CommissioningPlugin.getDefault().getFullKey(getKey());
    }

    private String getKey()
    {
        return _resourceKey;
    }
}
