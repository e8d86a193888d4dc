/*
 * Registers an empty string as the default for both COM port preferences in the plugin's
 * preference store. A port value read before a user sets one therefore falls back to an empty
 * string.
 */
package com.siemens.fsp.f20.fu20.perifix.preferences;

import com.siemens.fsp.f20.fu20.perifix.preferences.plugin.PerifixPreferenceKeys;
import com.siemens.fsp.f20.fu20.perifix.preferences.plugin.PerifixPreferencesPlugin;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

public class PeriUpdateUIPreferencesInitializer extends AbstractPreferenceInitializer {

	private static final String EMPTY_STRING = "";

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#
	 * initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {
		// getDefault returns the instance stored by the plugin constructor and is null before
		// that, so the plugin must already exist when this runs.
		PerifixPreferencesPlugin.getDefault().setDefaultString(
				PerifixPreferenceKeys.PREFERENCES_PERIUPDATE_DIRECT_COM_PORT,
				EMPTY_STRING);

		PerifixPreferencesPlugin.getDefault().setDefaultString(
				PerifixPreferenceKeys.PREFERENCES_PERIUPDATE_FDUZ_COM_PORT,
				EMPTY_STRING);
	}
}
