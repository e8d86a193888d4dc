/*
 * Registers general tool defaults in the plugin's preference store: the shared files root, the
 * tool languages, the additional documents directory, the open-last-edited flag and the
 * recent-configuration list size. Values come from the bundle's defaults.properties where present,
 * otherwise from constants in FuturiaPreferenceKeys. The shared root default must be set first,
 * because directory defaults built through getPath read it back from the same store. A missing
 * properties file only triggers a warning, and the integer and language lookups then fall back to
 * their constants.
 */
package com.siemens.fsp.f20.fu20.futuria.preferences;

import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferenceKeys;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.utils.FuturiaPreferencesUtils;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.core.preferences.FileBasedPreferencesInitializer;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.URL;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;

public class GeneralPreferencesInitializer extends
		FileBasedPreferencesInitializer {

	private static final Log LOGGER = LogFactory.getLog(
			FuturiaPreferencesPlugin.getDefault(),
			GeneralPreferencesInitializer.class);

	@Override
	public void initializeDefaultPreferences() {

		// The workspace location, made absolute and in platform path syntax, is registered as the
		// shared root default.
		String technicalFallbackDirectory = Platform.getLocation()
				.makeAbsolute().toOSString();

		setDefaultDirectory(FuturiaPreferenceKeys.PREFERENCE_SHARED_FILES_ROOT_PATH,
				technicalFallbackDirectory);

		setDefaultLocales();

		// Must follow the shared root default, because getPath reads SHARED_FILES_ROOT_PATH and
		// appends the separator and this folder name.
		setDefaultDirectory(FuturiaPreferenceKeys.PREFERENCE_GENERAL_ADDITIONAL_DOCS_PATH,
				FuturiaPreferencesUtils
						.getPath("Additional Documents"));

		final BasePreferences basePreferences = getBasePreferences();

		basePreferences
				.setDefaultBoolean(
						FuturiaPreferenceKeys.PREFERENCE_GENERAL_OPEN_LAST_EDITED_CONFIGURATION,
						FuturiaPreferenceKeys.DEFAULT_OPEN_LAST_EDITED_CONFIGURATION);

		final Properties properties = getDefaultValues();

		// Execution continues after the warning, and setPreferencesValue then registers the
		// constant default of 9.
		if (properties == null) {
			LOGGER.warn(new StringBuilder()
					.append(".initializeDefaultPreferences: Properties for ")
					.append(getDefaultPreferencesURL()).append(" is null!")
					.toString());
		}

		setPreferencesValue(properties,
				FuturiaPreferenceKeys.PREFERENCE_GENERAL_RECENT_OPEN_CONFIG_SIZE,
				FuturiaPreferenceKeys.DEFAULT_RECENT_OPEN_CONFIG_SIZE);
	}

	@Override
	protected BasePreferences getBasePreferences() {
		return FuturiaPreferencesPlugin.getDefault();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected URL getDefaultPreferencesURL() {
		return FuturiaPreferencesPlugin.getDefault().getBundle()
				.getEntry(FuturiaPreferenceKeys.PREFERENCE_DEFAULTS_FILE);
	}

	/**
	 * Registers the property parsed as an int, or the given fallback when the properties or the
	 * value are absent or empty. A non-numeric value makes Integer.parseInt throw
	 * NumberFormatException.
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

	/**
	 * Avoid having variants for locales based on defaults.properties
	 */
	private void setDefaultLocales() {

		// fetch default available tool locales
		String defaultValue = getDefaultLanguage(
				FuturiaPreferenceKeys.PREFERENCE_GENERAL_AVAILABLE_TOOL_LANGUAGES,
				FuturiaPreferenceKeys.FALLBACK_LOCALE);
		// remove any invalid locales
		defaultValue = FuturiaPreferencesUtils
				.localesToStringWithoutVariant(defaultValue.split(";"));
		// set available tool language as default preference (variants are
		// filtered)
		getBasePreferences().setDefaultString(
				FuturiaPreferenceKeys.PREFERENCE_GENERAL_AVAILABLE_TOOL_LANGUAGES, defaultValue);

		// fetch default available preferred tool locale
		defaultValue = getDefaultLanguage(
				FuturiaPreferenceKeys.PREFERENCE_GENERAL_PREFERRED_TOOL_LANGUAGE,
				FuturiaPreferenceKeys.FALLBACK_LOCALE);
		// filter variant, null if invalid
		defaultValue = FuturiaPreferencesUtils
				.localeToStringWithoutVariant(defaultValue);
		// set default value for preferred tool language
		getBasePreferences().setDefaultString(
				FuturiaPreferenceKeys.PREFERENCE_GENERAL_PREFERRED_TOOL_LANGUAGE, defaultValue);

	}

	/**
	 * Returns the value from the defaults file for the key, or the fallback locale when the file
	 * or key is missing or the value is empty. For example, with no AVAILABLE_TOOL_LANGUAGES entry
	 * the result is "en".
	 */
	private String getDefaultLanguage(final String preferenceName,
			final String fallBackLocale) {

		String defaultLanguage = fallBackLocale;

		if (getDefaultValues() != null) {

			final String propertyValue = getDefaultValues().getProperty(
					preferenceName);

			if (propertyValue != null && propertyValue.length() > 0) {

				defaultLanguage = propertyValue;

			}

		}

		return defaultLanguage;
	}
}
