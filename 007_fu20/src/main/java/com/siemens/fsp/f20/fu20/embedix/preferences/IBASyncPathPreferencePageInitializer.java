/*
 * Sets the default name of the sync environment variable. It takes the IBA_SYNC_ENV_VARIABLE entry
 * from the bundle's defaults file when one is present, and the built-in name otherwise. The base
 * initializer is given the plugin as the preference store and defaults.properties as the file
 * location.
 */
package com.siemens.fsp.f20.fu20.embedix.preferences;

import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.PREFERENCE_DEFAULTS_FILE;

import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.core.preferences.FileBasedPreferencesInitializer;

import java.net.URL;
import java.util.Properties;

/**
 * Initialisiere Preferences.
 */
public class IBASyncPathPreferencePageInitializer extends
		FileBasedPreferencesInitializer {

	/**
	 * Preference key.
	 */
	private static final String PREFERENCE = "IBA_SYNC_ENV_VARIABLE";

	/**
	 * {@inheritDoc}
	 */
	public void initializeDefaultPreferences() {
		// getDefaultValues, inherited from FileBasedPreferencesInitializer, may return null. A
		// null result and a missing key both keep the fallback name below.
		final Properties defaultValues = getDefaultValues();
		String variable = "iBASyncfolder";
		if ((defaultValues != null)
				&& (defaultValues.containsKey(PREFERENCE))) {
			// A key that is present wins even if its value is empty.
			variable = defaultValues.getProperty(PREFERENCE);
		}

		EmbedixPreferencesPlugin.getDefault().setDefaultString(PREFERENCE,
				variable);
	}

	@Override
	protected BasePreferences getBasePreferences() {
		return EmbedixPreferencesPlugin.getDefault();
	}

	@Override
	protected URL getDefaultPreferencesURL() {
		// Bundle.getEntry returns null when the bundle has no defaults.properties entry.
		return EmbedixPreferencesPlugin.getDefault().getBundle()
				.getEntry(PREFERENCE_DEFAULTS_FILE);
	}
}
