/*
 * Registers one fixed boolean default, dontDisturbWithInvalidValue set to false, in the
 * ConfigurixPreferencesPlugin store.
 */
package com.siemens.fsp.f20.fu20.configurix.preferences;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.turia.common.preferences.BasePreferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

/**
 * Initializes default preferences for warnings.
 */
public class WarningsPreferenceInitializer extends AbstractPreferenceInitializer {

    /**
     * Initializes default values.
     */
    public void initializeDefaultPreferences() {
        BasePreferences preferences = getPreferences();
        preferences.setDefaultBoolean("dontDisturbWithInvalidValue", false);
    }

    /**
     * Returns the plugin singleton, used as the BasePreferences store for the default.
     */
    private ConfigurixPreferencesPlugin getPreferences() {
        return ConfigurixPreferencesPlugin.getDefault();
    }
}
