package com.siemens.fsp.turia.common.i18n;

import java.util.Map;

/**
 * A key of a text entry with the data for its placeholders; the data may be null.
 */
public class Text
{
    private final Key            _key;
    private final Map<String, ?> _params;
    
    public Text(final Key theKey, final Map<String, ?> theData)
    {
        this._key = theKey;
        // The map is stored as given, not copied, so later changes by the caller show through this
        // text.
        this._params = theData;
    }
    
    /**
     * Shares the key and the parameter map of the given text rather than copying them.
     */
    public Text(final Text theText)
    {
        this(theText.getKey(), theText.getParams());
    }
    
    public Key getKey()
    {
        return this._key;
    }
    
    public Map<String, ?> getParams()
    {
        return this._params;
    }
}
