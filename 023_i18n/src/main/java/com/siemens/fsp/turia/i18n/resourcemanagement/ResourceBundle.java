package com.siemens.fsp.turia.i18n.resourcemanagement;

import com.siemens.fsp.turia.common.i18n.Key;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The translations of one locale, by key.
 */
public class ResourceBundle
{
    /** Bundle of a locale that has no resources; it holds nothing and takes nothing. */
    public static final ResourceBundle EMPTY = new ResourceBundle(Collections.<Key, String> emptyMap());

    /**
     * Lookups depend on the keys' equals and hashCode.
     */
    private final Map<Key, String> _texts;

    public ResourceBundle()
    {
        // Each bundle gets its own modifiable map; only EMPTY is fixed.
        this(new HashMap<Key, String>());
    }

    private ResourceBundle(Map<Key, String> texts)
    {
        _texts = texts;
    }

    /**
     * @return the text for the key, or null if the bundle has none
     */
    public String get(Key key)
    {
        return _texts.get(key);
    }

    /**
     * Stores the text for the key, replacing an earlier one.
     */
    public void set(Key key, String text)
    {
        // On EMPTY this throws UnsupportedOperationException, since its map is
        // Collections.emptyMap.
        _texts.put(key, text);
    }

    public Set<Key> getKeySet()
    {
        // A read-only view that reflects later set calls.
        return Collections.unmodifiableSet(_texts.keySet());
    }
}
