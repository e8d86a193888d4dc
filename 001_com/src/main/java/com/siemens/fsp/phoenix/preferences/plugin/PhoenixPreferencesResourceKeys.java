/*
 * Shared constants for the initializers: preference key names, the defaults file name and the
 * default configurations directory.
 */
package com.siemens.fsp.phoenix.preferences.plugin;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;

public interface PhoenixPreferencesResourceKeys {
    
    static final String CONFIGURATIONS_SUBDIRECTORY_NAME = "Configurations";    
    static final String CONFIGURATIONS_PATH_PREFERENCE_NAME = "CONFIGURATIONS_PATH";
    /**
     * This is the only constant computed at runtime. It is set when the interface is initialized,
     * from the Configurations subdirectory name.
     */
    static final String CONFIGURATIONS_PATH_DEFAULT = CommonUtils.getPath(CONFIGURATIONS_SUBDIRECTORY_NAME);
    static final String PREFERENCE_DEFAULTS_FILE = "defaults.properties";
    static final String DSV_PATH_PREFERENCE_NAME = "DSV_PATH";
    /**
     * No initializer in this document sets a default for this key.
     */
    static final String MEASUREMENT_UNITS_PREFERENCE_NAME = "prefered.measurement.units";
        
}
