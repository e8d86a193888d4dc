/*
 * Points the inherited import-directory lookup, which reads IMPORT_RESOURCE_PATH, at the
 * preferences returned by PerifixPreferencesPlugin.getDefault().
 */
package com.siemens.fsp.f20.fu20.perifix.resources.providers;

import com.siemens.fsp.f20.fu20.perifix.preferences.plugin.PerifixPreferencesPlugin;
import com.siemens.fsp.turia.common.preferences.BasePreferences;

public class PerifixSWPathProvider extends SWPathProvider {

	@Override
	protected BasePreferences getBasePreferences() {
		return PerifixPreferencesPlugin.getDefault();
	}

}
