/*
 * Sets false as the default for the engineering-mode-checked preference on the shared preferences
 * plugin. Each default it sets is also logged at debug level.
 */
package com.siemens.fsp.f20.fu20.embedix.preferences;

import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.PREFERENCE_ENGINEERING_MODE_CHECKED;

import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

public class AuthorizationPreferenceInitializer extends
		AbstractPreferenceInitializer {

	/**
	 * Resolved once, when the class is loaded. It takes whatever instance
	 * EmbedixPreferencesPlugin.getDefault() holds at that moment, and that instance is assigned by
	 * the plugin's constructor.
	 */
	private static final Log LOGGER = LogFactory.getLog(
			EmbedixPreferencesPlugin.getDefault(),
			AuthorizationPreferenceInitializer.class);

	/**
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#
	 *      initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {

		// The flag starts out unchecked.
		setDefaultBoolean(PREFERENCE_ENGINEERING_MODE_CHECKED, false);

	}

	/**
	 * Helper Konvenienz.
	 * 
	 * @param toolPreferenceName
	 * @param defaultValue
	 */
	private void setDefaultBoolean(final String toolPreferenceName,
			final boolean defaultValue) {
		// Delegates to the plugin singleton, so the default lands in the same store that the other
		// initializers write to.
		EmbedixPreferencesPlugin.getDefault().setDefaultBoolean(
				toolPreferenceName, defaultValue);

		// For the call above, this logs ".setDefaultBoolean: Preference
		// preferenceEngineeringModeChecked set to >>false<<".
		LOGGER.debug(new StringBuilder(
				".setDefaultBoolean: Preference ").append(toolPreferenceName)
				.append(" set to >>").append(defaultValue).append("<<")
				.toString());
	}

}
