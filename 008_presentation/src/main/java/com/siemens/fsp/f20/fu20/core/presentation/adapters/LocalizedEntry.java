package com.siemens.fsp.f20.fu20.core.presentation.adapters;

/**
 * A model name (the key, e.g. a property or element type name) together with its localized display text (the
 * value). Entries are shown by their text and sorted by it; two entries are equal when their keys are equal.
 */
public class LocalizedEntry implements Comparable<LocalizedEntry>
{
    /** The model name. */
    private final String key;

    /** The localized text shown for the key. */
    private final String value;

    /**
     * Creates an entry.
     * 
     * @param key the model name
     * @param value the localized text of the name; without one the key is shown
     */
    public LocalizedEntry(String key, String value)
    {
        this.key = key;
        this.value = value;
    }

    /**
     * @return the model name
     */
    public String getKey()
    {
        return key;
    }

    /**
     * @return the localized text, or the key where there is none
     */
    public String getValue()
    {
        return value == null ? key : value;
    }

    /**
     * Orders by the localized text, entries of equal text by their keys.
     */
    @Override
    public int compareTo(LocalizedEntry other)
    {
        // Because getValue falls back to the key, an entry without text sorts by its key among the
        // texts.
        int result = compare(getValue(), other.getValue());
        // Different keys with the same text still compare unequal, so a sorted set keeps both.
        return result != 0 ? result : compare(key, other.key);
    }

    private static int compare(String a, String b)
    {
        if (a == null || b == null)
        {
            // Null sorts first: null against "a" gives -1, two nulls give 0.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareTo(b);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Only the key counts, so two entries with the same key but different texts are equal;
        // hashCode follows the same rule.
        return obj instanceof LocalizedEntry && (key == null ? ((LocalizedEntry) obj).key == null
                : key.equals(((LocalizedEntry) obj).key));
    }

    @Override
    public int hashCode()
    {
        return key == null ? 0 : key.hashCode();
    }

    /**
     * @return the localized text, as shown in choice lists and labels
     */
    @Override
    public String toString()
    {
        // With both key and value null this yields "null", not a null reference.
        return String.valueOf(getValue());
    }
}
