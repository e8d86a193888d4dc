/*
 * Fills in the two hooks of the abstract resource initializer: the directory name used for the
 * default import path, and the Perifix plugin as preference store.
 */
package com.siemens.fsp.f20.fu20.perifix.preferences;

import com.siemens.fsp.f20.fu20.perifix.preferences.plugin.PerifixPreferenceKeys;
import com.siemens.fsp.f20.fu20.perifix.preferences.plugin.PerifixPreferencesPlugin;
import com.siemens.fsp.turia.common.preferences.BasePreferences;

public class PerifixProductImportResourcePreferenceInitializer 
	extends PerifixResourcesPreferenceInitializer  {

	protected String getDefaultPathDirName () {
		return PerifixPreferenceKeys.DEFAULT_IMPORT_RESOURCE_PATH_DIR_NAME;
	}

	protected BasePreferences getBasePreferences() {
			return PerifixPreferencesPlugin.getDefault();
	}
}
