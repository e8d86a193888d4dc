package com.siemens.fsp.turia.common.problem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Severity of a {@link Problem}. A lower value means a more severe level, so {@link #compareTo(Severity)} ranks
 * ERROR above WARNING, INFO, DEBUG, DERIVED and IGNORE, and NONE below all. The key is also the string form.
 * Further severities can be created from a stored value and key.
 */
public final class Severity
    implements Comparable<Severity>
{
    /**
     * All severities by value, in creation order.
     */
    private static final Map<Integer, Severity> SEVERITIES = new LinkedHashMap<Integer, Severity>();
    
    /**
     * SEVERITIES must stay declared above these constants: statics initialise in text order, and
     * the constructor puts each instance into that map.
     */
    public static final Severity                ERROR      = new Severity(1, "ERROR");
    public static final Severity                WARNING    = new Severity(2, "WARNING");
    public static final Severity                INFO       = new Severity(3, "INFO");
    public static final Severity                DEBUG      = new Severity(4, "DEBUG");
    public static final Severity                DERIVED    = new Severity(5, "DERIVED");
    public static final Severity                IGNORE     = new Severity(6, "IGNORE");
    /**
     * Integer.MAX_VALUE ranks NONE below every other severity; no created severity can reuse this
     * value.
     */
    public static final Severity                NONE       = new Severity(Integer.MAX_VALUE, "NONE");
    
    private final int                           _value;
    private final String                        _key;
    
    private Severity(int value, String key)
    {
        this._value = value;
        this._key = key;
        // Every instance registers itself, so built-in and created severities alike are found by
        // getSeverity and listed by getSeverities.
        Severity.SEVERITIES.put(Integer.valueOf(value), this);
    }
    
    /**
     * Creates a severity for a value and key that no severity uses yet.
     * 
     * @throws IllegalArgumentException if the key is null or the value or key is already in use
     */
    public static synchronized Severity createSeverity(int value, String key)
    {
        // Check and creation run under the class lock, so two callers cannot register the same
        // value or key.
        if ((null == key) || (null != Severity.getSeverity(value)) || (null != Severity.getSeverity(key)))
        {
            throw new IllegalArgumentException("Severity (" + value + ", " + key + ") is null or already defined");
        }
        return new Severity(value, key);
    }
    
    /**
     * @return the severity with the given value, or null if there is none
     */
    public static synchronized Severity getSeverity(int value)
    {
        return Severity.SEVERITIES.get(Integer.valueOf(value));
    }
    
    /**
     * @return the severity with the given key, or null if there is none
     */
    public static synchronized Severity getSeverity(String key)
    {
        // Linear, case-sensitive search in creation order; a null key matches nothing.
        for (Severity severity : Severity.SEVERITIES.values())
        {
            if (severity._key.equals(key))
            {
                return severity;
            }
        }
        return null;
    }
    
    /**
     * @return all severities, NONE included
     */
    public static synchronized Collection<Severity> getSeverities()
    {
        // A copy, so callers cannot change the registry and do not see later additions.
        return new ArrayList<Severity>(Severity.SEVERITIES.values());
    }
    
    public int getValue()
    {
        return this._value;
    }
    
    public String getKey()
    {
        return this._key;
    }
    
    /**
     * @return a positive number if this severity is more severe than the other one, i.e. has the lower value
     */
    @Override
    public int compareTo(Severity other)
    {
        // Arguments are swapped so that the lower value compares greater: ERROR(1) against
        // WARNING(2) gives compare(2, 1) = 1. Integer.compare avoids the overflow a subtraction
        // would hit with NONE.
        return Integer.compare(other._value, this._value);
    }
    
    @Override
    public String toString()
    {
        return this._key;
    }
}
