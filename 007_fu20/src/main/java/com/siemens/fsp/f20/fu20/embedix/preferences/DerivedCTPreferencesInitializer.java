/*
 * Sets the derive-customer-text preference to its default, false, taken from
 * EmbedixPreferenceKeys. The plugin singleton is reached through a small helper.
 */
package com.siemens.fsp.f20.fu20.embedix.preferences;

import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.DEFAULT_INHERIT_CUSTOMER_TEXT;
import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.PREFERENCE_DERIVE_CUSTOMER_TEXT;

import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.turia.common.preferences.BasePreferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

public class DerivedCTPreferencesInitializer extends AbstractPreferenceInitializer {

    public void initializeDefaultPreferences() {
        // This assignment compiles only because EmbedixPreferencesPlugin is a BasePreferences, so
        // the default is set through that type.
        final BasePreferences preferences = getPreferences();
        preferences.setDefaultBoolean(PREFERENCE_DERIVE_CUSTOMER_TEXT, DEFAULT_INHERIT_CUSTOMER_TEXT);
    }
    
    /**
     * Returns the static plugin instance, which is null until the plugin has been constructed.
     */
    private EmbedixPreferencesPlugin getPreferences() {
		return EmbedixPreferencesPlugin.getDefault();
	}

}
