/*
 * Sets the license server URL preference to the built-in URL constant in EmbedixPreferenceKeys.
 * The value goes into the shared preferences plugin.
 */
package com.siemens.fsp.f20.fu20.embedix.preferences;

import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.DEFAULT_LRC_SERVER_URL;
import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.PREFERENCE_LRC_SERVER_URL;

import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

/**
 * Initializer für die Preferences für den LRC Server<br>
 *
 */
public class LRCServerPreferencesInitializer extends AbstractPreferenceInitializer {

    @Override
    public void initializeDefaultPreferences() {
        // Only a constant is written, so repeated initialization always yields the same default.
        EmbedixPreferencesPlugin.getDefault().setDefaultString(PREFERENCE_LRC_SERVER_URL, DEFAULT_LRC_SERVER_URL);
    }

}
