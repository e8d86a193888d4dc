package com.siemens.fsp.f20.fu20.futuria.preferences.plugin;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

public final class InternetPreferences {

	private InternetPreferences() {
		// static class
	}

	/**
	 * Built during class loading, so this needs the plugin to exist before the class is first
	 * used.
	 */
	private static final Log LOGGER = LogFactory.getLog(
			FuturiaPreferencesPlugin.getDefault(), InternetPreferences.class);

	public static final String PROXY_USERNAME = "proxyUsername";
	public static final String PROXY_PASSWORD = "proxyPassword";

	/**
	 * MTU preference keys.
	 */
	public static final String MTU_SIZE_DEFAULT = "MTU_SIZE_DEFAULT";
	public static final String MTU_SIZE_MINIMUM = "MTU_SIZE_MINIMUM";
	public static final String MTU_SIZE_MAXIMUM = "MTU_SIZE_MAXIMUM";
	public static final String MTU_SIZE = "MTU_SIZE";

	/**
	 * Hard-coded MTU values to fall back to in case reading preferences fails.
	 */
	public static final int FALLBACK_MTU_SIZE_MINIMUM = 1400;
	/**
	 * The hard-coded default equals the hard-coded maximum, so the fallback default sits at the
	 * top of the allowed range.
	 */
	public static final int FALLBACK_MTU_SIZE_DEFAULT = 1500;
	public static final int FALLBACK_MTU_SIZE_MAXIMUM = 1500;

	/**
	 * Requests and returns the current setting for max transfer unit size.<br>
	 * <br>
	 * Falls back to the default MTU preference and then to a hard-coded
	 * value if no setting can be read.
	 * 
	 * @return MTU size value
	 */
	public static int getMtuSize() {

		// -1 acts as the "unset" marker, so a stored value of -1 is treated as missing too.
		int mtuSize = FuturiaPreferencesPlugin.getDefault().getInteger(
				MTU_SIZE, -1);

		// The user-set value wins; otherwise the initializer's default is used.
		if (mtuSize == -1) {
			mtuSize = FuturiaPreferencesPlugin.getDefault().getInteger(
					MTU_SIZE_DEFAULT, -1);
		}

		if (mtuSize == -1) {
			LOGGER.warn(".getMtuSize: Can't read MTU size from preferences, using hard-coded fallback value!");
			mtuSize = FALLBACK_MTU_SIZE_DEFAULT;
		}

		return mtuSize;
	}
}
