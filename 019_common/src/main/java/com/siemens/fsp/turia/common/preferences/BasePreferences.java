/*
 * Typed access to a plugin's preferences for six types (String, boolean, double, float, int,
 * long): each getter takes the value to return when the key is missing, and each type has a setter
 * and a default setter. Listeners can be attached to hear of changes.
 */
package com.siemens.fsp.turia.common.preferences;

import org.eclipse.core.runtime.preferences.IEclipsePreferences.IPreferenceChangeListener;

/**
 * Simple preference handling of a plugin: values are written to the instance scope, defaults to the default
 * scope, and read through all scopes.
 */
public interface BasePreferences
{
    /**
     * DefaultPreferenceChangeListener is one such listener; it flushes the changed node on every
     * change and logs a failure.
     */
    public void addPreferenceChangeListener(IPreferenceChangeListener listener);
    
    public void removePreferenceChangeListener(IPreferenceChangeListener listener);
    
    public String getString(String key, String defaultValue);
    
    public boolean getBoolean(String key, boolean defaultValue);
    
    public double getDouble(String key, double defaultValue);
    
    public float getFloat(String key, float defaultValue);
    
    public int getInteger(String key, int defaultValue);
    
    public long getLong(String key, long defaultValue);
    
    public void setString(String key, String value);
    
    public void setBoolean(String key, boolean value);
    
    public void setDouble(String key, double value);
    
    public void setFloat(String key, float value);
    
    public void setInteger(String key, int value);
    
    public void setLong(String key, long value);
    
    /**
     * Writes to the default scope, unlike setString.
     */
    public void setDefaultString(String key, String value);
    
    public void setDefaultBoolean(String key, boolean value);
    
    public void setDefaultDouble(String key, double value);
    
    public void setDefaultFloat(String key, float value);
    
    public void setDefaultInteger(String key, int value);
    
    public void setDefaultLong(String key, long value);
}
