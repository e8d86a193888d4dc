/*
 * Fills the shared preferences plugin with item defaults: the site and document-template
 * directories, the preferred template language and three lazy-loading limits. The language and
 * limits come from the bundle's defaults.properties where it supplies them, and from built-in
 * values otherwise. Both private helpers read the file through the inherited getDefaultValues, and
 * its result may be null.
 */
package com.siemens.fsp.f20.fu20.embedix.preferences;

import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.PREFERENCE_BDV_PATH;
import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.PREFERENCE_DEFAULTS_FILE;
import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.PREFERENCE_INIT_LOAD_COUNT;
import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.PREFERENCE_MAX_LOADED;
import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.PREFERENCE_MAX_MEMORY_USAGE_FACTOR;
import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.PREFERENCE_PREFERRED_BDV_LANGUAGE;
import static com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferenceKeys.PREFERENCE_SITE_PATH;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.utils.FuturiaPreferencesUtils;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.core.preferences.FileBasedPreferencesInitializer;

import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Initialisiere Preferences.
 */
public class ItemPreferenceInitializer extends
		FileBasedPreferencesInitializer {

	/**
	 * {@inheritDoc}
	 */
	public void initializeDefaultPreferences() {
		// Both directories come from CommonUtils.getPath and are written through the inherited
		// setDefaultDirectory.
		setDefaultDirectory(PREFERENCE_SITE_PATH, CommonUtils.getPath("sites"));
		setDefaultDirectory(PREFERENCE_BDV_PATH, CommonUtils.getPath("bdv"));

		final Locale preferredLanguage = getDefaultLocale();
		// getDefaultLocale starts from English, so null can only come from
		// CommonUtils.parseToLocale. A locale with no language, whose display language is "", also
		// skips the language default.
		if (preferredLanguage != null
				&& preferredLanguage.getDisplayLanguage() != null
				&& !preferredLanguage.getDisplayLanguage().equals("")) {
			// Without a file entry, Locale.ENGLISH has the string form "en", which is passed
			// through the utility before it is stored.
			final String localeWithoutVariant = FuturiaPreferencesUtils
					.localeToStringWithoutVariant(preferredLanguage.toString());
			EmbedixPreferencesPlugin.getDefault().setDefaultString(
					PREFERENCE_PREFERRED_BDV_LANGUAGE, localeWithoutVariant);
		}

		// The keys come from a HashMap, so the order is unspecified. Each key is set on its own,
		// so the order does not change the result.
		for (Map.Entry<String, Integer> entry : getDefaultLazyLoadingPreferences()
				.entrySet()) {
			EmbedixPreferencesPlugin.getDefault().setDefaultInteger(
					entry.getKey(), entry.getValue());
		}

	}

	/**
	 * Returns Locale.ENGLISH unless the defaults file holds a non-empty PREFERRED_BDV_LANGUAGE. In
	 * that case it returns whatever CommonUtils.parseToLocale makes of that entry.
	 */
	private Locale getDefaultLocale() {
		final String id = PREFERENCE_PREFERRED_BDV_LANGUAGE;
		Locale returnLocale = Locale.ENGLISH;

		final Properties defaultValues = getDefaultValues();
		final String localeString = (defaultValues != null) ? defaultValues
				.getProperty(id) : null;
		if ((localeString != null) && (localeString.length() > 0)) {
			returnLocale = CommonUtils.parseToLocale(localeString);
		}

		return returnLocale;
	}

	/**
	 * Builds the three integer defaults. A missing entry gives -1 for INIT_LOAD_COUNT and
	 * MAX_LOADED and 0 for MAX_MEMORY_USAGE_FACTOR.
	 */
	private Map<String, Integer> getDefaultLazyLoadingPreferences() {
		final Map<String, Integer> preferences = new HashMap<String, Integer>();

		Properties defaultValues = getDefaultValues();
		// without a defaults file the built-in defaults apply
		if (defaultValues == null) {
			// An empty Properties makes every lookup below fall back to its built-in string.
			defaultValues = new Properties();
		}

		// For example, "INIT_LOAD_COUNT=50" in the file gives 50, and no entry gives -1. A
		// non-numeric value makes Integer.parseInt throw NumberFormatException, which propagates
		// out of initializeDefaultPreferences before any limit is stored.
		Integer value = Integer.parseInt(defaultValues.getProperty(
				PREFERENCE_INIT_LOAD_COUNT, "-1"));
		preferences.put(PREFERENCE_INIT_LOAD_COUNT, value);

		value = Integer.parseInt(defaultValues.getProperty(
				PREFERENCE_MAX_LOADED, "-1"));
		preferences.put(PREFERENCE_MAX_LOADED, value);

		value = Integer.parseInt(defaultValues.getProperty(
				PREFERENCE_MAX_MEMORY_USAGE_FACTOR, "0"));
		preferences.put(PREFERENCE_MAX_MEMORY_USAGE_FACTOR, value);

		return preferences;
	}

	@Override
	protected URL getDefaultPreferencesURL() {
		// Points the base initializer at defaults.properties inside this plugin's bundle. The
		// result is null when the bundle has no such entry.
		return EmbedixPreferencesPlugin.getDefault().getBundle()
				.getEntry(PREFERENCE_DEFAULTS_FILE);
	}

	@Override
	protected BasePreferences getBasePreferences() {
		return EmbedixPreferencesPlugin.getDefault();
	}
}
