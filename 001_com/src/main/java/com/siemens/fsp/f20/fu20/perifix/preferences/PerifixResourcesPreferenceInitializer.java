/*
 * Gives the import resource path preference a default directory, built by CommonUtils.getPath from
 * a name each subclass supplies. The method is final, so subclasses change only that name.
 * getDefaultPreferencesURL points at the defaults file in the plugin bundle.
 */
package com.siemens.fsp.f20.fu20.perifix.preferences;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.perifix.preferences.plugin.PerifixPreferenceKeys;
import com.siemens.fsp.f20.fu20.perifix.preferences.plugin.PerifixPreferencesPlugin;
import com.siemens.fsp.turia.core.preferences.FileBasedPreferencesInitializer;

import java.net.URL;

public abstract class PerifixResourcesPreferenceInitializer extends FileBasedPreferencesInitializer {

	public final void initializeDefaultPreferences() {
		setDefaultDirectory(PerifixPreferenceKeys.PREFERENCES_IMPORT_RESOURCE_PATH,
							CommonUtils.getPath(getDefaultPathDirName()));
	}

	protected abstract String getDefaultPathDirName();

	protected URL getDefaultPreferencesURL() {
		// Bundle.getEntry resolves the name against the bundle root and returns null if no such
		// entry exists.
		return PerifixPreferencesPlugin.getDefault().getBundle().getEntry (
																PerifixPreferenceKeys.PREFERENCE_DEFAULTS_FILE);
	}
}
