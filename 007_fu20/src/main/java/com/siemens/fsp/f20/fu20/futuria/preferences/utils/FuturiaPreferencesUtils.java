package com.siemens.fsp.f20.fu20.futuria.preferences.utils;

import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferenceKeys;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;

import java.io.File;

/**
 * Futuria Preferences Utility class
 */
public final class FuturiaPreferencesUtils {

	private static final String LOCALES_SEPARATOR = ";";

	/**
	 * Allows language, country and variant; a locale with more than three parts is rejected.
	 */
	private static final int EXPECTED_LOCALE_PARTS_COUNT = 3;

	/**
	 * Creates a new instance of {@link FuturiaPreferencesUtils}.
	 */
	private FuturiaPreferencesUtils() {

		// default implementation ignored

	}

	/**
	 * clear variant in locale by ignoring it
	 * 
	 * @param locale
	 *            to be transformed (in underline lower case syntax)
	 * @return transformed locale or null if locale is not valid
	 */
	public static String localeToStringWithoutVariant(final String locale) {

		// For example "de_DE_x" becomes "de_DE" and "en" stays "en"; "a_b_c_d" yields null.
		final String[] localeParts = locale.split("_");

		StringBuilder langBuffer = new StringBuilder();

		// split never returns an empty array for input that is not empty, but an empty locale
		// string gives a single empty part, so the result is null.
		if (!(localeParts.length <= 0
				|| localeParts.length > EXPECTED_LOCALE_PARTS_COUNT)) {

			langBuffer.append(localeParts[0]);

			// country relevant

			if (localeParts.length >= 2) {

				langBuffer.append("_").append(localeParts[1]);

			}

		}

		// A null argument throws NullPointerException at the split above instead of reaching this
		// point.
		return langBuffer.length() > 0 ? langBuffer.toString() : null;

	}

	/**
	 * returns a locales collection with clear or without variants. Invalid
	 * locales are skipped.
	 * 
	 * @param locales
	 *            to be transformed (in underline lower case syntax)
	 * @return a locales collection with clear or without variants, or null if
	 *         none is valid
	 */
	public static String localesToStringWithoutVariant(final String[] locales) {

		final StringBuilder localesWithoutVariants = new StringBuilder();
		String locale = null;

		// For example "de_DE_x;en;a_b_c_d" gives "de_DE;en" once the invalid entry is dropped.
		for (int i = 0; i < locales.length; i++) {

			locale = localeToStringWithoutVariant(locales[i]);

			if (locale != null) {

				localesWithoutVariants.append(locale);
				localesWithoutVariants.append(LOCALES_SEPARATOR);

			}

		}

		// Removes the trailing separator left after the last valid locale.
		if (localesWithoutVariants.lastIndexOf(LOCALES_SEPARATOR) > 0) {
			localesWithoutVariants.deleteCharAt(localesWithoutVariants
					.lastIndexOf(LOCALES_SEPARATOR));
		}

		// The result is null when every entry is invalid, so callers must handle null rather than
		// an empty string.
		return localesWithoutVariants.length() > 0 ? localesWithoutVariants
				.toString() : null;
	}

	/**
	 * Convenient method to append relative path to absolute path of the shared
	 * root and returns the built string.
	 * 
	 * @param relativePath
	 *            under shared root
	 * @return absolute path.
	 */
	public static String getPath(final String relativePath) {

		// If the shared root preference is unset, the prefix becomes "null" rather than causing a
		// failure.
		return new StringBuilder(getSharedRootPath()).append(File.separator)
				.append(relativePath).toString();

	}

	/**
	 * Gets shared root path.
	 * 
	 * @return shared root path
	 */
	private static String getSharedRootPath() {

		return FuturiaPreferencesPlugin.getDefault().getString(
				FuturiaPreferenceKeys.PREFERENCE_SHARED_FILES_ROOT_PATH, null);

	}

}
