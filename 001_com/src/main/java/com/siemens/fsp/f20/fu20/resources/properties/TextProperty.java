/*
 * Adds key-based string lookups to the locale query, in two families: default resource strings and
 * resource strings. Each family has overloads that add a map of named arguments, a fallback
 * string, or both.
 */
package com.siemens.fsp.f20.fu20.resources.properties;

import java.util.Map;

public interface TextProperty
        extends BaseProperty
{
    /**
     * The argument map's values use a wildcard type, so callers may pass any object type for each
     * name.
     */
    public String getDefaultResourceString( final String key, Map<String, ?> arguments );    
    public String getDefaultResourceString( final String key );
    
    public String getDefaultResourceString( final String key, 
                                            final Map<String, ?> arguments, 
                                            final String defaultValue );    
    public String getDefaultResourceString( final String key, final String defaultValue );
    
    public String getResourceString( final String key, Map<String, ?> arguments );    
    public String getResourceString( final String key );
    
    public String getResourceString( final String key, 
                                     final Map<String, ?> arguments, 
                                     final String defaultValue );    
    public String getResourceString( final String key, final String defaultValue );
}
