/*
 * Registers the default for the configurations path preference. It shares the defaults file and
 * preference store with the device model initializer. Only the preference key and its default
 * directory differ from that class.
 */
package com.siemens.fsp.phoenix.preferences;

import com.siemens.fsp.phoenix.preferences.plugin.PhoenixPreferencesPlugin;
import com.siemens.fsp.phoenix.preferences.plugin.PhoenixPreferencesResourceKeys;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.core.preferences.FileBasedPreferencesInitializer;

import java.net.URL;

/**
 * This class is used to initialize default device preferences
 * 
 * 
 */
public class DevicePreferenceInitializer extends FileBasedPreferencesInitializer {

	@Override
	public void initializeDefaultPreferences() {
		// The default comes from the interface constant, so it is resolved once when the interface
		// is initialized, not on each call.
		this.setDefaultDirectory(PhoenixPreferencesResourceKeys.CONFIGURATIONS_PATH_PREFERENCE_NAME,
				PhoenixPreferencesResourceKeys.CONFIGURATIONS_PATH_DEFAULT);
	}

	@Override
	protected URL getDefaultPreferencesURL() {
		// The same defaults file is read from the same plugin bundle as in the device model
		// initializer.
		return PhoenixPreferencesPlugin.getDefault().getBundle()
				.getEntry(PhoenixPreferencesResourceKeys.PREFERENCE_DEFAULTS_FILE);
	}

	@Override
	protected BasePreferences getBasePreferences() {
		return PhoenixPreferencesPlugin.getDefault();
	}

}
