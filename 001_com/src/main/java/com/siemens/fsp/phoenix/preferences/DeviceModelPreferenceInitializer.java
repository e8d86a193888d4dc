/*
 * Registers the default for the DSV path preference. The shared file-based initializer gets this
 * plugin's defaults file and preference store through the two hooks below. Both hooks depend on
 * the plugin instance already existing.
 */
package com.siemens.fsp.phoenix.preferences;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.phoenix.preferences.plugin.PhoenixPreferencesPlugin;
import com.siemens.fsp.phoenix.preferences.plugin.PhoenixPreferencesResourceKeys;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.core.preferences.FileBasedPreferencesInitializer;

import java.net.URL;

/**
 * This class is used to initialize default device model preferences
 * 
 * 
 */
public class DeviceModelPreferenceInitializer extends FileBasedPreferencesInitializer {

	@Override
	public void initializeDefaultPreferences() {
		// The default directory is resolved each time this method runs, by passing the fixed name
		// DSV to CommonUtils.getPath.
		this.setDefaultDirectory(PhoenixPreferencesResourceKeys.DSV_PATH_PREFERENCE_NAME,
				CommonUtils.getPath("DSV"));
	}

	@Override
	protected URL getDefaultPreferencesURL() {
		// getDefault stays null until the plugin has been constructed, so this hook only works
		// after that.
		return PhoenixPreferencesPlugin.getDefault().getBundle()
				.getEntry(PhoenixPreferencesResourceKeys.PREFERENCE_DEFAULTS_FILE);
	}

	@Override
	protected BasePreferences getBasePreferences() {
		return PhoenixPreferencesPlugin.getDefault();
	}

}
