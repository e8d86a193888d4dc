/*
 * Binds each constant to a short resource key and resolves it through the plugin instance from
 * getDefault(), so these lookups need the plugin to be constructed first.
 */
package com.siemens.fsp.f20.fu20.mergelines.plugin;

public enum MergeLinesResourceKeys
{
    NODE_REFERENCE_TYPE_PROBLEM("nodeReferenceTypeProblem"), NODE_REFERENCES_PROBLEM("nodeReferencesProblem");

    /**
     * the resource key
     */
    private String _key;

    private MergeLinesResourceKeys(String key)
    {
        _key = key;
    }

    public String getLocalizationKey()
    {
        return MergeLinesPlugin.getDefault().getFullKey(getKey());
    }

    public String getLocalizationKeyPostfix()
    {
        // Returns the short key as stored, e.g. "nodeReferencesProblem", without passing it
        // through getFullKey.
        return getKey();
    }

    /**
     * @return calls <code>getResourceString()</code> with the corresponding local key.
     */
    public String getResourceString()
    {
        return MergeLinesPlugin.getDefault().getResourceString(getLocalizationKey());
    }

    /**
     * @return returns the resource key
     */
    private String getKey()
    {
        return _key;
    }
}
