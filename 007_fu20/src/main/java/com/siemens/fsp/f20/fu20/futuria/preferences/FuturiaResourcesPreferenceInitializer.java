/*
 * Registers the default help directory preference. It also points the file-based base initializer
 * at the plugin bundle's defaults.properties entry and at the plugin's preference store. The help
 * path is built under the shared files root, so it depends on that preference already holding a
 * value.
 */
package com.siemens.fsp.f20.fu20.futuria.preferences;

import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferenceKeys;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.utils.FuturiaPreferencesUtils;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.core.preferences.FileBasedPreferencesInitializer;

import java.net.URL;

public class FuturiaResourcesPreferenceInitializer extends
		FileBasedPreferencesInitializer {

	@Override
	public final void initializeDefaultPreferences()
			throws IllegalArgumentException {

		// getPath prefixes the current SHARED_FILES_ROOT_PATH, so a root of /ws gives /ws/help on
		// systems using "/" as separator.
		setDefaultDirectory(FuturiaPreferenceKeys.PREFERENCE_HELP_PATH,
				FuturiaPreferencesUtils.getPath(FuturiaPreferenceKeys.DEFAULT_HELP_PATH_DIR_NAME));
	}

	@Override
	protected URL getDefaultPreferencesURL() {
		return FuturiaPreferencesPlugin.getDefault().getBundle()
				.getEntry(FuturiaPreferenceKeys.PREFERENCE_DEFAULTS_FILE);
	}

	@Override
	protected BasePreferences getBasePreferences() {
		return FuturiaPreferencesPlugin.getDefault();
	}

}
