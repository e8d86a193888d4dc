/*
 * Registers integer defaults for the recent-configuration list size and for the default, minimum
 * and maximum MTU sizes. Each is read from the bundle's defaults.properties, falling back to
 * hard-coded constants. The stored MTU_SIZE_DEFAULT is what InternetPreferences.getMtuSize reads
 * when no MTU_SIZE is set.
 */
package com.siemens.fsp.f20.fu20.futuria.preferences;

import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferenceKeys;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.InternetPreferences;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.core.preferences.FileBasedPreferencesInitializer;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.URL;
import java.util.Properties;

/**
 * Initializer for default preference values of the Internet tool
 * preferences.
 */

public class InternetPreferencesInitializer extends
		FileBasedPreferencesInitializer {

	private static final Log LOGGER = LogFactory
			.getLog(FuturiaPreferencesPlugin.getDefault(),
					InternetPreferencesInitializer.class);

	@Override
	protected BasePreferences getBasePreferences() {
		return FuturiaPreferencesPlugin.getDefault();
	}

	@Override
	protected URL getDefaultPreferencesURL() {
		return FuturiaPreferencesPlugin.getDefault().getBundle()
				.getEntry(FuturiaPreferenceKeys.PREFERENCE_DEFAULTS_FILE);
	}

	@Override
	public void initializeDefaultPreferences() {

		final Properties properties = getDefaultValues();

		// A missing file is only logged, and each call below then registers its constant.
		if (properties == null) {
			LOGGER.warn(new StringBuilder()
					.append(".initializeDefaultPreferences: Properties for ")
					.append(getDefaultPreferencesURL()).append(" is null!")
					.toString());
		}

		// Uses the same key and fallback as the general initializer, so both register the same
		// default.
		setPreferencesValue(properties,
				FuturiaPreferenceKeys.PREFERENCE_GENERAL_RECENT_OPEN_CONFIG_SIZE,
				FuturiaPreferenceKeys.DEFAULT_RECENT_OPEN_CONFIG_SIZE);

		// mtu settings:

		setPreferencesValue(properties,
				InternetPreferences.MTU_SIZE_DEFAULT,
				InternetPreferences.FALLBACK_MTU_SIZE_DEFAULT);

		// Without file entries, the range becomes minimum 1400 and maximum 1500, with 1500 as the
		// default.
		setPreferencesValue(properties,
				InternetPreferences.MTU_SIZE_MINIMUM,
				InternetPreferences.FALLBACK_MTU_SIZE_MINIMUM);

		setPreferencesValue(properties,
				InternetPreferences.MTU_SIZE_MAXIMUM,
				InternetPreferences.FALLBACK_MTU_SIZE_MAXIMUM);

	}

	/**
	 * Absent or empty values keep the fallback. A non-numeric value makes Integer.parseInt throw
	 * NumberFormatException, which stops the remaining defaults from being registered.
	 */
	private void setPreferencesValue(final Properties properties,
			final String propertyName, final int defaultValue) {

		int value = defaultValue;

		if (properties != null) {
			final String propertyValue = properties.getProperty(propertyName);

			if (propertyValue != null && !propertyValue.isEmpty()) {
				value = Integer.parseInt(propertyValue);
			}
		}

		getBasePreferences().setDefaultInteger(propertyName, value);
	}

}
