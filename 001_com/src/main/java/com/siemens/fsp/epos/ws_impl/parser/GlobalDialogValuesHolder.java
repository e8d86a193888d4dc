/*
 * Holds three lookup maps: global dialog options, global common options and default dialog values.
 * Global lookups check dialog options before common options.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import java.util.Collections;
import java.util.Map;

public class GlobalDialogValuesHolder {
    
    /**
     * Each map starts as the immutable empty map, so lookups before any setter return false or
     * null instead of failing. Setters keep the map passed in without copying it, and a null map
     * makes later lookups throw NullPointerException.
     */
    private Map globalCommonOptions = Collections.EMPTY_MAP;
    private Map globalDialogOptions  = Collections.EMPTY_MAP;
    private Map defaultDialogValues = Collections.EMPTY_MAP;
    
    public void setGlobalCommonOptions(Map globalCommonOptions) {
        this.globalCommonOptions = globalCommonOptions;
    }
    public void setGlobalDialogOptions(Map globalDialogOptions) {
        this.globalDialogOptions = globalDialogOptions;
    }
    public void setDefaultDialogValues(Map defaultDialogValues) {
        this.defaultDialogValues = defaultDialogValues;
    }
    
    public boolean containsDefaultDialogValue(Object key) {
        return defaultDialogValues.containsKey(key);
    }
    
    public Object getDefaultDialogValue(Object key) {
        return defaultDialogValues.get(key);
    }
    
    /**
     * True if either map has the key, even when it maps to null.
     */
    public boolean containsGlobalValue(Object key) {
        return globalDialogOptions.containsKey(key) || 
               globalCommonOptions.containsKey(key);
    }
    
    /**
     * Falls back to common options whenever the dialog value is null. For example, dialog {k=null}
     * and common {k="x"} give "x", even though containsGlobalValue already reports the key.
     */
    public Object getGlobalValue(Object key) {
        Object result = globalDialogOptions.get(key);
        if ( result == null ) {
            result = globalCommonOptions.get(key);
        }
        return result;
    }
}
