/*
 * Gives the communicator UI's connect-to address preference its default by writing the address
 * constant from EmbedixPreferenceKeys into the shared preferences plugin.
 */
package com.siemens.fsp.f20.fu20.embedix.preferences;

import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.DEFAULT_CONNECTION_IP_ADDRESS;
import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.PREFERENCE_CONNECT_TO_IP_ADDRESS;

import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

public class CommunicatorUIPreferenceInitializer extends AbstractPreferenceInitializer {

    public void initializeDefaultPreferences() {
        // The same key and value are written on every call, so running it again leaves the default
        // unchanged.
        EmbedixPreferencesPlugin.getDefault().setDefaultString(PREFERENCE_CONNECT_TO_IP_ADDRESS, DEFAULT_CONNECTION_IP_ADDRESS);
    }

}
